/*
 * Base activity for MVVM screens whose onCreate runs a fixed sequence: read parameters, inflate
 * the layout and set up the ViewModel, register observers on the ViewModel's UI events, then call
 * initData and initViewObservable. Subclasses can therefore rely on binding and viewModel being
 * set before their data and observer hooks run. The ViewModel is placed into the layout through
 * the variable id from initVariableId and observes this activity's lifecycle. It also receives
 * this activity as its RxLifecycle provider. Navigation, dismissing the waiting dialog and
 * finishing are all triggered by UIChangeLiveData events that the ViewModel posts and this
 * activity observes.
 */
package dhf.lib.base.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dhf.lib.base.activity.ContentActivity;

/**
 * MVVM 的 Activity 基类：加载 DataBinding 布局，创建 ViewModel 并绑定到布局变量
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RxAppCompatActivity implements IBaseView {
    /**
     * Set in onCreate from the layout id returned by initContentView, and unbound in onDestroy.
     */
    protected V binding;
    /**
     * Holds either the subclass's initViewModel result or, when that is null, a BaseViewModel from
     * a ViewModelProvider scoped to this activity.
     */
    protected VM viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //页面接受的参数方法
        initParam();
        //私有的初始化Databinding和ViewModel方法
        initViewDataBinding(savedInstanceState);
        //私有的ViewModel与View的契约事件回调逻辑
        registorUIChangeLiveDataCallBack();
        //页面数据初始化方法
        initData();
        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        initViewObservable();
    }

    private void initViewDataBinding(Bundle savedInstanceState) {
        // initContentView runs here, after initParam, so a subclass can pick the layout from
        // parameters it has already read.
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = initViewModel();
        if (viewModel == null) {
            // This is the fallback when initViewModel returns null, which is the default.
            viewModel = (VM) new ViewModelProvider(this).get(BaseViewModel.class);
        }
        //关联ViewModel
        binding.setVariable(initVariableId(), viewModel);
        //支持LiveData绑定xml，数据改变，UI自动会更新
        binding.setLifecycleOwner(this);
        //让ViewModel拥有View的生命周期感应
        getLifecycle().addObserver(viewModel);
        //注入RxLifecycle生命周期
        viewModel.injectLifecycleProvider(this);
    }

    /**
     * 注册ViewModel与View的契约UI回调事件
     */
    protected void registorUIChangeLiveDataCallBack() {
        // Must run after initViewDataBinding, because viewModel has to be set. The observers are
        // tied to this activity, so events reach it only while it is at least started.
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        uc.startActivityEvent.observe(this, clz -> startActivity(clz));
        uc.dismissDialogEvent.observe(this, v -> {
            //关闭本页面显示的加载框
            Fragment dialog = getSupportFragmentManager().findFragmentByTag("WaitingDialog");
            // instanceof also rejects null, so nothing happens when no fragment tagged
            // WaitingDialog exists. dismissAllowingStateLoss avoids an exception if the event
            // arrives after the state was saved.
            if (dialog instanceof DialogFragment) {
                ((DialogFragment) dialog).dismissAllowingStateLoss();
            }
        });
        uc.finishEvent.observe(this, v -> finish());
    }

    /**
     * 跳转页面
     */
    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // The bundle is optional; when it is null the activity starts without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 跳转容器页面（ContentActivity 中显示该 Fragment）
     *
     * @param canonicalName 规范名 : Fragment.class.getCanonicalName()
     */
    public void startContainerActivity(String canonicalName) {
        // Both container overloads hand off to ContentActivity; this one passes a null bundle.
        startContainerActivity(canonicalName, null);
    }

    public void startContainerActivity(String canonicalName, Bundle bundle) {
        ContentActivity.startContentActivity(this, canonicalName, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked because binding stays null if setup never reached initViewDataBinding.
        if (binding != null) {
            binding.unbind();
        }
    }

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    public abstract int initVariableId();

    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    public VM initViewModel() {
        // Returning null makes initViewDataBinding use the generic BaseViewModel fallback.
        return null;
    }

    /**
     * Empty hooks: subclasses override only the ones they need, and the hooks run in the order
     * fixed by onCreate.
     */
    @Override
    public void initParam() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewObservable() {
    }
}
