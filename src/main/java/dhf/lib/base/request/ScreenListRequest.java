package dhf.lib.base.request;

/**
 * 查询屏保列表的请求参数。
 */
public class ScreenListRequest {
}
