/*
 * Splits a byte stream into frames that each begin with a given header, scanning one byte at a
 * time. Bytes before the first header are dropped. Each frame runs up to the next header, or to
 * the end of the data for the last one.
 */
package dhf.lib.home.utils;

import java.util.ArrayList;
import java.util.List;

public class ByteArraySplitter {

    private static boolean arrayEquals(byte[] data, int start, byte[] pattern) {
        // The bounds check comes first, so a partial header at the end of the data returns false
        // instead of indexing past the array.
        if (start + pattern.length > data.length) return false;
        for (int i = 0; i < pattern.length; i++) {
            if (data[start + i] != pattern[i]) return false;
        }
        return true;
    }

    /**
     * 按包头拆分数据，每段均以 header 开始
     */
    public static List<byte[]> splitByHeader(byte[] data, byte[] header) {
        List<byte[]> result = new ArrayList<>();
        int start = 0;

        while (start <= data.length - header.length) {
            if (arrayEquals(data, start, header)) {
                int end = data.length;
                // 查找下一个 header 的位置
                for (int i = start + header.length; i <= data.length - header.length; i++) {
                    if (arrayEquals(data, i, header)) {
                        end = i;
                        break;
                    }
                }
                byte[] chunk = new byte[end - start];
                System.arraycopy(data, start, chunk, 0, chunk.length);
                result.add(chunk);
                // Jumping to the next header means every byte after the first header belongs to
                // exactly one frame. Example: with header AA, data 05 AA 01 AA 02 03 gives [AA 01]
                // and [AA 02 03], and the leading 05 is skipped.
                start = end;
            } else {
                start++;
            }
        }

        return result;
    }
}
