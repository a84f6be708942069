/*
 * Holds one record as a Room row keyed by createdAt, and the same object is mapped to JSON by Gson
 * and is Serializable. Three URL-like strings, audioFile, contentFile and summary, each feed the
 * same derived views: the name after the last slash, a local path under FileUtil's record
 * directory, and the server path after the host. recordTime is a millisecond count kept as text
 * and parsed on demand for dates, durations and copy. getCallbackUrl reverses the server-path
 * view, matching such a path back to the full stored string.
 */
package dhf.lib.base.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.R;
import dhf.lib.base.constant.Constant;
import dhf.lib.base.utils.DateUtil;
import dhf.lib.base.utils.FileUtil;

import java.io.Serializable;

@Entity
public class RecordBean implements Serializable{
    @SerializedName("address")
    private String address;
    @SerializedName("audioFile")
    private String audioFile;
    @SerializedName("content")
    private String content;
    @SerializedName("contentFile")
    private String contentFile;
    @SerializedName("createdAt")
    @PrimaryKey
    @NonNull
    private String createdAt = "";
    @SerializedName("groupId")
    private Integer groupId;
    @SerializedName("id")
    private Integer id;
    @SerializedName("recordTime")
    private String recordTime;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private Integer type;
    @SerializedName("userid")
    private String userid;
    @SerializedName("sourceContent")
    private String sourceContent;
    @SerializedName("summaryText")
    private String summaryText;
    @SerializedName("isStatus")
    private int isStatus;

    public String getSourceContent() {
        return sourceContent;
    }

    public void setSourceContent(String sourceContent) {
        this.sourceContent = sourceContent;
    }

    public int getIsStatus() {
        return isStatus;
    }

    public void setIsStatus(int isStatus) {
        this.isStatus = isStatus;
    }

    public String getSummaryText() {
        return summaryText;
    }

    public void setSummaryText(String summaryText) {
        this.summaryText = summaryText;
    }

    @SerializedName("summary")
    private String summary;

    private String filePath;
    private int duration;
    private int downType = 1;
    /**
     * Sets the defaults a new record starts with: group 1, id -1, type 1, downType 1 and an empty
     * form. A non-null type matters because getIconRid and getBlackIconRid switch on it, and
     * unboxing a null Integer there throws NullPointerException.
     */
    public RecordBean() {
        groupId = 1;
        id = -1;
        type = 1;
        downType = 1;
        form = "";
    }

    public String getContentAll() {
        return contentAll;
    }

    public void setContentAll(String contentAll) {
        this.contentAll = contentAll;
    }

    private String contentAll;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSummary() {
        return summary;
    }

    public int getDownType() {
        return downType;
    }

    public void setDownType(int downType) {
        this.downType = downType;
    }

    public String getSummaryName(){
        if(summary!=null){
            int last = summary.lastIndexOf("/");
            if(last!=-1){
                return summary.substring(last+1,summary.length());
            }
        }
        return "";
    }

    /**
     * Builds the local path from the record directory, a slash and the same last-segment name as
     * getSummaryName; in the null or no-slash cases it returns an empty string rather than a bare
     * directory.
     */
    public String getSummaryFilePath(){
        if(summary!=null){
            int last = summary.lastIndexOf("/");
            if(last!=-1){
                return FileUtil.createFilePath(BaseApplication.getInstance(),"record")+"/"+summary.substring(last+1,summary.length());
            }
        }
        return "";
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    private String form;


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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAudioFile() {
        return audioFile;
    }

    public void setAudioFile(String audioFile) {
        this.audioFile = audioFile;
    }

    public String getContentFile() {
        return contentFile;
    }

    public void setContentFile(String contentFile) {
        this.contentFile = contentFile;
    }

    public String getCreatedAt() {
        return createdAt;
    }
    
    /**
     * Formats createdAt as a date; an unparsable value becomes 0 through getCreatedAtTime and is
     * formatted as that.
     */
    public String getCreatedAtData() {
        return DateUtil.longToYMDHM(getCreatedAtTime());
    }

    /**
     * Treats recordTime as milliseconds and renders hours, minutes and seconds, each padded by
     * getStringData. Example: "3725000" gives 3725 s, so hour 1, minute 2, second 5 and
     * "01:02:05". Whole days are taken out before the hour is computed, so 25 hours shows as
     * "01:00:00". A null or non-numeric recordTime makes Long.parseLong throw.
     */
    public String getDurationRecordTime(){
        long longTime = Long.parseLong(getRecordTime())/1000;
        long day = longTime / 86400;
        long hour = longTime % 86400 / 3600;
        long minute = longTime % 86400 % 3600 / 60;
        long second = longTime % 86400 % 3600 % 60;
        return getStringData(hour)+":"+getStringData(minute)+":"+getStringData(second);
    }

    /**
     * Pads a single-character number with a leading zero: 5 gives "05", while 12 or 59 pass
     * through unchanged.
     */
    public String getStringData(long value){
        String text = String.valueOf(value);
        if(text.length() > 1){
            return value+"";
        }else {
            return "0"+value;
        }
    }

    /**
     * Any parse failure, including the default empty string or null, yields 0 instead of throwing.
     */
    public Long getCreatedAtTime() {
        try {
            return Long.parseLong(createdAt);
        }catch (Exception e){
            return 0L;
        }
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRecordTime() {
        return recordTime;
    }

    /**
     * Unlike createdAt there is no fallback in this getter or in getRerordTimeLong: a null or
     * non-numeric recordTime throws NumberFormatException.
     */
    public String getRerordTimeDate() {
        return DateUtil.longToYMDHMS(Long.parseLong(recordTime));
    }

    public Long getRerordTimeLong() {
        return Long.parseLong(recordTime);
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Same scheme as getSummaryFilePath but for audioFile: the record directory plus the name
     * after the last slash, or an empty string.
     */
    public String getAudioFilePath(){
        if(audioFile!=null){
            int last = audioFile.lastIndexOf("/");
            if(last!=-1){
                return FileUtil.createFilePath(BaseApplication.getInstance(),"record")+"/"+audioFile.substring(last+1,audioFile.length());
            }
        }
        return "";
    }

    public String getConnetFilePath(){
        if(contentFile!=null){
            int last = contentFile.lastIndexOf("/");
            if(last!=-1){
                return FileUtil.createFilePath(BaseApplication.getInstance(),"record")+"/"+contentFile.substring(last+1,contentFile.length());
            }
        }
        return "";
    }

    public String getConnetFileName(){
        if(contentFile!=null){
            int last = contentFile.lastIndexOf("/");
            if(last!=-1){
                return contentFile.substring(last+1,contentFile.length());
            }
        }
        return "";
    }

    public String getAudioFileName(){
        if(audioFile!=null){
            int last = audioFile.lastIndexOf("/");
            if(last!=-1){
                return audioFile.substring(last+1,audioFile.length());
            }
        }
        return "";
    }

    public String getAudioFileServerDir(){
        if(audioFile!=null){
            int first = audioFile.indexOf("//");
            int last = audioFile.indexOf("/",first+2);
            if(last!=-1){
                return audioFile.substring(last+1,audioFile.length());
            }
        }
        return "";
    }

    public String getConnetFileServerDir(){
        if(contentFile!=null){
            int first = contentFile.indexOf("//");
            int last = contentFile.indexOf("/",first+2);
            if(last!=-1){
                return contentFile.substring(last+1,contentFile.length());
            }
        }
        return "";
    }

    public String getSummaryServerDir(){
        if(summary!=null){
            int first = summary.indexOf("//");
            int last = summary.indexOf("/",first+2);
            if(last!=-1){
                return summary.substring(last+1,summary.length());
            }
        }
        return "";
    }

    /**
     * Maps the record type to its icon; any type not listed falls back to the
     * simultaneous-interpretation icon.
     */
    public int getIconRid(){
        int rid;
        switch (getType()){
            case Constant.Translate.CALL_RECORDING: rid = R.drawable.translate_icon_phone_1; break;
            case Constant.Translate.VIDEO_RECORDING: rid = R.drawable.translate_icon_audio_video_1; break;
            case Constant.Translate.LIVE_RECORDING: rid = R.drawable.translate_icon_scene_1; break;
            case Constant.Translate.DIALOGUE_TRANSLATION: rid = R.drawable.translate_icon_dialogue_1; break;
            case Constant.Translate.VOICE_NOTE: rid = R.drawable.translate_icon_voice_note_1; break;
            case Constant.Translate.SIMULTANEOUS_INTERPRETATION: rid = R.drawable.translate_icon_simultaneous_interpreting_1; break;
            default: rid = R.drawable.translate_icon_simultaneous_interpreting_1; break;
        }
        return rid;
    }

    /**
     * The second icon set for the same types, but here an unlisted type falls back to the
     * audio/video icon, not the one getIconRid uses.
     */
    public int getBlackIconRid(){
        int rid;
        switch (getType()){
            case Constant.Translate.CALL_RECORDING: rid = R.drawable.translate_icon_phone_2; break;
            case Constant.Translate.VIDEO_RECORDING: rid = R.drawable.translate_icon_audio_video_2; break;
            case Constant.Translate.LIVE_RECORDING: rid = R.drawable.translate_icon_scene_2; break;
            case Constant.Translate.DIALOGUE_TRANSLATION: rid = R.drawable.translate_icon_dialogue_2; break;
            case Constant.Translate.VOICE_NOTE: rid = R.drawable.translate_icon_voice_note_2; break;
            case Constant.Translate.SIMULTANEOUS_INTERPRETATION: rid = R.drawable.translate_icon_simultaneous_interpreting_2; break;
            default: rid = R.drawable.translate_icon_audio_video_2; break;
        }
        return rid;
    }

    /**
     * Overwrites this instance's fields from another record, replacing a null form or createdAt
     * with an empty string. duration is derived from the source's recordTime, so that must be
     * numeric, and the long is narrowed to int. filePath comes from the source's derived local
     * audio path rather than its filePath field. sourceContent and contentAll are left as they
     * were.
     */
    public void copy(RecordBean recordBean){
        setTitle(recordBean.getTitle());
        setRecordTime(recordBean.getRecordTime());
        setUserid(recordBean.getUserid());
        setSummary(recordBean.getSummary());
        setContentFile(recordBean.getContentFile());
        setAudioFile(recordBean.getAudioFile());
        setAddress(recordBean.getAddress());
        setForm(recordBean.getForm()==null?"":recordBean.getForm());
        setId(recordBean.getId());
        setGroupId(recordBean.getGroupId());
        setDuration(recordBean.getRerordTimeLong().intValue());
        setCreatedAt(recordBean.getCreatedAt()!=null?recordBean.getCreatedAt():"");
        setFilePath(recordBean.getAudioFilePath());
        setContent(recordBean.getContent());
        setDownType(recordBean.getDownType());
        setType(recordBean.getType());
        setIsStatus(recordBean.getIsStatus());
        setSummaryText(recordBean.getSummaryText());
    }

    /**
     * Maps a server path, as produced by the ServerDir getters, back to the full stored string.
     * Summary is tried first, then audio, then content, so if two fields share a server path the
     * earlier one wins; with no match the audio string is returned. A null url throws on equals.
     */
    public String getCallbackUrl(String url){
        if(url.equals(getSummaryServerDir())){
            return summary;
        }else if(url.equals(getAudioFileServerDir())){
            return audioFile;
        }else if(url.equals(getConnetFileServerDir())){
            return contentFile;
        }
        return audioFile;
    }

}
