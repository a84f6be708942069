/*
 * Carries the outcome of removing a device: whether it worked, the artNo it concerns and a
 * message. All three are fixed by the constructor, since there are no setters.
 */
package dhf.lib.base.bean;

/**
 * 删除设备事件。
 */
public class RemoveDeviceEvent {
    private boolean success;
    private String artNo;
    private String message;

    public RemoveDeviceEvent(boolean success, String artNo, String message) {
        this.success = success;
        this.artNo = artNo;
        this.message = message;
    }

    public boolean getSuccess() {
        return success;
    }

    public String getArtNo() {
        return artNo;
    }

    public String getMessage() {
        return message;
    }
}
