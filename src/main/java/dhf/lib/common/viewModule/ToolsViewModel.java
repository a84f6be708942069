/*
 * Holds the currently chosen tool in toolTypeMLD for observers, with 1 for cleaning and 2 for
 * drainage as the type codes.
 */
package dhf.lib.common.viewModule;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyRepository;

public class ToolsViewModel extends MyBaseViewModel {

    public static final int TOOL_CLEANNING = 1;
    public static final int TOOL_DRAINAGE = 2;

    public MutableLiveData<Integer> toolTypeMLD = new MutableLiveData<>();

    public ToolsViewModel(Application application, MyRepository model) {
        super(application, model);
    }
}
