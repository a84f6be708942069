/*
 * A view model whose only behaviour is forwarding play(type) to a SearchDeviceViewModel it builds
 * from the same application and repository.
 */
package dhf.lib.home.viewModel;

import android.app.Application;

import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyRepository;

public class SearchBottomRingModel extends MyBaseViewModel {
      SearchDeviceViewModel SearchDeviceViewModel = null;
    public SearchBottomRingModel(final Application application, MyRepository model) {
        super(application, model);
        SearchDeviceViewModel = new SearchDeviceViewModel(application, model );

    }

    public void play(int type){
        SearchDeviceViewModel.playSound(type);
    }

    }
