package dhf.lib.base.bean;

/**
 * 录音参数（RecordState 使用）。服务器返回的数据，客户端只做透传，不读取其中的字段。
 */
public class RecordParam {
}
