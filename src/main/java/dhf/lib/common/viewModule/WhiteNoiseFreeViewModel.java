/*
 * Fetches one page of white-noise items for a category and posts the repository's paged response
 * to NoiseTypeMLD as it arrives, with no caching and no error handling beyond the base observer.
 */
package dhf.lib.common.viewModule;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import dhf.lib.base.base.BasePageResponseData;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.NoiseBean;
import dhf.lib.base.request.NoiseListRequest;
import dhf.lib.base.utils.RxUtils;

/**
 * 白噪音
 */
public class WhiteNoiseFreeViewModel extends MyBaseViewModel {
    protected static final String TAG = "白噪音";
    public MutableLiveData<BasePageResponseData<NoiseBean>> NoiseTypeMLD = new MutableLiveData<>();

    public WhiteNoiseFreeViewModel(@NonNull Application application, MyRepository model) {
        super(application, model);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }


    /**
     * 获取白噪音列表
     *
     * @param current 当前页
     * @param vip     资源权限，为 0 时按 2 请求
     */
    public void getNoiselist(int current, int vip, long categoryId) {
        NoiseListRequest noiseListRequest = new NoiseListRequest();
        noiseListRequest.setCurrent(current);
        // Every request asks for a page of 10 items.
        noiseListRequest.setSize(10);

        // A vip of 0 is sent as 2, and any other value is sent unchanged; for example, vip=1 sends
        // 1 and vip=0 sends 2. The category id is set either way.
        if(0!=vip){
            noiseListRequest.setVip(vip);
            noiseListRequest.setCategoryId(categoryId);
        }else{
            noiseListRequest.setVip(2);
            noiseListRequest.setCategoryId(categoryId);
        }

        model.getNoiselist(noiseListRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<BasePageResponseData<NoiseBean>>() {
                    @Override
                    public void onNext(BasePageResponseData<NoiseBean> body) {
                        super.onNext(body);
                        // Each response is posted as it arrives; a failed request leaves
                        // NoiseTypeMLD unchanged.
                        NoiseTypeMLD.postValue(body);
                    }

                });


    }

}
