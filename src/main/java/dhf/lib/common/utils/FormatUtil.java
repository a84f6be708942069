/*
 * Validates password, SMS code, mainland phone number and email strings. Each check returns false
 * for null or empty input before it tries its precompiled, fully anchored pattern.
 */
package dhf.lib.common.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 账号、密码、验证码的格式校验
 */
public class FormatUtil {

    /**
     * 密码：6~12 位，只能是字母、数字和英文符号，且同时含有字母和数字
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7E]{6,12}$");

    /**
     * 短信验证码：4~6 位数字
     */
    private static final Pattern SMS_CODE = Pattern.compile("^\\d{4,6}$");

    /**
     * 中国大陆手机号（区号 86）
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^1[3-9]\\d{9}$");

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public static boolean checkPassword(String password) {
        // "abc123" passes; "abcdef" fails with no digit, and "abc 123" fails because a space is
        // outside \x21-\x7E.
        return !TextUtils.isEmpty(password) && PASSWORD.matcher(password).matches();
    }

    public static boolean checkSmsCode(String code) {
        return !TextUtils.isEmpty(code) && SMS_CODE.matcher(code).matches();
    }

    public static boolean checkPhoneNumber(String phoneNumber) {
        // Needs exactly 11 digits: a 1, then 3 to 9, then nine digits.
        return !TextUtils.isEmpty(phoneNumber) && PHONE_NUMBER.matcher(phoneNumber).matches();
    }

    public static boolean checkEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }
}
