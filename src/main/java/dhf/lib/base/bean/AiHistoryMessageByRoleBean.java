package dhf.lib.base.bean;

/**
 * AI 助手按角色查询的历史消息。服务器返回的数据，客户端只做透传，不读取其中的字段。
 */
public class AiHistoryMessageByRoleBean {
}
