/*
 * Holds a left and a right battery value, both 0 until set, beside the CommonBean command fields
 * used by toString.
 */
package dhf.lib.home.bean;

/**
 * 耳机电池电量
 */
public class EarBatteryBean extends CommonBean {

    int leftBattery = 0;
    int rightBattery = 0;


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


    @Override
    public String toString() {
        return "EarBatteryBean{" +
                "cmdType=" + cmdType +
                ", eventType=" + (eventType == -16 ? "控制" : (eventType == -15 ? "上报" : ("unknown[" + (int) eventType + "]"))) +
                ", leftBattery=" + leftBattery +
                ", rightBattery=" + rightBattery +
                '}';
    }

    /**
     * isLeft and isRight classify an event code: 1 means left, 2 means right, and any other value
     * matches neither.
     */
    public boolean isLeft(int event) {
        return event == 1;
    }

    public boolean isRight(int event) {
        return event == 2;
    }

}
