/*
 * Turns a file or content Uri into a local path. File Uris give their path directly. Content Uris
 * first try the media DATA column, and otherwise their content is copied into the cache directory.
 * A null Uri, any other scheme or a failed copy yields null.
 */
package dhf.lib.base.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Uri 转文件路径
 */
public final class UriTool {

    private UriTool() {
    }

    /**
     * file:// 直接取路径；content:// 先查 DATA 列，查不到时复制到缓存目录再返回复制后的路径
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        // Query errors, such as a refused permission or an unsupported column, are logged, and the
        // method falls through to copying.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // A missing column gives index -1, and a null value means there is no file path,
                // so both cases fall through to the copy.
                if (index >= 0 && cursor.getString(index) != null) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            KLog.w("UriTool", e);
        }
        // The timestamp in the name gives each copy its own file. Copies stay in the cache
        // directory after the method returns.
        File file = new File(context.getCacheDir(), "uri_" + System.currentTimeMillis());
        try (InputStream is = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(file)) {
            if (is == null) {
                return null;
            }
            // Copies in 8 KB chunks until read returns -1, then returns the copy's path.
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            return file.getPath();
        } catch (Exception e) {
            KLog.w("UriTool", e);
            return null;
        }
    }
}
