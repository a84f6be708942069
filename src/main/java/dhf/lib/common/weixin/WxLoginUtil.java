/*
 * Wraps the WeChat OpenSDK for authorisation login and for sharing music, web pages, video and
 * images. initWx must run first: it creates the static IWXAPI and sets isInit. Every request
 * method logs a warning and returns while isInit is false. The share methods build a
 * WXMediaMessage for their content type and hand it to send, which adds the thumbnail, picks the
 * scene and sends the request.
 */
package dhf.lib.common.weixin;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import dhf.lib.base.utils.KLog;

import java.io.ByteArrayOutputStream;

/**
 * 微信登录与分享（微信 OpenSDK）。scene：0 发送给朋友，1 分享到朋友圈。
 * APP_ID / PARTNER_ID 为本应用在微信开放平台登记的值，未登记时为空，此时不会向微信发送任何请求。
 */
public class WxLoginUtil {

    private static final String TAG = "WxLoginUtil";

    /**
     * 微信开放平台的应用 ID
     */
    public static final String APP_ID = "";

    /**
     * 微信支付的商户号
     */
    public static final String PARTNER_ID = "";

    /**
     * 缩略图的边长（px），微信要求缩略图小于 32KB
     */
    private static final int THUMB_SIZE = 120;

    private static IWXAPI api;

    private static boolean isInit;

    public static void initWx(Context context) {
        // The static api keeps only the application context, so it holds no Activity.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        // isInit is true only when APP_ID is non-empty and registration with WeChat succeeds.
        isInit = !TextUtils.isEmpty(APP_ID) && api.registerApp(APP_ID);
        KLog.d(TAG, "initWx isInit = " + isInit);
    }

    public static boolean isIsInit() {
        return isInit;
    }

    /**
     * 拉起微信授权登录，结果由微信回调到本应用的 wxapi.WXEntryActivity
     */
    public static void toWechatLogin(int state) {
        if (!isInit) {
            KLog.w(TAG, "toWechatLogin: wechat not initialised");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // state goes to WeChat and comes back with the auth response, so the caller can match the
        // reply to this request.
        req.state = String.valueOf(state);
        api.sendReq(req);
    }

    /**
     * 分享音乐链接
     */
    public static void toShareMusicUrL(Bitmap thumb, int scene, String title, String url, String downName) {
        WXMusicObject music = new WXMusicObject();
        music.musicUrl = url;
        music.musicDataUrl = url;
        WXMediaMessage msg = new WXMediaMessage(music);
        msg.title = title;
        msg.description = downName;
        send(msg, thumb, scene, "music");
    }

    /**
     * 分享网页链接（视频地址优先，没有时用文件地址）
     */
    public static void toShareWebUrL(Bitmap thumb, int scene, String title, String videoUrl, String fileUrl) {
        WXWebpageObject webpage = new WXWebpageObject();
        // A non-empty videoUrl always wins; an empty or null videoUrl shares fileUrl instead.
        webpage.webpageUrl = TextUtils.isEmpty(videoUrl) ? fileUrl : videoUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        send(msg, thumb, scene, "webpage");
    }

    /**
     * 分享视频（desc 为视频地址，同时作为描述）
     */
    public static void toShareVideo(Bitmap thumb, int scene, String title, String desc) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = desc;
        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = title;
        msg.description = desc;
        send(msg, thumb, scene, "video");
    }

    /**
     * 分享图片
     */
    public static void toShareImg(Bitmap bmp, int scene) {
        WXImageObject image = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage(image);
        // The same bitmap is sent as the image and, scaled down in send, as its thumbnail.
        send(msg, bmp, scene, "img");
    }

    private static void send(WXMediaMessage msg, Bitmap thumb, int scene, String type) {
        // The message is already built by the caller, but nothing is sent without initialisation.
        if (!isInit) {
            KLog.w(TAG, "share " + type + ": wechat not initialised");
            return;
        }
        if (thumb != null) {
            // The thumbnail is forced to 120x120 whatever the source aspect ratio, then compressed
            // as JPEG quality 80 to keep it small.
            Bitmap scaled = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, output);
            msg.thumbData = output.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is the content type plus the current millisecond time, so each
        // request gets its own tag.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Only scene 1 goes to Moments (timeline); 0 and any other value go to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
