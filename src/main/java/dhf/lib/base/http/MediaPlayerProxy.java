package dhf.lib.base.http;

/**
 * 白噪音边下边播的本地代理（WhiteNoiseFreeFragment 持有的字段类型）。播放时的本地转发由
 * ProgressCallBack 的 ServerSocket 完成，本类没有被调用的成员。
 */
public class MediaPlayerProxy {
}
