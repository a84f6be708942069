/*
 * Adds no behaviour beyond its base class: the constructor just hands the application and
 * repository up to the base view model.
 */
package dhf.lib.home.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyRepository;

public class HrvViewModel extends MyBaseViewModel<MyRepository> {

    public HrvViewModel(@NonNull Application application, MyRepository model) {
        super(application, model);
    }
}
