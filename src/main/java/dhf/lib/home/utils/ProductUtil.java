/*
 * Built-in lookup tables that map device setting values to string resources. getName indexes a
 * table directly by the raw value, and a 0 entry marks a slot with no name. Each name method picks
 * a table by type; the values methods return exactly the indices that have a non-zero entry in the
 * matching table. Unknown types or values give null, or an empty array.
 */
package dhf.lib.home.utils;

import android.content.Context;

import dhf.lib.home.R;

/**
 * 产品内置的名称表（服务器未配置时使用）：按键、灯效、麦克风通道、工作模式
 */
public class ProductUtil {
    /**
     * 按键设置类型：1 按键(左右耳), 2 动作, 3 功能
     */
    public static final int KEY_TYPE_KEY_NUM = 1;
    public static final int KEY_TYPE_ACTION = 2;
    public static final int KEY_TYPE_FUNCTION = 3;
    /**
     * 灯效设置类型：1 场景, 2 效果
     */
    public static final int LED_TYPE_SCENE = 1;
    public static final int LED_TYPE_EFFECT = 2;

    /**
     * 按键: 1 左耳, 2 右耳
     */
    private static final int[] KEY_NUM_NAMES = {0, R.string.key_settings_left, R.string.key_settings_right};
    /**
     * 动作: 1 单击, 2 双击, 3 长按, 4 三击
     */
    private static final int[] KEY_ACTION_NAMES = {0, R.string.key_action_single_tap, R.string.key_action_double_tap,
            R.string.key_action_long_press, R.string.key_action_triple_tap};
    /**
     * 功能: 0 无, 1 上一曲, 2 下一曲, 3 播放/暂停, 4 接听电话, 5 挂断电话, 6 回拨电话, 7 音量加, 8 音量减, 9 拍照
     */
    private static final int[] KEY_FUNCTION_NAMES = {R.string.key_function_none, R.string.key_function_previous,
            R.string.key_function_next, R.string.key_function_play_pause, R.string.key_function_answer_call,
            R.string.key_function_hang_up, R.string.key_function_call_back, R.string.key_function_volume_up,
            R.string.key_function_volume_down, R.string.key_function_take_photo};
    /**
     * 灯效场景: 1 未配对, 2 未连接, 3 已连接
     */
    private static final int[] LED_SCENE_NAMES = {0, R.string.led_scene_unpaired, R.string.led_scene_disconnected,
            R.string.led_scene_connected};
    /**
     * 灯效: 0 全灭, 1 红灯常亮, 2 蓝灯常亮, 3 红灯呼吸, 4 蓝灯呼吸, 5 红蓝交替快闪, 6 红蓝交替慢闪
     */
    private static final int[] LED_EFFECT_NAMES = {R.string.led_effect_off, R.string.led_effect_red_on,
            R.string.led_effect_blue_on, R.string.led_effect_red_breath, R.string.led_effect_blue_breath,
            R.string.led_effect_fast_flash, R.string.led_effect_slow_flash};
    /**
     * 麦克风通道: 0 自动, 1 始终左耳, 2 始终右耳
     */
    private static final int[] MIC_CHANNEL_NAMES = {R.string.mic_channel_auto, R.string.mic_channel_left,
            R.string.mic_channel_right};
    /**
     * 工作模式: 1 普通模式, 2 游戏模式
     */
    private static final int[] WORK_MODE_NAMES = {0, R.string.work_mode_normal, R.string.work_mode_game};

    /**
     * The result is null for a null context, an index outside the table, or a slot holding 0;
     * otherwise it is the resource string. For example, the action table gives null for 0, the
     * triple-tap string for 4, and null for 5, because that table has five entries.
     */
    private static String getName(Context context, int[] table, int index) {
        if (context == null || index < 0 || index >= table.length || table[index] == 0) {
            return null;
        }
        return context.getString(table[index]);
    }

    public static String getKeySettingsName(Context context, int vid, int uid, int pid, int type, int value) {
        switch (type) {
            case KEY_TYPE_KEY_NUM:
                return getName(context, KEY_NUM_NAMES, value);
            case KEY_TYPE_ACTION:
                return getName(context, KEY_ACTION_NAMES, value);
            case KEY_TYPE_FUNCTION:
                // The value 0xFF (255) lies beyond the function table, so it is checked first and
                // mapped to the noise-control string. With a null context it falls through to
                // getName, which returns null.
                if (value == 0xFF && context != null) {
                    return context.getString(R.string.noise_control);
                }
                return getName(context, KEY_FUNCTION_NAMES, value);
            // Any other type has no table.
            default:
                return null;
        }
    }

    /**
     * Scenes use 1..3 with slot 0 empty; effects use 0..6 with every slot named.
     */
    public static String getLedSettingsName(Context context, int vid, int uid, int pid, int type, int value) {
        switch (type) {
            case LED_TYPE_SCENE:
                return getName(context, LED_SCENE_NAMES, value);
            case LED_TYPE_EFFECT:
                return getName(context, LED_EFFECT_NAMES, value);
            default:
                return null;
        }
    }

    public static String getMicChannelName(Context context, int vid, int uid, int pid, int micChannel) {
        // Channels 0..2 are all named; any other value gives null.
        return getName(context, MIC_CHANNEL_NAMES, micChannel);
    }

    public static String getWorkModeName(Context context, int mainDeviceType, int groupValue, int subValue, int mode) {
        // Only the mode indexes the table; 1 and 2 are named, and 0 gives null.
        return getName(context, WORK_MODE_NAMES, mode);
    }

    /**
     * 内置表中某类按键设置的全部取值
     */
    public static int[] getKeySettingsValues(int type) {
        // Each array lists the values that have names in the matching table, for example 0..9 for
        // the 10-entry function table. The special 0xFF value is not listed. A new array is built
        // on every call, so callers may modify it.
        switch (type) {
            case KEY_TYPE_KEY_NUM:
                return new int[]{1, 2};
            case KEY_TYPE_ACTION:
                return new int[]{1, 2, 3, 4};
            case KEY_TYPE_FUNCTION:
                return new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
            default:
                return new int[0];
        }
    }

    public static int[] getLedEffectValues() {
        // These are the same values that LED_TYPE_EFFECT can name.
        return new int[]{0, 1, 2, 3, 4, 5, 6};
    }

    public static int[] getMicChannelValues() {
        return new int[]{0, 1, 2};
    }

    public static int[] getWorkModeValues() {
        return new int[]{1, 2};
    }
}
