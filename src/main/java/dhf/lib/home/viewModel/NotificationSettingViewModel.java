/*
 * View model for notification settings; it only passes the application and repository to
 * MyBaseViewModel and adds nothing else.
 */
package dhf.lib.home.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyRepository;

public class NotificationSettingViewModel extends MyBaseViewModel {

    public NotificationSettingViewModel(@NonNull Application application, MyRepository model) {
        super(application, model);
    }
}
