/*
 * One parsed sample: a start time paired with an integer value. Both are zero when the sample is
 * built with the no-argument constructor.
 */
package dhf.lib.home.bean;

/**
 * 解析后的一个采样点（时间 + 数值）
 */
public class ParseEntity {
    private long startTime;
    private int value;

    public ParseEntity() {
    }

    /**
     * Lets a sample be created in one step, which is the usual path when a parser emits points.
     */
    public ParseEntity(long startTime, int value) {
        this.startTime = startTime;
        this.value = value;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "ParseEntity{" +
                "startTime=" + startTime +
                ", value=" + value +
                '}';
    }
}
