package dhf.lib.base.bean;

/**
 * 录音记录（上传）。服务器返回的数据，客户端只做透传，不读取其中的字段。
 */
public class Recording {
}
