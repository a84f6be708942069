/*
 * Holds one recording's state, its voice data and the local and uploaded files tied to it, as a
 * mutable bean whose setters mostly return this for chaining. setTimestamp is the main link: it
 * fixes the record directory and names the .wav and .txt files after the timestamp, and
 * getAudioFilePath and getContentFilePath join directory and name into full paths. When the
 * directory or a file name is empty, its getter fills it in and stores it, so reading a path can
 * change the object. copyData and resetData let one instance be refilled or cleared and reused for
 * another recording.
 */
package dhf.lib.base.bean;

import android.text.TextUtils;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.utils.DateUtil;
import dhf.lib.base.utils.FileUtil;

import java.io.File;
import java.util.Locale;

public class RecordState {

    /**
     * state takes one of these RECORD_STATE_ values; it starts at IDLE and resetData returns it
     * there, but setState stores any int without checking.
     */
    public static final int RECORD_STATE_IDLE = 0;
    public static final int RECORD_STATE_START = 1;
    public static final int RECORD_STATE_WORKING = 2;

    public static final int RECORD_STATE_WORKING_VOLOME = 3;

    public static final int REASON_NORMAL = 0;//表示正常
    public static final int REASON_STOP = 1;

    private int state = RECORD_STATE_IDLE;
    private RecordParam recordParam;
    private byte[] voiceDataBlock;
    /**
     * reason starts at REASON_NORMAL and resetData puts it back there; setReason does not limit it
     * to the two constants.
     */
    private int reason = REASON_NORMAL;
    private byte[] voiceData;
    private String message;
    private int volom = 0;
    private int type = 0;
    private long timestamp;
    /**
     * Directory for the audio and text files; getFilePath creates it lazily when empty, and
     * setTimestamp and resetData replace it with a fresh FileUtil.createFilePath result.
     */
    private String filePath;
    //本地音频文件名称
    private String audioFileName;
    //本地文本内容文件名称
    private String contentFileName;
    //本地文本内容文件内容
    private String contentText;
    //录音文件上传到oss的地址
    private String audioFileOssUrl;
    //文本文件上传到oss的地址
    private String contentFileOssUrl="";
    //录音总时长
    private long recordTime;
    /**
     * groupId starts at 1, and resetData restores 1 rather than 0.
     */
    private int groupId = 1;
    private String address="";
    private String contentAbbreviations;

    public int getVolom() {
        return volom;
    }

    public void setVolom(int volom) {
        this.volom = volom;
    }

    public String getContentAbbreviations() {
        return contentAbbreviations;
    }

    public RecordState setContentAbbreviations(String contentAbbreviations) {
        this.contentAbbreviations = contentAbbreviations;
        return this;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    /**
     * FileName is separate from audioFileName and contentFileName; copyData and resetData leave
     * it, like contentAbbreviations, as it was.
     */
    private String FileName;

    public int getState() {
        return state;
    }

    public RecordState setState(int state) {
        this.state = state;
        return this;
    }

    public RecordParam getRecordParam() {
        return recordParam;
    }

    public RecordState setRecordParam(RecordParam recordParam) {
        this.recordParam = recordParam;
        return this;
    }

    public byte[] getVoiceDataBlock() {
        return voiceDataBlock;
    }

    public RecordState setVoiceDataBlock(byte[] voiceDataBlock) {
        this.voiceDataBlock = voiceDataBlock;
        return this;
    }

    public byte[] getVoiceData() {
        return voiceData;
    }

    public RecordState setVoiceData(byte[] voiceData) {
        this.voiceData = voiceData;
        return this;
    }

    public int getReason() {
        return reason;
    }

    public RecordState setReason(int reason) {
        this.reason = reason;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public RecordState setMessage(String message) {
        this.message = message;
        return this;
    }

    public int getType() {
        return type;
    }

    public RecordState setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Computed on each call from timestamp and not stored, so it follows later setTimestamp calls;
     * a timestamp of 0 is formatted too.
     */
    public String getTitle() {
        return DateUtil.longToYMDHMS(this.timestamp);
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The millisecond timestamp as decimal text, e.g. 12345 gives "12345"; before setTimestamp it
     * is "0".
     */
    public String getCreatedAt() {
        return timestamp + "";
    }

    /**
     * Besides storing the time, this rebuilds the directory and names both files after it, e.g.
     * 12345 gives "12345.wav" and "12345.txt"; names set earlier by setAudioFileName or
     * setContentFileName are overwritten, so call those afterwards to keep them.
     */
    public RecordState setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        this.setFilePath(FileUtil.createFilePath(BaseApplication.getInstance(), "record"));
        this.setAudioFileName(getCreatedAt() + ".wav");
        this.setContentFileName(getCreatedAt() + ".txt");
        return this;
    }

    public String getFilePath() {
        // Lazy fallback: an empty directory is created on first read and kept, so later calls
        // return the same value.
        if (TextUtils.isEmpty(filePath)) {
            filePath = FileUtil.createFilePath(BaseApplication.getInstance(), "record");
        }
        return filePath;
    }

    public RecordState setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public String getAudioFileName() {
        // Without a name, one is made from the current time and stored; audio and content names
        // made this way are read separately and may differ, e.g. "1000.wav" and "1001.txt", unlike
        // the matching names setTimestamp gives.
        if (TextUtils.isEmpty(audioFileName)) {
            audioFileName = System.currentTimeMillis() + ".wav";
        }
        return audioFileName;
    }

    /**
     * Both getters run here, so building the path can itself create and store the directory and
     * the file name.
     */
    public String getAudioFilePath() {
        return getFilePath() + File.separator + getAudioFileName();
    }

    public RecordState setAudioFileName(String audioFileName) {
        this.audioFileName = audioFileName;
        return this;
    }

    public String getContentFileName() {
        if (TextUtils.isEmpty(contentFileName)) {
            contentFileName = System.currentTimeMillis() + ".txt";
        }
        return contentFileName;
    }

    public String getContentFilePath() {
        return getFilePath() + File.separator + getContentFileName();
    }

    public RecordState setContentFileName(String contentFileName) {
        this.contentFileName = contentFileName;
        return this;
    }

    public String getContentText() {
        return contentText;
    }

    public RecordState setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public String getAudioFileOssUrl() {
        return audioFileOssUrl;
    }

    public RecordState setAudioFileOssUrl(String audioFileOssUrl) {
        this.audioFileOssUrl = audioFileOssUrl;
        return this;
    }

    public String getContentFileOssUrl() {
        return contentFileOssUrl;
    }

    public RecordState setContentFileOssUrl(String contentFileOssUrl) {
        this.contentFileOssUrl = contentFileOssUrl;
        return this;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public String getRecordTime2S() {
        // Formats milliseconds as hours:minutes:seconds, e.g. 3725000 gives 1 h, 62 % 60 = 2 min,
        // 3725 % 60 = 5 s, so "01:02:05"; hours do not wrap, so 100 hours print as "100".
        return String.format(Locale.US, "%02d:%02d:%02d",
                recordTime / 3600000L, recordTime / 60000L % 60, recordTime / 1000L % 60);
    }

    public RecordState setRecordTime(long recordTime) {
        this.recordTime = recordTime;
        return this;
    }

    public int getGroupId() {
        return groupId;
    }

    public RecordState setGroupId(int groupId) {
        this.groupId = groupId;
        return this;
    }

    public String getAddress() { return address; }

    public RecordState setAddress(String address) {
        this.address = address;
        return this;
    }

    /**
     * 复制实体数据
     */
    public void copyData(RecordState recordState){
        // Reads through the source's getters, so an empty directory or file name on the source is
        // generated and stored there first, then copied. The arrays and RecordParam are assigned
        // by reference, so both objects point to the same instances.
        this.state = recordState.getState();
        this.recordParam = recordState.getRecordParam();
        this.voiceDataBlock = recordState.getVoiceDataBlock();
        this.reason = recordState.getReason();
        this.voiceData = recordState.getVoiceData();
        this.message = recordState.getMessage();
        this.volom = recordState.getVolom();
        this.type = recordState.getType();
        this.timestamp = recordState.getTimestamp();
        this.filePath = recordState.getFilePath();
        this.audioFileName = recordState.getAudioFileName();
        this.contentFileName = recordState.getContentFileName();
        this.audioFileOssUrl = recordState.getAudioFileOssUrl();
        this.contentFileOssUrl = recordState.getContentFileOssUrl();
        this.recordTime = recordState.getRecordTime();
        this.groupId = recordState.getGroupId();
        this.address = recordState.getAddress();
        // Empty source text is skipped so that text already held here is not wiped out by an empty
        // copy.
        if (!TextUtils.isEmpty(recordState.getContentText())) {
            this.contentText = recordState.getContentText();
        }
    }

    /**
     * 重置数据
     */
    public void resetData(){

        // File names become "" so that the next getter generates a fresh time-based name, while
        // the directory is rebuilt at once.
        this.state = RECORD_STATE_IDLE;
        this.recordParam = null;
        this.voiceDataBlock = null;
        this.reason = REASON_NORMAL;
        this.voiceData = null;
        this.message = null;
        this.volom = 0;
        this.type = 0;
        this.timestamp = 0;
        this.filePath = FileUtil.createFilePath(BaseApplication.getInstance(), "record");
        this.audioFileName = "";
        this.contentFileName = "";
        this.contentText = "";
        this.audioFileOssUrl = "";
        this.contentFileOssUrl = "";
        this.recordTime = 0L;
        this.groupId = 1;
        this.address = "";

    }

    @Override
    public String toString() {
        // Byte arrays print as their length, or as nothing when null, rather than their contents.
        return "RecordState{" +
                "state=" + state +
                ", type=" + type +
                "\n, filePath=" + filePath +
                "\n, audioFileName=" + audioFileName +
                ", contentFileName=" + contentFileName +
                ", recordParam=" + recordParam +
                ", voiceDataBlock=" + (voiceDataBlock != null ? voiceDataBlock.length : "") +
                ", reason=" + reason +
                "\n, voiceData=" + (voiceData != null ? voiceData.length : "") +
                "\n, message=" + message +
                ", timestamp=" + timestamp +
                ", recordTime=" + recordTime +
                ", groupId=" + groupId +
                ", address=" + address +
                "\n, contentText=" + contentText +
                "\n, audioFileOssUrl=" + audioFileOssUrl +
                ", contentFileOssUrl=" + contentFileOssUrl +
                '\'' +
                '}';
    }
}
