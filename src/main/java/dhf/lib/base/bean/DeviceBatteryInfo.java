/*
 * Mutable battery snapshot for a device: left and right earbud, single headset and charging box
 * levels, plus a type code. All fields are plain ints that default to 0, so a level that was never
 * set cannot be told apart from a reported 0.
 */
package dhf.lib.base.bean;

/**
 * 设备电量：左右耳、单耳机、充电仓，type 为设备类型。
 */
public class DeviceBatteryInfo {
    /**
     * type is only stored here; nothing in this class uses it to choose among the levels.
     */
    private int type;
    private int leftBattery;
    private int rightBattery;
    private int headsetBattery;
    private int boxBattery;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLeftBattery() {
        return leftBattery;
    }

    public void setLeftBattery(int leftBattery) {
        this.leftBattery = leftBattery;
    }

    public int getRightBattery() {
        return rightBattery;
    }

    public void setRightBattery(int rightBattery) {
        this.rightBattery = rightBattery;
    }

    public int getHeadsetBattery() {
        return headsetBattery;
    }

    public void setHeadsetBattery(int headsetBattery) {
        this.headsetBattery = headsetBattery;
    }

    public int getBoxBattery() {
        return boxBattery;
    }

    public void setBoxBattery(int boxBattery) {
        this.boxBattery = boxBattery;
    }
}
