/*
 * A view model that adds nothing to the base view model built from application and repository.
 */
package dhf.lib.home.viewModel;

import android.app.Application;

import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyRepository;

public class SearchBottomMainModel extends MyBaseViewModel {
    public SearchBottomMainModel(final Application application, MyRepository model) {
        super(application, model);
    }

}
