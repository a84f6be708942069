package dhf.lib.base.bean;

/**
 * 豆包语音授权信息。服务器返回的数据，客户端只做透传，不读取其中的字段。
 */
public class DouBaoAuthorizationBean {
}
