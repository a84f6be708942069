/*
 * The two-argument constructor leaves type and timeLong at 0 for the query form; the four-argument
 * constructor fills them in for a deduction.
 */
package dhf.lib.base.request;

/**
 * 查询 / 扣减会员翻译时长的请求参数：appType、用户 id，扣减时带上类型和时长。
 */
public class MinusTimeRequest {
    private int appType;
    private long userId;
    private int type;
    private int timeLong;

    public MinusTimeRequest(int appType, long userId) {
        this.appType = appType;
        this.userId = userId;
    }

    public MinusTimeRequest(int appType, long userId, int type, int timeLong) {
        this.appType = appType;
        this.userId = userId;
        this.type = type;
        this.timeLong = timeLong;
    }
}
