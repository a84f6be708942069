/*
 * One day of forecast: the day condition id and the day and night temperatures, all read-only
 * strings.
 */
package dhf.lib.base.bean;

/**
 * 天气预报（按天）。
 */
public class ForecastDTO {
    private String conditionIdDay;
    private String tempDay;
    private String tempNight;

    public String getConditionIdDay() {
        return conditionIdDay;
    }

    public String getTempDay() {
        return tempDay;
    }

    public String getTempNight() {
        return tempNight;
    }
}
