/*
 * Holds screen-saver (屏保) size data for a device: full size, preview size, shape, and the pid/vid
 * pair it belongs to. initPreview picks a preview size from a shape and pid and falls back to a
 * default. refreshParameter copies every field from another instance. resetParameter clears
 * everything once the pid or vid changes.
 */
package dhf.lib.base.bean;

import dhf.lib.base.utils.KLog;

import java.io.Serializable;

/**
 * 屏保大小数据
 */
public class DeviceFaceSizeBean implements Serializable {
    /**
     * Shape code 1 means a circular preview. initPreview and isCircle both compare against it.
     */
    private static final int SHAPE_PREVIEW_CIRCLE = 0x01;
    private int id;
    private int length; //长度
    private int wide;   //宽

    /**
     * 预览图的宽 x 高
     */
    private int previewLength;
    private int previewWide;

    private String note;
    private int pid;
    private int vid;
    private int shape;

    /**
     * 是否收到过固件消息
     */
    private boolean receiveFirmwareReply;

    /**
     * 默认的预览图 宽 x 高
     */
    private void defaultPreview() {
        // These 100 by 46 values are used for every shape and pid combination that initPreview
        // does not match.
        previewLength = 100;
        previewWide = 46;
    }

    /**
     * 根据形状和编号设置预览图的 宽 x 高
     */
    public void initPreview(int shape, int newPid) {
        // Checks the shape argument, not the stored shape field. For example, shape 1 with pid 72
        // gives 132x60, shape 28 with pid 112 gives 86x70, and shape 1 with pid 80 gives the
        // default 100x46. Neither argument is stored.
        if (shape == SHAPE_PREVIEW_CIRCLE) {
            if (newPid == 72) {
                previewLength = 132;
                previewWide = 60;
            } else {
                defaultPreview();
            }
        }else if(shape == 28){

            if (newPid == 112) {
                previewLength = 86;
                previewWide = 70;
            }
            else {
                defaultPreview();
            }

        } else {
            defaultPreview();
        }
        // Logs the stored pid and vid, not newPid, next to the chosen preview size.
        KLog.d("屏保功能", "保底获取 - pid:vid - 预览图宽x高 : " + pid + ":" + vid + " - " + previewLength + "x" + previewWide);
    }

    /**
     * 用平台数据刷新参数
     */
    public void refreshParameter(DeviceFaceSizeBean deviceFaceSizeBean) {
        // Copies each field from the given instance, which must not be null. receiveFirmwareReply
        // is reset to false rather than copied.
        id = deviceFaceSizeBean.getId();
        length = deviceFaceSizeBean.getLength();
        wide = deviceFaceSizeBean.getWide();
        previewLength = deviceFaceSizeBean.getPreviewLength();
        previewWide = deviceFaceSizeBean.getPreviewWide();
        note = deviceFaceSizeBean.getNote();
        pid = deviceFaceSizeBean.getPid();
        vid = deviceFaceSizeBean.getVid();
        shape = deviceFaceSizeBean.getShape();
        receiveFirmwareReply = false;
        KLog.w("屏保功能", "线上获取 - pid:vid - 预览图宽x高 : " + pid + ":" + vid + " - " + previewLength + "x" + previewWide);
    }

    /**
     * 判断 pid vid 是不是改变了
     * 如果没有改变，就不做处理
     * 如果改变了，则重置参数
     */
    public void resetParameter(int newPid, int newVid) {
        // Clears only when either id differs, so a call with the same pair keeps every value,
        // including a preview size set earlier. After a reset, note is an empty string, not null.
        if (pid != newPid || vid != newVid) {
            id = 0;
            length = 0;
            wide = 0;

            previewLength = 0;
            previewWide = 0;

            note = "";
            pid = 0;
            vid = 0;
            shape = 0;
            receiveFirmwareReply = false;
            KLog.w("屏保功能", "重置参数");
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getWide() {
        return wide;
    }

    public void setWide(int wide) {
        this.wide = wide;
    }

    public int getPreviewLength() {
        return previewLength;
    }

    public void setPreviewLength(int previewLength) {
        this.previewLength = previewLength;
    }

    public int getPreviewWide() {
        return previewWide;
    }

    public void setPreviewWide(int previewWide) {
        this.previewWide = previewWide;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public int getShape() {
        return shape;
    }

    /**
     * Reads the stored shape field, which refreshParameter and resetParameter set, not the shape
     * passed to initPreview.
     */
    public boolean isCircle() {
        return shape == SHAPE_PREVIEW_CIRCLE;
    }

    public boolean isReceiveFirmwareReply() {
        return receiveFirmwareReply;
    }

    @Override
    public String toString() {
        return "DeviceFaceSizeBean{" +
                "id=" + id +
                ", length=" + length +
                ", wide=" + wide +
                ", previewLength=" + previewLength +
                ", previewWide=" + previewWide +
                ", note='" + note + '\'' +
                ", pid=" + pid +
                ", vid=" + vid +
                ", isReceiveFirmwareReply=" + receiveFirmwareReply +
                '}';
    }
}
