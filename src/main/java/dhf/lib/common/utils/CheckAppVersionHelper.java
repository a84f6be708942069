/*
 * Fetches the latest app version from the repository, caches it in a LiveData, and shows an
 * upgrade dialog when the server version is newer; the dialog sends the user to an app market or a
 * download link. One shared instance holds the last Activity in a weak reference, the cached bean
 * and the current dialog. The public entry points store the Activity before the dialog or market
 * code reads mActivity. checkAppVersion only publishes the result, while
 * checkAppVersionAutoExecute also decides on the dialog under the autoChecking guard, which the
 * dialog's dismiss listener releases.
 */
package dhf.lib.common.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import dhf.lib.base.DhfApp;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.CheckAppVersionBean;
import dhf.lib.base.utils.AppUtil;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.common.R;
import dhf.lib.common.dialog.AppUpgradeAlertDialog;

import java.lang.ref.WeakReference;

public class CheckAppVersionHelper {

    /**
     * Every version request in this class goes through this repository.
     */
    private final MyRepository model = Injection.provideMyRepository();
    /**
     * Only a weak reference is kept, so the singleton does not hold a finished Activity alive;
     * each use checks get() for null.
     */
    private WeakReference<Activity> mActivity;
    /**
     * Non-null from when a dialog is built until it is dismissed; appUpgradeDialogShowing and the
     * autoChecking release both read it.
     */
    private AppUpgradeAlertDialog appUpgradeAlertDialog;

    private volatile static CheckAppVersionHelper instance;

    /**
     * Holds the last fetched bean, or null when nothing was fetched, the cache was cleared or the
     * request failed.
     */
    public final MutableLiveData<CheckAppVersionBean> checkAppVersionMLD = new MutableLiveData<>();

    public static CheckAppVersionHelper getInstance() {
        if (instance == null) {
            synchronized (CheckAppVersionHelper.class) {
                if (instance == null) {
                    instance = new CheckAppVersionHelper();
                }
            }
        }
        return instance;
    }

    public MutableLiveData<CheckAppVersionBean> getCheckAppVersionMLD() {
        return checkAppVersionMLD;
    }

    public void clearCache() {
        // Posting null makes the next check go to the network instead of re-posting the cached
        // bean. postValue applies on the main thread later, so getValue can still return the old
        // bean right after this call.
        checkAppVersionMLD.postValue(null);
    }

    public void checkAppVersion() {
        CheckAppVersionBean checkAppVersionBean = checkAppVersionMLD.getValue();
        // A cached bean is posted again so observers receive it without a new request.
        if (checkAppVersionBean != null) {
            checkAppVersionMLD.postValue(checkAppVersionBean);
            return;
        }
        model.checkAppVersion(DhfApp.versionCode)
                .subscribe(new MyDisposableObserver<CheckAppVersionBean>() {

                    @Override
                    public void onNext(CheckAppVersionBean checkAppVersionBean) {
                        // refreshMarketMap runs on each freshly fetched bean before it is
                        // published and cached.
                        checkAppVersionBean.refreshMarketMap();
                        checkAppVersionMLD.postValue(checkAppVersionBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Clearing the cache on error means a later call tries the network again.
                        checkAppVersionMLD.postValue(null);
                    }
                });
    }

    private boolean autoChecking;

    public void checkAppVersionAutoExecute(Activity activity) {
        mActivity = new WeakReference<>(activity);
        // Guards against overlapping automatic checks. The flag is cleared on request error, when
        // no dialog was built, or when the dialog is dismissed. isShow turns true only once the
        // window has appeared, so the built dialog is checked instead.
        if (autoChecking) {
            return;
        }
        autoChecking = true;
        CheckAppVersionBean checkAppVersionBean = checkAppVersionMLD.getValue();
        if (checkAppVersionBean != null) {
            checkAppVersionMLD.postValue(checkAppVersionBean);
            autoCheck(checkAppVersionBean);
            if (appUpgradeAlertDialog == null) {
                autoChecking = false;
            }
        } else {
            model.checkAppVersion(DhfApp.versionCode)
                    .subscribe(new MyDisposableObserver<CheckAppVersionBean>() {
                        @Override
                        public void onNext(CheckAppVersionBean checkAppVersionBean) {
                            checkAppVersionBean.refreshMarketMap();
                            checkAppVersionMLD.postValue(checkAppVersionBean);
                            autoCheck(checkAppVersionBean);
                            if (appUpgradeAlertDialog == null) {
                                autoChecking = false;
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            autoChecking = false;
                            checkAppVersionMLD.postValue(null);
                        }
                    });
        }
    }

    private void autoCheck(CheckAppVersionBean checkAppVersionBean) {
        if (checkAppVersionBean == null) {
            return;
        }
        // A dialog appears only when the server version code is greater than the installed one and
        // the version name is not empty. For example, server 12 against installed 11 shows it,
        // while 11 against 11 does not.
        if (checkAppVersionBean.getVersion() > DhfApp.versionCode && !StringUtils.isEmpty(checkAppVersionBean.getVersionName())) {
            // The dialog can be cancelled only when the bean is not a forced upgrade.
            showAppUpgradeDialog(checkAppVersionBean, !checkAppVersionBean.isForceUpgrade());
        }
    }

    public void showAppUpgradeDialog(Activity activity, CheckAppVersionBean checkAppVersionBean) {
        // This entry point skips both the autoChecking guard and the network and uses the bean it
        // is given.
        mActivity = new WeakReference<>(activity);
        autoCheck(checkAppVersionBean);
    }

    private void showAppUpgradeDialog(CheckAppVersionBean checkAppVersionBean, boolean cancel) {
        // While a dialog is visible, further requests do nothing.
        if (!appUpgradeDialogShowing()) {
            if (mActivity.get() == null) {
                return;
            }
            Activity activity = mActivity.get();
            // The second read covers the referent being collected after the first get().
            if (activity == null) {
                return;
            }
            // A dialog that was built but is not yet showing is reused as it is, so its text and
            // cancelable flag stay those of the bean it was first built with.
            if (appUpgradeAlertDialog == null) {
                appUpgradeAlertDialog = new AppUpgradeAlertDialog(activity)
                        .isCancelable(cancel)
                        .setTitleText(activity.getString(R.string.have_new_version))
                        .setContentText(checkAppVersionBean.getContent())
                        .setLeftButtonVisible(View.GONE)
                        .setRightText(activity.getString(R.string.go_to_update))
                        .setOnRightButtonClickListener(() -> {
                            // The click uses the bean captured when the dialog was built.
                            goToUpdate(checkAppVersionBean);
                        })
                        .setOnDismissListener(() -> {
                            // Dismissal releases the guard and drops the dialog, so the next check
                            // builds a new one from fresh data.
                            autoChecking = false;
                            appUpgradeAlertDialog = null;
                        });
            }
            if (!appUpgradeAlertDialog.isShow()) {
                appUpgradeAlertDialog.show();
            }
        }
    }

    private void dismissAppUpgradeDialog() {
        // This resets the same state as the dismiss listener, and also does so when the dialog was
        // built but never shown.
        if (appUpgradeAlertDialog != null) {
            if (appUpgradeAlertDialog.isShow()) {
                appUpgradeAlertDialog.dismiss();
            }
            autoChecking = false;
            appUpgradeAlertDialog = null;
        }
    }

    private boolean appUpgradeDialogShowing() {
        return appUpgradeAlertDialog != null && appUpgradeAlertDialog.isShow();
    }

    private void goToUpdate(CheckAppVersionBean checkAppVersionBean) {
        // For a market upgrade, the current channel is looked up in the bean's market map. An
        // enabled entry opens that channel's market package; a missing or disabled entry, or a
        // null map, falls back to the fixed package name.
        if (checkAppVersionBean.isMarketUpgrading()) {
            final String mChannel = DhfApp.channel;
            if (checkAppVersionBean.getMarketHashMap() != null) {
                CheckAppVersionBean.MarketSwitchListBean marketSwitchListBean = checkAppVersionBean.getMarketHashMap().get(mChannel);
                if (marketSwitchListBean != null && marketSwitchListBean.isEnable()) {
                    goToMarket(AppUtil.findMarketPackageByChannel(mChannel));
                } else {
                    goToMarket("com.tencent.android.qqdownloader");
                }
            } else {
                goToMarket("com.tencent.android.qqdownloader");
            }
        } else {
            // For a link upgrade, the URL opens in a browser, or a toast is shown when it is
            // empty; nothing happens once the Activity is gone.
            if (mActivity.get() != null) {
                if (!TextUtils.isEmpty(checkAppVersionBean.getUrl())) {
                    AppUtil.launchToBrowser(mActivity.get(), checkAppVersionBean.getUrl());
                } else {
                    ToastUtils.showShort(mActivity.get().getString(R.string.download_link_exception));
                }
            }
        }
    }

    private void goToMarket(String packageName) {
        if (mActivity.get() != null) {
            Activity activity = mActivity.get();
            // This web address is built from this app's package name and passed to
            // AppUtil.autoLaunchAppDetail along with the market package.
            String downloadUrl = "https://sj.qq.com/appdetail/" + DhfApp.packageName;
            AppUtil.autoLaunchAppDetail(activity, packageName, DhfApp.packageName, downloadUrl);
        }
    }

    public void goToMarket(Activity activity, String channel) {
        // The Activity is stored first because the private goToMarket reads it from mActivity.
        mActivity = new WeakReference<>(activity);
        goToMarket(AppUtil.findMarketPackageByChannel(channel));
    }

    public void goToGooglePlay(Activity activity, String channel) {
        // The Activity is stored, then this app's Google Play detail page is opened through
        // AppUtil while the Activity is still alive.
        mActivity = new WeakReference<>(activity);
        if (mActivity.get() != null) {
            AppUtil.autoLaunchGooglePlayDetail(mActivity.get(), DhfApp.packageName);
        }
    }


}
