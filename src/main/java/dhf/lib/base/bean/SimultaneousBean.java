/*
 * Gson-mapped bean for one entry holding source and translated text with their language fields, a
 * session id, position, cell height, speech, play and upload flags and two record addresses. Each
 * @SerializedName fixes the JSON key, so renaming a Java field keeps the wire format while editing
 * an annotation changes it. copyData overwrites every field from another instance.
 */
package dhf.lib.base.bean;

import com.google.gson.annotations.SerializedName;

public class SimultaneousBean  {
    /**
     * position, cellHeight and sessionId are boxed, so they stay null when the JSON lacks them,
     * while the boolean flags fall back to false.
     */
    @SerializedName("position")
    private Integer position;
    @SerializedName("isSpeech")
    private boolean isSpeech;
    @SerializedName("srcLauge")
    private String srcLauge;
    @SerializedName("transString")
    private String transString;
    @SerializedName("cellHeight")
    private Integer cellHeight;
    @SerializedName("sessionId")
    private Long sessionId;
    @SerializedName("isPlay")
    private boolean isPlay;
    @SerializedName("srcString")
    private String srcString;

    @SerializedName("transLauge")
    private String transLauge;
    @SerializedName("isUpload")
    private boolean isUpload;
    @SerializedName("recordAddres")
    private String recordAddres;
    /**
     * The JSON key "up_recordAddres" differs from the field name, so only this annotation links
     * them.
     */
    @SerializedName("up_recordAddres")
    private String upRecordaddres;
    public SimultaneousBean() {
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    /**
     * Boolean getters use the getIs form instead of is, matching the setIs setters.
     */
    public boolean getIsSpeech() {
        return this.isSpeech;
    }

    public void setIsSpeech(boolean isSpeech) {
        this.isSpeech = isSpeech;
    }

    public String getSrcLauge() {
        return this.srcLauge;
    }

    public void setSrcLauge(String srcLauge) {
        this.srcLauge = srcLauge;
    }

    public String getTransString() {
        return this.transString;
    }

    public void setTransString(String transString) {
        this.transString = transString;
    }

    public Integer getCellHeight() {
        return this.cellHeight;
    }

    public void setCellHeight(Integer cellHeight) {
        this.cellHeight = cellHeight;
    }

    public Long getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public boolean getIsPlay() {
        return this.isPlay;
    }

    public void setIsPlay(boolean isPlay) {
        this.isPlay = isPlay;
    }

    public String getSrcString() {
        return this.srcString;
    }

    public void setSrcString(String srcString) {
        this.srcString = srcString;
    }

    public String getTransLauge() {
        return transLauge;
    }

    public void setTransLauge(String transLauge) {
        this.transLauge = transLauge;
    }

    public boolean getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }

    public String getRecordAddres() {
        return recordAddres;
    }

    public void setRecordAddres(String recordAddres) {
        this.recordAddres = recordAddres;
    }

    public String getUpRecordaddres() {
        return upRecordaddres;
    }

    public void setUpRecordaddres(String upRecordaddres) {
        this.upRecordaddres = upRecordaddres;
    }

    /**
     * 复制实体数据
     */
    public synchronized void copyData(SimultaneousBean simultaneousBean){
        // All twelve fields are copied; strings and boxed numbers are shared by reference. Only
        // this instance's monitor is held, the source's is not taken.
        this.position = simultaneousBean.position;
        this.isSpeech = simultaneousBean.isSpeech;
        this.srcLauge = simultaneousBean.srcLauge;
        this.transString = simultaneousBean.transString;
        this.cellHeight = simultaneousBean.cellHeight;
        this.sessionId = simultaneousBean.sessionId;
        this.isPlay = simultaneousBean.isPlay;
        this.srcString = simultaneousBean.srcString;
        this.transLauge = simultaneousBean.transLauge;
        this.isUpload = simultaneousBean.isUpload;
        this.recordAddres =  simultaneousBean.recordAddres;
        this.upRecordaddres =  simultaneousBean.upRecordaddres;

    }
}
