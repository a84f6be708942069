package com.jieli.jl_rcsp.model.command.watch;

/**
 * Stands in for the Jieli SDK class PushInfoDataToDeviceCmd: here only its Weather, the weather
 * the app pushes to the screen case.
 */
public class PushInfoDataToDeviceCmd {

    public static class Weather {
        private final String province;
        private final String city;
        private final byte weather;
        private final byte temperature;
        private final byte humidity;
        private final byte windDirection;
        private final byte windPower;
        private final long time;

        public Weather(String province, String city, byte weather, byte temperature, byte humidity,
                       byte windDirection, byte windPower, long time) {
            this.province = province;
            this.city = city;
            this.weather = weather;
            this.temperature = temperature;
            this.humidity = humidity;
            this.windDirection = windDirection;
            this.windPower = windPower;
            this.time = time;
        }

        @Override
        public String toString() {
            return "Weather{" + province + " " + city + ", weather=" + weather + ", temperature=" + temperature
                    + ", humidity=" + humidity + ", wind=" + windDirection + "/" + windPower + ", time=" + time + "}";
        }
    }
}
