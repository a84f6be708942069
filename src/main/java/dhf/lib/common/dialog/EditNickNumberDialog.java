/*
 * Shows a bottom-anchored dialog for changing a phone number: the user types a number, taps send
 * to request an SMS code, then enters the code and confirms. Both buttons only forward the raw
 * field texts to the OnConfirmListener, leaving validation, sending and closing to it. The hosting
 * screen drives the send button back through the two senCodeText overloads. Those overloads need
 * onCreateView to have run first, because they write to tvSendSms.
 */
package dhf.lib.common.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.common.R;

/**
 * 修改账号手机号：输入新手机号，获取并输入短信验证码后确认。
 * 发送按钮的倒计时由页面根据短信计数调用 senCodeText 更新。
 */
public class EditNickNumberDialog extends BaseDialogFragment {

    /**
     * The view fields are null until onCreateView assigns them; onActivityCreated and senCodeText
     * depend on that.
     */
    private TextView tvConfirm;
    private TextView tvSendSms;
    private EditText etPhoneNumber;
    private EditText etVerificationCode;
    private OnConfirmListener mListener;
    /**
     * Both come only from the constructor; the no-argument constructor leaves them null, so the
     * layout's own texts stay.
     */
    private final String oldValue;
    private final String title;

    public EditNickNumberDialog() {
        // Fragment re-creation uses this constructor; onCreateView closes such a dialog.
        this(null, null);
    }

    public EditNickNumberDialog(String oldValue, String title) {
        this.oldValue = oldValue;
        this.title = title;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Re-created by the system: the listener fits in no Bundle, so this dialog closes; the
        // screen opens a new one when the user taps the row again.
        if (savedInstanceState != null) {
            dismiss();
        }
        if (getDialog() != null) {
            // Window features have to be requested before the dialog's content is added.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window dialogWindow = getDialog().getWindow();
            if (dialogWindow != null) {
                View decorView = dialogWindow.getDecorView();
                decorView.setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // Same window setup as the other edit dialogs: 90% of screen width (1080 px gives
                // 972), bottom gravity, a 5 dp lift and a 0.2 dim.
                lp.width = Math.round(getScreenWidth() * 0.9F);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                lp.y = ConvertUtils.dp2px(5);
                lp.dimAmount = 0.2f;
                dialogWindow.setAttributes(lp);
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        View view = inflater.inflate(R.layout.dialog_edit_nick_number, container, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        etPhoneNumber = view.findViewById(R.id.et_phone_number);
        etVerificationCode = view.findViewById(R.id.et_verification_code);
        tvSendSms = view.findViewById(R.id.tv_send_sms);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        // A null or empty oldValue leaves the phone field as the layout defines it.
        if (!StringUtils.isEmpty(oldValue)) {
            etPhoneNumber.setText(oldValue);
        }
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached here because the views exist only after onCreateView has run.
        tvSendSms.setOnClickListener(view -> {
            if (mListener != null) {
                // Passes the number untrimmed and unchecked, even when it is empty.
                mListener.sendCode(etPhoneNumber.getText().toString());
            }
        });
        tvConfirm.setOnClickListener(view -> {
            if (mListener != null) {
                // Sends both fields untrimmed; the dialog does not dismiss itself, so the listener
                // closes it when the change succeeds.
                mListener.onConfirm(etPhoneNumber.getText().toString(), etVerificationCode.getText().toString());
            }
        });
    }

    /**
     * 可以发送验证码
     */
    public void senCodeText() {
        // Returns quietly when called before onCreateView, while the button does not exist yet.
        if (tvSendSms == null) {
            return;
        }
        // Re-enabled and reset to the default label once the countdown has ended.
        tvSendSms.setEnabled(true);
        tvSendSms.setText(R.string.get_verification_code);
    }

    /**
     * 倒计时中，显示剩余秒数
     */
    public void senCodeText(int seconds) {
        if (tvSendSms == null) {
            return;
        }
        // Disabled during the countdown so no second code can be requested; seconds fills the
        // format string, so 42 shows 42 remaining seconds.
        tvSendSms.setEnabled(false);
        tvSendSms.setText(getString(R.string.format_sms_countdown, seconds));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener so the destroyed dialog no longer holds the caller.
        mListener = null;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.mListener = listener;
    }

    public interface OnConfirmListener {
        /**
         * phone and code arrive exactly as typed.
         */
        void onConfirm(String phone, String code);

        void sendCode(String phoneNumber);
    }
}
