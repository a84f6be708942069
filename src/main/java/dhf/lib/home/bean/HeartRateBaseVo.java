/*
 * Abstract parsed-value base whose getType always returns 3; it carries default bounds of 0 and
 * 220, overall max and min, a highlighted index, a resting average, and nests the per-index chart
 * entry.
 */
package dhf.lib.home.bean;

public abstract class HeartRateBaseVo extends BaseParseVo {

    protected int VALUE_MAX = 220;
    protected int VALUE_MIN = 0;

    public float max, min;
    public int highLightIndex;
    public float restingAvg;

    @Override
    public byte getType() {
        return 3;
    }

    public static class HeartRateCharData extends ParseEntity {
        public int index;
        public float max;
        public float min;
        public float restingRate;

        public HeartRateCharData(int index, float max, float min) {
            this.index = index;
            this.max = max;
            this.min = min;
        }

    }


}
