/*
 * Holds two on/off flags for the map providers gaode and tianditu. Both are false until set.
 */
package dhf.lib.base.bean;

public class MapSwitchBean {
    private boolean gaode;
    private boolean tianditu;

    public boolean isGaoDe() {
        return gaode;
    }

    public void setGaoDe(boolean gaode) {
        this.gaode = gaode;
    }

    public boolean isTianDiTu() {
        return tianditu;
    }

    public void setTianDiTu(boolean tianditu) {
        this.tianditu = tianditu;
    }
}
