/*
 * Carries one screensaver operation between components: operationCode says which step is running,
 * eventCode how far it has got, and the rest holds the screensaver type, the chosen file,
 * progress, message and the ScreensaverBean in use. copyData moves only the selection part (type,
 * current screensaver, file type, path, name and bean), while release clears the codes and file
 * fields but keeps the type, lists and bean. toString turns codes and empty strings into readable
 * log text.
 */
package dhf.lib.base.bean;

import android.text.TextUtils;

import java.util.List;

public class ScreensaverOperationInfo {

    //操作命令类型（0-无，100-从网络获取，121-上传到云，141-下载到眼镜，200-从本地获取，240-删除眼镜上的屏保图片，
    // 290-获取眼镜系统屏保数量，300-传送图片到眼镜，310-转换为bgp，320-转换为vie，360-传送vie到眼镜，350-传送bgp到眼镜）
    private int operationCode = OPERATION_NO;

    //屏保图片类型（1-官方，2-自定义）
    public static final int SCREENSAVER_ONLINE = 1;
    //屏保图片类型（1-官方，2-自定义）
    public static final int SCREENSAVER_CUSTOM = 2;

    //屏保图片类型（1-官方，2-自定义）
    private int screensaverType = 0;

    //当前选择的屏保图片文件路径
    private String filePath;

    //当前选择的屏保图片文件名
    private String fileName;

    /**
     * Set only by its setter; neither copyData nor release touches it.
     */
    private List<String> localScreensaver;

    /**
     * Copied by copyData and kept by release; toString shows "null" when it is empty.
     */
    private String currentScreensaver;

    /**
     * 文件类型，-1表示未设置。
     */
    private int fileType = -1;

    //事件类型code：0-无，1-开始，2-成功，3-失败，4-传送中
    private int eventCode = EVENT_NONE;

    /**
     * Starts as "" rather than null; toString prints "none" for either.
     */
    private String message="";

    /**
     * No range is enforced, and release leaves it unchanged, so a new operation starts with the
     * old progress unless reset by its setter.
     */
    private long progress = 0;
    //当前操作的屏保实体
    private ScreensaverBean screensaver;


    public int getScreensaverType() {
        return screensaverType;
    }

    public void setScreensaverType(int screensaverType) {
        this.screensaverType = screensaverType;
    }

    public List<String> getLocalScreensaver() {
        return localScreensaver;
    }

    public void setLocalScreensaver(List<String> localScreensaver) {
        this.localScreensaver = localScreensaver;
    }

    public String getCurrentScreensaver() {
        return currentScreensaver;
    }

    public void setCurrentScreensaver(String currentScreensaver) {
        this.currentScreensaver = currentScreensaver;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(int operationCode) {
        this.operationCode = operationCode;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public ScreensaverBean getScreensaver() {
        return screensaver;
    }

    public void setScreensaver(ScreensaverBean screensaver) {
        this.screensaver = screensaver;
    }

    /**
     * 复制实体数据
     */
    public void copyData(ScreensaverOperationInfo operationInfo){
        // Fields are read directly from the other instance; operationCode, eventCode, message,
        // progress and localScreensaver stay as they were here, and the ScreensaverBean reference
        // is shared.
        this.screensaverType = operationInfo.screensaverType;
        this.currentScreensaver = operationInfo.currentScreensaver;
        this.fileType = operationInfo.getFileType();
        this.filePath = operationInfo.getFilePath();
        this.fileName = operationInfo.getFileName();
        this.screensaver = operationInfo.getScreensaver();
    }

    /**
     * 清空联动数据
     */
    public void release(){
        // File path and name become "" rather than null; screensaverType, currentScreensaver,
        // message, progress and the bean stay.
        this.operationCode = OPERATION_NO;
        this.eventCode = EVENT_NONE;
        this.fileType = -1;
        this.filePath = "";
        this.fileName = "";
    }

    //-----------------------事件类型code：1-开始，2-成功，3-失败，4-传送中---------------------------------
    public static final int EVENT_NONE = 0;                 //无
    /**
     * Values for eventCode; EVENT_NONE is the default and what release restores.
     */
    public static final int EVENT_START = 1;                 //开始
    public static final int EVENT_SUCCESS = 2;               //成功
    public static final int EVENT_FAILED = 3;                //失败
    public static final int EVENT_PROGRESS = 4;              //传送中


    //-----------------------操作命令类型--------------------------------------
    public static final int OPERATION_NO = 0;                   //无的操作

    /**
     * Values for operationCode; they are compared as plain ints, so each must stay distinct. 250,
     * 260 and 340 are declared here though the field comment does not list them.
     */
    public static final int OPERATION_GET_ONLINE = 100;         //获取远程api的在线屏保列表
    public static final int OPERATION_UPLOAD = 121;             //屏保上传到云
    public static final int OPERATION_DOWNLOAD = 141;           //屏保下载到眼镜

    public static final int OPERATION_LOCAL = 200;              //获取本地手机的屏保列表
    public static final int OPERATION_LOCAL_CURRENT = 250;      //获取本地眼睛的屏保文件
    public static final int OPERATION_DELETE_WATCH = 240;       //删除眼睛上的屏保图片

    public static final int OPERATION_NETWORK_CURRENT = 260;    //获取网络屏保

    public static final int OPERATION_CHECK_WATCH_SYS_SIZE = 290;    //获取眼镜系统屏保文件数量


    //-----------------上传到眼睛屏保相关操作--------------------
    public static final int OPERATION_TRANSMIT_WATCH = 300;     //屏保传输到眼睛
    public static final int OPERATION_CONVERT_BGP = 310;        //转bgp
    public static final int OPERATION_CONVERT_VIE = 320;        //转vie
    public static final int OPERATION_TRANSMIT_BGP = 350;       //传送bgp
    public static final int OPERATION_TRANSMIT_VIE = 360;       //传送vie
    /**
     * Declared after 360 but has value 340.
     */
    public static final int OPERATION_TRANSMIT_ERROR = 340;     //传输失败


    @Override
    public String toString() {
        // screensaverType 1 and 2 print as named types, any other value, including the default 0,
        // as "unknown".
        return "ScreensaverOperationInfo{" +
                "screensaverType=" + (screensaverType == SCREENSAVER_ONLINE ? "系统屏保" : screensaverType == SCREENSAVER_CUSTOM ? "自定义屏保" : "unknown") +
                ", operationCode=" + operationCode +
                ", currentScreensaver=" + (TextUtils.isEmpty(currentScreensaver) ? "null" : currentScreensaver) +
                ", fileType=" + fileType +
                ", filePath=" + (TextUtils.isEmpty(filePath) ? "null" : filePath) +
                ", fileName=" + (TextUtils.isEmpty(fileName) ? "null" : fileName) +
                ", eventCode=" + eventCode +
                ", message='" + (TextUtils.isEmpty(message) ? "none" : message) + '\'' +
                ", progress=" + progress +
                ", screensaver=" + (screensaver != null ? screensaver.toString() : "null") +
                '}';
    }
}
