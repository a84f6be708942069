/*
 * Base activity that builds its view model through a shared factory and switches fragments inside
 * a container. A key resolves to a fragment class name through FragmentReplaceManager. A fragment
 * already added under that name is reused; otherwise a new one is made by reflection. The swap
 * hides every fragment the support manager holds and shows the chosen one. Back presses first pass
 * through an optional interceptor.
 */
package dhf.lib.base.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.manager.FragmentReplaceManager;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.StatusBarUtil;

import java.lang.reflect.ParameterizedType;
import java.util.List;

public abstract class MyBaseActivity<V extends ViewDataBinding, VM extends MyBaseViewModel> extends
      BaseActivity<V, VM> {
   protected final String tag = this.getClass().getSimpleName();


   @Override
   public VM initViewModel() {
      //使用自定义的ViewModelFactory来创建ViewModel
      AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
      // The type arguments are read from the direct superclass, so only a class that names V and
      // VM in its own extends clause works here. A subclass of such a class gets a plain Class
      // back, and the cast to ParameterizedType throws.
      ParameterizedType pt = (ParameterizedType) this.getClass().getGenericSuperclass();
      // 获取VM.class
      Class viewModel = (Class) pt.getActualTypeArguments()[1];
      return (VM) new ViewModelProvider(this,factory).get(viewModel);
   }

   @Override
   public void initData() {
      super.initData();
      KLog.i("最新打开的 Activity = " + getClass().getSimpleName());

      StatusBarUtil.darkMode(this);

      if (BaseApplication.getBaseInstance().getDhfSwitch().isBlackUi()) {
         //恢复默认的系统 UI 显示标志
         getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
      }
   }


   private OnBackPressIntercept mOnBackPressIntercept;

   public void setOnBackPressIntercept(OnBackPressIntercept onBackPressIntercept) {
      mOnBackPressIntercept = onBackPressIntercept;
   }

   //取消替换相同层级的fragment,避免fragment重新创建导致的UI闪动
   public void replaceFragment(int container, String key) {
      replaceFragment(container, key, null);
   }

   //取消替换相同层级的fragment,避免fragment重新创建导致的UI闪动
   public void replaceFragment(int container, String key, Bundle arg) {
      String name = FragmentReplaceManager.get(key);
      // The lookup uses the class name as tag, the same tag given to add below. Calling again with
      // the same key therefore shows the existing instance instead of making a second one.
      Fragment fragment = getSupportFragmentManager().findFragmentByTag(name);
      if (fragment == null && name != null) {
         try {
            fragment = (Fragment) Class.forName(name).newInstance();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
      if (fragment != null) {
         KLog.i("最新 replaceFragment = " + name);

         fragment.setArguments(getIntent().getExtras());
         FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

         List<Fragment> lfs = getSupportFragmentManager().getFragments();
         // Every fragment, the target included, is hidden and the target is then shown in the same
         // transaction, which leaves only it visible. An unknown key or a failed reflection
         // commits nothing.
         for (Fragment f : lfs) {
            fragmentTransaction.hide(f);
         }

         if (!fragment.isAdded()){
            // 第三个参数为添加当前的Fragment时绑定一个tag
            fragmentTransaction.add(container, fragment, name);
         }

         // An explicit arg replaces the intent extras set just above; without one the fragment
         // keeps the activity's extras.
         if (arg != null)
            fragment.setArguments(arg);

         fragmentTransaction.show(fragment);
         fragmentTransaction.commitAllowingStateLoss();
      }
   }

   public interface OnBackPressIntercept {
      boolean intercept();
   }


   @Override
   public void onBackPressed() {
      // A listener returning true consumes the back press; with no listener the default behaviour
      // runs.
      if (mOnBackPressIntercept == null || !mOnBackPressIntercept.intercept()) {
         super.onBackPressed();
      }
   }
}
