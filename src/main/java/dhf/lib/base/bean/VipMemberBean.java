/*
 * Describes one VIP purchase option: ids, product id, duration, flash-sale flag, prices, and a
 * name and description in many languages. The string getters turn null or empty into "", which
 * lets the language pickers test emptiness and fall back. getNameByAppLanguage and
 * getContentByAppLanguage read the app language and country from CacheUtil and choose the matching
 * localized field through a private switch. When that choice is empty, they fall back to the
 * default name and descContent or to the us fields. The price helpers derive a rounded original
 * price, a discount amount and a discount percentage from originalPrice and price.
 */
package dhf.lib.base.bean;

import android.content.Context;
import android.text.TextUtils;

import dhf.lib.base.R;
import dhf.lib.base.utils.CacheUtil;

import java.util.Locale;

public class VipMemberBean {
    /**
     * Localized names and descriptions come in pairs per prefix. The pickers use the gr pair for
     * the language code el and the us pair for en.
     */
    private String deDescContent;
    private String deName;
    private String descContent;
    private String esDescContent;
    private String esName;
    private String frDescContent;
    private String frName;
    private String grDescContent;
    private String grName;
    private int id;
    private String itDescContent;
    private String itName;
    private String jaDescContent;
    private String jaName;
    private String koDescContent;
    private String koName;
    /**
     * Flash-sale marker: isFlashSale treats only the value 1 as on, and any other number as off.
     */
    private int limitedTimeOffer;
    private String name;
    /**
     * Stored as a double; getOriginalPrice rounds it to an int, while getPrice returns price
     * unrounded.
     */
    private double originalPrice;
    private double price;
    private String productId;
    private int duration;
    private String ptDescContent;
    private String ptName;
    private String ruDescContent;
    private String ruName;
    private String thDescContent;
    private String thName;
    private String usDescContent;
    private String usName;
    private String zhTwDescContent;
    private String zhTwName;

    /**
     * Filled only through setters; the constructor leaves both dollar prices at 0.0.
     */
    private double dollarPrice;
    private double dollarOriginalPrice;

    /**
     * Sets only the base fields; every localized name and description stays null until its setter
     * runs, and its getter returns "" meanwhile.
     */
    public VipMemberBean(int id, String name, int duration, int limitedTimeOffer, double originalPrice, double price, String productId, String descContent) {
        this.id = id;
        this.name = name;
        this.duration = duration;
        this.limitedTimeOffer = limitedTimeOffer;
        this.originalPrice = originalPrice;
        this.price = price;
        this.productId = productId;
        this.descContent = descContent;
    }

    public String getDeDescContent() {
        // TextUtils.isEmpty covers both null and "", so this getter and every string getter
        // written like it never return null.
        if (TextUtils.isEmpty(deDescContent))
            return "";
        return deDescContent;
    }

    public void setDeDescContent(String deDescContent) {
        this.deDescContent = deDescContent;
    }

    public String getDeName() {
        if (TextUtils.isEmpty(deName))
            return "";
        return deName;
    }

    public void setDeName(String deName) {
        this.deName = deName;
    }

    public String getDescContent() {
        if (TextUtils.isEmpty(descContent))
            return "";
        return descContent;
    }

    public void setDescContent(String descContent) {
        this.descContent = descContent;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getEsDescContent() {
        if (TextUtils.isEmpty(esDescContent))
            return "";
        return esDescContent;
    }

    public void setEsDescContent(String esDescContent) {
        this.esDescContent = esDescContent;
    }

    public String getEsName() {
        if (TextUtils.isEmpty(esName))
            return "";
        return esName;
    }

    public double getDollarPrice() {
        return dollarPrice;
    }

    public void setDollarPrice(double dollarPrice) {
        this.dollarPrice = dollarPrice;
    }

    public double getDollarOriginalPrice() {
        return dollarOriginalPrice;
    }

    public void setDollarOriginalPrice(double dollarOriginalPrice) {
        this.dollarOriginalPrice = dollarOriginalPrice;
    }

    public void setEsName(String esName) {
        this.esName = esName;
    }

    public String getFrDescContent() {
        if (TextUtils.isEmpty(frDescContent))
            return "";
        return frDescContent;
    }

    public void setFrDescContent(String frDescContent) {
        this.frDescContent = frDescContent;
    }

    public String getFrName() {
        if (TextUtils.isEmpty(frName))
            return "";
        return frName;
    }

    public void setFrName(String frName) {
        this.frName = frName;
    }

    public String getGrDescContent() {
        if (TextUtils.isEmpty(grDescContent))
            return "";
        return grDescContent;
    }

    public void setGrDescContent(String grDescContent) {
        this.grDescContent = grDescContent;
    }

    public String getGrName() {
        if (TextUtils.isEmpty(grName))
            return "";
        return grName;
    }

    public void setGrName(String grName) {
        this.grName = grName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItDescContent() {
        if (TextUtils.isEmpty(itDescContent))
            return "";
        return itDescContent;
    }

    public void setItDescContent(String itDescContent) {
        this.itDescContent = itDescContent;
    }

    public String getItName() {
        if (TextUtils.isEmpty(itName))
            return "";
        return itName;
    }

    public void setItName(String itName) {
        this.itName = itName;
    }

    public String getJaDescContent() {
        if (TextUtils.isEmpty(jaDescContent))
            return "";
        return jaDescContent;
    }

    public void setJaDescContent(String jaDescContent) {
        this.jaDescContent = jaDescContent;
    }

    public String getJaName() {
        if (TextUtils.isEmpty(jaName))
            return "";
        return jaName;
    }

    public void setJaName(String jaName) {
        this.jaName = jaName;
    }

    public String getKoDescContent() {
        if (TextUtils.isEmpty(koDescContent))
            return "";
        return koDescContent;
    }

    public void setKoDescContent(String koDescContent) {
        this.koDescContent = koDescContent;
    }

    public String getKoName() {
        if (TextUtils.isEmpty(koName))
            return "";
        return koName;
    }

    public void setKoName(String koName) {
        this.koName = koName;
    }

    public int getLimitedTimeOffer() {
        return limitedTimeOffer;
    }

    public void setLimitedTimeOffer(int limitedTimeOffer) {
        this.limitedTimeOffer = limitedTimeOffer;
    }

    /**
     * 是否需要限时抢购
     */
    public boolean isFlashSale() {
        return limitedTimeOffer == 1;
    }

    public String getName() {
        if (TextUtils.isEmpty(name))
            return "";
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOriginalPrice() {
        // Math.round rounds half up before the int cast, so 29.5 gives 30 and 29.49 gives 29.
        return (int) Math.round(originalPrice);
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Computes the share saved, rounded to a whole percent: price 6 and originalPrice 10 give (1 -
     * 0.6) * 100 = 40. It uses the unrounded originalPrice field, not getOriginalPrice.
     */
    public int getDiscountsPercentage() {
        return (int) Math.round((1 - (price / originalPrice)) * 100);
    }

    public String getDiscountsPercentage(Context context) {
        if (isDiscounts()) {
            // The percent is passed as a String into the format_discounts resource using the
            // default locale. When isDiscounts is false, "" is returned and no formatting runs.
            return String.format(Locale.getDefault(), context.getString(R.string.format_discounts), String.valueOf(getDiscountsPercentage()));
        } else {
            return "";
        }
    }

    public double getDiscountsValue() {
        // Raw double difference: originalPrice 10 and price 6 return 4.0, and the result is
        // negative whenever price exceeds originalPrice.
        return originalPrice - price;
    }

    public boolean isDiscounts() {
        // Exact double comparison: equal stored values mean no discount, while any difference at
        // all, however small, counts as a discount.
        return originalPrice != price;
    }

    public String getProductId() {
        if (TextUtils.isEmpty(productId))
            return "";
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPtDescContent() {
        if (TextUtils.isEmpty(ptDescContent))
            return "";
        return ptDescContent;
    }

    public void setPtDescContent(String ptDescContent) {
        this.ptDescContent = ptDescContent;
    }

    public String getPtName() {
        if (TextUtils.isEmpty(ptName))
            return "";
        return ptName;
    }

    public void setPtName(String ptName) {
        this.ptName = ptName;
    }

    public String getRuDescContent() {
        if (TextUtils.isEmpty(ruDescContent))
            return "";
        return ruDescContent;
    }

    public void setRuDescContent(String ruDescContent) {
        this.ruDescContent = ruDescContent;
    }

    public String getRuName() {
        if (TextUtils.isEmpty(ruName))
            return "";
        return ruName;
    }

    public void setRuName(String ruName) {
        this.ruName = ruName;
    }

    public String getThDescContent() {
        if (TextUtils.isEmpty(thDescContent))
            return "";
        return thDescContent;
    }

    public void setThDescContent(String thDescContent) {
        this.thDescContent = thDescContent;
    }

    public String getThName() {
        if (TextUtils.isEmpty(thName))
            return "";
        return thName;
    }

    public void setThName(String thName) {
        this.thName = thName;
    }

    public String getUsDescContent() {
        if (TextUtils.isEmpty(usDescContent))
            return "";
        return usDescContent;
    }

    public void setUsDescContent(String usDescContent) {
        this.usDescContent = usDescContent;
    }

    public String getUsName() {
        if (TextUtils.isEmpty(usName))
            return "";
        return usName;
    }

    public void setUsName(String usName) {
        this.usName = usName;
    }

    public String getZhTwDescContent() {
        if (TextUtils.isEmpty(zhTwDescContent))
            return "";
        return zhTwDescContent;
    }

    public void setZhTwDescContent(String zhTwDescContent) {
        this.zhTwDescContent = zhTwDescContent;
    }

    public String getZhTwName() {
        if (TextUtils.isEmpty(zhTwName))
            return "";
        return zhTwName;
    }

    public void setZhTwName(String zhTwName) {
        this.zhTwName = zhTwName;
    }

    /**
     * Two-step lookup: getCurrentName chooses by language, and only if that yields "" does this
     * method fall back. For example, language fr with frName unset returns usName, and language zh
     * with an empty choice returns name. Because the getters return "" rather than null, the
     * isEmpty test catches unset fields.
     */
    public String getNameByAppLanguage() {
        String currentLanguage = CacheUtil.getCurrentLanguage();
        String currentName = getCurrentName(currentLanguage);
        if (TextUtils.isEmpty(currentName)) {
            // An empty or zh language falls back to the default name; every other language falls
            // back to the us name, which may itself be "".
            if (TextUtils.isEmpty(currentLanguage) || "zh".equalsIgnoreCase(currentLanguage)) {
                return getName();
            }
            return getUsName();
        } else {
            return currentName;
        }
    }

    /**
     * Matches on the lower-cased language code; any code without a case here falls through to
     * usName, and an empty code goes straight to the default name.
     */
    private String getCurrentName(String currentLanguage) {
        if (TextUtils.isEmpty(currentLanguage)) {
            return getName();
        }
        switch (currentLanguage.toLowerCase()) {
            // For zh, the country decides. An empty country, CN or ZH keeps the default name. Any
            // other country uses zhTwName when it is set, else the default name. For example, zh
            // with country TW and zhTwName unset returns name.
            case "zh":
                String currentCountry = CacheUtil.getCurrentCountry();
                if (TextUtils.isEmpty(currentCountry) || "CN".equalsIgnoreCase(currentCountry) || "ZH".equalsIgnoreCase(currentCountry)) {
                    return getName();
                }
                return TextUtils.isEmpty(getZhTwName()) ? getName() : getZhTwName();
            case "en":
                return getUsName();
            case "de":
                return getDeName();
            case "ko":
                return getKoName();
            case "fr":
                return getFrName();
            // Greek is matched by the language code el but read from the gr fields.
            case "el":
                return getGrName();
            case "es":
                return getEsName();
            case "it":
                return getItName();
            case "ja":
                return getJaName();
            case "pt":
                return getPtName();
            case "ru":
                return getRuName();
            case "th":
                return getThName();
        }
        return getUsName();
    }

    /**
     * Same two-step scheme as getNameByAppLanguage, applied to the description fields. An empty
     * choice falls back to descContent for an empty or zh language, and to usDescContent
     * otherwise.
     */
    public String getContentByAppLanguage() {
        String currentLanguage = CacheUtil.getCurrentLanguage();
        String currentContent = getCurrentContent(currentLanguage);
        if (TextUtils.isEmpty(currentContent)) {
            if (TextUtils.isEmpty(currentLanguage) || "zh".equalsIgnoreCase(currentLanguage)) {
                return getDescContent();
            }
            return getUsDescContent();
        } else {
            return currentContent;
        }
    }

    private String getCurrentContent(String currentLanguage) {
        if (TextUtils.isEmpty(currentLanguage)) {
            return getDescContent();
        }
        switch (currentLanguage.toLowerCase()) {
            case "zh":
                // For zh, the country check matches getCurrentName: an empty country, CN or ZH
                // gives descContent, and other countries take the branch on the next line.
                String currentCountry = CacheUtil.getCurrentCountry();
                if (TextUtils.isEmpty(currentCountry) || "CN".equalsIgnoreCase(currentCountry) || "ZH".equalsIgnoreCase(currentCountry)) {
                    return getDescContent();
                }
                return TextUtils.isEmpty(getZhTwName()) ? getDescContent() : getZhTwDescContent();
            case "en":
                return getUsDescContent();
            case "de":
                return getDeDescContent();
            case "ko":
                return getKoDescContent();
            case "fr":
                return getFrDescContent();
            case "el":
                return getGrDescContent();
            case "es":
                return getEsDescContent();
            case "it":
                return getItDescContent();
            case "ja":
                return getJaDescContent();
            case "pt":
                return getPtDescContent();
            case "ru":
                return getRuDescContent();
            case "th":
                return getThDescContent();
        }
        return getUsDescContent();
    }

    @Override
    public String toString() {
        // Builds the log text through the getters, so unset strings print as empty quotes rather
        // than null; the two dollar prices are not included.
        return "VipMemberBean{" +
                "id=" + id +
                ", productId='" + getProductId() + '\'' +
                ", name='" + getName() + '\'' +
                ", duration=" + duration +
                ", limitedTimeOffer=" + limitedTimeOffer +
                ", originalPrice=" + originalPrice +
                ", price=" + price +
                ", deDescContent='" + getDeDescContent() + '\'' +
                ", deName='" + getDeName() + '\'' +
                ", descContent='" + getDescContent() + '\'' +
                ", esDescContent='" + getEsDescContent() + '\'' +
                ", esName='" + getEsName() + '\'' +
                ", frDescContent='" + getFrDescContent() + '\'' +
                ", frName='" + getFrName() + '\'' +
                ", grDescContent='" + getGrDescContent() + '\'' +
                ", grName='" + getGrName() + '\'' +
                ", itDescContent='" + getItDescContent() + '\'' +
                ", itName='" + getItName() + '\'' +
                ", jaDescContent='" + getJaDescContent() + '\'' +
                ", jaName='" + getJaName() + '\'' +
                ", koDescContent='" + getKoDescContent() + '\'' +
                ", koName='" + getKoName() + '\'' +
                ", ptDescContent='" + getPtDescContent() + '\'' +
                ", ptName='" + getPtName() + '\'' +
                ", ruDescContent='" + getRuDescContent() + '\'' +
                ", ruName='" + getRuName() + '\'' +
                ", thDescContent='" + getThDescContent() + '\'' +
                ", thName='" + getThName() + '\'' +
                ", usDescContent='" + getUsDescContent() + '\'' +
                ", usName='" + getUsName() + '\'' +
                ", zhTwDescContent='" + getZhTwDescContent() + '\'' +
                ", zhTwName='" + getZhTwName() + '\'' +
                '}';
    }
}
