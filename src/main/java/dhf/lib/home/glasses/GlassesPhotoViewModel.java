/*
 * A BluetoothViewModel subclass that adds no state; it has only a constructor and an empty
 * getPhonePic method.
 */
package dhf.lib.home.glasses;

import android.app.Application;
import android.content.Context;

import dhf.lib.base.base.MyRepository;
import dhf.lib.home.viewModel.BluetoothViewModel;

public class GlassesPhotoViewModel extends BluetoothViewModel {
    public GlassesPhotoViewModel(Application application, MyRepository model) {
        super(application, model);
    }

    public void getPhonePic(Context context){
    }
}
