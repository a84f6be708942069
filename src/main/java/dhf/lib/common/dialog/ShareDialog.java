/*
 * Shows a share-option picker whose window spans the screen width, anchored at the bottom by
 * default, and reports item taps and dismissal to a ShareListener. Builder collects cancelability,
 * gravity, item list, background drawable and listener, and builder() passes itself to the
 * constructor, which copies those values into fields. onCreateView reads those fields to set up
 * the window and to build the adapter and grid. refreshShareWays works on the adapter created
 * there, so it must only be called after onCreateView has run; before that mAdapter is null.
 */
package dhf.lib.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.common.R;
import dhf.lib.common.adapter.ShareAdapter;
import dhf.lib.common.databinding.DialogShareBinding;

import java.util.ArrayList;

public class ShareDialog extends BaseDialogFragment {

    private DialogShareBinding mBinding;
    private ShareAdapter mAdapter;
    private ShareListener mListener;
    /**
     * Applied through setCancelable in onCreateView; when false, back press and outside taps do
     * not close the dialog.
     */
    private boolean isCancelable;
    /**
     * A Gravity constant written into the window's layout params, so it decides where the
     * full-width dialog sits on screen.
     */
    private int gravity;
    private ArrayList<ShareAdapter.ShareBean> shareItems;
    /**
     * Drawable resource id for the root layout; onCreateView applies it only when it is above
     * zero, so the default 0 keeps the layout's own background.
     */
    private int dialogBackground;

    /**
     * Holds the builder's list object itself rather than a copy, and every value is read once
     * here, so later changes to the builder do not reach this dialog.
     */
    public ShareDialog(Builder builder) {
        this.isCancelable = builder.isCancelable;
        this.gravity = builder.gravity;
        this.shareItems = builder.shareItems;
        this.dialogBackground = builder.dialogBackground;
        this.mListener = builder.mListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window setup only runs when a dialog exists; the view is inflated and returned either
        // way.
        if (getDialog() != null) {
            // The no-title feature must be requested before the dialog's content is installed,
            // which is why it happens at the start of view creation.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges
                // instead of stopping at the default window insets.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = gravity;
                lp.dimAmount = 0.3f; //背景阴影
                window.setAttributes(lp);
                // A transparent window background leaves only the inflated layout's own background
                // visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        // attachToRoot is false because the fragment attaches the returned root view itself; bind
        // then wraps that view in the generated binding.
        mBinding = DataBindingUtil.bind(inflater.inflate(R.layout.dialog_share, container, false));
        setCancelable(isCancelable);
        //设置背景
        if (dialogBackground > 0) {
            mBinding.clShare.setBackground(ContextCompat.getDrawable(mBinding.clShare.getContext(), dialogBackground));
        }
        mAdapter = new ShareAdapter(this.shareItems);
        // The item is looked up by position in the adapter's current data, so after
        // refreshShareWays taps report the new entries.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mListener != null) {
                mListener.onShareWay(mAdapter.getData().get(position));
            }
        });
        // One column per item keeps every item in a single row. At least one column is used,
        // because GridLayoutManager rejects a span count of 0.
        int spanCount = Math.max(1, mAdapter.getItemCount());//每行显示的数量
        // The span count is fixed when the view is built, for example 2 items give 2 columns and
        // an empty list gives 1; refreshShareWays does not change it.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount, GridLayoutManager.VERTICAL, false);
        mBinding.rvItems.setLayoutManager(layoutManager);
        mBinding.rvItems.setAdapter(mAdapter);
        return mBinding.getRoot();
    }

    /**
     * 刷新分享方式
     *
     * @param shareItems 分享方式
     */
    public void refreshShareWays(ArrayList<ShareAdapter.ShareBean> shareItems) {
        // Clearing and refilling in place keeps the adapter's own list object; if the caller
        // passes that same list, it is emptied by clear before anything is copied back.
        mAdapter.getData().clear();
        mAdapter.getData().addAll(shareItems);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * dialog 销毁
     *
     * @param dialog Dialog
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs for every dismissal, whether from dismiss() or from back press or outside tap when
        // cancelable, and the listener hears about it after the base class has handled it.
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.onDismiss();
        }
    }

    /**
     * onShareWay receives the tapped entry from the adapter's data; onDismiss is called after the
     * dialog closes.
     */
    public interface ShareListener {
        /**
         * 点击分享方式
         *
         * @param shareBean 分享的方式
         */
        void onShareWay(ShareAdapter.ShareBean shareBean);

        /**
         * 对话框消失的回调
         */
        void onDismiss();
    }

    /**
     * 创建分享方式
     *
     * @return ArrayList<ShareAdapter.ShareBean> 默认只有朋友圈和微信好友
     */
    public static ArrayList<ShareAdapter.ShareBean> createShareWays(Context context) {
        // Each entry carries an id, an icon resource and a localized label; the list order is the
        // display order in the grid.
        ArrayList<ShareAdapter.ShareBean> ways = new ArrayList<>();
        ways.add(new ShareAdapter.ShareBean(1, R.drawable.mine_icon_wx_1, context.getString(R.string.wechat)));
        ways.add(new ShareAdapter.ShareBean(2, R.drawable.popup_icon_share_friends, context.getString(R.string.wechat_moments)));
        return ways;
    }

    /**
     * Defaults are cancelable, bottom gravity and no background override; the listener and item
     * list stay null until set.
     */
    public static class Builder {
        private ShareListener mListener;
        private boolean isCancelable = true;
        private ArrayList<ShareAdapter.ShareBean> shareItems;
        private int dialogBackground;
        private int gravity = Gravity.BOTTOM;

        public ShareDialog.Builder setListener(ShareListener listener) {
            mListener = listener;
            return this;
        }

        public ShareDialog.Builder isCancelable(boolean on) {
            isCancelable = on;
            return this;
        }

        public ShareDialog.Builder setShareWays(ArrayList<ShareAdapter.ShareBean> shareWays) {
            shareItems = shareWays;
            return this;
        }

        public ShareDialog.Builder setDialogBackground(@DrawableRes int drawableId) {
            dialogBackground = drawableId;
            return this;
        }

        public ShareDialog.Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Each call builds a new dialog from the builder's current values.
         */
        public ShareDialog builder() {
            return new ShareDialog(this);
        }
    }
}
