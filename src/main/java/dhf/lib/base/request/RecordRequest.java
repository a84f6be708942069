/*
 * Data holder for saving one record, with type, title, creation time, address, file references,
 * duration text and group id. It also carries optional transcript text, the source language code,
 * a domestic/overseas flag and scanned content. Three constructors fill different subsets of these
 * fields, and every setter replaces one field with no checks.
 */
package dhf.lib.base.request;

public class RecordRequest {
    /**
     * An int whose allowed values are not defined here; it is stored and sent as given.
     */
    private int type;
    private String title;
    /**
     * Kept as a string, so this class neither parses nor checks any date format.
     */
    private String createdAt;
    private String address;
    private String contentFile;
    private String audioFile;
    private String recordTime;
    /**
     * Defaults to 0 under the no-argument constructor.
     */
    private int groupId;

    private String content;    //录音转文字
    private String form; //翻译原文的语言代码：checkLangList的
    private int  inChina;//是否开启了国内  0:国内 1:国外
    private String sourceContent;//扫描记录的内容

    public String getSourceContent() {
        return sourceContent;
    }

    public void setSourceContent(String sourceContent) {
        this.sourceContent = sourceContent;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The only constructor that sets a default; address becomes "未知" here, while every other field
     * stays null or 0.
     */
    public RecordRequest() {
        address="未知";

    }

    /**
     * Full constructor; the parameter order differs from the field order (content comes before
     * groupId, and form, inChina and sourceContent come last), so positional callers must follow
     * this list exactly.
     */
    public RecordRequest(int type, String title, String createdAt, String address, String contentFile, String audioFile, String recordTime, String content, int groupId, String form, int inChina, String sourceContent) {
        this.type = type;
        this.title = title;
        this.createdAt = createdAt;
        this.address = address;
        this.contentFile = contentFile;
        this.audioFile = audioFile;
        this.recordTime = recordTime;
        this.content = content;
        this.groupId = groupId;
        this.form = form;
        this.inChina = inChina;
        this.sourceContent = sourceContent;
    }

    /**
     * Short constructor; content, form and sourceContent stay null, inChina stays 0, and address
     * is taken as passed, so no "未知" default is applied.
     */
    public RecordRequest(int type, String title, String createdAt, String address, String contentFile, String audioFile, String recordTime, int groupId) {
        this.type = type;
        this.title = title;
        this.createdAt = createdAt;
        this.address = address;
        this.contentFile = contentFile;
        this.audioFile = audioFile;
        this.recordTime = recordTime;
        this.groupId = groupId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContentFile() {
        return contentFile;
    }

    public void setContentFile(String contentFile) {
        this.contentFile = contentFile;
    }

    public String getAudioFile() {
        return audioFile;
    }

    public void setAudioFile(String audioFile) {
        this.audioFile = audioFile;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getInChina() {
        return inChina;
    }

    public void setInChina(int inChina) {
        this.inChina = inChina;
    }

    /**
     * Prints only the first eight fields; content, form, inChina and sourceContent never appear in
     * this output.
     */
    @Override
    public String toString() {
        return "RecordRequest{" +
                "type=" + type +
                ", title='" + title + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", address='" + address + '\'' +
                ", contentFile='" + contentFile + '\'' +
                ", audioFile='" + audioFile + '\'' +
                ", recordTime='" + recordTime + '\'' +
                ", groupId=" + groupId +
                '}';
    }
}
