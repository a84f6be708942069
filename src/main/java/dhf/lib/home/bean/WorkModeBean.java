/*
 * Holds one work-mode value for a command or report: music 0x01, game 0x02 or movie 0x04. It
 * extends CommonBean, and the value starts at and resets to 0, which matches none of the three
 * modes.
 */
package dhf.lib.home.bean;

/**
 * 切换工作模式，或上报当前工作模式
 *
 */
public class WorkModeBean extends CommonBean {

    /**
     * 0x01：音乐模式
     * 0x02：游戏模式
     * 0x04：影音模式
     */

    public static final int MODEL_MUSIC = 0x01;
    public static final int MODEL_GAME =  0x02;
    public static final int MODEL_MOVIE =  0x04;

    int mode = 0;

    public void clear() {
        mode = 0;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        // eventType 0xf0 prints as control and 0xf1 as report; any other byte prints as unknown
        // with its signed int value.
        return "WorkModeControl{" +
                "cmdType=" + cmdType +
                ", eventType=" + (eventType == (byte)0xf0 ? "控制" : (eventType == (byte)0xf1 ? "上报" :"unknown["+(int) eventType+"]") ) +
                ", mode=" + mode +
                '}';
    }

    /**
     * Tests the argument, not the stored field. Combined bits fail, so isMode(0x03) is false.
     */
    public boolean isMode(int mode) {
        return mode == MODEL_MUSIC || mode == MODEL_GAME || mode == MODEL_MOVIE;//游戏(0x02)，音乐(0x01)，影音（0x04）
    }
}
