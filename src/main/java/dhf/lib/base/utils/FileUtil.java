/*
 * Gathers file helpers: building nested directories under the app's external files directory,
 * deriving paths, listing and deleting files, recognizing music files by suffix, and writing
 * bitmaps, bytes and copies to disk. The write helpers create missing parent directories first.
 * They report an IOException by logging it through KLog and returning false rather than throwing.
 */
package dhf.lib.base.utils;

import android.content.Context;
import android.graphics.Bitmap;

import dhf.lib.base.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 文件工具
 */
public final class FileUtil {
    /**
     * Lowercase suffixes that isMusic compares against a lowercased name, so "SONG.MP3" matches
     * ".mp3".
     */
    private static final String[] MUSIC_SUFFIX = {".mp3", ".wav", ".flac", ".aac", ".m4a", ".ape", ".wma", ".ogg"};

    private FileUtil() {
    }

    /**
     * 在应用外部存储目录下逐级创建目录，返回最后一级目录的路径；存储不可用时为 null
     */
    public static String createFilePath(Context context, String... outputFileName) {
        if (context == null || outputFileName == null || outputFileName.length == 0) {
            return null;
        }
        // getExternalFilesDir returns null when shared storage is not available, which makes the
        // whole result null.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            return null;
        }
        File file = dir;
        // Each name becomes a child of the previous level, so ("a", "b") yields <external>/a/b. A
        // failed mkdirs is only logged, and the path is still returned.
        for (String outName : outputFileName) {
            file = new File(file, outName);
            if (!file.isDirectory() && !file.mkdirs()) {
                KLog.w("FileUtil", "create dir failed. filePath = " + file.getPath());
            }
        }
        return file.getPath();
    }

    /**
     * 屏保照片的保存路径
     */
    public static String getScreensaverPath() {
        // Yields <external>/screensaver/screensaver.jpg and creates the screensaver directory on
        // each call.
        return createFilePath(BaseApplication.getInstance(), "screensaver") + File.separator + "screensaver.jpg";
    }

    /**
     * 设备（FAT 文件系统）上的文件路径：根目录下的大写文件名
     */
    public static String getFatFilePath(String path) {
        // Keeps only the last path segment, so "/x/y/song.mp3" becomes "/SONG.MP3". Locale.ROOT
        // keeps the uppercasing independent of the device language.
        return "/" + new File(path).getName().toUpperCase(Locale.ROOT);
    }

    public static boolean checkFileExist(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * 文件大小，文件不存在时为 0
     */
    public static long getFileSize(String path) {
        File file = new File(path);
        // isFile is false both for directories and for missing paths, so both give 0.
        return file.isFile() ? file.length() : 0;
    }

    /**
     * 删除文件或整个目录
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Recurses depth-first so that a directory's children are removed before the directory
        // itself. listFiles is null for a plain file, which skips the loop.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // A failed delete is logged, not thrown, so callers get no signal that files may remain.
        if (!file.delete()) {
            KLog.w("FileUtil", "delete failed: " + file.getPath());
        }
    }

    /**
     * 目录下的所有文件（不含子目录）
     */
    public static List<File> getAllFileByDir(String dir) {
        List<File> list = new ArrayList<>();
        // A null dir, a missing directory or an I/O error leaves files null and returns an empty
        // list.
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                // Only regular files one level deep are kept; subdirectories are neither added nor
                // searched.
                if (file.isFile()) {
                    list.add(file);
                }
            }
        }
        return list;
    }

    /**
     * 是否是音乐文件（按后缀）
     */
    public static boolean isMusic(String name) {
        if (name == null) {
            return false;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        for (String suffix : MUSIC_SUFFIX) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    public static boolean bitmapToFile(Bitmap bitmap, String path, int quality) {
        return compress(bitmap, path, Bitmap.CompressFormat.JPEG, quality);
    }

    public static boolean bitmapToFile(Bitmap bitmap, File file, int quality) {
        return file != null && compress(bitmap, file.getPath(), Bitmap.CompressFormat.JPEG, quality);
    }

    public static boolean bitmapToPngFile(Bitmap bitmap, String path, int quality) {
        return compress(bitmap, path, Bitmap.CompressFormat.PNG, quality);
    }

    /**
     * Shared by the three bitmap writers. It creates the parent directories, opens a new stream
     * that overwrites any existing file, and returns Bitmap.compress's success flag. The PNG
     * format ignores quality.
     */
    private static boolean compress(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        // The result of mkdirs is not checked. If the directory is still missing, FileOutputStream
        // throws and the method returns false.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream os = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, os);
        } catch (IOException e) {
            KLog.e("FileUtil", e);
            return false;
        }
    }

    public static boolean bytesToFile(byte[] bytes, String path) {
        if (bytes == null || path == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream os = new FileOutputStream(file)) {
            os.write(bytes);
            return true;
        } catch (IOException e) {
            KLog.e("FileUtil", e);
            return false;
        }
    }

    public static boolean copyFile(String srcPath, String destPath) {
        // Fails early unless the source is an existing regular file. An existing destination is
        // overwritten.
        if (srcPath == null || destPath == null || !new File(srcPath).isFile()) {
            return false;
        }
        File dest = new File(destPath);
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        try (InputStream is = new FileInputStream(srcPath); OutputStream os = new FileOutputStream(dest)) {
            // Copies in 8 KB chunks and writes only the len bytes that each read filled.
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            return true;
        } catch (IOException e) {
            KLog.e("FileUtil", e);
            return false;
        }
    }
}
