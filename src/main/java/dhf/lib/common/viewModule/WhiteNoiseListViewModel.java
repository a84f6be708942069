/*
 * Drives the white-noise category screen. Categories are shown first from a JSON cache under the
 * key "SET_NOISE_TAGS" and then refreshed from the network into that cache. The member-entrance
 * flag is the repository's shared LiveData. Online, user info is fetched and handed to the
 * repository to store; offline, the stored copy is posted to the repository's user LiveData.
 */
package dhf.lib.common.viewModule;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.NoiseTagBean;
import dhf.lib.base.bean.NoiseTypeBean;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.http.NetworkUtil;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.RxUtils;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 白噪音
 */

public class WhiteNoiseListViewModel extends MyBaseViewModel {
    protected static final String TAG = "白噪音";
    public MutableLiveData<List<NoiseTypeBean>> NoiseTypeMLD = new MutableLiveData<>();
    public MutableLiveData<Boolean> vipEntranceMLD;

    public WhiteNoiseListViewModel(@NonNull Application application, MyRepository model) {
        super(application, model);
        this.vipEntranceMLD = model.vipEntranceMLD;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }


    /**
     * 获取白噪音分类，先发布缓存的分类
     */
    public void getNoiseType() {

        // Posting the cached categories before the request lets the screen fill without waiting
        // for the network.
        String homeData = CacheUtil.getJsonFormatEntityByKey("SET_NOISE_TAGS");
        if (homeData != null && !homeData.isEmpty()) {
            Gson gson = new Gson();
            // The TypeToken keeps the generic element type, so Gson builds NoiseTypeBean objects
            // rather than plain maps.
            Type type = new TypeToken<List<NoiseTypeBean>>() {
            }.getType();
            List<NoiseTypeBean> homeRespData = gson.fromJson(homeData, type);
            NoiseTypeMLD.postValue(homeRespData);
        }

        model.getCategory()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<List<NoiseTypeBean>>() {
                    @Override
                    public void onNext(List<NoiseTypeBean> bean) {
                        super.onNext(bean);

                        if(bean != null) {
                            // Every non-null response replaces the cache, but it is posted only
                            // when NoiseTypeMLD holds no value. After a cached post, fresh
                            // categories therefore reach the screen only on a later call, which
                            // reads them back from the cache. Because postValue is applied later
                            // on the main thread, getValue can still be null right after the
                            // cached post; in that case this post replaces the pending cached
                            // value.
                            CacheUtil.putJsonFormatEntityByKey("SET_NOISE_TAGS", new Gson().toJson(bean));
                            if (NoiseTypeMLD.getValue() == null) {
                                NoiseTypeMLD.postValue(bean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    public void getMemberEntrySwitch() {
        // Same rule as in the membership view model: the server's flag on success, and false when
        // offline or on error, posted to the shared repository LiveData.
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
            model.getMemberEntrySwitch()
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .subscribe(new MyDisposableObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean result) {
                            vipEntranceMLD.postValue(result);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            vipEntranceMLD.postValue(false);
                        }
                    });
        } else {
            vipEntranceMLD.postValue(false);
        }
    }




    public void getNoiseTags() {
        model.getNoiseTags().compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<List<NoiseTagBean>>() {
                    @Override
                    public void onNext(List<NoiseTagBean> tagBeans) {
                        // The tags only reach the base observer; this method posts nothing.
                        super.onNext(tagBeans);
                    }
                });
    }


    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // Online, the fetched user is only passed to model.cacheUserInfoToSp and nothing is posted
        // here. Offline, the stored user is posted to the repository's userInfoLiveData, or
        // nothing is posted if none is stored.
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
            model.getUserInfo()
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .subscribe(new MyDisposableObserver<UserInfo>() {

                        @Override
                        public void onNext(UserInfo userInfo) {

                            model.cacheUserInfoToSp(userInfo);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        } else {
            UserInfo userInfo = model.getCacheUserInfoToSpFromSp();
            if (userInfo != null) {
                model.userInfoLiveData.postValue(userInfo);
            }
        }
    }
}
