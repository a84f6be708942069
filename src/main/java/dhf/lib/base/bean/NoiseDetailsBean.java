/*
 * Carries the Gson-parsed details of one sound item: the same keyed fields as NoiseBean plus a
 * single description string, with one name per language but no per-language descriptions. Every
 * member is a plain field with a getter and setter. No method here chooses a name by language or
 * reads CacheUtil, so the wanted localized field has to be read directly.
 */
package dhf.lib.base.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding or removing fields breaks reading instances serialized before the change.
 */
public class NoiseDetailsBean implements Serializable {

    /**
     * The counters are boxed Integers that stay null when their key is absent, and nothing here
     * relates baseCount, realCount and totalCount to each other.
     */
    @SerializedName("baseCount")
    private Integer baseCount;
    @SerializedName("categoryId")
    private String categoryId;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("deName")
    private String deName;
    /**
     * One unlocalized description, unlike the per-language descContent fields of NoiseBean, so it
     * has no language fallback.
     */
    @SerializedName("description")
    private String description;
    @SerializedName("esName")
    private String esName;
    @SerializedName("frName")
    private String frName;
    @SerializedName("grName")
    private String grName;
    @SerializedName("id")
    private String id;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("itName")
    private String itName;
    @SerializedName("jaName")
    private String jaName;
    @SerializedName("koName")
    private String koName;
    @SerializedName("musicLong")
    private String musicLong;
    @SerializedName("musicUrl")
    private String musicUrl;
    @SerializedName("name")
    private String name;
    @SerializedName("ptName")
    private String ptName;
    @SerializedName("realCount")
    private Integer realCount;
    @SerializedName("ruName")
    private String ruName;
    @SerializedName("thName")
    private String thName;
    @SerializedName("title")
    private String title;
    @SerializedName("totalCount")
    private Integer totalCount;
    @SerializedName("usName")
    private String usName;
    /**
     * Boxed, so it is null rather than 0 when the key is absent, and unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("vip")
    private Integer vip;
    @SerializedName("zhTwName")
    private String zhTwName;
    /**
     * The JSON key is tagIds even though the accessors end in X. Gson binds through the field and
     * its annotation, so the accessor names do not affect parsing.
     */
    @SerializedName("tagIds")
    private List<String> tagIds;

    public Integer getBaseCount() {
        return baseCount;
    }

    public void setBaseCount(Integer baseCount) {
        this.baseCount = baseCount;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDeName() {
        return deName;
    }

    public void setDeName(String deName) {
        this.deName = deName;
    }

    public String getEsName() {
        return esName;
    }

    public void setEsName(String esName) {
        this.esName = esName;
    }

    public String getFrName() {
        return frName;
    }

    public void setFrName(String frName) {
        this.frName = frName;
    }

    public String getGrName() {
        return grName;
    }

    public void setGrName(String grName) {
        this.grName = grName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public String getKoName() {
        return koName;
    }

    public void setKoName(String koName) {
        this.koName = koName;
    }

    public String getMusicLong() {
        return musicLong;
    }

    public void setMusicLong(String musicLong) {
        this.musicLong = musicLong;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPtName() {
        return ptName;
    }

    public void setPtName(String ptName) {
        this.ptName = ptName;
    }

    public Integer getRealCount() {
        return realCount;
    }

    public void setRealCount(Integer realCount) {
        this.realCount = realCount;
    }

    public String getRuName() {
        return ruName;
    }

    public void setRuName(String ruName) {
        this.ruName = ruName;
    }

    public String getThName() {
        return thName;
    }

    public void setThName(String thName) {
        this.thName = thName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public String getUsName() {
        return usName;
    }

    public void setUsName(String usName) {
        this.usName = usName;
    }

    public Integer getVip() {
        return vip;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }

    public String getZhTwName() {
        return zhTwName;
    }

    public void setZhTwName(String zhTwName) {
        this.zhTwName = zhTwName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the stored list itself, so edits through it change this bean. It is null when the
     * key was absent.
     */
    public List<String> getTagIdsX() {
        return tagIds;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setTagIdsX(List<String> tagIds) {
        this.tagIds = tagIds;
    }
}
