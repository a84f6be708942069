package dhf.lib.home.utils;

import android.text.TextUtils;

import dhf.lib.home.glasses.SourceType;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 眼镜媒体文件、时间列表等工具
 */
public class Util {
    private static final List<String> IMAGE_EXT = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> VIDEO_EXT = Arrays.asList("mp4", "3gp", "mkv", "mov", "avi", "ts");
    private static final List<String> AUDIO_EXT = Arrays.asList("mp3", "wav", "aac", "m4a", "amr", "flac", "ogg", "opus");

    private static String getExtension(String name) {
        if (name == null) return "";
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot + 1) : name;
        return ext.toLowerCase(Locale.ROOT);
    }

    public static boolean isImage(String name) {
        return IMAGE_EXT.contains(getExtension(name));
    }

    public static boolean isVideo(String name) {
        return VIDEO_EXT.contains(getExtension(name));
    }

    public static boolean isAudio(String name) {
        return AUDIO_EXT.contains(getExtension(name));
    }

    public static SourceType getSourceTypeFromFile(File file) {
        if (file == null) return SourceType.ALL;
        String name = file.getName();
        if (isImage(name)) return SourceType.IMAGE;
        if (isVideo(name)) return SourceType.VIDEO;
        if (isAudio(name)) return SourceType.AUDIO;
        return SourceType.ALL;
    }

    public static String getMimeType(SourceType type, String name) {
        String ext = getExtension(name);
        if (type == SourceType.IMAGE || isImage(name)) {
            return "image/" + ("jpg".equals(ext) ? "jpeg" : ext);
        }
        if (type == SourceType.VIDEO || isVideo(name)) {
            return "video/" + ext;
        }
        if (type == SourceType.AUDIO || isAudio(name)) {
            return "audio/" + ("mp3".equals(ext) ? "mpeg" : ext);
        }
        return "*/*";
    }

    /**
     * 解析眼镜上报的WiFi信息，返回 {ssid, password}
     */
    public static String[] getGlassesWifiName(byte[] data) {
        String[] result = new String[]{"", ""};
        if (data == null || data.length == 0) return result;
        String text = new String(data, StandardCharsets.UTF_8);
        String[] parts = text.split("[\\u0000\\n,]+");
        if (parts.length > 0) result[0] = parts[0].trim();
        if (parts.length > 1) result[1] = parts[1].trim();
        return result;
    }

    public static List<String> splitStringToListByNewLine(String text) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(text)) return list;
        for (String line : text.split("\\r?\\n")) {
            String item = line.trim();
            if (!item.isEmpty()) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * 00:00 - 23:00 的小时列表，首尾各加一个空项用于居中显示
     */
    public static List<String> generateHourlyTimeList() {
        List<String> list = new ArrayList<>();
        list.add("");
        for (int i = 0; i < 24; i++) {
            list.add(String.format(Locale.getDefault(), "%02d:00", i));
        }
        list.add("");
        return list;
    }

    /**
     * 找到最接近 time(HH:mm) 的小时，返回小时序号（不含首个空项）
     */
    public static int findClosestPosition(List<String> list, String time) {
        if (list == null || list.isEmpty() || TextUtils.isEmpty(time)) return 0;
        int target = toMinutes(time);
        int best = -1;
        int bestDiff = Integer.MAX_VALUE;
        for (int i = 0; i < list.size(); i++) {
            String item = list.get(i);
            if (TextUtils.isEmpty(item)) continue;
            int diff = Math.abs(toMinutes(item) - target);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = i;
            }
        }
        if (best < 0) return 0;
        return TextUtils.isEmpty(list.get(0)) ? best - 1 : best;
    }

    private static int toMinutes(String time) {
        try {
            String[] parts = time.split(":");
            return Integer.parseInt(parts[0].trim()) * 60 + (parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
