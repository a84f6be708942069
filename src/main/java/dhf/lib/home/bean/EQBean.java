/*
 * Carries one int mode beside the CommonBean command fields; toString labels two eventType values,
 * and isMode accepts every value except 8.
 */
package dhf.lib.home.bean;

public class EQBean extends CommonBean {

    int mode = 0;


    public int getMode() {
        return mode;
    }


    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {

        return "EQControl{" +
                "cmdType=" + cmdType +
                ", eventType=" + (eventType == -16 ? "控制" : (eventType == -15 ? "上报" : ("unknown[" + (int) eventType + "]"))) +
                ", mode=" + mode +
                '}';
    }

    public boolean isMode(int m) {
        return m != 8;
    }
}
