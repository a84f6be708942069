/*
 * Shows a bottom sheet in which the user picks a pay way from WeChat, Alipay and PayPal rows, and
 * reports the pick to a PlayChooseListener. Callers fill a Builder and call builder(); the
 * constructor copies its values and fixes the starting pay way. onCreateView sets row visibility
 * with changUI and marks the starting way with choosePay, which stores it in mPayWay and redraws
 * the price and currency. The pay button dismisses the dialog and hands mPayWay to onPay, and
 * every dismissal also reaches onDismiss. refreshPrice and refreshNonContinentalArea update an
 * open dialog and do nothing before its view exists.
 */
package dhf.lib.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.common.R;
import dhf.lib.common.databinding.DialogBottomDomesticPayChooseBinding;
import dhf.lib.common.pay.PayPresenter;

/**
 * description: 选择支付方式
 */
public class PayChooseDialog extends BaseDialogFragment {

    private final Context context;
    private final String currencySymbol;
    private boolean nonContinentalArea;//是否是非大陆地区
    private DialogBottomDomesticPayChooseBinding mBinding;
    private final PlayChooseListener mListener;
    private final String title;
    private String price;
    private String dollarPrice;
    /**
     * The selected pay way. choosePay changes it and the pay button sends it; it also decides
     * whether price or dollarPrice is shown.
     */
    private PayPresenter.PayWay mPayWay;
    private boolean isShowPaypal;// 是否显示paypal
    private final boolean isChina;


    private final boolean isCancelable;
    /**
     * Set by refreshPrice from mPayWay; true only while PayPal is selected.
     */
    private boolean isPaypal;

    public PayChooseDialog() {
        // Fragment re-creation uses this constructor; onCreateView closes such a dialog.
        this(new Builder());
    }

    /**
     * Copies the builder values. The default pay way is chosen once, here: WeChat for a Chinese or
     * empty language, otherwise PayPal. It is PayPal for a non-mainland area, and otherwise forced
     * to WeChat whenever PayPal is hidden.
     */
    public PayChooseDialog(@NonNull Builder builder) {
        this.context = builder.context;
        this.title = builder.title;
        this.price = builder.price;
        this.currencySymbol = builder.currencySymbol;
        this.isCancelable = builder.isCancelable;
        this.nonContinentalArea = builder.nonContinentalArea;
        this.mListener = builder.mListener;
        this.isShowPaypal = builder.isShowPaypal;
        this.dollarPrice = builder.dollarPrice;

        String lang = CacheUtil.getCurrentLanguage();
        // TextUtils.isEmpty is also true for null, so an unknown language counts as Chinese here.
        isChina = TextUtils.isEmpty(lang) || "zh".equalsIgnoreCase(lang);
        mPayWay = isChina ? PayPresenter.PayWay.PAY_WECHAT : PayPresenter.PayWay.PAY_PAYPAL;
        // Example: language "en", mainland, PayPal hidden starts as PayPal, then becomes WeChat in
        // the else branch.
        if (nonContinentalArea) {
            mPayWay = PayPresenter.PayWay.PAY_PAYPAL;
        } else if (!isShowPaypal) {
            mPayWay = PayPresenter.PayWay.PAY_WECHAT;
        }

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every dismissal, including the one started by the pay button, so onDismiss
        // alone does not mean the user gave up.
        if (mListener != null) {
            mListener.onDismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Re-created by the system: the context and the listener fit in no Bundle, so this dialog
        // closes; tapping buy again shows a new one.
        if (savedInstanceState != null) {
            dismiss();
            return null;
        }
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = Math.round(getScreenWidth() * 0.94f);
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // BOTTOM gravity plus y lifts the sheet off the screen's lower edge. The width is
                // 94% of getScreenWidth(), e.g. 1015 px of 1080.
                attributes.gravity = Gravity.BOTTOM;
                attributes.dimAmount = 0.3f;
                attributes.y = ConvertUtils.dp2px(20);
                window.setAttributes(attributes);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        View root = inflater.inflate(R.layout.dialog_bottom_domestic_pay_choose, container, false);
        mBinding = DataBindingUtil.bind(root);

        // Cancelable only if the builder asked for it; the Builder default is false, so back and
        // outside taps are then ignored.
        setCancelable(isCancelable);
        // Both calls read mBinding, so they must follow the bind above; choosePay returns without
        // effect while mBinding is null.
        changUI();
        choosePay(mPayWay);// 默认选择

        if (!TextUtils.isEmpty(title)) {
            mBinding.tvPayTitle.setText(title);
        }
        // This runs after choosePay, so a non-empty currencySymbol replaces the "¥" or "$" just
        // set, until the user picks another row.
        if (!TextUtils.isEmpty(currencySymbol)) {
            mBinding.tvPriceUnit.setText(currencySymbol);
        }

        mBinding.clWechat.setOnClickListener(v -> {
            choosePay(PayPresenter.PayWay.PAY_WECHAT);
        });
        mBinding.clAlipay.setOnClickListener(v -> {
            choosePay(PayPresenter.PayWay.PAY_ALI);
        });
        mBinding.clPaypal.setOnClickListener(v -> {
            choosePay(PayPresenter.PayWay.PAY_PAYPAL);
        });

        mBinding.tvPay.setOnClickListener(v -> {
            // With no listener the button does nothing and does not even close the dialog.
            if (mListener != null) {
                dismiss();
                mListener.onPay(mPayWay);
            }
        });

        return mBinding.getRoot();
    }

    /**
     * 更新价格
     *
     * @param yuanAmount 转化成元的数字
     */
    public void refreshPrice(String yuanAmount, String dollarPrice) {
        // Before onCreateView mBinding is null and the new prices are dropped, not stored. An
        // empty yuan amount is also ignored, while dollarPrice is stored even if empty.
        if ( mBinding == null || TextUtils.isEmpty(yuanAmount)) {
            return;
        }
        this.price = yuanAmount;
        this.dollarPrice = dollarPrice;
        refreshPrice();
    }

    private void refreshPrice() {
        // Picks the text for the current way. With PayPal selected, price "68" and dollarPrice
        // "9.99" show as "9.99" with "$"; any other way shows "68" with "¥". Needs mBinding and
        // mPayWay set.
        isPaypal = mPayWay.id == PayPresenter.PayWay.PAY_PAYPAL.id;
        mBinding.tvPrice.setText(isPaypal ? dollarPrice : price);
        mBinding.tvPriceUnit.setText(isPaypal ? "$" : "¥");
    }


    /**
     * 刷新是否显示paypal
     *
     * @param isShowPaypal 是否显示paypal
     */
    public void refreshShowPaypal(boolean isShowPaypal) {
        // Only stores the flag. The rows change the next time changUI runs, which here happens in
        // onCreateView or refreshNonContinentalArea.
        this.isShowPaypal = isShowPaypal;
    }


    /**
     * Refresh whether it is a non-mainland area
     *
     * @param nonContinentalArea 是否是非大陆地区
     */
    public void refreshNonContinentalArea(boolean nonContinentalArea) {
        // Does nothing before the view exists or when the value is unchanged. It only changes
        // which rows show; mPayWay keeps its value.
        if (mBinding == null || nonContinentalArea == this.nonContinentalArea) {
            return;
        }
        this.nonContinentalArea = nonContinentalArea;
        changUI();
    }

    /**
     * The Alipay row is hidden in both branches. Non-mainland shows PayPal alone; mainland shows
     * WeChat, plus PayPal when isShowPaypal is true.
     */
    private void changUI() {
        // 默认显示微信,nonContinentalArea为true时只显示paypal
        if (nonContinentalArea) {// 非大陆,显示paypal
            mBinding.clWechat.setVisibility(View.GONE);
            mBinding.clAlipay.setVisibility(View.GONE);
            mBinding.clPaypal.setVisibility(View.VISIBLE);
        } else {
            mBinding.clWechat.setVisibility(View.VISIBLE);
            mBinding.clPaypal.setVisibility(isShowPaypal ? View.VISIBLE : View.GONE);
            mBinding.clAlipay.setVisibility(View.GONE);
        }
    }

    /**
     * Collects the dialog's settings; builder() passes them to the constructor. Fields left unset
     * stay null or false.
     */
    public static class Builder {

        private Context context;
        private String title;
        private String price;
        private String currencySymbol;
        private boolean isCancelable;
        private boolean nonContinentalArea;//是否是非大陆地区
        private PlayChooseListener mListener;
        private boolean isShowPaypal;// 是否显示paypal
        private String dollarPrice;

        public Builder() {
        }

        public Builder isCancelable(boolean cancelable) {
            this.isCancelable = cancelable;
            return this;
        }

        public Builder nonContinentalArea(boolean isCancelable) {
            this.nonContinentalArea = isCancelable;
            return this;
        }

        public Builder setPrice(String amount) {
            this.price = amount;
            return this;
        }

        /**
         * Also stores the context, as setDollarPrice does.
         */
        public Builder setPrice(Context context, String amount) {
            this.context = context;
            this.price = amount;
            return this;
        }

        public Builder setDollarPrice(Context context, String amount) {
            this.context = context;
            this.dollarPrice = amount;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCurrencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
            return this;
        }

        public Builder setListener(PlayChooseListener playChooseListener) {
            this.mListener = playChooseListener;
            return this;
        }

        public Builder setShowPaypal(boolean showPaypal) {
            isShowPaypal = showPaypal;
            return this;
        }


        public PayChooseDialog builder() {
            return new PayChooseDialog(this);
        }
    }

    /**
     * 选择 Pay 方式
     *
     * @param payWay 选择方式
     */
    private void choosePay(PayPresenter.PayWay payWay) {
        // Does nothing until onCreateView has bound the layout, so mPayWay keeps its old value if
        // this is called earlier.
        if ( mBinding == null) {
            return;
        }
        mPayWay = payWay;
        // refreshPrice already sets the unit. The switch then marks only the tapped row's
        // indicator and writes the same unit again.
        refreshPrice();
        switch (payWay) {
            case PAY_WECHAT:
                mBinding.ivAlipayChoose.setSelected(false);
                mBinding.ivWechatChoose.setSelected(true);
                mBinding.ivPaypalChoose.setSelected(false);
                mBinding.tvPriceUnit.setText("¥");
                break;
            case PAY_ALI:
                mBinding.ivAlipayChoose.setSelected(true);
                mBinding.ivWechatChoose.setSelected(false);
                mBinding.ivPaypalChoose.setSelected(false);
                mBinding.tvPriceUnit.setText("¥");
                break;
            case PAY_PAYPAL:
                mBinding.ivWechatChoose.setSelected(false);
                mBinding.ivAlipayChoose.setSelected(false);
                mBinding.ivPaypalChoose.setSelected(true);
                mBinding.tvPriceUnit.setText("$");
                break;
            // Any other PayWay value clears all three marks and leaves the unit set by
            // refreshPrice.
            default:
                mBinding.ivWechatChoose.setSelected(false);
                mBinding.ivAlipayChoose.setSelected(false);
                mBinding.ivPaypalChoose.setSelected(false);
                break;
        }
    }


    /**
     * Host callback: onPay gets the chosen way after dismiss() has been called, and onDismiss
     * follows every close.
     */
    public interface PlayChooseListener {
        /**
         * 点击支付
         *
         * @param payMethod 支付方式
         */
        void onPay(PayPresenter.PayWay payMethod);

        void onDismiss();
    }

}
