/*
 * Helpers for a Bluetooth device app: building and searching file paths under the app's external
 * storage, scaling and saving bitmaps, writing raw bytes, and decoding fields from device byte
 * packets. Heart-rate decoding keeps a running list in CacheUtil under one JSON key. Each call
 * loads that list, adds the newest reading, filters and deduplicates it, then writes it back, so
 * each result depends on earlier calls. Time helpers turn packet date bytes or separate fields
 * into epoch values in the default time zone. Small mappers translate status codes and byte pairs
 * into ints.
 */
package dhf.lib.home.utils;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.component.utils.FileUtil;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.bean.HeartRateEntity;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.KLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

public class HealthUtil {

    public static String TEST_DATA = "[{\"count\":1440,\"dataArray\":[],\"lastHeartBeat\":66,\"leftTime\":1698998729,\"mac\":\"34:43:36:00:00:2C\",\"rightTime\":1698998729,\"type\":2},{\"count\":1440,\"dataArray\":[],\"lastHeartBeat\":888,\"leftTime\":1666166111,\"mac\":\"34:43:36:00:00:2C\",\"rightTime\":1666166111,\"type\":2},{\"count\":1440,\"dataArray\":[],\"lastHeartBeat\":999,\"leftTime\":1667980511,\"mac\":\"34:43:36:00:00:2C\",\"rightTime\":1667980511,\"type\":2},{\"count\":1440,\"dataArray\":[],\"lastHeartBeat\":99,\"leftTime\":1667462111,\"mac\":\"34:43:36:00:00:2C\",\"rightTime\":1667462111,\"type\":2},{\"count\":1440,\"dataArray\":[],\"lastHeartBeat\":85,\"leftTime\":1698993600000,\"mac\":\"34:43:36:00:00:2C\",\"rightTime\":1698993600000,\"type\":2}]";

    /**
     * Appends each name as a nested directory under the app's external files dir and creates any
     * that are missing, so names "a","b" give "<dir>/a/b". Returns null for a null context, no
     * names, or a missing base dir.
     */
    public static String createFilePath(Context context, String... outputFileName) {
        if (context == null || outputFileName == null || outputFileName.length == 0)
            return null;
        File dir = context.getExternalFilesDir(null);
        if (dir == null || !dir.exists()) {
            return null;
        }
        StringBuilder path = new StringBuilder(dir.getPath());
        // Drops a trailing slash so the "/" appended for each name is never doubled.
        if (path.toString().endsWith("/")) {
            path = new StringBuilder(path.substring(0, path.lastIndexOf("/")));
        }
        for (String outName : outputFileName) {
            path.append("/").append(outName);
            File file = new File(path.toString());
            if (!file.exists() || file.isFile()) {
                // A segment that exists as a directory is skipped; a missing one, or one that is a
                // plain file, goes to mkdir. If mkdir fails, the path returned already includes
                // the failed segment and stops there.
                if (!file.mkdir()) {
                    KLog.w("jieli", " >> create dir failed. filePath = " + path);
                    return path.toString();
                }
            }
        }
        return path.toString();
    }

    /**
     * Depth-first search: a file path is returned only if it ends with suffix; a directory returns
     * the first match among its children, in listFiles order. Returns null if nothing matches.
     */
    public static String obtainUpdateFilePath(String dirPath, String suffix) {
        if (dirPath == null) return null;
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return null;
        }
        if (dir.isFile()) {
            return dirPath.endsWith(suffix) ? dirPath : null;
        } else if (dir.isDirectory()) {
            String updatePath = null;
            File[] files = dir.listFiles();
            // listFiles yields null on an I/O error, so the search ends here with null.
            if (files == null) return updatePath;
            for (File file : files) {
                updatePath = obtainUpdateFilePath(file.getPath(), suffix);
                if (updatePath != null) {
                    return updatePath;
                }
            }
            return updatePath;
        }
        return null;
    }

    public static String getDeviceName(BluetoothDevice device) {
        if (null == device) {
            return null;
        }
        String deviceName = device.getName();
        // Falls back to the hardware address when the device reports no name.
        return null == deviceName ? device.getAddress() : deviceName;
    }

    public static String getFileNameByPath(String path) {
        if (path == null) return null;
        int pos = path.lastIndexOf("/");
        // "a/b/c.bin" gives "c.bin"; a path with no slash is returned unchanged.
        path = pos > -1 ? path.substring(pos + 1) : path;
        return path;
    }

    public static Bitmap createScaleBitmap(String filePath, int width, int height) {
        /*1.获取图片*/
        Bitmap srcBit = BitmapFactory.decodeFile(filePath);
        // Returns null when the file cannot be decoded, and the source bitmap itself when it
        // already has the exact size.
        if (srcBit == null) return null;
        //判断一下图片的宽高 是否等于指定宽高
        if (srcBit.getWidth() == width && srcBit.getHeight() == height) {
            return srcBit;//这里的srcBit就是 你想要的图片文件或图片了
        }
        float preHeight = height;
        float preWidth = width;
        /**2.算出生成的图片与原图的比例值*/
        float scaleWidth = preWidth / srcBit.getWidth(); // 1024/1600 = 0.64
        float scaleHeight = preHeight / srcBit.getHeight();//600/960 = 0.625
        // Scaling both axes by the smaller ratio keeps the aspect ratio and fits the whole image:
        // 200x100 into 100x100 gives 0.5 and 1.0, so scale 0.5 and a 100x50 image.
        float scale = Math.min(scaleWidth, scaleHeight);//取小于>0小的
        /**
         * //利用矩阵进行缩放不会造成内存溢出
         */
        Matrix m = new Matrix();
        // The pivot at the origin anchors the scaled image at the top-left; the rest of the ARGB
        // canvas stays transparent, e.g. the bottom 50 rows in the 100x50 case.
        m.postScale(scale, scale, 0, 0);
        /*post把缩放矩阵post给原图*/
        Bitmap desBit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(desBit);//产生一个同样大小的画布
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        canvas.drawBitmap(srcBit, m, paint);//意思就是把原图(按照矩阵的形式【缩放】)画在空白画布上

        return desBit;
    }

    public static String saveScaleBitmap(String filePath, int width, int height, int quality) {
        /*1.获取图片*/
        Bitmap desBit = createScaleBitmap(filePath, width, height);
        if (desBit == null) return null;
        /**保存图片到本地*/
        boolean isSuccessful = FileUtil.bitmapToFile(desBit, filePath, quality);//把Bitmap对象解析成流
        if (!isSuccessful) return null;
        return filePath;
    }


    public static String printBtDeviceInfo(BluetoothDevice device) {
        return BluetoothUtil.printBtDeviceInfo(BaseApplication.getInstance(), device);
    }

    public static boolean writeData(String path, byte[] data) {
        try {
            File file = new File(path);
            // The createNewFile result is ignored; a missing parent directory makes the stream
            // open fail, which is reported as false.
            if (!file.exists()) {
                file.createNewFile();
            }

            // FileOutputStream without append truncates, so any earlier contents are replaced by
            // data.
            try (FileOutputStream fos = new FileOutputStream(new File(path))) {//根据路径，即可写入byte数据

                fos.write(data);

            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    //格式化心率数据

    public static List<HeartRateEntity> formatHeartRateData(byte[] data) throws ParseException {
        // The heart beat comes from data[3] as a signed byte, so raw 0x90 is stored as -112. The
        // returned list is ascending by leftTime, and when several entries share a leftTime the
        // first one in list order is the one kept.
        HeartRateEntity entity;
        Gson gson = new Gson();
        List<HeartRateEntity> healthList = new ArrayList<>();
        String cachedHealthJson = CacheUtil.getJsonFormatEntityByKey("APP_HEALITH_LIST");
        if (cachedHealthJson != null && !cachedHealthJson.equals("")) {
            healthList = gson.fromJson(cachedHealthJson, new TypeToken<List<HeartRateEntity>>() {
            }.getType());
        }
        if (data != null && data.length > 1) {
            entity = new HeartRateEntity();
            // The fixed leftTime and rightTime act as a sentinel that tags the live reading, as
            // opposed to timestamped history.
            entity.setRightTime(10000000000L);
            entity.setLeftTime(10000000000L);
            entity.setLastHeartBeat(data[3]);
            entity.setMac(CacheUtil.getDeviceAddress());
            // The old sentinel entry is removed before the new one is added. Otherwise the TreeSet
            // dedupe would keep the older entry, since it comes first in the list.
            healthList.removeIf(e -> e.getLeftTime() == 10000000000L);
            healthList.add(entity);
        }

        // Zero readings are dropped before dedupe, so a zero entry can never shadow a nonzero one
        // that has the same leftTime.
        List<HeartRateEntity> nonZeroHealthList = healthList.stream().filter(f -> f.getLastHeartBeat() != 0).collect(Collectors.toList());

        /*  *
         * 实现思路：
         * 1、具备比较器功能的可自动排序的TreeSet，按leftTime排序并去重
         * 2、Collectors.collectingAndThen()方法可以将TreeSet类型的集合变为ArrayList类型的集合*/
        List<HeartRateEntity> removeDuplicateHealthList = nonZeroHealthList.stream().collect(Collectors.
                collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing((HeartRateEntity p) -> p.getLeftTime()))), ArrayList::new));

        // The merged list is saved so the next call builds on it.
        CacheUtil.putJsonFormatEntityByKey("APP_HEALITH_LIST", gson.toJson(removeDuplicateHealthList));
        return removeDuplicateHealthList;
    }

    public static Long formatHealthTime(byte[] data) throws ParseException {
        String timeStr = "";
        // Packet types 0x05 and 0x06 (data[1]) carry the date from index 3; other types carry it
        // from index 4. Bytes 24,3,5,9,7,1 give "2024-3-5 9:7:1", which the parser accepts with
        // single-digit fields.
        if (data[1] == 0x05 || data[1] == 0x06) {
            timeStr = "" + ("20" + (data[3]) + "-" + (data[4]) + "-" + (data[5]) + " " + (data[6]))
                    + ":" + (data[7]) + ":" + (data[8]);
        } else {
            timeStr = ""
                    + ("20" + (data[4]) + "-" + (data[5]) + "-" + (data[6]) + " " + (data[7]))
                    + ":" + (data[8]) + ":" + (data[9]);
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(timeStr);

        // Converts milliseconds to whole epoch seconds in the default time zone.
        return date.getTime() / 1000;
    }

    public static byte[] extractData(byte[] fullData) {
        // Keeps bytes from index 8 through the second-to-last, dropping the last byte. A length of
        // 12 copies indices 8-10 (3 bytes), and a length of 9 gives an empty array.
        if (fullData.length < 9) { // 检查数组长度是否足够
            return null;
        }

        int startIndex = 8;
        int endIndex = fullData.length - 2;
        int length = endIndex - startIndex + 1;
        byte[] extractedData = new byte[length];

        System.arraycopy(fullData, startIndex, extractedData, 0, length);

        return extractedData;
    }

    public static boolean isGreaterThanCurrentTime(int timeInMinutes) {
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        // True when the minute-of-day is at or before now: at 14:30 (870), 870 gives true and 871
        // gives false.
        return timeInMinutes <= (currentHour * 60 + currentMinute);
    }

    public static long getTimestampMillis(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        // Clearing first stops the current time's fields from leaking into the result.
        // Out-of-range values roll over, so month 13 becomes January of the next year.
        calendar.clear(); // 清除所有字段的默认值
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1); // 月份从 0 开始，所以减 1
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0); // 毫秒设为 0
        return calendar.getTimeInMillis();
    }

    //ota链接状态
    public static int convertOtaConnectStatus(int status) {
        // Maps 1 to 3, 2 to 1, and any other value to 0.
        switch (status) {
            case 1:
                return 3;
            case 2:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Same mapping as the OTA converter: 1 to 3, 2 to 1, otherwise 0.
     */
    public static int convertWatchConnectStatus(int status) {
        switch (status) {
            case 1:
                return 3;
            case 2:
                return 1;
            default:
                return 0;
        }
    }

    public static int twoBytesToInt(byte highByte, byte lowByte) {
        // Masking treats both bytes as unsigned, so the result is always between 0 and 65535:
        // 0x01,0xF4 gives 500, and 0xFF,0xFF gives 65535.
        return ((highByte & 0xFF) << 8) | (lowByte & 0xFF);
    }

}
