/*
 * Login state event carrying an int state and a message, which only the two-argument constructor
 * sets.
 */
package dhf.lib.base.bean;

/**
 * 登录状态事件：state 与说明。
 */
public class LoginMsg {
    private int state;
    private String msg;

    public LoginMsg() {
    }

    public LoginMsg(int state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}
