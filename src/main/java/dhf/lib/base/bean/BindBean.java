/*
 * Carries the activation time returned when a device is bound, kept as an unparsed string that
 * Gson fills from the JSON key activateTime.
 */
package dhf.lib.base.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Description : 绑定设备返回的相关信息bean
 */
public class BindBean {

    /**
     * 激活时间
     */
    @SerializedName(value = "activateTime")
    private String activateTime;

    public String getActivateTime() {
        return activateTime;
    }

    public void setActivateTime(String activateTime) {
        this.activateTime = activateTime;
    }
}
