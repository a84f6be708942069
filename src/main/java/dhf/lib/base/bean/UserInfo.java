/*
 * Cached profile of the signed-in user, with a nested membership record. isVip reads through to
 * MemberInfoDTO and treats a missing record as not a member. getEscapeSex turns free-form gender
 * text into the gender code. MemberInfoDTO turns its expiration text into milliseconds and chooses
 * the hint shown on the membership page. Most profile fields have setters, but id, idStr,
 * areaCode, mobile and memberInfo can only be read.
 */
package dhf.lib.base.bean;

import android.content.Context;
import android.text.TextUtils;

import dhf.lib.base.R;
import dhf.lib.base.constant.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 用户信息（MyRepository 以 JSON 缓存）。gender：1 男，2 女，3 其他，4 不愿透露，0 未设置。
 */
public class UserInfo {
    /**
     * id and idStr are separate fields; nothing in this class keeps them in step.
     */
    private long id;
    private String idStr;
    private String account;
    private String areaCode;
    private String mobile;
    private String email;
    private String displayName;
    private String avatarUrl;
    private String birthday;
    private int gender;
    private int height;
    private float weight;
    private MemberInfoDTO memberInfo;

    public UserInfo() {
    }

    public long getId() {
        return id;
    }

    public String getIdStr() {
        return idStr;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public MemberInfoDTO getMemberInfo() {
        return memberInfo;
    }

    /**
     * 是否为会员（没有会员信息时不是）
     */
    public boolean isVip() {
        // The null check comes first, so a user without membership data returns false instead of
        // throwing.
        return memberInfo != null && memberInfo.isVip();
    }

    /**
     * 把第三方账号的性别文字转成 gender 编码：男 1，女 2，无法识别为 0（未设置）。
     */
    public int getEscapeSex(String sex) {
        // TextUtils.isEmpty treats null and the empty string alike, so both return 0.
        if (TextUtils.isEmpty(sex)) {
            return 0;
        }
        // The text is trimmed and lower-cased with Locale.ROOT, so matching does not depend on the
        // phone's language. For example, " MALE " becomes "male" and returns SEX_MAN, and "Female"
        // becomes "female" and returns SEX_WOMAN.
        String s = sex.trim().toLowerCase(Locale.ROOT);
        if (s.equals("男") || s.equals("m") || s.equals("male") || s.equals("1")) {
            return Constant.SEX_MAN;
        }
        if (s.equals("女") || s.equals("f") || s.equals("female") || s.equals("2")) {
            return Constant.SEX_WOMAN;
        }
        // Any other text falls through to 0, including "other" and a string of spaces, which trims
        // to an empty string that matches no case.
        return 0;
    }

    @Override
    public String toString() {
        // Only id, account, displayName, email, mobile and memberInfo are printed; the remaining
        // profile fields are left out of the log text.
        return "UserInfo{" +
                "id=" + id +
                ", account='" + account + '\'' +
                ", displayName='" + displayName + '\'' +
                ", email='" + email + '\'' +
                ", mobile='" + mobile + '\'' +
                ", memberInfo=" + memberInfo +
                '}';
    }

    /**
     * 会员信息。expiration 为到期时间，格式 yyyy-MM-dd HH:mm:ss；isEnabled 为绑定设备的会员状态。
     */
    public static class MemberInfoDTO {
        /**
         * Pattern used to parse expiration: four-digit year, two-digit month, day, 24-hour clock,
         * minutes and seconds.
         */
        private static final String EXPIRATION_FORMAT = "yyyy-MM-dd HH:mm:ss";

        /**
         * isVip and isForEverVip are two separate flags; getVipHint checks isForEverVip first, so
         * it takes priority when both are true.
         */
        private boolean isVip;
        private boolean isForEverVip;
        private String expiration;
        /**
         * 设备二维码 id
         */
        private String ewmId;
        private int isEnabled;
        private String transferType;

        public boolean isVip() {
            return isVip;
        }

        public void setIsVip(boolean isVip) {
            this.isVip = isVip;
        }

        public boolean isForEverVip() {
            return isForEverVip;
        }

        public String getExpiration() {
            return expiration;
        }

        public String getEwmId() {
            return ewmId;
        }

        public int getIsEnabled() {
            return isEnabled;
        }

        public String getTransferType() {
            return transferType;
        }

        /**
         * 到期时间的毫秒值，没有或无法解析时为 0
         */
        public long getLongTimeFromExpiration() {
            // A missing or empty expiration returns 0 without attempting a parse.
            if (TextUtils.isEmpty(expiration)) {
                return 0;
            }
            try {
                // A new SimpleDateFormat is built on every call, so no formatter instance is
                // shared between threads. The text is read in the device's default time zone,
                // which means the same string can give different milliseconds on phones set to
                // different zones. parse reads from the start of the string and ignores any text
                // left after the pattern.
                Date date = new SimpleDateFormat(EXPIRATION_FORMAT, Locale.getDefault()).parse(expiration);
                return date == null ? 0 : date.getTime();
            } catch (ParseException e) {
                // Text that does not fit the pattern also returns 0, so callers cannot tell a
                // malformed date from a missing one.
                return 0;
            }
        }

        /**
         * 会员页的提示文字：永久会员、到期时间或开通提示
         */
        public String getVipHint(Context context) {
            // Hint priority is permanent member first, then a dated member, then the sign-up
            // prompt.
            if (isForEverVip) {
                return context.getString(R.string.is_for_ever_vip);
            }
            if (isVip) {
                // The raw expiration string is placed into the format_expiration resource without
                // reformatting. If isVip is true but expiration is null, the word null is
                // inserted.
                return String.format(Locale.getDefault(), context.getString(R.string.format_expiration), expiration);
            }
            // Shown whenever neither flag is set, whatever expiration holds.
            return context.getString(R.string.activate_membership_hint);
        }

        @Override
        public String toString() {
            return "MemberInfoDTO{" +
                    "isVip=" + isVip +
                    ", isForEverVip=" + isForEverVip +
                    ", expiration='" + expiration + '\'' +
                    ", ewmId='" + ewmId + '\'' +
                    ", isEnabled=" + isEnabled +
                    '}';
        }
    }
}
