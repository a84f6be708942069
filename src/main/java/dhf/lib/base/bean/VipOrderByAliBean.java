package dhf.lib.base.bean;

/**
 * 支付宝会员订单。服务器返回的数据，客户端只做透传，不读取其中的字段。
 */
public class VipOrderByAliBean {
}
