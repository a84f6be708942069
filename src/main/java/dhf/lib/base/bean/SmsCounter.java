/*
 * Countdown step for the verification code. The no-argument constructor leaves op and time at 0;
 * the other constructor sets both for good.
 */
package dhf.lib.base.bean;

/**
 * 验证码倒计时事件：op 为操作，time 为剩余秒数。
 */
public class SmsCounter {
    private int op;
    private int time;

    public SmsCounter() {
    }

    public SmsCounter(int op, int time) {
        this.op = op;
        this.time = time;
    }

    public int getOp() {
        return op;
    }

    public int getTime() {
        return time;
    }
}
