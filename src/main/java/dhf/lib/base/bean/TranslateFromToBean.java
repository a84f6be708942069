/*
 * Gson-mapped pair of source and target language codes and names with an id, plus a selection
 * flag. The annotated fields take their JSON keys from @SerializedName, which here match the field
 * names.
 */
package dhf.lib.base.bean;

import com.google.gson.annotations.SerializedName;

public class TranslateFromToBean  {
    @SerializedName("id")
    private Integer id;
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @SerializedName("sourceCode")
    private String sourceCode;
    @SerializedName("sourceLanguage")
    private String sourceLanguage;
    @SerializedName("targetCode")
    private String targetCode;
    @SerializedName("targetLanguage")
    private String targetLanguage;

    public TranslateFromToBean() {
    }


    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSourceCode() {
        return this.sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getSourceLanguage() {
        return this.sourceLanguage;
    }

    public void setSourceLanguage(String sourceLanguage) {
        this.sourceLanguage = sourceLanguage;
    }

    public String getTargetCode() {
        return this.targetCode;
    }

    public void setTargetCode(String targetCode) {
        this.targetCode = targetCode;
    }

    public String getTargetLanguage() {
        return this.targetLanguage;
    }

    @Override
    public String toString() {
        // Selection state is left out, so two entries differing only in isSelect print the same.
        return "TranslateFromToBean{" +
                "id=" + id +
                ", sourceCode='" + sourceCode + '\'' +
                ", sourceLanguage='" + sourceLanguage + '\'' +
                ", targetCode='" + targetCode + '\'' +
                ", targetLanguage='" + targetLanguage + '\'' +
                '}';
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }
}
