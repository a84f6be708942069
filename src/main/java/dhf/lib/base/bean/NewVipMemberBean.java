/*
 * Holds one membership package offer: local and dollar prices, duration fields, a flash-sale flag,
 * an id and product id, and a name and description in several language variants. The discount
 * helpers all compare originalPrice with price. isDiscounts decides whether the formatted text is
 * produced, and the integer overload of getDiscountsPercentage computes the percentage that text
 * shows. getNameByAppLanguage reads the cached app language from CacheUtil, lets getCurrentName
 * pick the matching name field, then falls back to usName or name when that field is empty. The
 * description fields only have plain accessors, and nothing here selects one by language.
 */
package dhf.lib.base.bean;

import android.content.Context;
import android.text.TextUtils;

import dhf.lib.base.R;
import dhf.lib.base.utils.CacheUtil;

import java.util.Locale;

public class NewVipMemberBean {

    private int packageType;
    private int durationDays;
    private int durationMinutes;
    private int id;
    /**
     * Only the value 1 marks a flash sale in isFlashSale; 0, the default for an unset field, and
     * every other value read as not limited.
     */
    private int limitedTimeOffer;
    /**
     * Reference price that price is compared with. Both stay 0.0 until set, and with both unset
     * isDiscounts is false.
     */
    private double originalPrice;
    private double price;
    /**
     * Dollar prices are stored alongside the local ones, but none of the discount helpers read
     * them.
     */
    private double dollarPrice;
    private double dollarOriginalPrice;
    private String productId;
    /**
     * Base name: returned for an empty language, for zh with a mainland or empty country, and as
     * the last fallback for zh.
     */
    private String name;
    /**
     * English name: chosen for en and for any unlisted language code, and the fallback when
     * another non-zh language's own name is empty.
     */
    private String usName;
    private String ruName;
    private String grName;
    private String deName;
    private String itName;
    private String jaName;
    private String frName;
    private String thName;
    private String zhTwName;
    private String ptName;
    private String esName;
    private String koName;
    /**
     * Description variants mirror the name fields, but this class has no method that picks one by
     * language.
     */
    private String descContent;
    private String usDescContent;
    private String ruDescContent;
    private String grDescContent;
    private String deDescContent;
    private String itDescContent;
    private String jaDescContent;
    private String frDescContent;
    private String thDescContent;
    private String zhTwDescContent;
    private String ptDescContent;
    private String esDescContent;
    private String koDescContent;

    /**
     * Absolute saving as a raw double, e.g. 30.0 - 18.0 = 12.0. It is not rounded, and it is
     * negative when price exceeds originalPrice.
     */
    public double getDiscountsValue() {
        return originalPrice - price;
    }

    public boolean isFlashSale() {
        return limitedTimeOffer == 1;
    }//是否限时抢购

    /**
     * Rounds the share taken off originalPrice to a whole percent: price 18.0 of 30.0 gives 1 -
     * 0.6 = 0.4, so 40; price 20.0 of 30.0 gives 33.33, so 33. With originalPrice 0 and price 0 or
     * above, the division yields NaN or infinity and the cast result is 0.
     */
    public int getDiscountsPercentage() {//打折比例
        return (int) Math.round((1 - (price / originalPrice)) * 100);
    }

    /**
     * Returns an empty string, never null, when the prices match. Otherwise the percent is passed
     * as a String, so the placeholder in R.string.format_discounts must accept a string argument.
     */
    public String getDiscountsPercentage(Context context) {
        if (isDiscounts()) {
            return String.format(Locale.getDefault(), context.getString(R.string.format_discounts), String.valueOf(getDiscountsPercentage()));
        } else {
            return "";
        }
    }

    /**
     * Exact double comparison: any difference counts, including a price above originalPrice, and
     * only bit-identical prices count as no discount.
     */
    public boolean isDiscounts() {
        return originalPrice != price;
    }//是否打折


    /**
     * Picks the name for the cached app language, then falls back once. For example, language de
     * with an empty deName returns usName even if that is empty too, while zh with an empty result
     * returns name.
     */
    public String getNameByAppLanguage() {
        String currentLanguage = CacheUtil.getCurrentLanguage();
        String name = getCurrentName(currentLanguage);
        if (TextUtils.isEmpty(name)) {
            // Non-empty, non-zh codes fall back to usName. zh in any letter case and an empty code
            // fall back to name, which for an empty code is what getCurrentName already returned.
            if (!TextUtils.isEmpty(currentLanguage) && !"zh".equalsIgnoreCase(currentLanguage)) {
                return getUsName();
            } else {
                return getName();
            }
        } else {
            return name;
        }

    }

    /**
     * 根据语种返回对应的名称
     */
    private String getCurrentName(String currentLanguage) {
        // No cached language: use the base name without consulting the country.
        if (TextUtils.isEmpty(currentLanguage))
            return getName();
        // Codes are lowercased before matching, so EN and en behave the same.
        switch (currentLanguage.toLowerCase()) {
            case "ru":// 俄罗斯
                return getRuName();
            case "de":// 德语
                return getDeName();
            // The Greek code el is served by the grName field.
            case "el":// 希腊语
                return getGrName();
            case "it":// 意大利语
                return getItName();
            case "ja":// 日语
                return getJaName();
            case "fr":// 法语
                return getFrName();
            case "th":// 泰语
                return getThName();
            case "zh"://中文
                // Chinese is split by the cached country. Empty, CN or ZH keep the base name; any
                // other country, such as TW, gets zhTwName when it is non-empty and the base name
                // otherwise.
                String country = CacheUtil.getCurrentCountry();
                if (TextUtils.isEmpty(country)) {
                    return getName();
                }
                if ("CN".equalsIgnoreCase(country) || "ZH".equalsIgnoreCase(country)) {// 中国
                    return getName();
                }
                if (TextUtils.isEmpty(getZhTwName())) {
                    return getName();
                } else
                    return getZhTwName();
            case "pt":// 葡萄牙
                return getPtName();
            case "es":// 西班牙
                return getEsName();
            case "ko":// 韩语
                return getKoName();
            // en and every code not listed above, e.g. nl, resolve to usName.
            case "en":// 英语
            default:
                return getUsName();
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPackageType() {
        return packageType;

    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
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

    public int getDurationMinutes() {
        return durationMinutes;
    }

    public void setDurationMinutes(int durationMinutes) {
        this.durationMinutes = durationMinutes;
    }

    public int getDurationDays() {
        return durationDays;
    }

    public void setDurationDays(int durationDays) {
        this.durationDays = durationDays;
    }

    public int getLimitedTimeOffer() {
        return limitedTimeOffer;
    }

    public void setLimitedTimeOffer(int limitedTimeOffer) {
        this.limitedTimeOffer = limitedTimeOffer;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsName() {
        return usName;
    }

    public void setUsName(String usName) {
        this.usName = usName;
    }

    public String getRuName() {
        return ruName;
    }

    public void setRuName(String ruName) {
        this.ruName = ruName;
    }

    public String getGrName() {
        return grName;
    }

    public void setGrName(String grName) {
        this.grName = grName;
    }

    public String getDeName() {
        return deName;
    }

    public void setDeName(String deName) {
        this.deName = deName;
    }

    public String getItName() {
        return itName;
    }

    public void setItName(String itName) {
        this.itName = itName;
    }

    public String getJaName() {
        return jaName;
    }

    public void setJaName(String jaName) {
        this.jaName = jaName;
    }

    public String getFrName() {
        return frName;
    }

    public void setFrName(String frName) {
        this.frName = frName;
    }

    public String getThName() {
        return thName;
    }

    public void setThName(String thName) {
        this.thName = thName;
    }

    public String getZhTwName() {
        return zhTwName;
    }

    public void setZhTwName(String zhTwName) {
        this.zhTwName = zhTwName;
    }

    public String getPtName() {
        return ptName;
    }

    public void setPtName(String ptName) {
        this.ptName = ptName;
    }

    public String getEsName() {
        return esName;
    }

    public void setEsName(String esName) {
        this.esName = esName;
    }

    public String getKoName() {
        return koName;
    }

    public void setKoName(String koName) {
        this.koName = koName;
    }

    public String getDescContent() {
        return descContent;
    }

    public void setDescContent(String descContent) {
        this.descContent = descContent;
    }

    public String getUsDescContent() {
        return usDescContent;
    }

    public void setUsDescContent(String usDescContent) {
        this.usDescContent = usDescContent;
    }

    public String getRuDescContent() {
        return ruDescContent;
    }

    public void setRuDescContent(String ruDescContent) {
        this.ruDescContent = ruDescContent;
    }

    public String getGrDescContent() {
        return grDescContent;
    }

    public void setGrDescContent(String grDescContent) {
        this.grDescContent = grDescContent;
    }

    public String getDeDescContent() {
        return deDescContent;
    }

    public void setDeDescContent(String deDescContent) {
        this.deDescContent = deDescContent;
    }

    public String getItDescContent() {
        return itDescContent;
    }

    public void setItDescContent(String itDescContent) {
        this.itDescContent = itDescContent;
    }

    public String getJaDescContent() {
        return jaDescContent;
    }

    public void setJaDescContent(String jaDescContent) {
        this.jaDescContent = jaDescContent;
    }

    public String getFrDescContent() {
        return frDescContent;
    }

    public void setFrDescContent(String frDescContent) {
        this.frDescContent = frDescContent;
    }

    public String getThDescContent() {
        return thDescContent;
    }

    public void setThDescContent(String thDescContent) {
        this.thDescContent = thDescContent;
    }

    public String getZhTwDescContent() {
        return zhTwDescContent;
    }

    public void setZhTwDescContent(String zhTwDescContent) {
        this.zhTwDescContent = zhTwDescContent;
    }

    public String getPtDescContent() {
        return ptDescContent;
    }

    public void setPtDescContent(String ptDescContent) {
        this.ptDescContent = ptDescContent;
    }

    public String getEsDescContent() {
        return esDescContent;
    }

    public void setEsDescContent(String esDescContent) {
        this.esDescContent = esDescContent;
    }

    public String getKoDescContent() {
        return koDescContent;
    }

    public void setKoDescContent(String koDescContent) {
        this.koDescContent = koDescContent;
    }
}
