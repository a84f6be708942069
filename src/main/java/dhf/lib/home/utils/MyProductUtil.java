/*
 * Looks up display names and left/right defaults for device settings in ValueBean lists taken from
 * device configuration beans. Each lookup matches an int against ValueBean.getValue. For names,
 * the matching entry goes to getValue, which reads the title field named after the current
 * language by reflection and falls back to getZh(). getCacheList picks the list from either the
 * new or old configuration format, and getWorkModeName falls back to ProductUtil when its list
 * yields nothing.
 */
package dhf.lib.home.utils;

import android.content.Context;
import android.text.TextUtils;

import dhf.lib.base.bean.AllDeviceConfigBean;
import dhf.lib.base.bean.DeviceConfigBean;
import dhf.lib.base.bean.DeviceConfigBeanNew;
import dhf.lib.base.bean.ValueBean;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.home.R;

import java.lang.reflect.Field;
import java.util.List;

public class MyProductUtil {

    /**
     * 根据工作模式获取名称
     */
    public static String getWorkModeName(Context context,
                                         int mainDeviceName, int groupValue,
                                         int subValue, int mode, List<ValueBean> list) {
        // A null context yields null even when the list holds a match. The first entry equal to
        // mode wins, and ProductUtil is asked only while ret is null. Because getValue returns ""
        // rather than null, a matched entry without a title yields "" and skips that fallback.
        String ret = null;
        if (null != context) {
            if (list != null && list.size() > 0) {
                for (ValueBean valueBean : list) {
                    if (valueBean.getValue() == mode) {
                        ret = getValue(valueBean);
                        break;
                    }
                }
            }
            if (ret == null) {
                ret = ProductUtil.getWorkModeName(context, mainDeviceName, groupValue, subValue, mode);
            }
        }
        return ret;
    }


    /**
     * 区分左右耳
     */
    public static int getKeySettingsDeflut(int leftOrRight, int type, int action, DeviceConfigBean.KeyCustomDTO keyCustom) {
        // leftOrRight 0 picks the left default and any other number the right; -1 comes back for a
        // null keyCustom, an unknown type, or no matching action.
        if (keyCustom != null) {
            if (type == ProductUtil.KEY_TYPE_KEY_NUM) {
                return getValueDefalut(keyCustom.getKey_num(), action, leftOrRight);
            } else if (type == ProductUtil.KEY_TYPE_ACTION) {
                return getValueDefalut(keyCustom.getKey_action(), action, leftOrRight);
            } else if (type == ProductUtil.KEY_TYPE_FUNCTION) {
                return getValueDefalut(keyCustom.getKey_function(), action, leftOrRight);
            }
        }
        return -1;
    }

    public static String getKeySettingsName(Context context, int mainDeviceType,
                                            int productTypeName, int subValue, int type, int action,
                                            DeviceConfigBean.KeyCustomDTO keyCustom) {
        // Returns "" for a null keyCustom, an unknown type, or an action with no matching entry.
        if (keyCustom != null) {
            if (type == ProductUtil.KEY_TYPE_KEY_NUM) {
                return getValueFromList(keyCustom.getKey_num(), action);
            } else if (type == ProductUtil.KEY_TYPE_ACTION) {
                return getValueFromList(keyCustom.getKey_action(), action);
            } else if (type == ProductUtil.KEY_TYPE_FUNCTION) {
                String functionName = getValueFromList(keyCustom.getKey_function(), action);
                // A function action of 0xFF (255) with no configured name falls back to the
                // R.string.noise_control text; other unnamed actions stay "".
                if (TextUtils.isEmpty(functionName) && action == 0xFF) {
                    functionName = context.getString(R.string.noise_control);
                }
                return functionName;
            }
        }
        return "";
    }

    /**
     * For type 1, any string other than the first label becomes "Right"; for type 2, any unmatched
     * label becomes "Three Tap Setting". Type 3 and all other types return unmatched input
     * unchanged. A null string throws NullPointerException for types 1 to 3, since equals is
     * called on it.
     */
    public static String toUs(int type, String string) {
        if (type == 1){
            if (string.equals("左")){
                return "Left";
            }else {
                return "Right";
            }

        }else if (type == 2){
            if (string.equals("短按耳机")){
                return "Single Tap Setting";
            }else if (string.equals("轻点两下耳机")){
                return "Double Tap Setting";
            }else if (string.equals("长按耳机")){
                return "Long-press headphones";
            }else {
                return "Three Tap Setting";
            }

        }else if (type == 3){
            if (string.equals("上一曲")){
                return "Previous song";
            }else if (string.equals("下一曲")){
                return "Next song";
            }else if (string.equals("播放/暂停")){
                return "Play/Pause";
            }else if (string.equals("接听电话")){
                return "Answer phone calls";
            }else if (string.equals("挂断电话")){
                return "Hang up the phone";
            }else if (string.equals("回拨电话")){
                return "Callback call";
            }else if (string.equals("音量加")){
                return "Volume increase";
            }else if (string.equals("音量减")){
                return "Volume decrease";
            }
        }
        return string;
    }

    public static String getLedSettingsName(Context context, int mainDeviceType,
                                            int productTypeName, int subValue, int type, int action,
                                            DeviceConfigBean.LightDTO light) {
        // Gives null when light is null or type is neither 1 nor 2, but "" when the chosen list
        // has no match.
        if (light != null) {
            if (type == 1) {
                return getValueFromList(light.getScence(), action);
            } else if (type == 2) {
                return getValueFromList(light.getEffect(), action);
            }
        }
        return null;
    }

    /**
     * Type 5 asks for work modes and type 4 for mic channels. Other types give null.
     */
    public static List<ValueBean> getCacheList(int type, AllDeviceConfigBean deviceConfigManager) {
        if (deviceConfigManager != null) {
            if (deviceConfigManager.isNewConfigBean()) {
                DeviceConfigBeanNew bean = deviceConfigManager.getDeviceConfigBeanNew();
                if (type == 5 && bean != null && bean.getWork_mode() != null) {
                    return bean.getWork_mode().getValue();
                } else if (type == 4 && bean != null && bean.getMic_channel() != null) {
                    return bean.getMic_channel().getValue();
                }
            } else {
                // In the old format getWork_mode wins whenever it is non-null; work_mode_new is
                // used only when work_mode is null and its value list is non-empty.
                DeviceConfigBean bean = deviceConfigManager.getDeviceConfigBean();
                if (type == 5 && bean != null && bean.getWork_mode() != null) {
                    return bean.getWork_mode();
                } else
                if (type == 5 && bean != null && bean.getWork_mode_new() != null && bean.getWork_mode_new().getValue().size() > 0) {
                    return bean.getWork_mode_new().getValue();
                } else if (type == 4 && bean != null && bean.getMic_channel() != null) {
                    return bean.getMic_channel();
                }
            }

        }
        return null;
    }

    public static String getValue(ValueBean valueBean) {
        String value = "";
        if (valueBean != null && valueBean.getTitle() != null) {
            // Example: a language of "EN" becomes "en" and is read from the declared field "en" on
            // the title's class. A missing field, a null language or a non-String field lands in
            // the catch and returns getZh(), as does an empty value; a null bean or title gives
            // "".
            String lanagage = CacheUtil.getCurrentLanguage();
            try {
                lanagage = lanagage.toLowerCase();
                Class cls = valueBean.getTitle().getClass();
                Field field = cls.getDeclaredField(lanagage);
                // 取消java 字段修饰符检查
                field.setAccessible(true);
                value = (String) field.get(valueBean.getTitle());
                if (TextUtils.isEmpty(value)){
                    value = valueBean.getTitle().getZh();
                }
            } catch (Exception e) {
                e.printStackTrace();
                value = valueBean.getTitle().getZh();
            }
        }
        return value;
    }


    /**
     * 获取名称
     */
    private static String getValueFromList(List<ValueBean> valueBeans, int value) {
        String result = "";
        if (valueBeans != null) {
            // No break, so when several entries share the value the last one's name wins; a null
            // list or no match gives "".
            for (ValueBean valueBean : valueBeans) {
                if (value == valueBean.getValue()) {
                    result = getValue(valueBean);
                }
            }
        }
        return result;
    }

    /**
     * 根据类型获取默认值
     */
    private static int getValueDefalut(List<ValueBean> valueBeans, int value, int leftOrRight) {
        int result = -1;
        if (valueBeans != null) {
            // Last match wins here too: values [1, 2, 1] with value 1 read the third entry's
            // default.
            for (ValueBean valueBean : valueBeans) {
                if (value == valueBean.getValue()) {
                    result = leftOrRight == 0 ? valueBean.getDefalut_left_value() : valueBean.getDefalut_right_value();//区分左右耳
                }
            }
        }
        return result;
    }

}
