/*
 * Tracks whether the earbuds support OTA and whether a reset has started. clear returns both flags
 * to false.
 */
package dhf.lib.home.bean;

public class CommonEarbuds {
    private boolean isOta;
    private boolean isStartReset;

    public boolean isOta() {
        return isOta;
    }

    //为1的时候，耳机支持OTA升级
    public void setOta(int ota) {
        // Any other value, including the storehouse's 2, leaves OTA unsupported.
        isOta = ota == 1;
    }

    public boolean isStartReset() {
        return isStartReset;
    }

    public void setReset(boolean reset) {
        isStartReset = reset;
    }

    @Override
    public String toString() {
        return "CommonEarbuds{" +
                "isOta=" + isOta +
                ", isStartReset=" + isStartReset +
                '}';
    }

    public void clear() {
        isOta = false;
        isStartReset = false;
    }
}
