// Stand-in for the app's skin manager library (com.dhf.lib_skin), which is not served: it loads a
// skin by name into skin.support's SkinCompatResources. Strategy 1 is a skin built into the app
// (resources named "<name>_<skin>"); no other strategy is available here, so others keep the
// default resources.
package com.dhf.lib_skin;

import android.app.Application;

import skin.support.content.res.SkinCompatResources;

public class SkinManager {

    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    private static final SkinManager sInstance = new SkinManager();

    private Application mApplication;

    public static SkinManager getInstance() {
        return sInstance;
    }

    public void init(Application application) {
        mApplication = application;
    }

    public void loadSkin(String skinName, int strategy) {
        if (mApplication == null) {
            throw new IllegalStateException("SkinManager.init(Application) must be called first");
        }
        SkinCompatResources.getInstance().setSkinName(strategy == SKIN_LOADER_STRATEGY_BUILD_IN ? skinName : "");
    }
}
