/*
 * Holds one AI music record as a plain Serializable data object: each field is private and read or
 * written only through its own getter and setter, with no logic, validation or cross-field rule.
 * The class declares no serialVersionUID, so Java derives one from the class's shape. Adding,
 * removing, renaming or retyping a field therefore changes that id, and older serialized copies
 * can no longer be read back.
 */
package dhf.lib.base.bean;

import java.io.Serializable;

/**
 * Equality and hashing are the Object defaults, so two beans with identical field values are still
 * different keys in a set or map.
 */
public class AiMusicBean implements Serializable {
    private String ak;
    private String createDate;
    /**
     * cstatus is an int code and status further down is a String; the two are independent and
     * nothing here maps one to the other.
     */
    private int cstatus;
    private String downName;
    private int downloadCount;
    private int downloadLocal;
    private String imageLargeUrl;
    private String imageUrl;
    /**
     * Boolean flags default to false; the setter for isCustom is setCustom, following the
     * JavaBeans rule that drops the 'is' prefix.
     */
    private boolean isCustom;
    /**
     * isDownloadSuccess and isPublic are ints, not booleans, so their accessors keep the prefix
     * (getIsDownloadSuccess, getIsPublic) and both start at 0.
     */
    private int isDownloadSuccess;
    private int isPublic;
    private String logType;
    private int lovecount;
    /**
     * lyricText, message and tags are typed Object, so any value can be stored; a caller must
     * check the runtime type before casting.
     */
    private Object lyricText;
    private String lyricUrl;
    /**
     * makeInstrumental is a primitive boolean and reads as false when never set.
     */
    private boolean makeInstrumental;
    private Object message;
    /**
     * mp3Url and mp3Url1 are separate fields, as are streamUrl and streamUrl1; setting one never
     * changes its partner.
     */
    private String mp3Url;
    private String mp3Url1;
    /**
     * Counters such as playCount, shareCount, lovecount, downloadCount and voteupCount are plain
     * ints set from outside; nothing here increments them or keeps them non-negative.
     */
    private int playCount;
    private String prompt;
    private int shareCount;
    private String sn;
    private String songId;
    private String songName;
    private String streamUrl;
    private String streamUrl1;
    private String swCompanyId;
    private String swCompanyProductId;
    /**
     * swDeviceId is an int while swCompanyId and swCompanyProductId are Strings.
     */
    private int swDeviceId;
    private Object tags;
    private String title;
    /**
     * userid and userId are two distinct fields with accessors getUserid and getUserId; a value
     * set through one is not seen through the other.
     */
    private String userid;
    private int voteupCount;
    /**
     * createdAt is independent of createDate; both are raw strings with no date parsing or format
     * check.
     */
    private String createdAt;
    private int id;
    /**
     * requestData and responseData are kept as raw strings; this bean never parses them.
     */
    private String requestData;
    private String responseData;
    private String status;
    private String taskId;
    private String userId;
    //白噪音
    private boolean isWhiteNoise;
    /**
     * Leaves every String and Object field null, every int 0 and every boolean false.
     */
    public AiMusicBean() {
    }

    /**
     * Sets only mp3Url; every other field keeps its default, so for example getSongName() returns
     * null and getPlayCount() returns 0.
     */
    public AiMusicBean(String mp3Url) {
        this.mp3Url = mp3Url;
    }

    /**
     * The getter and setter name the boolean property whiteNoise, so the field keeps its 'is'
     * prefix while the accessors do not add a second one.
     */
    public boolean isWhiteNoise() {
        return isWhiteNoise;
    }

    public void setWhiteNoise(boolean whiteNoise) {
        isWhiteNoise = whiteNoise;
    }

    public String getAk() {
        return ak;
    }

    public void setAk(String ak) {
        this.ak = ak;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getCstatus() {
        return cstatus;
    }

    public void setCstatus(int cstatus) {
        this.cstatus = cstatus;
    }

    public String getDownName() {
        return downName;
    }

    public void setDownName(String downName) {
        this.downName = downName;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public int getDownloadLocal() {
        return downloadLocal;
    }

    public void setDownloadLocal(int downloadLocal) {
        this.downloadLocal = downloadLocal;
    }

    public String getImageLargeUrl() {
        return imageLargeUrl;
    }

    public void setImageLargeUrl(String imageLargeUrl) {
        this.imageLargeUrl = imageLargeUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public int getIsDownloadSuccess() {
        return isDownloadSuccess;
    }

    public void setIsDownloadSuccess(int isDownloadSuccess) {
        this.isDownloadSuccess = isDownloadSuccess;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public int getLovecount() {
        return lovecount;
    }

    public void setLovecount(int lovecount) {
        this.lovecount = lovecount;
    }

    public Object getLyricText() {
        return lyricText;
    }

    public void setLyricText(Object lyricText) {
        this.lyricText = lyricText;
    }

    public String getLyricUrl() {
        return lyricUrl;
    }

    public void setLyricUrl(String lyricUrl) {
        this.lyricUrl = lyricUrl;
    }

    public boolean isMakeInstrumental() {
        return makeInstrumental;
    }

    public void setMakeInstrumental(boolean makeInstrumental) {
        this.makeInstrumental = makeInstrumental;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public String getMp3Url() {
        return mp3Url;
    }

    public void setMp3Url(String mp3Url) {
        this.mp3Url = mp3Url;
    }

    public String getMp3Url1() {
        return mp3Url1;
    }

    public void setMp3Url1(String mp3Url1) {
        this.mp3Url1 = mp3Url1;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getStreamUrl1() {
        return streamUrl1;
    }

    public void setStreamUrl1(String streamUrl1) {
        this.streamUrl1 = streamUrl1;
    }

    public String getSwCompanyId() {
        return swCompanyId;
    }

    public void setSwCompanyId(String swCompanyId) {
        this.swCompanyId = swCompanyId;
    }

    public String getSwCompanyProductId() {
        return swCompanyProductId;
    }

    public void setSwCompanyProductId(String swCompanyProductId) {
        this.swCompanyProductId = swCompanyProductId;
    }

    public int getSwDeviceId() {
        return swDeviceId;
    }

    public void setSwDeviceId(int swDeviceId) {
        this.swDeviceId = swDeviceId;
    }

    public Object getTags() {
        return tags;
    }

    public void setTags(Object tags) {
        this.tags = tags;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getVoteupCount() {
        return voteupCount;
    }

    public void setVoteupCount(int voteupCount) {
        this.voteupCount = voteupCount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getId() {
        // id is a primitive int, so an unset id reads as 0 rather than null.
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRequestData() {
        return requestData;
    }

    public void setRequestData(String requestData) {
        this.requestData = requestData;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
