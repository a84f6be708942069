/*
 * Tracks whether the storehouse supports OTA and whether a reset has started. clear returns both
 * flags to false.
 */
package dhf.lib.home.bean;

public class CommonStorehouse {
    private boolean isOta;
    private boolean isStartReset;

    public boolean isOta() {
        return isOta;
    }

    //为2的时候，仓库支持OTA升级
    public void setOta(int ota) {
        // Only 2 enables OTA; 1, the value the earbuds use, does not.
        isOta = ota == 2;
    }

    public boolean isStartReset() {
        return isStartReset;
    }

    public void setReset(boolean reset) {
        isStartReset = reset;
    }

    @Override
    public String toString() {
        return "CommonStorehouse{" +
                "isOta=" + isOta +
                ", isStartReset=" + isStartReset +
                '}';
    }

    public void clear() {
        isOta = false;
        isStartReset = false;
    }
}
