/*
 * Base class for phone-number authentication services. Subclasses report SDK events through the
 * protected handlerBy methods. Each of these wraps its event in a Handler Message with a status
 * code and an optional payload. AuthNumberHandler, created in initAuth, receives each message and
 * calls the matching IAuthCallback method. initAuth must therefore run before any event is
 * reported, since handlerCallback uses mHandler directly. The handler and the callbacks are
 * static, so all instances share them, and a later initAuth or addAuthCallBack replaces the
 * earlier one.
 */
package dhf.lib.common.authNumber;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

public abstract class BaseAuthNumberFactory implements IAuthNumber {

    /**
     * Replaced on each initAuth; it keeps only a weak reference to the activity.
     */
    private static AuthNumberHandler mHandler;

    /**
     * Cleared by release; the handler checks for null before each call, so events that arrive
     * after release are dropped.
     */
    protected static IAuthCallback mCallback;
    protected static IAuthPageCallback mPageCallback;

    protected volatile boolean isInit;

    /**
     * 手机号码
     */
    private String phoneNumber;

    /* Asynchronous (successful) state */
    protected static final int STATUS_GET_TOKEN = 100; // 获取Token值
    protected static final int STATUS_CURRENT = 101; // 获取当前状态
    protected static final int STATUS_AUTH_PAGE = 120; // 自定义授权页显示成功
    protected static final int STATUS_AUTH_SUCCESS = 200; // 认证成功
    protected static final int STATUS_AUTH_FAIL = 300; // 认证失败

    /**
     * 主动返回取消到授权页面
     */
    protected static final int STATUS_AUTH_CANCEL = 404;
    protected static final int STATUS_AUTH_ERROR = 500; // 认证错误

    /**
     * 创建 IALiAuthNumber（阿里云号码认证）服务
     */
    public static IAuthNumber createIALiAuth() {
        return IALiAuthNumber.getInstance();
    }

    /**
     * SDK是否初始化
     *
     * @return boolean
     */
    @Override
    public boolean isInit() {
        return isInit;
    }

    /**
     * init sdk
     *
     * @param activity activity
     * @param appID    appID
     */
    @Override
    public void initAuth(AppCompatActivity activity, String appID) {
        // The no-argument Handler constructor binds the handler to the looper of the calling
        // thread. Callbacks therefore run on the thread that called initAuth, which is the main
        // thread when called from the activity.
        mHandler = new AuthNumberHandler(activity);
    }

    /**
     * Set a automatic authentication number
     *
     * @param phoneNumber phone number
     */
    @Override
    public void setAuthNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * add authentication callback
     *
     * @param callback callback
     */
    @Override
    public void addAuthCallBack(IAuthCallback callback) {
        mCallback = callback;
    }

    /**
     * release callback
     */
    @Override
    public void release() {
        mCallback = null;
    }

    /**
     * Asynchronous (successful) Gets the returned status.
     * {@link #STATUS_GET_TOKEN} 获取Token值
     * {@link #STATUS_CURRENT} 获取当前状态
     * {@link #STATUS_AUTH_PAGE} 自定义授权页显示成功
     * {@link #STATUS_AUTH_SUCCESS} 认证成功
     * {@link #STATUS_AUTH_FAIL} 认证失败
     * {@link #STATUS_AUTH_ERROR} 认证错误
     */
    protected void handlerByGetToken() {
        handlerCallback(STATUS_GET_TOKEN);
    }

    protected void handlerByCurrentState(AuthStatusBean bean) {
        handlerCallback(STATUS_CURRENT, bean);
    }

    protected void handlerByAuthPage() {
        handlerCallback(STATUS_AUTH_PAGE);
    }

    protected void handlerByAuthSUCCESS(String token) {
        // A null token becomes "", so onAuthSuccess always receives a non-null string.
        handlerCallback(STATUS_AUTH_SUCCESS, token == null ? "" : token);
    }

    protected void handlerByAuthCancel() {
        handlerCallback(STATUS_AUTH_CANCEL);
    }

    protected void handlerByAuthFail(String message) {
        // The message is passed as is; the handler turns null into "" before calling onAuthFailed.
        handlerCallback(STATUS_AUTH_FAIL, message);
    }

    protected void handlerByAuthError(Throwable throwable) {
        // A null throwable becomes ""; otherwise toString gives the exception class name plus its
        // message.
        handlerCallback(STATUS_AUTH_ERROR, throwable == null ? "" : throwable.toString());
    }

    /**
     * auth number handler
     *
     * @param code handler code
     */
    protected void handlerCallback(int code) {
        // obtainMessage takes a pooled Message and stores the status code in what.
        mHandler.sendMessage(mHandler.obtainMessage(code));
    }

    /**
     * auth number handler
     *
     * @param payload auth status, token or message sent with the code
     * @param code    handler code
     */
    protected void handlerCallback(int code, Object payload) {
        // The payload travels in obj and is cast back in handleMessage according to the code, so
        // each code must carry the matching type.
        mHandler.sendMessage(mHandler.obtainMessage(code, payload));
    }


    private static class AuthNumberHandler extends Handler {
        private final WeakReference<Context> mContext;

        private AuthNumberHandler(Context context) {
            super();
            // The weak reference keeps queued messages from holding the activity alive; once the
            // activity is collected, messages are ignored.
            mContext = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Context context = mContext.get();
            // Stops dispatch once the activity is gone, even if a callback is still set.
            if (context == null) {
                return;
            }
            switch (msg.what) {
                case STATUS_GET_TOKEN: // 获取Token值
                    if (mCallback != null) mCallback.onGetToken();
                    break;
                case STATUS_CURRENT: // 获取当前状态
                    // The payload must be a non-null AuthStatusBean, because it is dereferenced
                    // whenever a callback is set.
                    AuthStatusBean status = (AuthStatusBean) msg.obj;
                    if (mCallback != null)
                        mCallback.onAuthStatus(status.isSuccess(), status.getLoginToken(), status.getErrorMsg());
                    break;
                case STATUS_AUTH_PAGE: // 自定义授权页显示成功
                    if (mCallback != null) mCallback.onAuthPage();
                    break;
                case STATUS_AUTH_SUCCESS: // 认证成功
                    // handlerByAuthSUCCESS already turned a null token into "".
                    String token = (String) msg.obj;
                    if (mCallback != null) mCallback.onAuthSuccess(token);
                    break;
                case STATUS_AUTH_FAIL: // 认证失败
                    String error = (String) msg.obj;
                    if (mCallback != null) mCallback.onAuthFailed(error == null ? "" : error);
                    break;
                case STATUS_AUTH_CANCEL: // 主动返回取消到授权页面
                    if (mCallback != null) mCallback.onAuthCancel();
                    break;
                case STATUS_AUTH_ERROR: // 认证错误
                    // This is "" for a null throwable, otherwise the throwable's toString text.
                    String errorMsg = (String) msg.obj;
                    if (mCallback != null) mCallback.onAuthError(errorMsg);
                    break;
            }
        }
    }
}
