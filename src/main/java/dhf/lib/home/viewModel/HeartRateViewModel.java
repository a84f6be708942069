/*
 * Holds one HeartRateBaseVo given through the Factory and republishes it each time refresh loads a
 * time range from the health database. refresh writes the range and the loaded rows into that same
 * object and posts it, so observers always receive the same instance with updated contents. The
 * two public string LiveData fields are not written anywhere in this class.
 */
package dhf.lib.home.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.HealthEntity;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.home.bean.HeartRateBaseVo;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

//获取LiveData
public class HeartRateViewModel extends ViewModel {
    private final String TAG = this.getClass().getSimpleName();
    public MutableLiveData<String> timeIntervalLiveData = new MutableLiveData<>();
    public MutableLiveData<String> timeIntervalHeartRateValueLiveData = new MutableLiveData<>();

    private final HeartRateBaseVo vo;
    /**
     * Exposed read-only through getVo. Its only writer is refresh.
     */
    private final MutableLiveData<HeartRateBaseVo> voLiveData = new MutableLiveData<>();

    /**
     * There is no no-arg constructor, so instances must come from Factory.
     */
    public HeartRateViewModel(HeartRateBaseVo vo) {
        this.vo = vo;
    }

    public LiveData<HeartRateBaseVo> getVo() {
        return voLiveData;
    }

    /**
     * 读取时间段内的持续测量心率数据（类型 2），解析后发布
     */
    public void refresh(String userAccount, long start, long end) {
        vo.setStartTime(start);
        vo.setEndTime(end);
        // Rows are also filtered by the device address currently in the cache, so the same account
        // and range can return different rows after the device changes.
        List<HealthEntity> entities = DbHelper.getInstance().getHealthDao().findHealthByDate((byte) 2, userAccount, start, end, CacheUtil.getDeviceAddress());
        // A null query result becomes an empty list, so observers never see null entities.
        vo.setHealthEntities(entities == null ? new ArrayList<>() : entities);
        // postValue allows refresh to run off the main thread. If several refreshes post before
        // dispatch, observers get only the last one, which is the same object anyway.
        voLiveData.postValue(vo);
    }

    /**
     * The factory passes the same HeartRateBaseVo to every view model it creates.
     */
    public static class Factory implements ViewModelProvider.Factory {

        /**
         * One HeartRateBaseVo shared by every view model this factory creates, so their refresh
         * calls write into the same object.
         */
        private final HeartRateBaseVo heartRateBaseVo;

        public Factory(HeartRateBaseVo heartRateBaseVo) {
            this.heartRateBaseVo = heartRateBaseVo;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // The requested class must have a public constructor that takes exactly one
            // HeartRateBaseVo. Each of the four reflection failures is rethrown as a
            // RuntimeException that names the class.
            if (ViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    return (T) modelClass.getConstructor(HeartRateBaseVo.class).newInstance(this.heartRateBaseVo);
                } catch (NoSuchMethodException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass + e);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass + e);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass + e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass + e);
                }
            }
            return null;
        }
    }
}
