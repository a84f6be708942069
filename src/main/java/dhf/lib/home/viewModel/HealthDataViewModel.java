/*
 * Empty view model that only passes the application and repository to MyBaseViewModel, adding no
 * behaviour.
 */
package dhf.lib.home.viewModel;

import android.app.Application;

import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyRepository;

public class HealthDataViewModel extends MyBaseViewModel {
    public HealthDataViewModel(Application application, MyRepository model) {
        super(application, model);
    }
}
