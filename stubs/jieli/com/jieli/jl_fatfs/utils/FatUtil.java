package com.jieli.jl_fatfs.utils;

import java.io.File;
import java.util.Locale;

/**
 * Stands in for the Jieli SDK class FatUtil: the device-side path of a local file (its upper-case
 * name under the root) and the text of a file-system result code.
 */
public class FatUtil {

    public static String getFatFilePath(String localPath) {
        if (localPath == null) return null;
        return "/" + new File(localPath).getName().toUpperCase(Locale.US);
    }

    public static String getFatFsErrorCodeMsg(int code) {
        switch (code) {
            case 0:
                return "OK";
            case 1:
                return "Disk error";
            case 4:
                return "File not found";
            case 8:
                return "File already exists";
            case 14:
                return "Not enough space";
            default:
                return "File system error " + code;
        }
    }
}
