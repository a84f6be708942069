/*
 * Converts Chinese text to pinyin with the pinyin4j library, either as full syllables or as
 * initial letters. Characters with code 128 or below pass through unchanged. For the other
 * characters the first reading pinyin4j returns is used, so a character with several readings
 * always takes its first one.
 */
package dhf.lib.base.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public class PinYin4jUtil {
    /**
     * 获取汉字串拼音首字母，英文字符不变
     *
     * @param chinese 汉字串
     * @return 汉语拼音首字母
     */
    public static String getPinYinHeadChar(String chinese) {
        StringBuilder pybf = new StringBuilder();
        pybf.setLength(0);
        char[] arr = chinese.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < arr.length; i++) {
            // If pinyin4j cannot convert a character above 128, indexing the result fails; the
            // exception is caught and that character is dropped. For example, "中a" gives "za".
            if (arr[i] > 128) {
                try {
                    String pinyin = PinyinHelper.toHanyuPinyinStringArray(arr[i], defaultFormat)[0];
                    pybf.append(pinyin.charAt(0));
                } catch (Exception e) {
                   e.printStackTrace();
                }
            } else {
                pybf.append(arr[i]);
            }
        }
        return pybf.toString();
    }

    /**
     *
     * 获取汉字首字母（第一位）
     *
     *
     * @param
     *            chinese
     *            汉字
     *
     * @return 首字母
     */
    public static String getPinYinFirstLetter(String chinese) {
        StringBuilder convert = new StringBuilder();
        convert.setLength(0);
        // Looks only at the first character, so an empty string throws. The first letter of the
        // first reading is uppercased, and a non-Chinese first character is uppercased as it is,
        // so "abc" gives "A".
        char word = chinese.charAt(0);
        String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word);
        if (pinyinArray != null) {
            convert.append(pinyinArray[0].charAt(0));
        } else {
            convert.append(word);
        }
        return convert.toString().toUpperCase();
    }

    /**
     * 汉字转为汉语拼音,英文字符不变
     *
     * @param chinese 汉字
     *
     * @return String 汉语拼音
     */
    public static String getPinYin(String chinese) {
        StringBuilder pybf = new StringBuilder();
        pybf.setLength(0);
        char[] arr = chinese.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so "绿" becomes "lv"; tones are dropped and the output is
        // lowercase.
        defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] > 128) {
                try {
                    String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(
                            arr[i], defaultFormat);
                    pybf.append(pinyinArray[0]);
                } catch (Exception e) {
                 e.printStackTrace();
                }
            } else {
                pybf.append(arr[i]);
            }
        }
        return pybf.toString();
    }



}
