/*
 * Shows a loading animation in a dialog fragment and tracks whether it is showing, so repeated
 * show calls add it only once. show sets the flag and commits a transaction that adds or re-shows
 * the fragment under a tag unique to this instance. onDismiss clears the flag, so the same
 * instance can be shown again.
 */
package dhf.lib.base.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Priority;

import dhf.lib.base.R;
import dhf.lib.base.utils.GlideUtils;

import java.util.Objects;

/**
 * 加载等待中弹窗
 */
public class WaitingDialog extends DialogFragment {

    /**
     * DialogFragment 是否可以取消，无参构造时为 false
     */
    private final boolean isCancelable;

    /**
     * 是否正在显示 Dialog
     */
    private boolean isShow;

    /**
     * WaitingDialog 的无参构造函数
     */
    public WaitingDialog() {
        this(false);
    }

    /**
     * WaitingDialog 的有参构造函数
     *
     * @param cancelable DialogFragment 是否可以取消
     */
    public WaitingDialog(boolean cancelable) {
        super();
        // Kept in a final field and applied in onCreate, before the dialog is created.
        isCancelable = cancelable;
    }

    /**
     * 创建 WaitingDialog
     *
     * @param title   标题
     * @param message 显示信息
     * @return 创建的 WaitingDialog
     */
    public static WaitingDialog newInstance(String title, String message) {
        WaitingDialog fragment = new WaitingDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment 是否可以取消
        setCancelable(isCancelable);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The dialog and its window exist by this callback, which is why the background is
        // replaced here and not in onCreate.
        super.onActivityCreated(savedInstanceState);
        // 设置WaitingDialog的背景Drawable
        Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_waiting_dialog, requireActivity().getTheme()));
    }

    /**
     * 获取加载动画 View
     *
     * @param inflater           填充器
     * @param container          容器
     * @param savedInstanceState 保存实例状态
     * @return 加载动画 View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_waiting, container, false);
        ImageView imageView = view.findViewById(R.id.pb_waiting);
        // Loads the animated loading GIF through Glide at immediate priority, so it starts ahead
        // of other pending loads.
        GlideUtils.loadPriorityAsGif(R.drawable.gif_06_loading, imageView, Priority.IMMEDIATE);
        return view;
    }

    /**
     * 是否正在显示
     *
     * @return 是否正在显示
     */
    public boolean isShow() {
        return isShow;
    }

    /**
     * 显示 WaitingDialog
     *
     * @param manager Fragment 管理器
     * @param tag     标签
     */
    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // A second call while showing is ignored. The flag is set before the commit, so calls made
        // before the transaction runs are caught too.
        if (isShow) {
            return;
        }
        isShow = true;
        // Appends the instance hash, so each instance has its own tag: tag "wait" with hash 12345
        // becomes "wait12345". A fragment already under that tag is re-shown instead of being
        // added again.
        tag = tag + hashCode();
        Fragment fragment = manager.findFragmentByTag(tag);
        FragmentTransaction ft = manager.beginTransaction();
        if (fragment != null) {
            ft.show(fragment);
        } else {
            ft.add(this, tag);
        }
        // Allows the commit even after the host has saved its state, where commit() would throw.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Clearing the flag here lets a later show on this instance work again.
        isShow = false;
        super.onDismiss(dialog);
    }
}
