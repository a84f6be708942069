/*
 * Carries the outcome of a QR-code check as plain fields: the isTourist and isAiDevice flags, an
 * integer type, ewmId and an image URL. It has no logic beyond getters and setters. It is
 * Serializable with no declared serialVersionUID, so Java derives one from the class and changing
 * its members changes that id.
 */
package dhf.lib.home.bean;

import java.io.Serializable;

/**
 * 验证二维码
 */
public class QrResultBean implements Serializable {
    private boolean isTourist;
    private boolean isAiDevice;
    private int type;
    private String ewmId;
    private String imageUrl;

    public QrResultBean() {
    }

    /**
     * Leaves imageUrl null; use the five-argument constructor or setImageUrl to supply it.
     */
    public QrResultBean(boolean isTourist, boolean isAiDevice, int type, String ewmId) {
        this.isTourist = isTourist;
        this.isAiDevice = isAiDevice;
        this.type = type;
        this.ewmId = ewmId;
    }

    public QrResultBean(boolean isTourist, boolean isAiDevice, int type, String ewmId, String imageUrl) {
        this.isTourist = isTourist;
        this.isAiDevice = isAiDevice;
        this.type = type;
        this.ewmId = ewmId;
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isTourist() {
        return isTourist;
    }

    public void setTourist(boolean tourist) {
        isTourist = tourist;
    }

    public boolean isAiDevice() {
        return isAiDevice;
    }

    public void setAiDevice(boolean aiDevice) {
        isAiDevice = aiDevice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEwmId() {
        return ewmId;
    }

    public void setEwmId(String ewmId) {
        this.ewmId = ewmId;
    }
}
