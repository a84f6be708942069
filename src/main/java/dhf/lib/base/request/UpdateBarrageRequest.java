/*
 * Immutable body holding the barrage id and its new state, both ints.
 */
package dhf.lib.base.request;

/**
 * 修改弹幕状态的请求参数：弹幕 id、状态。
 */
public class UpdateBarrageRequest {
    private int id;
    private int state;

    public UpdateBarrageRequest(int id, int state) {
        this.id = id;
        this.state = state;
    }
}
