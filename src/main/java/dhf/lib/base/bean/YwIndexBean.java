package dhf.lib.base.bean;

/**
 * 首页运营数据。服务器返回的数据，客户端只做透传，不读取其中的字段。
 */
public class YwIndexBean {
}
