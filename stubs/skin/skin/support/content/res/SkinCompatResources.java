// Stand-in for Android-skin-support (skin.support:skin-support), which Maven does not serve:
// resolves a resource id to its counterpart in the loaded skin. Only built-in skins are supported:
// a skin named "x" is the set of resources of the same type named "<name>_x" in the app itself.
package skin.support.content.res;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

public class SkinCompatResources {

    private static final SkinCompatResources sInstance = new SkinCompatResources();

    private String mSkinName = "";

    public static SkinCompatResources getInstance() {
        return sInstance;
    }

    /** Sets the built-in skin by name; an empty name goes back to the default resources. */
    public void setSkinName(String skinName) {
        mSkinName = skinName == null ? "" : skinName;
    }

    public int getTargetResId(Context context, int resId) {
        if (TextUtils.isEmpty(mSkinName)) {
            return resId;
        }
        try {
            Resources res = context.getResources();
            String name = res.getResourceEntryName(resId) + "_" + mSkinName;
            int target = res.getIdentifier(name, res.getResourceTypeName(resId), context.getPackageName());
            return target != 0 ? target : resId;
        } catch (Resources.NotFoundException e) {
            return resId;
        }
    }
}
