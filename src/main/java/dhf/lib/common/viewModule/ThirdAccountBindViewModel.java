/*
 * Loads and removes a user's third-party account bindings and keeps the last loaded list in
 * memory. getBindList replaces the cached list on success; unBindThirdAccount empties it, so the
 * next read must fetch the list again. Both report through a ProductPicHelper.HttpCallback, with 4
 * as the failure code for request errors.
 */
package dhf.lib.common.viewModule;

import android.app.Application;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.AccountBindBean;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.request.UnBindThirdAccountRequest;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.RxUtils;
import dhf.lib.common.R;

import java.util.ArrayList;

public class ThirdAccountBindViewModel extends MyBaseViewModel {

    public static final String UNBIND_THIRD_ACCOUNT = "UNBIND_THIRD_ACCOUNT";

    /**
     * The one list instance handed out by getCacheAccountBinds; it is cleared and refilled in
     * place, never replaced.
     */
    private final ArrayList<AccountBindBean> cacheAccountBinds = new ArrayList<>();

    public ThirdAccountBindViewModel(Application application, MyRepository model) {
        super(application, model);
    }

    /**
     * 获取到绑定列表
     */
    public synchronized void getBindList(ProductPicHelper.HttpCallback<Boolean> callback) {
        // The lock covers only building and subscribing the request; callbacks that fire after the
        // method returns run outside it.
        model.getBindList()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<ArrayList<AccountBindBean>>() {
                    @Override
                    public void onNext(ArrayList<AccountBindBean> bindBeans) {
                        super.onNext(bindBeans);

                        // Cleared before adding, so a reload replaces the previous list rather
                        // than appending to it.
                        cacheAccountBinds.clear();
                        cacheAccountBinds.addAll(bindBeans);

                        if (callback != null) {
                            callback.onSuccess(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (callback != null) {
                            callback.onFailed(4, e.getMessage());
                        }
                    }
                });
    }

    /**
     * Returns the cached list itself, so callers see later reloads, and any changes they make
     * affect the cache.
     */
    public ArrayList<AccountBindBean> getCacheAccountBinds() {
        return cacheAccountBinds;
    }

    public void clearBindList() {
        cacheAccountBinds.clear();
    }

    /**
     * 解绑
     */
    public synchronized void unBindThirdAccount(int accountType, ProductPicHelper.HttpCallback<Boolean> callback) {
        UnBindThirdAccountRequest request = new UnBindThirdAccountRequest(accountType);
        model.unBindThirdAccount(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        super.onNext(integer);

                        // 清空数据，下次重新获取
                        clearBindList();

                        // Server code 1 means success. Any other code is passed to onFailed as-is
                        // together with the localized "failed" text; for example, 0 gives
                        // onFailed(0, ...).
                        if (1 == integer) {
                            if (callback != null) {
                                callback.onSuccess(true);
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailed(integer, BaseApplication.getInstance().getString(R.string.failed));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (callback != null) {
                            callback.onFailed(4, e.getMessage());
                        }
                    }
                });
    }

    /**
     * Current value of the repository's shared user info; it may be null.
     */
    public UserInfo getUserInfo() {
       return model.userInfoLiveData.getValue();
    }

}
