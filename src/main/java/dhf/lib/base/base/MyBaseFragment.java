/*
 * Base fragment with the same reflective view-model setup as the activity, two ways to swap child
 * fragments, and reused dialogs. replaceFragment keeps children alive and only toggles which one
 * is visible. replaceFragmentReload does a real replace and uses currentFragmentName to skip
 * swapping in the page already shown. The waiting dialog and tourist login dialog are each held in
 * a field, so repeated calls reuse one instance and never show it twice.
 */
package dhf.lib.base.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import dhf.lib.base.DhfApp;
import dhf.lib.base.R;
import dhf.lib.base.dialog.TouristLoginDialog;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.manager.FragmentReplaceManager;
import dhf.lib.base.utils.KLog;

import java.lang.reflect.ParameterizedType;
import java.util.List;

public abstract class MyBaseFragment<V extends ViewDataBinding, VM extends MyBaseViewModel> extends
      BaseFragment<V, VM> {
   protected final String tag = this.getClass().getSimpleName();

   @Override
   public VM initViewModel() {
      //使用自定义的ViewModelFactory来创建ViewModel
      AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
      // As in the activity, only a class that directly names V and VM works here; index 1 is VM.
      ParameterizedType pt = (ParameterizedType) this.getClass().getGenericSuperclass();
      // 获取VM.class
      Class viewModel = (Class) pt.getActualTypeArguments()[1];
      return (VM) new ViewModelProvider(this, factory).get(viewModel);
   }

   public void replaceFragment(int container, String key, Bundle arg) {
      String name = FragmentReplaceManager.get(key);
      FragmentManager fragmentManager = getChildFragmentManager();
      Fragment fragment = fragmentManager.findFragmentByTag(name);
      if (fragment == null && name != null) {
         try {
            fragment = (Fragment) Class.forName(name).newInstance();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
      if (fragment != null) {
         FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

         // Children are found by class-name tag, so each key keeps one instance. All children are
         // hidden and the chosen one is shown in a single transaction.
         List<Fragment> lfs = fragmentManager.getFragments();
         for (Fragment f : lfs) {
            fragmentTransaction.hide(f);
         }

         if (!fragment.isAdded()){
            // 第三个参数为添加当前的Fragment时绑定一个tag
            fragmentTransaction.add(container, fragment, name);
         }

         if (arg != null)
            fragment.setArguments(arg);

         fragmentTransaction.show(fragment);
         fragmentTransaction.commitAllowingStateLoss();
      }
   }


   /**
    * Full class name last recorded by replaceFragmentReload, or whatever setCurrentFragmentName
    * stored; null until either sets it.
    */
   private String currentFragmentName;

   //设备首页页面替换
   public void replaceFragmentReload(int container, String key, Bundle arg) {
      String name = FragmentReplaceManager.get(key);
      // First guard: a key resolving to the name already recorded returns before any lookup or
      // reflection.
      if (name != null && name.equals(currentFragmentName)) {
         KLog.w("设备首页页面替换", "禁止替换相同的fragment，避免当前fragment重建导致的UI闪动 - " + name);
         return;
      }
      KLog.i("最新打开", "设备首页页面替换 - " + name);
      FragmentManager fragmentManager = getChildFragmentManager();
      Fragment fragment = fragmentManager.findFragmentByTag(name);

      String newFragmentSimpleName = "";
      if (fragment == null && name != null) {
         try {
            fragment = (Fragment) Class.forName(name).newInstance();
            // Keeps the text after the last dot, e.g. a.b.HomeFragment gives HomeFragment. It is
            // set only when a new instance was made here.
            newFragmentSimpleName = name.split("\\.")[name.split("\\.").length - 1];
         } catch (Exception e) {
            KLog.d("replaceFragmentReload", "切换页面错误" + e.toString());
         }
      }

      Fragment fragmentById = fragmentManager.findFragmentById(container);
      String currentFragmentSimpleName = "";
      if (fragmentById != null) {
         //替换之前获取已加载 fragment 的类名
         String simpleName =
               fragmentById.toString().substring(0, fragmentById.toString().indexOf("{"));
         if (!TextUtils.isEmpty(simpleName)) {
            currentFragmentSimpleName = simpleName;
         }
      }

      // Second guard, by simple name. It blocks only when a name has been recorded and a new
      // instance was just built. A fragment found by tag leaves newFragmentSimpleName empty and is
      // always replaced.
      if (!TextUtils.isEmpty(currentFragmentName) && !TextUtils.isEmpty(newFragmentSimpleName)
            && currentFragmentSimpleName.equals(newFragmentSimpleName)) {
         KLog.w("设备首页页面替换",
               "禁止替换相同的fragment，避免当前fragment重建导致的UI闪动 - " + currentFragmentSimpleName);
      } else if (fragment != null) {

         FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

         if (arg != null)
            fragment.setArguments(arg);

         try {
            // Recorded before the commit, so the next call's first guard compares against this
            // name.
            currentFragmentName = name;
            fragmentTransaction.replace(container, fragment);
            fragmentTransaction.commitAllowingStateLoss();
            KLog.d("设备首页页面替换",
                  "fragmentTransaction.replace - " + name + ", currentFragmentName - "
                        + currentFragmentName);
         } catch (IllegalArgumentException e) {
            KLog.d("replaceFragmentReload", "切换页面错误" + e.toString());
         }
      }
   }

   /**
    * Lets a caller set or clear the name the reload guard checks. For example, null lets the next
    * call with the same key replace again.
    */
   public void setCurrentFragmentName(String name) {
      currentFragmentName = name;
   }


   private WaitingDialog mWaitingDialog;

   /**
    * 判断 fragment 是否有效
    *
    * @return true 有效
    */
   protected boolean isFragmentValid() {
      return !isDetached() && isAdded();
   }

   /**
    * 显示加载框
    */
   protected void showWaitingFDialog() {
      if (isDetached() || !isAdded()) {
         return;
      }

      // Created once and kept until dismissWaitingFDialog clears it.
      if (mWaitingDialog == null) {
         mWaitingDialog = new WaitingDialog(true);
      }
      if (!mWaitingDialog.isShow()) {
         mWaitingDialog.show(getChildFragmentManager(), "WaitingDialog");
      }
   }

   protected void showWaitingFDialog(boolean isCancelable) {
      if (isDetached() || !isAdded()) {
         return;
      }

      // isCancelable only takes effect when a new dialog is built; while one is held, the flag
      // passed here is ignored.
      if (mWaitingDialog == null) {
         mWaitingDialog = new WaitingDialog(isCancelable);
      }
      if (!mWaitingDialog.isShow()) {
         mWaitingDialog.show(getChildFragmentManager(), "WaitingDialog");
      }
   }

   /**
    * 隐藏加载框
    */
   protected void dismissWaitingFDialog() {
      if (isDetached() || !isAdded()) {
         return;
      }

      if (mWaitingDialog != null) {
         if (mWaitingDialog.isShow()) {
            mWaitingDialog.dismiss();
         }
         // Dropping the reference makes the next show build a fresh dialog with the flag passed
         // then.
         mWaitingDialog = null;
      }

   }


   private TouristLoginDialog touristLoginDialog;

   public void showTouristLoginDialog() {
      // Built once and not cancelable; its login button opens the login screen through DhfApp, and
      // later calls reuse the same dialog.
      if (touristLoginDialog == null) {
         touristLoginDialog =
               new TouristLoginDialog.Builder().isCancelable(false)
                     .setContent(getString(R.string.current_function_need_login))
                     .setClickListener(new TouristLoginDialog.TouristLoginKListenerImpl() {
                        @Override
                        public void onLogin() {
                           super.onLogin();
                           //跳转登录界面
                           DhfApp.touristLoginActivity();
                        }
                     })
                     .builder();
      }

      if (!touristLoginDialog.isShow()) {
         touristLoginDialog.show(getChildFragmentManager(), "TouristLoginDialog");
      }
   }
}
