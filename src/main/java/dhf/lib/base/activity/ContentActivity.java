/*
 * Hosts one fragment chosen by a tag string carried in the launching intent, so many screens can
 * share this activity. The static starters put the tag and an optional bundle into the intent.
 * They all share one static timestamp that drops any launch requested within a second of the last
 * accepted one. onCreate reads the tag back and hands it to replaceFragment, which resolves it
 * through FragmentReplaceManager, creates the fragment by reflection and shows it over any others.
 * attachBaseContext puts a MultilingualResources wrapper into AppCompatActivity's resources field,
 * and a registered interceptor can swallow back presses.
 */
package dhf.lib.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.R;
import dhf.lib.base.manager.AppManager;
import dhf.lib.base.manager.FragmentReplaceManager;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.StatusBarUtil;

import java.lang.reflect.Field;

import skin.support.utils.MultilingualResources;

public class ContentActivity extends RxAppCompatActivity {

    public static final String FRAGMENT_TAG = "fragment_tag";
    public static final String FRAGMENT_DATA = "fragment_data";

    /**
     * Minimum gap in milliseconds between two accepted launches.
     */
    private static final long MIN_START_SPACE_TIME = 1000;
    /**
     * Static, so the throttle applies across every starter and every instance; it starts at zero,
     * so the first launch always passes.
     */
    private static long mLastStartTime;

    public static void startContentActivity(Context context, String fragmentTag) {
        startContentActivity(context, fragmentTag, null);
    }

    /**
     * A null context or tag returns without launching anything; a null data bundle is allowed and
     * is simply stored as a null extra.
     */
    public static void startContentActivity(Context context, String fragmentTag, Bundle data) {
        if (context == null || fragmentTag == null) return;
        if (doubleStart()) return;
        Intent intent = new Intent(context, ContentActivity.class);
        intent.putExtra(FRAGMENT_TAG, fragmentTag);
        intent.putExtra(FRAGMENT_DATA, data);
        context.startActivity(intent);
    }

    public static void startContentActivityForResult(Activity activity, String fragmentTag, Bundle data, int requestCode) {
        if (activity == null || fragmentTag == null) return;
        if (doubleStart()) return;
        Intent intent = new Intent(activity, ContentActivity.class);
        intent.putExtra(FRAGMENT_TAG, fragmentTag);
        intent.putExtra(FRAGMENT_DATA, data);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * This overload adds no FRAGMENT_DATA extra, so onCreate reads null data and the fragment
     * receives only the intent extras.
     */
    public static void startContentActivityForResult(Fragment fragment, String fragmentTag, int requestCode) {
        if (fragment == null || fragmentTag == null) return;
        if (doubleStart()) return;
        Intent intent = new Intent(fragment.requireContext(), ContentActivity.class);
        intent.putExtra(FRAGMENT_TAG, fragmentTag);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startContentActivityForResult(Fragment fragment, String fragmentTag, Bundle data, int requestCode) {
        if (fragment == null || fragmentTag == null) return;
        if (doubleStart()) return;
        Intent intent = new Intent(fragment.requireContext(), ContentActivity.class);
        intent.putExtra(FRAGMENT_TAG, fragmentTag);
        intent.putExtra(FRAGMENT_DATA, data);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Only accepted launches update the timestamp; for example, calls at 10000, 10500 and 11000
     * ms: the second is dropped (gap 500) and the third passes (gap 1000 from 10000).
     */
    private static boolean doubleStart() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - mLastStartTime < MIN_START_SPACE_TIME) {
            return true;
        }
        mLastStartTime = currentTimeMillis;
        return false;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        Resources resources = getResources();
        MultilingualResources multilingualResources = new MultilingualResources(resources);
        try {
            // If the field is missing or inaccessible, the exception is only printed and the
            // activity keeps its normal resources.
            Field mResources = AppCompatActivity.class.getDeclaredField("mResources");
            mResources.setAccessible(true);
            mResources.set(this, multilingualResources);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.darkMode(this);
        setContentView(R.layout.activity_content);
        String fragmentTag = getIntent().getStringExtra(FRAGMENT_TAG);
        // Without a tag there is nothing to show, so the activity closes at once.
        if (fragmentTag == null) {
            finish();
            return;
        }
        // A Bundle is Parcelable, so the data stored by putExtra comes back through
        // getParcelableExtra.
        Bundle data = getIntent().getParcelableExtra(FRAGMENT_DATA);
        replaceFragment(R.id.cl_content, fragmentTag, data);
        if (BaseApplication.getBaseInstance().getDhfSwitch().isBlackUi()) {
            // SYSTEM_UI_FLAG_VISIBLE is zero, so this replaces every system UI flag currently set
            // on the decor view.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    public void replaceFragment(int frameId, String fragmentTag) {
        replaceFragment(frameId, fragmentTag, null);
    }

    public void replaceFragment(int frameId, String fragmentTag, Bundle args) {
        // A fragment already registered under this tag is reused instead of being created again.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (fragment == null && fragmentTag != null) {
            try {
                // The resolved class name is also used as the tag when the fragment is added
                fragmentTag = FragmentReplaceManager.get(fragmentTag);
                KLog.i("最新打开的 ContentActivity--" + "FragmentName = " + fragmentTag);
                // Needs a public no-argument constructor; any failure is printed, fragment stays
                // null and nothing is shown.
                fragment = (Fragment) Class.forName(fragmentTag).newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (fragment != null) {
            // The intent extras are the default arguments; a non-null args bundle replaces them
            // further down, so onCreate's data bundle wins when present.
            fragment.setArguments(getIntent().getExtras());
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // Every current fragment is hidden, including the target, which is shown again before
            // commit so only it stays visible.
            for (Fragment fg : getSupportFragmentManager().getFragments()) {
                ft.hide(fg);
            }
            if (!fragment.isAdded()) {
                ft.add(frameId, fragment, fragmentTag);
            }
            if (args != null)
                fragment.setArguments(args);
            ft.show(fragment);
            // Allows committing after the state is saved, at the cost that this transaction may
            // not be restored.
            ft.commitAllowingStateLoss();
        }
    }

    private OnBackPressIntercept mOnBackPressIntercept;

    public void setOnBackPressIntercept(OnBackPressIntercept onBackPressIntercept) {
        this.mOnBackPressIntercept = onBackPressIntercept;
    }

    @Override
    public void onBackPressed() {
        // The interceptor returns true to consume the press; otherwise the default back handling
        // runs.
        if (mOnBackPressIntercept == null || !mOnBackPressIntercept.intercept()) {
            super.onBackPressed();
        }
    }

    public interface OnBackPressIntercept {
        boolean intercept();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppManager.getAppManager().removePause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
