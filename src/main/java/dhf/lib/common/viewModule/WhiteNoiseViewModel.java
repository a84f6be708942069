/*
 * Loads one page of white-noise items for a category. The vip request field comes from the caller
 * and is then overridden by the member-entrance flag, the VIP switch, tourist mode and the
 * review-account check. A JSON copy of the same page is posted from the cache first, and the
 * network page is then cached and posted unless the same page is already shown. The cache key
 * joins "SET_NOISE_LIST", the category id, the final vip value and the page number.
 */
package dhf.lib.common.viewModule;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.base.BasePageResponseData;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.NoiseBean;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.request.NoiseListRequest;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.RxUtils;

import java.lang.reflect.Type;

/**
 * 白噪音
 */
public class WhiteNoiseViewModel extends MyBaseViewModel {
    protected static final String TAG = "白噪音";
    public MutableLiveData<UserInfo> userInfoMLD;
    public MutableLiveData<BasePageResponseData<NoiseBean>> NoiseTypeMLD = new MutableLiveData<>();
    public MutableLiveData<BasePageResponseData<NoiseBean>> NoiseTLsitMLD = new MutableLiveData<>();

    public WhiteNoiseViewModel(@NonNull Application application, MyRepository model) {
        super(application, model);
        this.userInfoMLD = model.userInfoLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }


    /**
     * 获取白噪音列表，先发布缓存的数据
     */
    public void getNoiselist(int current,int vip ,long categoryId) {
        NoiseListRequest noiseListRequest = new NoiseListRequest();
        noiseListRequest.setCurrent(current);


        // Reads the repository's member-entrance flag; the override further down uses it again.
        boolean aBoolean = model.vipEntranceMLD.getValue();
        if(!aBoolean && !DhfApp.isDebug){
            // This value is replaced by the vip choice below; the later override repeats this same
            // condition, so that one decides the result.
            noiseListRequest.setVip(0);//会员入口关闭时
        }

        // Pages hold 10 items.
        noiseListRequest.setSize(10);

        // A caller's vip of 0 is sent as 2 and any other value is sent unchanged, unless one of
        // the overrides below sets it to 0.
        if(0!=vip){
            noiseListRequest.setVip(vip);
            noiseListRequest.setCategoryId(categoryId);
        }else{
            noiseListRequest.setVip(2);
            noiseListRequest.setCategoryId(categoryId);
        }

        // These checks come after the vip choice so they win. Without the VIP switch, with the
        // entrance closed outside debug, in tourist mode, or for the review account, vip is forced to 0.
        if(!BaseApplication.getBaseInstance().getDhfSwitch().hasVip() || (!aBoolean && !DhfApp.isDebug)) {
            noiseListRequest.setVip(0);
        }

        // Tourist mode forces vip 0; otherwise the repository's isShenHeAccount check also forces
        // 0.
        if(this.model.isTouristModel()) {
            noiseListRequest.setVip(0);
        }else {
            //是否是审核账号
            if (Injection.provideMyRepository().isShenHeAccount()) {
                noiseListRequest.setVip(0);
            }
        }

        // The key uses the final vip value, so the overrides decide which cached page is read; for
        // example, category 7 with vip 2 on page 1 gives "SET_NOISE_LIST721".
        String homeData = CacheUtil.getJsonFormatEntityByKey("SET_NOISE_LIST"+categoryId+noiseListRequest.getVip()+current);
        // The string "null" is treated as no cache, because Gson's toJson writes "null" for a null
        // value.
        if (homeData != null && !homeData.isEmpty() && !homeData.equals("null")) {
            Gson gson = new Gson();
            Type type = new TypeToken<BasePageResponseData<NoiseBean>>() {
            }.getType();
            BasePageResponseData<NoiseBean> bean = gson.fromJson(homeData, type);
            NoiseTypeMLD.postValue(bean);
        }

        model.getNoiselist(noiseListRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<BasePageResponseData<NoiseBean>>() {
                    @Override
                    public void onNext(BasePageResponseData<NoiseBean> body) {
                        super.onNext(body);
                        int nowPage = body.getCurrentPage();
                        // Writes under the same key that was read above, so the next call for this
                        // category, vip value and page can show this response at once.
                        CacheUtil.putJsonFormatEntityByKey("SET_NOISE_LIST"+categoryId+noiseListRequest.getVip()+current, new Gson().toJson(body));
                        // The network page is always cached. It is posted when no cache was posted
                        // for this request, nothing is shown yet or the shown page number differs,
                        // so a cached copy of the same page stays on screen.
                        if (homeData == null || homeData.isEmpty() || homeData.equals("null")
                                || NoiseTypeMLD.getValue() == null || NoiseTypeMLD.getValue().getCurrentPage() != nowPage) {
                            NoiseTypeMLD.postValue(body);
                        }
                    }

                });
    }

}
