/*
 * Tracks an incoming call's status, whether it is answered, and the caller's number. setData fills
 * these after the base class has stored the command bytes.
 */
package dhf.lib.home.bean;

import com.jieli.bluetooth.utils.CHexConver;

import dhf.lib.base.utils.HexUtils;
import dhf.lib.base.utils.KLog;

/**
 * 来电
 */
public class PhoneCallerBean extends CommonBean {
    private int status;
    private boolean isAnswer;
    private String phoneNumber;

    public PhoneCallerBean() {
        initData();
    }

    public void clear() {
        initData();
    }

    public void initData() {
        // Status starts at 2 with isAnswer false; only setData ties status 2 to answered.
        status = 2;
        isAnswer = false;
        phoneNumber = "";
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isAnswer() {
        return isAnswer;
    }

    public void setAnswer(boolean answer) {
        isAnswer = answer;
    }

    private String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Byte 4 gives the digit count and digits start at byte 5; a count above the array length
     * minus 7 leaves the number unchanged. Byte 0x35 has text "35" and gives digit 5, while text
     * with a letter makes parseInt throw.
     */
    public void setPhoneNumber() {
        int encodeLen = CHexConver.byteToInt(customOriginalData[4]);
        if (encodeLen > customOriginalData.length - 7) return;
        StringBuilder stringBuilder = new StringBuilder(encodeLen);
        for (int i = 0; i < encodeLen; i++) {
            // 字节的十六进制文本减 30 得到一位数字
            int ac = -30;
            int element = Integer.parseInt(HexUtils.byteToHEx(customOriginalData[i + 5]));
            int digit = element + ac;
            stringBuilder.append(digit);
        }

        phoneNumber = stringBuilder.toString();
        KLog.d("行为控制", "耳机->App 来电手机号码-" + stringBuilder.toString());
    }

    @Override
    public void setData(byte[] originalData, byte[] customData) {
        super.setData(originalData, customData);

        // Control events (-16) take status from data3, with 2 meaning answered. Report events
        // (-15) parse the number when data3 is 1, or take status from data4 with 4 meaning
        // answered when data3 is 0.
        if(eventType == -16){//控制
            status = data3;
            setAnswer(status == 2);
        }else if(eventType == -15){
            if(data3 == 1){
                setPhoneNumber();
            }else if(data3 == 0) {
                status = data4;
                setAnswer(status == 4);
            }
        }
    }

    @Override
    public String toString() {
        return "PhoneCallerBean{" +
                "cmdType=" + cmdType +
                ", eventType=" + (eventType == -16 ? "控制" :
                (eventType == -15 ? "上报" : "unknown[" + eventType + "]")) +
                ", status=" + status +
                ", isAnswer=" + isAnswer +
                ", phone number=" + phoneNumber +
                '}';
    }
}
