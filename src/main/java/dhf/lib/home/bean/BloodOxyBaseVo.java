/*
 * Shared state for blood-oxygen chart views: type 3, the bounds that seed max and min, the summary
 * values a parser fills in, and the per-slot chart entry.
 */
package dhf.lib.home.bean;

public abstract class BloodOxyBaseVo extends BaseOxyParseVo {
    /**
     * Subclasses start max at VALUE_MIN and min at VALUE_MAX, so the first qualifying reading
     * replaces each bound.
     */
    protected int VALUE_MAX = 220; // 最大值
    protected int VALUE_MIN = 0; // 最小值
    public int highLightIndex;
    public float restingAvg;
    public float max;
    public float min;

    @Override
    public byte getType() {
        return 3;
    }

    public static class BloodOxyCharData extends ParseEntity {
        public float restingRate; //静息心律
        public int index;
        public float max;
        public float min;

        /**
         * The day view passes the same slot value as both max and min.
         */
        public BloodOxyCharData(int index, float max, float min) {
            this.index = index;
            this.max = max;
            this.min = min;
        }
    }
}
