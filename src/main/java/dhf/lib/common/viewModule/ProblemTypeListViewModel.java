/*
 * Loads the feedback problem categories and publishes them through feedbackTypeListMLD. The first
 * request uses the cached current language; a null or empty answer triggers a second request for
 * region "US", whose result is posted as it is.
 */
package dhf.lib.common.viewModule;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.FeedbackTypeBean;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.RxUtils;

import java.util.ArrayList;

/**
 * 问题分类列表
 */
public class ProblemTypeListViewModel extends MyBaseViewModel {
    public MutableLiveData<ArrayList<FeedbackTypeBean>> feedbackTypeListMLD = new MutableLiveData<>();


    public ProblemTypeListViewModel(Application application, MyRepository model) {
        super(application, model);
    }


    public void getFeedbackTypeList() {
        model.getFeedbackTypeList(CacheUtil.getCurrentLanguage())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<ArrayList<FeedbackTypeBean>>() {
                    @Override
                    public void onNext(ArrayList<FeedbackTypeBean> bean) {
                        if (bean != null && bean.size() != 0) {
                            feedbackTypeListMLD.postValue(bean);
                        } else {
                            // 当前语言无数据时回退到默认地区
                            getFeedbackTypeList("US");
                        }
                    }
                });
    }

    public void getFeedbackTypeList(String region) {
        model.getFeedbackTypeList(region)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<ArrayList<FeedbackTypeBean>>() {
                    @Override
                    public void onNext(ArrayList<FeedbackTypeBean> bean) {
                        // Posted even when null or empty, so observers must handle an empty list.
                        feedbackTypeListMLD.postValue(bean);
                    }
                });
    }
}
