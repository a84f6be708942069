/*
 * Registers a DhfBaseFunction.Common implementation with DhfApp when the provider is created, so
 * other modules can reach screens, sharing and payment through it. Screen methods put flags in a
 * Bundle and open the named fragment through ContentActivity or BaseActivity. Payment flows
 * through a shared VipMemberViewModel and a stored PayCallback. setOnPayOrderObserver must run
 * before showPayChooseDialog, because only that call creates the view model; before that, a chosen
 * pay way is ignored. The order observer starts the PayPal or WeChat payment, and the event
 * observer reports the result to the callback.
 */
package dhf.lib.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.DhfBaseFunction;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.BaseActivity;
import dhf.lib.base.base.BaseContentProvider;
import dhf.lib.base.base.Injection;
import dhf.lib.base.listener.PayCallback;
import dhf.lib.base.manager.AppManager;
import dhf.lib.base.utils.AppUtil;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.common.adapter.ShareAdapter;
import dhf.lib.common.dialog.PayChooseDialog;
import dhf.lib.common.dialog.ShareDialog;
import dhf.lib.common.fragment.NotificationFragment;
import dhf.lib.common.fragment.PopupWindowFragment;
import dhf.lib.common.fragment.ToolsFragment;
import dhf.lib.common.fragment.UserInfoFragment;
import dhf.lib.common.fragment.VipMemberFragment;
import dhf.lib.common.fragment.WallpaperDetailFragment;
import dhf.lib.common.fragment.WhiteNoiseFragment;
import dhf.lib.common.fragment.WhiteNoiseFreeFragment;
import dhf.lib.common.pay.PayPresenter;
import dhf.lib.common.viewModule.VipMemberViewModel;
import dhf.lib.common.weixin.WxLoginUtil;

public class CommonContentProvider extends BaseContentProvider {
    @Override
    public boolean onCreate() {
        KLog.d("ContentProvider 加载 CommonContentProvider");
        // The anonymous object is the single instance handed to DhfApp, so its two fields are
        // shared by every caller.
        DhfApp.setCommonFunction(new DhfBaseFunction.Common() {

            // The last callback passed to setOnPayOrderObserver. While it is null, pay events and
            // failed orders are ignored.
            private PayCallback callback;

            // Stays null until setOnPayOrderObserver creates it. After that it is reused for the
            // life of this object.
            private VipMemberViewModel mVipMemberViewModel;

            @Override
            public void logout() {
                // The order matters. Activities are finished first, then the token and cached user
                // info are cleared, and only then is the login screen started.
                AppManager.getAppManager().finishAllActivity();
                CacheUtil.setToken("");
                CacheUtil.clearCacheUserInfoToSpFromSp();
                Context context = BaseApplication.getInstance().getApplicationContext();
                Intent intent = new Intent(context, DhfApp.loginActivity);
                // NEW_TASK is required because the activity is started from the application
                // context, not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void skipToPop(Context context) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("RECORD_PAGE_SHOW_BACK", true);
                ContentActivity.startContentActivity(context, PopupWindowFragment.class.getCanonicalName(), bundle);
            }

            @Override
            public void skipToTools(Context context, boolean isShowWater) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("RECORD_PAGE_SHOW_BACK", true);
                bundle.putBoolean("RECORD_PAGE_SHOW_WATER", isShowWater);
                // A BaseActivity opens the page through its own container method. Any other
                // context falls back to the static ContentActivity helper.
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).startContainerActivity(ToolsFragment.class.getCanonicalName(), bundle);
                } else {
                    ContentActivity.startContentActivity(context, ToolsFragment.class.getCanonicalName(), bundle);
                }
            }

            @Override
            public void skipToWhiteNoiseFree(Context context, Bundle bundle) {
                ContentActivity.startContentActivity(context, WhiteNoiseFreeFragment.class.getCanonicalName(), bundle);
            }

            @Override
            public void skipToWhiteNoise(Context context, Bundle bundle) {
                ContentActivity.startContentActivity(context, WhiteNoiseFragment.class.getCanonicalName(), bundle);
            }

            @Override
            public void skipUserInfo(Context context) {
                ContentActivity.startContentActivity(context, UserInfoFragment.class.getCanonicalName());
            }

            @Override
            public void skipNotificationFragment(Context context) {
                ContentActivity.startContentActivity(context, NotificationFragment.class.getCanonicalName());
            }

            @Override
            public void skipToVipMember(Context context, int requestCode) {
                // The context must be an Activity, or the cast throws ClassCastException. No
                // extras are passed, and the result comes back to the caller under requestCode.
                ContentActivity.startContentActivityForResult((Activity) context, VipMemberFragment.class.getCanonicalName(), null, requestCode);
            }

            @Override
            public void skipWallpaperDetailFragment(Context context, Bundle bundle) {
                // The request code is fixed, so callers must match 26214 in their result handling.
                ContentActivity.startContentActivityForResult((Activity) context, WallpaperDetailFragment.class.getCanonicalName(), bundle, 26214);
            }

            @Override
            public void showShareDialog(Context context, FragmentManager fragmentManager, String name, String path, String downName, String taskId) {
                ShareDialog shareDialog = new ShareDialog.Builder()
                        .setShareWays(ShareDialog.createShareWays(context))
                        .setListener(new ShareDialog.ShareListener() {
                            @Override
                            public void onShareWay(ShareAdapter.ShareBean shareBean) {
                                // The WeChat package is checked first, so without it there is no
                                // upload and no share, only a toast.
                                if (!AppUtil.isAppInstalled("com.tencent.mm")) {
                                    ToastUtils.showShort(context.getString(R.string.wechat_not_installed));
                                    return;
                                }

                                // The upload is requested before the thumbnail and share steps, so
                                // it happens even if those steps later do nothing.
                                Injection.provideMyRepository().aiMusicUploadFromUrl(taskId);
                                // share way 2 maps to WeChat share type 1, everything else to 0
                                int type = shareBean.getWay() == 2 ? 1 : 0;
                                // The app logo is the share thumbnail. If decoding returns null,
                                // nothing is shared.
                                Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.mine_icon_logo);
                                if (thumb != null) {
                                    // WeChat is set up on first use only.
                                    if (!WxLoginUtil.isIsInit()) {
                                        WxLoginUtil.initWx(context);
                                    }
                                    // The title wraps the music_55 string in parentheses after the
                                    // name. For example, name "Rain" gives "Rain(" + that string +
                                    // ")".
                                    WxLoginUtil.toShareMusicUrL(thumb, type, name + "(" + context.getString(R.string.music_55) + ")", path, downName);
                                }
                            }

                            @Override
                            public void onDismiss() {

                            }
                        }).builder();
                // Back press and outside taps do not close this dialog.
                shareDialog.setCancelable(false);
                shareDialog.show(fragmentManager, ShareDialog.class.getCanonicalName());
            }

            @Override
            public void showPayChooseDialog(Context context, FragmentManager fragmentManager, String title, String rmbPrice, String dollarPrice, boolean isShowPaypal, int groupId) {
                new PayChooseDialog.Builder().isCancelable(true)
                        .nonContinentalArea(false)
                        .setTitle(title)
                        .setPrice(context, rmbPrice)
                        .setDollarPrice(context, dollarPrice)
                        .setListener(new PayChooseDialog.PlayChooseListener() {
                            @Override
                            public void onPay(PayPresenter.PayWay way) {
                                // With no view model, the chosen way is dropped silently.
                                // Otherwise it starts order creation, and the result reaches
                                // mPayOrderObserver.
                                if (mVipMemberViewModel != null)
                                    mVipMemberViewModel.createPayOrder(way, groupId, 1);
                            }

                            @Override
                            public void onDismiss() {

                            }
                        }).setShowPaypal(isShowPaypal).builder().show(fragmentManager, "PayChooseDialog");
            }

            @Override
            public void setOnPayOrderObserver(LifecycleOwner lifecycleOwner, PayCallback payCallback) {
                // This replaces any earlier callback. Passing null removes both observers instead
                // of adding them.
                callback = payCallback;
                if (mVipMemberViewModel == null) {
                    // The view model is built on the application instance, so it is not tied to
                    // the screen that calls this.
                    mVipMemberViewModel = new VipMemberViewModel(BaseApplication.getInstance(), Injection.provideMyRepository());
                }
                if (payCallback != null) {
                    mVipMemberViewModel.getPayEventMLD().observe(lifecycleOwner, mPayOEventObserver);
                    mVipMemberViewModel.getPayOrderMLD().observe(lifecycleOwner, mPayOrderObserver);
                } else {
                    mVipMemberViewModel.getPayEventMLD().removeObserver(mPayOEventObserver);
                    mVipMemberViewModel.getPayOrderMLD().removeObserver(mPayOrderObserver);
                }
            }

            // Field initializers run when the object is built, but the lambdas read callback and
            // mVipMemberViewModel only when an event arrives.
            final Observer<PayPresenter.PayEvent> mPayOEventObserver = event -> {
                if (event != null && callback != null) {
                    callback.onPayOEventObserver(event.isSuccess());
                    if (event.isSuccess()) {
                        KLog.d("音乐支付成功");
                        // The event is reset only when its way is not PAY_NONE; a PAY_NONE event
                        // is left as it is.
                        if (event.getPayWay() != PayPresenter.PayWay.PAY_NONE) {
                            mVipMemberViewModel.resetPayEvent();
                        }
                    } else {
                        // On failure, a toast appears only when the message is non-empty.
                        if (!TextUtils.isEmpty(event.getMsg())) ToastUtils.showShort(event.getMsg());
                    }
                }
            };

            final Observer<PayPresenter.PayOrder> mPayOrderObserver = payOrder -> {
                if (payOrder != null) {
                    if (payOrder.isSuccess()) {
                        // A successful order starts the matching payment. Any other way, including
                        // PAY_NONE, starts nothing.
                        switch (payOrder.getPlayWay()) {
                            case PAY_PAYPAL:
                                mVipMemberViewModel.toPayByPaypal(payOrder.getPaypalBean());
                                break;
                            case PAY_WECHAT:
                                mVipMemberViewModel.toPayByWeChat(payOrder.getWeChatBean());
                                break;
                            default:
                                break;
                        }
                        // Like the event, the order is reset only when its way is not PAY_NONE.
                        if (payOrder.getPlayWay() != PayPresenter.PayWay.PAY_NONE) {
                            mVipMemberViewModel.resetPayOrder();
                        }
                    } else if (callback != null) {
                        if (!TextUtils.isEmpty(payOrder.getMsg())) {
                            callback.OnPayOrderObserver();
                            ToastUtils.showShort(payOrder.getMsg());
                        }
                    }
                }
            };
        });
        // This value reports load status to Android; the provider serves no data, and its only
        // work is the registration above.
        return false;
    }
}
