/*
 * Reads a downloaded device configuration file as UTF-8 JSON and maps it onto AllDeviceConfigBean
 * with Gson. It returns null when the file is missing, unreadable or not valid for that type.
 */
package dhf.lib.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import dhf.lib.base.bean.AllDeviceConfigBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * 设备配置文件读取
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * 读取下载的设备配置文件（json），文件不存在或内容有误时为 null
     */
    public static AllDeviceConfigBean readFileUtil(String dir, String name) {
        File file = new File(dir, name);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream is = new FileInputStream(file);
             Reader reader = new InputStreamReader(is, StandardCharsets.UTF_8)) {
            // Gson returns null for an empty file, so empty input also gives null without any
            // exception.
            return new Gson().fromJson(reader, AllDeviceConfigBean.class);
        } catch (IOException | JsonParseException e) {
            // Both I/O and JSON errors are logged with the file path and turned into null.
            KLog.e("FileUtils", "read " + file.getPath() + " failed: " + e);
            return null;
        }
    }
}
