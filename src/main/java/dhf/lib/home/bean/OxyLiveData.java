/*
 * Exposes a blood-oxygen value object as LiveData and refills it for a user and time range.
 * refresh stores the query and calls loadFromData, which reads records from the database or builds
 * test records. It hands them to an inner observer, which copies the range and records into the
 * current value and posts it. The initial value must be non-null, since both paths dereference it.
 */
package dhf.lib.home.bean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.OxyEntity;
import dhf.lib.base.utils.CacheUtil;

import java.util.ArrayList;
import java.util.List;

public class OxyLiveData<T extends OxyBaseVo> extends LiveData<T> {
    private LiveData<List<OxyEntity>> oxyEntitiesLiveData = new MutableLiveData<>();
    private long startTime;
    private long endTime;
    private String uid;

    private boolean test = false;
    private LifecycleOwner owner;

    public OxyLiveData(T initValue) {
        super(initValue);
    }

    /**
     * After the last outside observer leaves, the inner observer is detached from the record
     * source it joined with observeForever.
     */
    @Override
    public void removeObserver(final Observer<? super T> observer) {
        super.removeObserver(observer);
        if (!hasObservers()) {
            oxyEntitiesLiveData.removeObserver(mOxyEntityObserver);
        }
    }

    private final Observer<List<OxyEntity>> mOxyEntityObserver = new Observer<List<OxyEntity>>() {
        @Override
        public void onChanged(List<OxyEntity> entities) {
            if (entities == null) {
                return;
            }
            OxyBaseVo vo = getValue();
            vo.setStartTime(startTime);
            vo.setEndTime(endTime);
            vo.setOxyEntities(entities);

            postValue((T) getValue());

        }
    };

    public void refresh(String uid, long startTime, long endTime) {
        this.uid = uid;
        this.startTime = startTime;
        this.endTime = endTime;

        loadFromData();
    }


    public void setTest(boolean test) {
        this.test = test;
    }

    private void loadFromData() {
        T vo = getValue();
        vo.setStartTime(startTime);
        vo.setEndTime(endTime);

        // Detaching before the source is replaced stops the old source from pushing records into
        // the value.
        oxyEntitiesLiveData.removeObserver(mOxyEntityObserver);

        if (test) {
            if (Math.random() > 0) {
                oxyEntitiesLiveData = new MutableLiveData<>(vo.createTestData(startTime, endTime));
            } else {
                List<OxyEntity> emptyEntities = new ArrayList<>();
                oxyEntitiesLiveData = new MutableLiveData<>(emptyEntities);

            }

        } else {
            // Loads records by type 3, uid, range and the current device address, then feeds them
            // straight to the observer on the calling thread.
            List<OxyEntity> storedEntities = DbHelper.getInstance().getOxyDao().findOxyByDate((byte) 3, uid, startTime, endTime, CacheUtil.getDeviceAddress());
            mOxyEntityObserver.onChanged(storedEntities);
        }

        oxyEntitiesLiveData.observeForever(mOxyEntityObserver);

    }
}
