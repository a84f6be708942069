package com.ixnevo.earbuds;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

/**
 * The app as Robolectric hosts it (robolectric.properties names it): Android creates the manifest's
 * content providers before Application.onCreate, Robolectric doesn't, so this does it first, as the
 * system would. HomeContentProvider and CommonContentProvider register the home/common functions there.
 */
public class TestDhfApplication extends DhfApplication {
    @Override
    public void onCreate() {
        try {
            for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                provider.attachInfo(this, info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
