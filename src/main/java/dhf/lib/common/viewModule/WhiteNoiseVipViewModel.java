/*
 * Loads a single noise item by id and the full item list for a category, posting each to its own
 * LiveData. It also exposes the repository's user info, tag map and member-entrance LiveData.
 */
package dhf.lib.common.viewModule;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.NoiseBean;
import dhf.lib.base.bean.NoiseTagBean;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.utils.RxUtils;

import java.util.List;
import java.util.Map;

/**
 * 白噪音
 */
public class WhiteNoiseVipViewModel extends MyBaseViewModel {
    protected static final String TAG = "白噪音";
    public MutableLiveData<NoiseBean> NoiseDetailsMLD = new MutableLiveData<>();
    public MutableLiveData<List<NoiseBean>> listMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<UserInfo> userInfoMLD;
    public MutableLiveData<Map<String, NoiseTagBean>> mapMLD;
    public MutableLiveData<Boolean> vipEntranceMLD;


    public WhiteNoiseVipViewModel(@NonNull Application application, MyRepository model) {
        super(application, model);
        this.userInfoMLD = model.userInfoLiveData;
        // The tag map is the repository's mapTagMLD; nothing in this class posts to it.
        this.mapMLD = model.mapTagMLD;

        this.vipEntranceMLD = model.vipEntranceMLD;

    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public void getNoiseDetailById(long noiseId) {
        model.getNoiseDetailById(noiseId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<NoiseBean>() {
                    @Override
                    public void onNext(NoiseBean body) {
                        super.onNext(body);

                        // Each detail response replaces the previous one, so observers see only
                        // the item requested last.
                        NoiseDetailsMLD.postValue(body);

                    }

                });
    }
    /**
     * Uses the repository's category-only overload, which returns a plain List instead of the
     * paged response the other list view models get.
     */
    public void getNoiselist(long categoryId) {
        model.getNoiselist(categoryId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<List<NoiseBean>>() {
                    @Override
                    public void onNext(List<NoiseBean> bean) {
                        super.onNext(bean);
                        listMutableLiveData.postValue(bean);
                    }
                });
    }

}
