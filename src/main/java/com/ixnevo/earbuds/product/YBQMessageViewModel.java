/*
 * Loads the message bean for YBQMessageFragment. getMessage subscribes to the repository's
 * getYBQMessageList stream and posts each emitted bean to messageLiveData. The fragment observes
 * that LiveData through getMessageLiveData.
 */
package com.ixnevo.earbuds.product;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.YBQMessageBean;
import dhf.lib.base.utils.RxUtils;

public class YBQMessageViewModel extends MyBaseViewModel {
    MutableLiveData<YBQMessageBean> messageLiveData = new MutableLiveData<>();

    public MutableLiveData<YBQMessageBean> getMessageLiveData() {
        return messageLiveData;
    }

    public YBQMessageViewModel(@NonNull Application application, @NonNull MyRepository model) {
        super(application, model);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * Each call starts a new subscription. postValue lets onNext run on any thread, and if several
     * values are posted before the main thread handles them, observers receive only the last one.
     */
    public void getMessage() {
        model.getYBQMessageList()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyDisposableObserver<YBQMessageBean>() {
                    @Override
                    public void onNext(YBQMessageBean data) {
                        super.onNext(data);
                        messageLiveData.postValue(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
