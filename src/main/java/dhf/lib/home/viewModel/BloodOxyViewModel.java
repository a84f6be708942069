/*
 * Holds blood-oxygen data for a screen: an OxyLiveData built around a BloodOxyBaseVo, plus two
 * string LiveData for interval and heart-rate text. refresh forwards an account and time range to
 * that OxyLiveData. Because the constructor needs an argument, the nested Factory builds instances
 * by reflection.
 */
package dhf.lib.home.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dhf.lib.home.bean.BloodOxyBaseVo;
import dhf.lib.home.bean.OxyLiveData;

import java.lang.reflect.InvocationTargetException;

//获取LiveData
public class BloodOxyViewModel extends ViewModel {
    private final String TAG= this.getClass().getSimpleName();
    public MutableLiveData<String> timeIntervalLiveData=new MutableLiveData<>();
    public MutableLiveData<String> timeIntervalHeartRateValueLiveData=new MutableLiveData<>();

    private OxyLiveData<BloodOxyBaseVo> voLiveData;

    public BloodOxyViewModel(BloodOxyBaseVo vo){
        voLiveData = new OxyLiveData<BloodOxyBaseVo>(vo);
    }

    public OxyLiveData<BloodOxyBaseVo> getVo(){
        return voLiveData;
    }

    /**
     * The account and both time bounds are passed through unchanged.
     */
    public void refresh(String userAccount, long start, long end){
        voLiveData.refresh(userAccount, start, end);

    }

    /**
     * Looks up a public constructor taking one BloodOxyBaseVo and passes the stored value; each
     * reflection failure becomes a RuntimeException naming the class, and a class that is not a
     * ViewModel yields null.
     */
    public static class Factory implements ViewModelProvider.Factory{

        private BloodOxyBaseVo bloodOxyBaseVo;

        public Factory(BloodOxyBaseVo bloodOxyBaseVo) {
            this.bloodOxyBaseVo = bloodOxyBaseVo;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            if (ViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    return (T) modelClass.getConstructor(BloodOxyBaseVo.class).newInstance(this.bloodOxyBaseVo);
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
