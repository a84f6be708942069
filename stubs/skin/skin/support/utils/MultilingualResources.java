// Stand-in for the MultilingualResources helper of the app's skin-support setup, which Maven does
// not serve: Resources over the same assets, metrics and configuration as the wrapped ones.
package skin.support.utils;

import android.content.res.Resources;

public class MultilingualResources extends Resources {

    public MultilingualResources(Resources resources) {
        super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
    }
}
