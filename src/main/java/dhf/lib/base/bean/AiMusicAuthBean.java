package dhf.lib.base.bean;

/**
 * AI 音乐授权信息，也作为音乐列表请求体。服务器返回的数据，客户端只做透传，不读取其中的字段。
 */
public class AiMusicAuthBean {
}
