/*
 * Weather response with one city and two lists of forecasts, one per day and one per hour. Each
 * getter returns the stored object itself, or null when it was not set.
 */
package dhf.lib.base.bean;

import java.util.List;

/**
 * 天气：城市、按天预报、按小时预报。
 */
public class WeatherBean {
    private CityDTO city;
    private List<ForecastDTO> forecast;
    private List<HourlyDTO> hourly;

    public CityDTO getCity() {
        return city;
    }

    public List<ForecastDTO> getForecast() {
        return forecast;
    }

    public List<HourlyDTO> getHourly() {
        return hourly;
    }
}
