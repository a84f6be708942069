/*
 * Holds four feature switches mapped from JSON by Gson. heartSwitch is a primitive boolean and so
 * defaults to false, while freeTrial, aiSwitch and payPalSwitch are Boolean objects that stay null
 * when the JSON leaves them out.
 */
package dhf.lib.base.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Description : 存放AI开关、心率开关、PayPal支付开关、免费使用开关
 */
public class AppSwitchSettingsBean {

    /**
     * 心率开关
     */
    private boolean heartSwitch;
    /**
     * 免费使用
     */
    @SerializedName(value = "freeTrial")
    private Boolean freeTrial;
    /**
     * ai开关
     */
    @SerializedName(value = "aiSwitch")
    private Boolean aiSwitch;
    /**
     * PayPal支付开关
     */
    @SerializedName(value = "payPalSwitch")
    private Boolean payPalSwitch;

    public boolean isHeartSwitch() {
        return heartSwitch;
    }

    public void setHeartSwitch(boolean heartSwitch) {
        this.heartSwitch = heartSwitch;
    }

    /**
     * The Boolean getters may return null; unboxing that straight into a boolean throws
     * NullPointerException, so check for null first.
     */
    public Boolean getFreeTrial() {
        return freeTrial;
    }

    public void setFreeTrial(Boolean freeTrial) {
        this.freeTrial = freeTrial;
    }

    public Boolean getAiSwitch() {
        return aiSwitch;
    }

    public void setAiSwitch(Boolean aiSwitch) {
        this.aiSwitch = aiSwitch;
    }

    public Boolean getPayPalSwitch() {
        return payPalSwitch;
    }

    public void setPayPalSwitch(Boolean payPalSwitch) {
        this.payPalSwitch = payPalSwitch;
    }

}
