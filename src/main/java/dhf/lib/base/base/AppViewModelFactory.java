/*
 * Process-wide factory that builds each view model by calling its constructor taking an
 * Application and a MyRepository. The single instance is created lazily under double-checked
 * locking on a volatile field, with the repository taken from Injection. destroyInstance drops it
 * so the next getInstance builds a fresh one.
 */
package dhf.lib.base.base;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dhf.lib.base.utils.KLog;

public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @SuppressLint("StaticFieldLeak")
    private static volatile AppViewModelFactory INSTANCE;
    private final Application mApplication;
    private final MyRepository mRepository;

    /**
     * Only the first caller's application is kept; later arguments are ignored until
     * destroyInstance clears the instance.
     */
    public static AppViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppViewModelFactory(application, Injection.provideMyRepository());
                }
            }
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

    private AppViewModelFactory(Application application, MyRepository repository) {
        this.mApplication = application;
        this.mRepository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        T t;
        try {
            // The view model must declare a public constructor with exactly these two parameter
            // types; otherwise the cause is logged and an IllegalArgumentException naming the
            // class is thrown.
            t = modelClass.getConstructor(Application.class, MyRepository.class).newInstance(mApplication, mRepository);
        } catch (Exception e) {
            KLog.d("-----------------", e.toString());
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
        return t;

    }
}
