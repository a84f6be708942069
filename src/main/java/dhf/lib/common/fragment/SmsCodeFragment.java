/*
 * Base fragment for screens that include the SMS-code layout. initData finds that included binding
 * in the view tree and wires its send button to the view model. initViewObservable mirrors the
 * view model's counter state onto that button and stores the send result in result for subclasses.
 * Both methods share smsCodeBinding, so initData must run before the counter observer fires. If
 * the page has no such include, the observer ignores every counter update.
 */
package dhf.lib.common.fragment;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.common.R;
import dhf.lib.common.databinding.LayoutGetSmsCodeNewBinding;
import dhf.lib.common.viewModule.SmsCodeViewModel;

/**
 * 带短信验证码输入（layout_get_sms_code_new）的页面的基类：负责发送按钮和 60 秒倒计时。
 * VM 必须是第二个类型参数，MyBaseFragment 用反射读取它。
 */
public abstract class SmsCodeFragment<V extends ViewDataBinding, VM extends SmsCodeViewModel> extends MyBaseFragment<V, VM> {

    /**
     * 发送验证码接口的返回值。登录页中 "1" 表示该号码还没有账号，登录时走快速注册。
     */
    protected String result;

    /**
     * Null when the page has no layout_get_sms_code_new include.
     */
    private LayoutGetSmsCodeNewBinding smsCodeBinding;

    /**
     * 上一次的短信计数状态，只有从倒计时等状态回到 0 时才重新启用发送按钮，
     * 这样子类在 initData 里设置的按钮状态不会被初始的 0 覆盖。
     */
    private int lastOp = 0;

    @Override
    public void initData() {
        super.initData();
        // The search starts at the root, so the include can sit at any depth.
        smsCodeBinding = findSmsCodeBinding(binding.getRoot());
        if (smsCodeBinding == null) {
            return;
        }
        // The text size comes from the view model in pixels, not sp.
        smsCodeBinding.tvSendSms.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewModel.getSendSmsTextSize());
        smsCodeBinding.tvSendSms.setOnClickListener(v -> {
            // Spaces are trimmed; an empty number shows an error on the field and sends nothing.
            String phone = smsCodeBinding.etPhoneNumber.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showEditError(smsCodeBinding.etPhoneNumber, getString(R.string.phone_tips_empty));
                return;
            }
            viewModel.sendSmsCode(phone);
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each emission overwrites result, including a null one.
        viewModel.resultMLD.observe(getViewLifecycleOwner(), r -> result = r);
        viewModel.smsCounterMutableLiveData.observe(getViewLifecycleOwner(), smsCounter -> {
            if (smsCodeBinding == null || smsCounter == null) {
                return;
            }
            // 0 可发送，1 倒计时，2 请求中，3 发送完成，4 发送失败
            switch (smsCounter.getOp()) {
                case 0:
                    smsCodeBinding.tvSendSms.setText(R.string.get_verification_code);
                    // Take the sequence 2, 1, …, 1, 0: the final 0 re-enables the button, but a
                    // first 0 while lastOp is still 0 only sets the text.
                    if (lastOp != 0) {
                        smsCodeBinding.tvSendSms.setEnabled(true);
                    }
                    break;
                case 1:
                    smsCodeBinding.tvSendSms.setEnabled(false);
                    smsCodeBinding.tvSendSms.setText(getString(R.string.format_sms_countdown, smsCounter.getTime()));
                    break;
                case 2:
                    smsCodeBinding.tvSendSms.setEnabled(false);
                    break;
                default:
                    break;
            }
            // Ops 3 and 4 change nothing on screen but are still recorded, so a later 0 re-enables
            // the button.
            lastOp = smsCounter.getOp();
        });
    }

    /**
     * 在输入框上显示错误提示，msg 为 null 时清除
     */
    protected void showEditError(EditText editText, String msg) {
        if (editText == null) {
            return;
        }
        editText.setError(msg);
    }

    /**
     * 在页面里找到短信验证码 include 的 binding
     */
    private static LayoutGetSmsCodeNewBinding findSmsCodeBinding(View view) {
        // Pre-order depth-first search: the view's own binding is checked before its children, and
        // the first match found is returned.
        ViewDataBinding viewBinding = DataBindingUtil.getBinding(view);
        if (viewBinding instanceof LayoutGetSmsCodeNewBinding) {
            return (LayoutGetSmsCodeNewBinding) viewBinding;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                LayoutGetSmsCodeNewBinding found = findSmsCodeBinding(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
