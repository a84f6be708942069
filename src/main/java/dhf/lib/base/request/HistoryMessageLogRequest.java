package dhf.lib.base.request;

/**
 * 查询 AI 历史消息的请求参数。
 */
public class HistoryMessageLogRequest {
}
