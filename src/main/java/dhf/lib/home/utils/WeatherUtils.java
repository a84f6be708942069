/*
 * Fetches weather for a Bluetooth device's cached coordinates and pushes it to the device.
 * startPostWeather checks the connected device's config flag, postWeather looks up the cached
 * location, and getWeatherData subscribes to the repository's weather request. Each result is sent
 * on two paths: sendingWeatherData turns the first hourly entry into one current-weather record
 * for D12Manager, and syncForecastWeatherFromServerToDevice sends seven raw RCSP custom commands.
 * Lookup helpers turn Chinese condition and wind text, or server condition ids, into byte codes,
 * and stringToByteMasked parses hex text.
 */
package dhf.lib.home.utils;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.utils.CommandBuilder;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.command.watch.PushInfoDataToDeviceCmd;

import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.bean.AllDeviceConfigBean;
import dhf.lib.base.bean.CityDTO;
import dhf.lib.base.bean.ForecastDTO;
import dhf.lib.base.bean.HourlyDTO;
import dhf.lib.base.bean.Latlon;
import dhf.lib.base.bean.WeatherBean;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.manager.D12Manager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 获取天气类
 */
public class WeatherUtils {

    /**
     * Reads the weather switch from whichever of the three config layouts the connected device
     * reports (new, version 3 or legacy).
     */
    public static void startPostWeather(Context context, BluetoothDevice device, D12Manager d12Manager, boolean isInitiative) {
        AllDeviceConfigBean bean = Injection.provideMyRepository().connectedDeviceConfigMLD.getValue();
        // Stays -1 when the config bean or the relevant sub-config is missing, so weather is not
        // requested in that case.
        int weather = -1;
        if (bean != null) {
            if (bean.isNewConfigBean()) {//新配置
                if (bean.getDeviceConfigBeanNew() != null && bean.getDeviceConfigBeanNew().getWeather() != null) {
                    weather = bean.getDeviceConfigBeanNew().getWeather().getShow();
                }
            } else if (bean.isConfigBean3()) {
                if (bean.getDeviceConfigBean3() != null) {
                    weather = bean.getDeviceConfigBean3().getWeather();
                }
            } else {
                if (bean.getDeviceConfigBean() != null) {
                    weather = bean.getDeviceConfigBean().getWeather();
                }
            }
        }
        KLog.d("天气请求", "开启天气请求功能 - " + (weather == 1));
        // Only the value 1 enables the request; 0, -1 or any other value leaves the device
        // untouched.
        if (weather == 1) {
            postWeather(context, device, d12Manager, isInitiative);
        }
    }

    /**
     * 获取天气
     *
     * @param isInitiative 是否主动上传
     */
    private static synchronized void postWeather(Context context, BluetoothDevice device, D12Manager d12Manager, boolean isInitiative) {
        // Static synchronized, so concurrent callers are serialized on the class. A null context
        // or device makes this a no-op.
        if (context == null || device == null) return;
        LocationHelper.getInstance().startLocation(device);//开始获取经纬度
        // The cache is read right after location is started, so this uses whatever coordinates the
        // cache holds for this address at that point. With no cached entry, nothing is requested
        // and only a log line is written.
        Latlon location = CacheUtil.getDeviceLocation(device.getAddress());
        if (location != null) {
            getWeatherData(context, d12Manager, isInitiative, location.getLongitude(), location.getLatitude());//获取天气
        } else {
            KLog.d(WeatherUtils.class.getCanonicalName(), "------- 经纬度获取失败 ");
        }
    }

    /**
     * 获取天气row data
     *
     * @param isInitiative 主动上传
     */
    private static void getWeatherData(Context context, D12Manager d12Manager, boolean isInitiative, double longitude, double latitude) {
        // Note the argument order: the repository takes longitude first, then latitude.
        Injection.provideMyRepository().getWeatherData(longitude, latitude)
                .subscribe(new MyDisposableObserver<WeatherBean>() {
                    @Override
                    public void onNext(WeatherBean bean) {
                        super.onNext(bean);
                        // The current conditions are pushed before the forecast. Both use the same
                        // WeatherBean, and errors go only to onError's log.
                        sendingWeatherData(context, d12Manager, isInitiative, bean);
                        WeatherUtils.syncForecastWeatherFromServerToDevice(d12Manager, bean.getForecast());//同步天气预报
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        KLog.e(WeatherUtils.class.getCanonicalName(), "------- 天气获取失败 error -> " + e.getMessage());
                    }

                });
    }

    /**
     * 同步封装当天天气数据
     *
     * @param isInitiative 主动上传
     */
    private static void sendingWeatherData(Context context, D12Manager d12Manager, boolean isInitiative, WeatherBean weatherData) {
        // Only the first hourly entry is used. The city is dereferenced without a null check, so
        // the bean must carry one.
        CityDTO city = weatherData.getCity();
        List<HourlyDTO> hourly = weatherData.getHourly();
        if (hourly == null || hourly.size() == 0) return;
        HourlyDTO hourlyDTO = hourly.get(0);
        if (hourlyDTO == null) return;

        // Example: if the secondary name equals the province name, as for a municipality, the
        // non-empty city name is used instead. The result feeds only the log text below.
        String cityName = city.getSecondaryname();
        if (city.getPname().equals(cityName) && !TextUtils.isEmpty(city.getName())) {
            cityName = city.getName();
        }

        String weatherLog = "实时天气数据:\n"
                + "省份:" + city.getPname() + "\t\t" + "城市:" + cityName
                + "\t\t" + "城市编码:" + city.getCityId() + "\n"
                + "天气:" + hourlyDTO.getCondition() + "\t\t" + "温度:" + hourlyDTO.getTemp()
                + "\t\t" + "湿度:" + hourlyDTO.getHumidity() + "\n"
                + "方向:" + hourlyDTO.getWindDir() + "\t\t" + "风力:" + hourlyDTO.getWindlevel() + "\n"
                + "时间:" + hourlyDTO.getDate() + "\n\n";

        // Each field falls back to 0 when the server omits it.
        byte weather = 0;
        if (hourlyDTO.getCondition() != null) {
            weather = getWeatherCode(context, hourlyDTO.getCondition());
        }
        byte windDir = 0;
        if (hourlyDTO.getWindDir() != null) {
            windDir = getWindDirectionCode(context, hourlyDTO.getWindDir());
        }

        // The float-to-byte cast drops the fraction: "23.7" becomes 23 and "-3.5" becomes -3.
        // Unparseable text keeps 0.
        byte temper = 0;
        if (hourlyDTO.getTemp() != null) {
            try {
                float temperature = Float.parseFloat(hourlyDTO.getTemp());
                temper = (byte) temperature;
            } catch (NumberFormatException e) {
                // 温度无法解析时按 0 处理
            }
        }
        // parseByte accepts only whole numbers from -128 to 127. Any other text throws
        // NumberFormatException out of this method, because it is not caught here.
        byte humid = 0;
        if (hourlyDTO.getHumidity() != null) {
            humid = Byte.parseByte(hourlyDTO.getHumidity());
        }
        byte windLevel = 0;
        if (hourlyDTO.getWindlevel() != null) {
            // The server's "≤3" bucket is sent as level 3. Any other text must parse as a byte.
            if (hourlyDTO.getWindlevel().equals("≤3")) {
                windLevel = 3;
            } else {
                windLevel = Byte.parseByte(hourlyDTO.getWindlevel());
            }
        }
        KLog.i(WeatherUtils.class.getCanonicalName(), "当天天气数据：" + weatherLog);

        // The hourly date and hour are joined as "date HH" and parsed in the JVM's default time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH");

        // Stays 0 if the text does not match the pattern.
        long dateMillis = 0;
        try {
            String format = hourlyDTO.getDate() + " " + hourlyDTO.getHour();
            Date date = sdf.parse(format);
            if (date != null) {
                dateMillis = date.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The record carries the raw secondary name, not the adjusted cityName.
        PushInfoDataToDeviceCmd.Weather currentWeather = new PushInfoDataToDeviceCmd.Weather(city.getPname(), city.getSecondaryname(),
                weather, temper, humid, windLevel, windDir, dateMillis);

        // The result is only logged; there is no retry.
        d12Manager.syncWeatherInfo(currentWeather, new OnWatchOpCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                KLog.d(WeatherUtils.class.getCanonicalName(), "天气同步成功, ");
            }

            @Override
            public void onFailed(BaseError baseError) {
                KLog.d(WeatherUtils.class.getCanonicalName(), "------- 天气同步失败, " + baseError);
            }
        });
    }

    /**
     * 获取风向对应代码
     *
     * @param windDir 风向文字
     */
    private static byte getWindDirectionCode(Context context, String windDir) {
        // The list position is the byte code sent to the device, so entries must keep this order.
        // Example: "东南" gives 5.
        List<String> list = new ArrayList<>();
        list.add("无风向");
        list.add("东");
        list.add("南");
        list.add("西");
        list.add("北");
        list.add("东南");
        list.add("东北");
        list.add("西北");
        list.add("西南");
        list.add("旋转不定");

        // Text not in the list yields 0, the same code as "无风向".
        byte windDirCode = 0;
        for (int i = 0; i < list.size(); i++) {
            if (windDir.equals(list.get(i))) {
                windDirCode = (byte) i;
                break;
            }
        }
        return windDirCode;
    }

    /**
     * 获取天气对应代码
     *
     * @param condition 天气text
     */
    private static byte getWeatherCode(Context context, String condition) {
        // The list position is the device code. Each entry groups synonyms separated by '/', so
        // inserting or reordering entries shifts every later code.
        List<String> list = new ArrayList<>();
        list.add("晴");//0
        list.add("少云");
        list.add("晴间多云");
        list.add("多云");
        list.add("阴");
        list.add("有风/和风/清风/微风");
        list.add("平静");
        list.add("大风/强风/劲风/疾风");//7
        list.add("飓风/狂爆风");
        list.add("热带风暴/风暴");
        list.add("霾/中度霾/重度霾/严重霾");
        list.add("阵雨");
        list.add("雷阵雨");//12
        list.add("雷阵雨并伴有冰雹");
        list.add("雨/小雨/毛毛雨/细雨/小雨-中雨");//14
        list.add("中雨/中雨-大雨");
        list.add("大雨/大雨-暴雨");
        list.add("暴雨/暴雨-大暴雨");
        list.add("大暴雨/大暴雨-特大暴雨");
        list.add("特大暴雨");
        list.add("强阵雨");
        list.add("强雷阵雨");//21
        list.add("极端降雨");
        list.add("雨夹雪/阵雨夹雪/冻雨/雨雪天气");//23
        list.add("雪");//24
        list.add("阵雪");
        list.add("小雪/小雪-中雪");
        list.add("中雪/中雪-大雪");
        list.add("大雪/大雪-暴雪");
        list.add("暴雪");
        list.add("浮尘");
        list.add("扬沙");
        list.add("沙尘暴");
        list.add("强沙尘暴");//33
        list.add("龙卷风");
        list.add("热");
        list.add("雾/轻雾/浓雾/强浓雾/特强浓雾");
        list.add("冷");//37

        // 38 is one past the last index and marks any condition not found in the list.
        byte weatherCode = 38;
        for (int i = 0; i < list.size(); i++) {
            String entry = list.get(i);
            // Both sides are wrapped in slashes so only whole synonyms match. Example: "中雨" does
            // not match entry 14 ("…/小雨-中雨"), because there it follows '-'. It matches "/中雨/" in
            // entry 15 and gives 15. The first matching entry wins.
            if (("/" + entry + "/").contains("/" + condition + "/")) {
                weatherCode = (byte) i;
                break;
            }
        }

        return weatherCode;
    }

    /**
     * 从服务器同步天气预报数据到设备
     */
    private static void syncForecastWeatherFromServerToDevice(D12Manager d12Manager, List<ForecastDTO> forecastsBeans) {
        // At least 9 entries are required, because indices 2 to 8 are read. Shorter lists send
        // nothing.
        if (forecastsBeans == null || forecastsBeans.size() == 0 || forecastsBeans.size() < 9) {
            return;
        }

        // subList is a view covering entries 2 to 8, seven days whose slot index i runs 0 to 6.
        List<ForecastDTO> subForecasts = forecastsBeans.subList(2, 9);
        for (int i = 0; i < subForecasts.size(); i++) {
            ForecastDTO forecastBean = subForecasts.get(i);
            // Six-byte payload: two fixed leading bytes, the slot, the mapped daytime condition,
            // then night and day temperatures. The temperatures must be integer text, or parseInt
            // throws and the remaining days are skipped.
            byte[] opData = new byte[]{
                    (byte) 0xFF,
                    (byte) 0x03,
                    (byte) i,
                    convertServerForecastWeatherCodeToDeviceCode(forecastBean.getConditionIdDay()),
                    (byte) Integer.parseInt(forecastBean.getTempNight()),
                    (byte) Integer.parseInt(forecastBean.getTempDay())
            };
            CustomCmd sendingCmd = (CustomCmd) CommandBuilder.buildCustomCmd(opData);
            // Each command is sent without waiting for the previous one's response, and both
            // callbacks only log.
            RCSPController.getInstance().sendRcspCommand(d12Manager.getTargetDevice(), sendingCmd, new RcspCommandCallback() {
                @Override
                public void onCommandResponse(BluetoothDevice device, CommandBase cmd) {
                    KLog.d("行为控制", "--发送到仓成功--");
                }

                @Override
                public void onErrCode(BluetoothDevice device, com.jieli.bluetooth.bean.base.BaseError error) {
                    KLog.d("行为控制", "--发送到仓失败：" + error.toString());
                }
            });
        }

    }


    // 将服务器返回的 [天气状况代码] 转换为设备显示的 [天气状况代码]
    private static byte convertServerForecastWeatherCodeToDeviceCode(String conditionId) {
        // Ids not listed below, for example "11", map to 0.
        byte conditionCode = 0; //默认;
        // A switch on a null String throws NullPointerException, so the condition id must be
        // non-null. Example: "19" maps to 1 and "45" maps to 3.
        switch (conditionId) {
            case "3":
            case "7":
            case "8":
            case "9":
            case "10":
            case "19":
                conditionCode = 1;
                break;
            case "5":
                conditionCode = 2;
                break;
            case "18":
            case "45":
                conditionCode = 3;
                break;
            case "1":
                conditionCode = 4;
                break;
            case "20":
            case "29":
                conditionCode = 5;
                break;
            case "4":
                conditionCode = 6;
                break;
            case "6":
            case "13":
            case "14":
            case "15":
            case "16":
            case "17":
                conditionCode = 7;
                break;
            case "2":
                conditionCode = 8;
                break;
            default:
                break;
        }

        return conditionCode;
    }

    /**
     * Parses hex text and keeps the low 8 bits: "FF" gives 255, which becomes -1 as a byte, and
     * "1FF" gives 511 & 255, also -1. Non-hex text throws NumberFormatException.
     */
    public static byte stringToByteMasked(String value) {
        return (byte) (Integer.parseInt(value, 16) & 255);
    }
}
