/*
 * Groups app-wide constants into static nested classes, one per concern: crop parameters,
 * call-record types and file naming, verification code kinds, server response codes, device types,
 * stored-setting keys, event channel names, translation modes, app switches and paths, route
 * names, chat model endpoints and wallpaper extras. There are no methods, so nothing here depends
 * on call order. Every primitive and String field set from a literal is a compile-time constant,
 * which Java copies into each class that reads it, so any code that uses a changed value must be
 * recompiled. The four SimpleDateFormat fields in AppConstant are the only fields that are not
 * compile-time constants.
 */
package dhf.lib.base.constant;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Only holds static fields and static nested classes; none of them keeps state that changes at run
 * time.
 */
public class Constant {

    /**
     * The value carries a "RECORD_" prefix that the constant name lacks, so a search by value will
     * not find it under its name.
     */
    public static final String PAGE_SHOW_BACK = "RECORD_PAGE_SHOW_BACK";
    /**
     * 男
     */
    public static final int SEX_MAN = 1;
    /**
     * 女
     */
    public static final int SEX_WOMAN = 2;
    /**
     * 裁剪图片类型
     */
    public static class CropPhoto {
        /**
         * Keys are lowercase snake_case strings; the receiving side must use these exact values,
         * because the lookup is case-sensitive.
         */
        public static final String KEY_CROP_TYPE = "crop_type";
        public static final String KEY_CROP_WIDTH = "crop_width";
        public static final String KEY_CROP_HEIGHT = "crop_height";
        public static final String KEY_RESOURCE_URI = "resource_uri";
        public static final String KEY_OUTPUT_PATH = "output_path";

        /**
         * The three crop types are 1, 2 and 3, with no zero, so a reader that falls back to 0 gets
         * a type that matches none of them.
         */
        public static final int CROP_TYPE_AVATAR = 1;
        public static final int CROP_TYPE_WATCH_BG = 2;
        public static final int CROP_TYPE_SCREENSAVER = 3;
    }

    /**
     * 通话类型
     */
    public static class Record {
        /**
         * These values, 1 to 3, equal Translate.CALL_RECORDING, VIDEO_RECORDING and
         * LIVE_RECORDING, so a value from either class compares equal to its counterpart.
         */
        public static final int CALL = 1;
        public static final int VIDEO = 2;
        public static final int LIVE = 3;
        public static final String KEY_RECORD_TYPE = "KEY_RECORD_TYPE";
        /**
         * Both directories are relative paths with two segments joined by a forward slash, unlike
         * the single-segment directory names in AppConstant.
         */
        public static final String DIR_AUDIO_FILE = "translat/audioFile";
        public static final String DIR_CONTENT_FILE = "translat/contentFile";

        /**
         * The prefix and the two suffixes hold only fixed parts of a name; each suffix includes
         * its leading dot, so adding another dot would double it.
         */
        public static final String PREFIX_FILE = "record_";
        public static final String SUFFIX_AUDIO_FILE = ".wav";
        public static final String SUFFIX_CONTENT_FILE = ".txt";
    }

    /**
     * The stored value is what is matched, not the constant name, so DESTROY must keep its current
     * value as it stands.
     */
    public static class CodeType {
        /**
         * 登录
         */
        public static final String LOGIN = "LOGIN";
        /**
         * 注册
         */
        public static final String REG = "REG";
        /**
         * 验证码
         */
        public static final String VERIFY = "VERIFY";
        /**
         * 忘记密码
         */
        public static final String FORGOT = "FORGOT";
        /**
         * 修改手机号码
         */
        public static final String UPDATE = "UPDATE";
        /**
         * 注销
         */
        public static final String DESTROY = "DESTORY";
    }

    /**
     * Plain ints that are compared with the code a server sends back; 200 is the only success
     * value named here.
     */
    public static class HttpCodeRule {
        public static final int RESPONSE_CODE_SUCCESS = 200;
        /**
         * The six-digit token codes share the 2010xx range: 201000, 201010 and 201012. Any check
         * by range rather than by exact value would group them together.
         */
        public static final int RESPONSE_SINGLE_TOKEN = 201000;
        /**
         * Each of these constant names repeats its own number, so the name adds no meaning beyond
         * the value; only the trailing comments in this class explain the codes.
         */
        public static final int RESPONSE_ERROR_100010 = 100010;
        public static final int RESPONSE_ERROR_100020 = 100020;
        public static final int RESPONSE_ERROR_100030 = 100030;
        public static final int RESPONSE_ERROR_100040 = 100040;
        public static final int RESPONSE_ERROR_100050 = 100050;
        public static final int RESPONSE_ERROR_100060 = 100060;
        public static final int RESPONSE_ERROR_100070 = 100070;
        public static final int RESPONSE_ERROR_100080 = 100080;
        public static final int RESPONSE_ERROR_100090 = 100090;
        public static final int RESPONSE_ERROR_100100 = 100100;


        public static final int RESPONSE_ERROR_200402 = 200402;//还未绑定该设备
        public static final int RESPONSE_ERROR_200404 = 200404;//UUID未找到，请检查是否还未绑定设备或绑定的是其它手机
        public static final int RESPONSE_ERROR_200405 = 200405;
        public static final int RESPONSE_ERROR_200406 = 200406;//设备已绑定
        public static final int RESPONSE_ERROR_200410 = 200410;//已被其它扫码绑定

        /**
         * Invalid and expired tokens are kept as two separate codes, 201010 and 201012, so code
         * that handles one does not handle the other.
         */
        public static final int RESPONSE_INVALID_TOKEN = 201010;
        public static final int RESPONSE_EXPIRED_TOKEN = 201012;

        public static final int RESPONSE_ERROR_2503 = 2503;//存在子账号 无法注销

        public static final int RESPONSE_ERROR_2504 = 2504;//您没有子账户 无需切换

    }

    /**
     * Device types run from 0 to 3 with no gaps. Here 0 is a valid type, so it cannot also mean
     * "unset".
     */
    public static class DeviceType {
        /**
         * 智能手表
         */
        public static final int DEVICE_TYPE_LUOXINLIAN = 0;
        /**
         * 单耳耳机
         */
        public static final int DEVICE_TYPE_HEADSET = 1;
        /**
         * TWS耳机
         */
        public static final int DEVICE_TYPE_TWS = 2;

        /**
         * 变频TWS耳机
         */
        public static final int DEVICE_TYPE_TWS_CHANGING_BIN = 3;
    }

    /**
     * Key and value strings for stored settings. The value is what names the stored entry, so
     * renaming a constant is harmless but changing its value leaves entries saved under the old
     * value unreachable.
     */
    public static class SpConstant {
        /**
         * Both scan URLs end in "?", so only a query string may be appended, with no further "?".
         */
        public static final String SCAN_CODE_URL = "http://www.vendor.example/share/audio-share.html?";
        /*绑定设备*/
        public static final String SET_BIND_DEVICE = "SET_BIND_DEVICE";
        /*绑定设备类型*/
        public static final String SET_DEVICE_TYPE_BY_MAC = "SET_DEVICE_TYPE_BY_MAC";
        /**
         * 记录OTA更新时的地址
         */
        public static final String OTA_DEVICE_ADDRESS = "OTA_DEVICE_ADDRESS";
        /*记录扫码CVIP*/
        public static final String RECEIVE_VIP_RESULT = "RECEIVE_VIP_RESULT";

        /**
         * APP_AREA_CODE, IS_HK and the keys that follow each hold a string equal to their own
         * name, except where noted.
         */
        public static final String IS_HK = "IS_HK";

        public static final String APP_AREA_CODE = "APP_AREA_CODE";

        public static final String device_ = "IS_HK";

        /*控制扫描设备开关*/
        public static final String SET_SCAN_DEVICE_ENABLE = "SET_SCAN_DEVICE_ENABLE";
        /*控制扫描设备开关名称*/
        public static final String SET_SCAN_DEVICE_NAME = "SET_SCAN_DEVICE_NAME";

        public static final String SP_KEY_SEARCH_MAIN_IMGURL = "SP_KEY_SEARCH_MAIN_IMGURL";
        public static final String SP_KEY_SEARCH_IMGURL = "SP_KEY_SEARCH_IMGURL";
        public static final String GET_DEVICE_DETAILS = "GET_DEVICE_DETAILS";


        public static final String SCAN_CODE_ADD_VIP_URL = "http://www.vendor.example/share/vip-add.html?";

        /*记录背景音乐播放状态*/
        public static final String NOISE_IS_PLAY = "NOISE_IS_PLAY";

        /*记录全屏白噪音的列表*/
        public static final String NOISE_DATA = "NOISE_DATA";

        /*设备设置*/
        public static final String SET_DEVICE_SETTTING_FILE = "SET_DEVICE_SETTTING_FILE";

        /*设置背景图片*/
        public static final String SET_DEVICE_SETTTING_IMAGE = "SET_DEVICE_SETTTING_IMAGE";

        /*设备表盘列表 sp_key*/
        public static final String SET_DEVICE_DIALOG = "SET_DEVICE_DIALOG";
        /*表盘通知*/
        public static final String SET_DILOG_NOTIFICATION = "SET_DILOG_NOTIFICATION";

        /**
         * SET_LAST_CUSTOM_DIALOG_ID and SET_DEVICE_DIALOG_ID are different keys, so the last
         * custom id and the default id are stored apart.
         */
        public static final String SET_LAST_CUSTOM_DIALOG_ID = "SET_LAST_CUSTOM_DIALOG_ID";


        public static final String SET_THEME_ID_ITEMS = "SET_THEME_ID_ITEMS";

        /*AI说人姓名*/
        public static final String SET_AI_SPEAK = "SET_AI_SPEAK";

        /*选择对应的表盘ID*/
        public static final String SET_USING_POP_WINDOWS_ID = "SET_USING_POP_WINDOWS_ID";
        /*设置默认表盘ID*/
        public static final String SET_DEVICE_DIALOG_ID = "SET_DEVICE_DIALOG_ID";

        /*白噪音标签 sp_key*/
        public static final String SET_NOISE_TAGS = "SET_NOISE_TAGS";

        /*白噪音列表 sp_key*/
        public static final String SET_NOISE_LIST = "SET_NOISE_LIST";

        public static final String SET_DB_MAC = "SET_DB_MAC";
        /**
         * 应用设置
         */
        public static final String APP_SWICH_SETTING = "APP_SWICH_SETTING";

        /**
         * 应用设置详细
         */
        public static final String APP_HEALITH_LIST = "APP_HEALITH_LIST";
        /**
         * 记录个人信息
         */
        public static final String SET_USER_INFO = "SET_USER_INFO";


        /**
         * Unlike its neighbours below, this value keeps the "SP_KEY_" prefix.
         */
        public static final String SP_KEY_DEVICE_ADDRESS = "SP_KEY_DEVICE_ADDRESS";
        /**
         * 记录打开APP，是否首次进入APP，1：第一次，2：2次
         */
        public static final String SP_KEY_FIRST = "KEY_FIRST";
        /**
         * 记录登录类型，4：google，3：也可以不用登陆
         */
        public static final String SP_KEY_LOGIN_MOBILE = "KEY_LOGIN_MOBILE";
        /**
         * The login keys drop the "SP_" part of their names, and this one also adds an underscore
         * ("MOBILE_ID"), so build no key from the constant name.
         */
        public static final String SP_KEY_LOGIN_MOBILEID = "KEY_LOGIN_MOBILE_ID";
        /**
         * 记录登录状态
         */
        public static final String SP_KEY_LOGIN_STATE = "KEY_LOGIN_STATE";
        /**
         * The login-type comment above matches AppConstant.LOGIN_BY_UUID ("3") and LOGIN_BY_GOOGLE
         * ("4"). Those are Strings, so comparisons need equals(), not numeric equality.
         */
        public static final String SP_KEY_TOKEN = "KEY_TOKEN";
        /**
         * 付费弹出窗口展示开关，false开，true=关
         */
        public static final String SP_KEY_POP_SWITCH = "KEY_POP_SWITCH";
        /**
         * 记录是否是第一次打开APP
         */
        public static final String SP_KEY_POLICY_AND_USER_AGREEMENT = "KEY_POLICY_AND_USER_AGREEMENT";
        /**
         * 记录切换设备的时间
         */
        public static final String SP_KEY_POP_SWITCH_TIME = "KEY_POP_SWITCH_TIME";

        /**
         * SP_KEY_LOCATION_IMG is a complete key. SP_KEY_LOCATION_BITMAP ends in an underscore and
         * so serves as a prefix that needs a suffix.
         */
        public static final String SP_KEY_LOCATION_IMG = "SP_KEY_LOCATION_IMG";
        /**
         * For example, adding the suffix "1" gives "SP_KEY_LOCATION_BITMAP_1". Without a suffix,
         * every entry would share one key.
         */
        public static final String SP_KEY_LOCATION_BITMAP = "SP_KEY_LOCATION_BITMAP_";

        /**
         * The cache key also drops the "SP_" prefix, so its value is "KEY_CACHE_MOBILE".
         */
        public static final String SP_KEY_CACHE_MOBILE = "KEY_CACHE_MOBILE";

        public static final String SP_KEY_DEVICEID = "SP_KEY_DEVICEID";

        public static final String SP_KEY_UMENG_PID = "SP_KEY_UMENG_PID";

        public static final String SP_KEY_UMENG_VID = "SP_KEY_UMENG_VID";

        public static final String SP_KEY_UMENG_CHANNEL = "SP_KEY_UMENG_CHANNEL";

        /**
         * The three language keys are separate, so current language, current country and the
         * follow-system flag are read and written one by one.
         */
        public static final String BOX_VALUE = "BOX_VALUE";

        public static final String CURRENT_LANGUAGE = "CURRENT_LANGUAGE";

        public static final String CURRENT_COUNTRY = "CURRENT_COUNTRY";

        public static final String IS_FOLLOW_SYSTEM = "IS_FOLLOW_SYSTEM";

        /*广告文件是否更新*/
        public static final String ADVERTISING = "ADVERTISING";

    }

    /**
     * Channel names for events. They mix camelCase, UPPER_CASE and lower_snake_case, and matching
     * is exact, so each value must be copied as it stands.
     */
    public static class LiveData {

        /**
         * All names in this class are distinct strings, so no two channels collide. A new name
         * must also differ from every existing one, including in case.
         */
        public static final String RecordState = "RecordState";

        public static final String AIUIState = "AIUIState";

        public static final String RecordListUpdate = "RecordListUpdate";

        public static final String ONDESTERMUSIC = "ONDESTERMUSIC";
        //生成笔记
        public static final String GENERATENOTES = "GENERATENOTES";

        public static final String NotificationDataMLD = "NotificationDataMLD";

        public static final String mConnectionDataMLD = "mConnectionDataMLD";

        public static final String HeadsetPlugReceiver = "HeadsetPlugReceiver";


        //--------------设备数据--------------
        //心率数据
        public static final String HEART_TIME = "HeartTimer";
        //血氧数据
        public static final String OXY_DATA = "oxyData";
        //HRV数据
        public static final String HRV_DATA = "hrv_data";
        //单独检测HRV
        public static final String SINGLE_HRV_DATA = "single_hrv_data";

        //入耳数据
        public static final String EAR_DETECTION = "ear_detection";
        //心率告警数据
        public static final String HEART_ALERT = "heart_alert";
        // 心率和血氧正在检测
        public static final String HEART_OXY_IS_OPEN = "heart_oxy_is_open";
        /**
         * SPACE_MODE_DATA is upper case while its neighbour earbuds_anc_data is lower case. The
         * casing belongs to the value and must be kept.
         */
        public static final String SPACE_MODE_DATA = "SPACE_MODE_DATA";
        public static final String EARBUDS_ANC_DATA = "earbuds_anc_data";
        //漏光测试
        public static final String LIGHT_LEAKAGE_TEST = "light_leakage_test";


        /**
         * initFlowTran and WebTtsWs are camelCase values equal to their constant names.
         */
        public static final String initFlowTran = "initFlowTran";

        public static final String WebTtsWs = "WebTtsWs";

        /**
         * Three glass channels are upper case, but step_kacl_distance between them is lower case.
         */
        public static final String GLASS_THUMBNAIL_DATA = "GLASS_THUMBNAIL_DATA";
        public static final String GLASS_FILE_NUM = "GLASS_FILE_NUM";
        public static final String STEP_KACL_DISTANCE = "step_kacl_distance";
        public static final String GLASS_WIFI_SSID_PWD = "GLASS_WIFI_SSID_PWD";

        /**
         * AI_MUSIC_PLAYING is a channel name, while Translate.AI_MUSIC is the int 8; the two are
         * unrelated.
         */
        public static final String AI_MUSIC_PLAYING = "ai_music_playing";

    }


    /**
     * Mode numbers for translation features.
     */
    public static class Translate {

        /**
         * Modes run from 1 to 9 with no gaps. The first three reuse the values of Record.CALL,
         * VIDEO and LIVE.
         */
        public static final int CALL_RECORDING = 1;
        public static final int VIDEO_RECORDING = 2;
        public static final int LIVE_RECORDING = 3;
        public static final int DIALOGUE_TRANSLATION = 4;
        public static final int VOICE_NOTE = 5;
        public static final int SIMULTANEOUS_INTERPRETATION = 6;
        public static final int AI_SPEAK = 7;

        public static final int AI_MUSIC = 8;

        public static final int AI_ASSISTANT = 9;

        /**
         * The two assistant strings and the call status string are lower snake case and distinct
         * from one another.
         */
        public static final String OPEN_AI_ASSISTANT = "open_ai_assistant";

        public static final String CLOSE_AI_ASSISTANT = "close_ai_assistant";

        public static final String CALL_PHONE_STATUS = "call_phone_status";

    }


    /**
     * The boolean switches here are compile-time constants. Branches guarded by a false constant
     * are still compiled, but they never run until the value changes and every user is rebuilt.
     */
    public static class AppConstant {
        /**
         * 是否使用固件升级测试环境
         */
        public static final boolean USE_TEST_SERVER = false;
        /**
         * 是否只连接自己的设备
         */
        public static final boolean ONLY_CONNECT_BLE = false;

        /**
         * 通过蓝牙配对后还是后台连接 0 =蓝牙配对后连接  1 通过后台连接
         */
        public static final int DEFAULT_CONNECT_WAY = 0;

        /**
         * WATCH_0 and WATCH_1 differ only by the trailing "1", so a startsWith check against
         * "WATCH" matches both.
         */
        public static final String WATCH_0 = "WATCH";
        public static final String WATCH_1 = "WATCH1";
        /**
         * The two firmware file names differ in both stem and extension (".bfu" and ".ufw"), so
         * the right one must be picked by name.
         */
        public static final String FIRMWARE_UPGRADE_FILE = "updata.bfu";
        public static final String FIRMWARE_UPGRADE_FILE_AC693 = "update.ufw";



        /**
         * The two prefixes are the same length and differ only in their first three letters.
         */
        public static final String VIE_W_PREFIX = "VIE_W";
        public static final String BGP_W_PREFIX = "BGP_W";
        public static final String KEY_HIDE_MAC_ARRAY = "S_HIDE_MAC_ARRAY";
        public static final String KEY_HANGING_NECK_STYLE_SCREEN_EARBUDS_ARRAY = "S_HANGING_NECK_STYLE_SCREEN_EARBUDS_ARRAY";
        /**
         * KEY_DEVICE_COLOR, KEY_LOCATION, NEW_FUNCTION and PERMISSIONS_STATUS end in an underscore
         * and act as prefixes. Since "DEV_COLOR_" itself starts with "DEV_", any search by the
         * KEY_LOCATION prefix also matches colour keys.
         */
        public static final String KEY_DEVICE_COLOR = "DEV_COLOR_";
        public static final String KEY_LOCATION = "DEV_";
        public static final String KEY_GLIDE_CACHE_DEVICE = "GLIDE_CACHE_DEVICE";
        public static final String NEW_FUNCTION = "NEW_FUNCTION_";

        public static final String PERMISSIONS_STATUS = "PERMISSIONS_STATUS_";
        /**
         * Android package names. An exact, case-sensitive string match is needed to identify an
         * app.
         */
        public static final String PACKAGE_NAME_SYS_MESSAGE = "com.android.mms";
        public static final String PACKAGE_NAME_WECHAT = "com.tencent.mm";
        public static final String PACKAGE_NAME_QQ = "com.tencent.mobileqq";
        public static final String PACKAGE_NAME_DING_DING = "com.alibaba.android.rimet";
        public static final String PACKAGE_NAME_PAYPAL = "com.paypal.android.p2pmobile";
        public static final String PACKAGE_NAME_ALIPAY = "com.eg.android.AlipayGphone";

        /**
         * JPG_FORMAT includes the leading dot; the file names below are complete names with their
         * extensions.
         */
        public static final String JPG_FORMAT = ".jpg";
        public static final String AVATAR_FILE_NAME = "avatar.jpg";
        public static final String AVATAR_FILE_NAME_JPG = "video.jpg";
        public static final String AVATAR_FILE_NAME_VIDEO = "video.mp4";
        /**
         * 固件下载目录
         */
        public static final String DIR_UPDATE = "upgrade";
        /**
         * Directory names are single path segments with no separator. Each is a name to be joined
         * under a base directory, not an absolute path.
         */
        public static final String DIR_NFC = "nfc";
        /**
         * APP缓存
         */
        public static final String DIR_DISK_CACHE = "luban_disk_cache";
        /**
         * 用户目录
         */
        public static final String DIR_USER = "user";
        /**
         * POP 目录用于存放拍照
         */
        public static final String DIR_POP = "pop";
        /**
         * RECORD 目录用于存放录音
         */
        public static final String DIR_RECORD = "record";

        public static final String DIR_IMG_CUT = "img_cut";
        /**
         * 用于存放图片蓝牙传输的目录
         */
        public static final String DIR_WALLPAPER = "wallpaper";

        public static final String DIR_SCREENSAVER = "screensaver";

        public static final String INTENT_POPUP_WINDOW_FRAGMENT = "INTENT_POPUP_WINDOW_FRAGMENT";
        /**
         * 固件升级日志
         */
        public static final String DIR_OTA_LOG = "otalog";
        public static final String DIR_DEVICE = "device";
        /**
         * 扫码分享方式
         * <p>
         * 1：分享到微信对话，
         * 2：分享到微信朋友圈
         */
        public static final int SHARE_WAY_BY_WECHAT_DIALOGUE = 1;
        public static final int SHARE_WAY_BY_WECHAT_MOMENTS = 2;
        /**
         * The three request codes, 2333, 2334 and 2336, are distinct, so each result can be told
         * apart by its code alone.
         */
        public static final int REQUEST_CODE_PERMISSIONS = 2333;
        public static final int REQUEST_CODE_CHECK_GPS = 2334;
        public static final int REQUEST_CODE_STORAGE = 2336;
        /**
         * Both permission strings are the bare last part of the permission name, with no package
         * prefix.
         */
        public static final String PERMISSIONS_BLUETOOTH = "BLUETOOTH";
        public static final String PERMISSIONS_ACCESS_FINE_LOCATION = "ACCESS_FINE_LOCATION";


        /**
         * Locale.getDefault() is read only once, when AppConstant is initialised, so later changes
         * to the default locale do not reach these four formatters.
         */
        public static final SimpleDateFormat DayDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        /**
         * HH is the 24-hour hour, so 3 pm gives "15", not "03".
         */
        public static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        /**
         * SDF_DAY gives only the day of the month as two digits, so the fifth gives "05".
         */
        public static final SimpleDateFormat SDF_DAY = new SimpleDateFormat("dd", Locale.getDefault());

        /**
         * SDF_MIN gives only the minute as two digits, so minute 7 gives "07".
         */
        public static final SimpleDateFormat SDF_MIN = new SimpleDateFormat("mm", Locale.getDefault());

        /**
         * The earbud type ints are 1, 3, 6 and 4 in that order, not sorted.
         * INDEX_HANGING_NECK_STYLE_SCREEN_EARBUDS is 17, which is a separate number from the type
         * value 6.
         */
        public static final int EARBUDS = 1;//普通耳机
        public static final int EARBUDS_WITH_SCREEN = 3;//带屏耳机
        public static final int HANGING_NECK_STYLE_SCREEN_EARBUDS = 6;//挂脖耳机
        public static final int EARBUDS_COLOR_SCREEN = 4;//彩屏耳机
        public static final int INDEX_HANGING_NECK_STYLE_SCREEN_EARBUDS = 17;//挂脖耳机
        /**
         * Despite the DIR in its name, the value is an HTML line-break tag, and MY_CALL_TEXT is a
         * label meaning "our side:" that ends in a colon.
         */
        public static final String MY_CALL_DIR = "<br/>";
        public static final String MY_CALL_TEXT = "我方:";
        /**
         * Three dotted strings, one for each payment outcome: error, success and user cancel. They
         * share one prefix and differ only in their final segments.
         */
        public static final String WX_PAY_ERROR = "com.example.app.wechat.pay.error";
        public static final String WX_PAY_OK = "com.example.app.wechat.pay.result.ok";
        public static final String WX_PAY_USER_CANCEL = "com.example.app.wechat.pay.user.cancel";
        /**
         * DEV_SD_CARD contains spaces and a trailing digit, so it must be matched exactly.
         */
        public static final String DEV_SD_CARD = "SD Card 0";

        public static final String TOURIST_MODEL = "TOURIST_MODEL";

        /**
         * Login types are Strings: "-1", "3", "4", "5" and "6", plus ONE_CLICK_LOGIN "1" below. A
         * numeric parse would turn "-1" into a negative int.
         */
        public static final String LOGIN_BY_TOURIST = "-1";

        public static final String LOGIN_BY_UUID = "3";

        public static final String LOGIN_BY_GOOGLE = "4";

        public static final String LOGIN_BY_APPLE_ID = "5";

        public static final String LOGIN_BY_WECHAT = "6";

        public static final String TRANSLATE = "TRANSLATE";
        public static final String TRANSLATECODE = "TRANSLATECODE";
        public static final String CALL_MYSELF = "CALL_MYSELF";
        public static final String CALL_MYSELF_CODE = "CALL_MYSELF_CODE";
        /**
         * 用 登陆状态进入APP
         */
        public static final String ONE_CLICK_LOGIN = "1";

        /**
         * DEVICETYPE is a String key, not one of the int values in DeviceType.
         */
        public static final String DEVICETYPE = "DEVICETYPE";

        public static final String WX_URL_WINDOWS_ID = "windowsId";


        public static final String LanguageFileName = "languageUrlBean.text";

        /**
         * WATCH_MAX_COUNT is 10; how it is applied depends on the code that reads it.
         */
        public static final int WATCH_MAX_COUNT = 10;

        public static final String ROLETYPE = "ROLETYPE";
        /**
         * Both suffixes begin with "1" before the extension, so adding one to a name "x" gives
         * "x1.jpg" or "x1.png".
         */
        public static final String WATCH_CUSTOM_SUFFIX = "1.jpg";
        public static final String WATCH_CUSTOM_PNG_SUFFIX = "1.png";
        /**
         * SYNC_DEV_POWER is true while the two test switches below are false.
         */
        public static final boolean SYNC_DEV_POWER = true;
        /*测试设备功能开关*/
        public static final boolean TEST_DEVICE_FUNCTION = false;
        /*测试NFC开关*/
        public static final boolean TEST_NFC_FUNCTION = false;
        /**
         * SCAN_DEVICE_TIMEOUT is an int, 30000; its unit depends on the call that receives it.
         */
        public static final int SCAN_DEVICE_TIMEOUT = 30000;
        //应答是否自动播放
        public static final String AUTO_PLAY_REPLY = "AUTO_PLAY_REPLY";

    }

    /**
     * 各个功能模块的跳转路径
     */
    public static class Arouter{

        /**
         * Route names are lowercase single words with no slash, and each value is distinct.
         */
        public static final String CLEAR_FRAGMENT = "clear";
        public static final String WHITENOISE_FRAGMENT = "whitenoise";
        public static final String AI_FRAGMENT = "ai";
        public static final String AI_MUSIC_FRAGMENT = "aimusic";
        public static final String DEWATERING_FRAGMENT = "dewatering";
        public static final String HEARTRATE_FRAGMENT = "heartrate";
        public static final String WINDOWS_FRAGMENT = "windows";
        public static final String GAME_FRAGMENT = "game";
        public static final String TRANSLATE_FRAGMENT = "translate";
    }

    /**
     * Model strings pair by name with the *_API endpoint of the same prefix. Endpoint path
     * versions do not always match the model suffix, so SPARK_PRO ("generalv3") goes with the v3.1
     * path.
     */
    public static class IFlyTek{

        /**
         * SPARK_LITE is "general", which has no version suffix.
         */
        public static final String SPARK_LITE = "general";

        public static final String SPARK_MAX_3_5 = "generalv3.5";

        public static final String SPARK_PRO = "generalv3";

        public static final String SPARK_V2_0 = "generalv2";

        /**
         * All four endpoints use the secure WebSocket scheme and differ only in their version
         * segment.
         */
        public static final String SPARK_LITE_API = "wss://spark-api.xf-yun.com/v1.1/chat";

        public static final String SPARK_PRO_API = "wss://spark-api.xf-yun.com/v3.1/chat";

        public static final String SPARK_MAX_3_5_API = "wss://spark-api.xf-yun.com/v3.5/chat";

        public static final String SPARK_V2_0_API = "wss://spark-api.xf-yun.com/v2.1/chat";

    }

    /**
     * Extra keys in lower snake case; the sender and receiver must use the same constant.
     */
    public static class Wallpaper {

        public static final String EXTRA_WALLPAPER_FROM_SHARE = "wallpaper_from_share";
        public static final String EXTRA_WALLPAPER_INFO = "wallpaper_info";
        public static final String EXTRA_WALLPAPER_ONLINE = "wallpaper_online";
        public static final String EXTRA_WALLPAPER_ITEM = "wallpaper_item";

    }
}
