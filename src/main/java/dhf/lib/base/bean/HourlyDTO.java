/*
 * One hourly forecast entry: date, hour, condition, temperature, humidity, wind direction and wind
 * level. All are stored as strings exactly as received, so numeric values need parsing before any
 * arithmetic.
 */
package dhf.lib.base.bean;

/**
 * 天气预报（按小时）。
 */
public class HourlyDTO {
    private String date;
    private String hour;
    private String condition;
    private String temp;
    private String humidity;
    private String windDir;
    private String windlevel;

    public String getDate() {
        return date;
    }

    public String getHour() {
        return hour;
    }

    public String getCondition() {
        return condition;
    }

    public String getTemp() {
        return temp;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getWindDir() {
        return windDir;
    }

    public String getWindlevel() {
        return windlevel;
    }
}
