/*
 * Drives the SMS verification-code button through a small state machine kept in
 * smsCounterMutableLiveData, where an SmsCounter's op is 0 ready, 2 requesting, 3 sent, 1 counting
 * down and 4 failed. sendSmsCode only starts a request from state 0. getSmsCode calls the
 * repository's sendCode with country code "86" and codeType, then either starts a 60-second
 * countdown or reports failure and returns to 0. The countdown posts the remaining seconds on each
 * tick and resets to 0 when done; onCleared cancels it. The other methods pick a hint and a text
 * size from the current language.
 */
package dhf.lib.common.viewModule;

import android.app.Application;
import android.os.CountDownTimer;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.SmsCounter;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.RxUtils;
import dhf.lib.common.R;

public class SmsCodeViewModel extends ToolbarViewModel {

    /**
     * 校验失败
     */
    public static final int CHECK_FAIL = 0;

    /**
     * 校验成功
     */
    public static final int CHECK_SUCCESS = 1;

    private CountDownTimer mCountDownTimer;

    public MutableLiveData<String> resultMLD = new MutableLiveData<>();

    /**
     * 验证码的类型
     */
    public String codeType = "";

    /**
     * 发送短信成功后才会进行倒数
     */
    public MutableLiveData<SmsCounter> smsCounterMutableLiveData = new MutableLiveData<>(new SmsCounter());

    /**
     * 验证码的校验，成功和失败的回调
     */
    public MutableLiveData<Integer> smsCodeCheckResultLiveData = new MutableLiveData<>();

    public SmsCodeViewModel smsCodeViewModel = this;

    public SmsCodeViewModel(Application application, MyRepository model) {
        super(application, model);
    }

    /**
     * 发送短信（仅在可发送状态 0 时）
     */
    public void sendSmsCode(String phone) {
        // Any state other than 0 ignores the call, so taps while a request is in flight or the
        // countdown runs send nothing.
        if (smsCounterMutableLiveData.getValue().getOp() != 0)
            return;

        getSmsCode(phone);
    }

    /**
     * 设置账号的提示
     */
    public void setAccountHint(EditText edtAccount) {
        int resId = 0;
        String language = CacheUtil.getCurrentLanguage();

        // Only "zh" or "cn" get the phone-number hint; every other language gets ios_string_103.
        if (language.equals("zh") || language.equals("cn")) {
            resId = 1;
        }

        switch (resId){
            case 0:
                edtAccount.setHint(R.string.ios_string_103);
                break;
            case 1:
                edtAccount.setHint(R.string.hint_input_phone_number);
                break;
        }
    }

    /**
     * Makes the same language choice as setAccountHint, but returns the string resource id instead
     * of setting it on a view.
     */
    public int getAccountHintStringResId() {
        int resId = 0;
        String language = CacheUtil.getCurrentLanguage();

        if (language.equals("zh") || language.equals("cn")) {
            resId = 1;
        }

        switch (resId){
            case 0:
                return R.string.ios_string_103;
            case 1:
                return R.string.hint_input_phone_number;
        }

        return R.string.ios_string_103;
    }

    /**
     * 接口请求，获取验证码
     */
    private void getSmsCode(String phone) {

        // 2: 请求中
        SmsCounter smsCounter = new SmsCounter(2, 0);
        smsCounterMutableLiveData.postValue(smsCounter);
        model.sendCode("86", codeType, phone)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        super.onNext(result);
                        // 3: 发送完成
                        SmsCounter smsCounter = new SmsCounter(3, 0);
                        resultMLD.postValue(result);
                        // setValue delivers state 3 at once, while the countdown's starting state
                        // 1 goes through postValue and arrives afterwards.
                        smsCounterMutableLiveData.setValue(smsCounter);
                        startCountDownActual();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // 4: 发送失败
                        SmsCounter smsCounter = new SmsCounter(4, 0);
                        // Observers see 4 synchronously first; the posted reset to 0 follows,
                        // which makes the button sendable again.
                        smsCounterMutableLiveData.setValue(smsCounter);

                        // 恢复
                        SmsCounter counter = new SmsCounter(0, 0);
                        smsCounterMutableLiveData.postValue(counter);

                    }
                });
    }

    /**
     * 开始真正的倒计时
     */
    private void startCountDownActual() {

        // 1: 倒计时中
        SmsCounter counter = new SmsCounter(1, 60);
        smsCounterMutableLiveData.postValue(counter);
        // 60,000 ms in total, with a tick every 1,000 ms.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining seconds are truncated: 59,400 ms left gives 59.
                SmsCounter counter = new SmsCounter(1, (int) (millisUntilFinished / 1000));
                smsCounterMutableLiveData.postValue(counter);
            }

            @Override
            public void onFinish() {
                KLog.i("sms", "-onFinish- ");
                SmsCounter counter = new SmsCounter(0, 0);
                smsCounterMutableLiveData.postValue(counter);
                // Cleared so that onCleared has nothing to cancel once the countdown has ended.
                mCountDownTimer = null;
            }
        };
        mCountDownTimer.start();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Languages are compared ignoring case: "ja" gets 10sp, "es" 8sp, "it" 6sp, and anything else,
     * including null, 12sp. Each size is converted to pixels.
     */
    public int getSendSmsTextSize() {
        // default size is 12
        String language = CacheUtil.getCurrentLanguage();
        if ("ja".equalsIgnoreCase(language)) {
            return ConvertUtils.sp2px(10);
        } else if ("es".equalsIgnoreCase(language)) {
            return ConvertUtils.sp2px(8);
        } else if ("it".equalsIgnoreCase(language)) {
            return ConvertUtils.sp2px(6);
        }
        return ConvertUtils.sp2px(12);
    }
}
