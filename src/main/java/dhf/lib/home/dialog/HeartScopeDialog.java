/*
 * Shows a dialog that lists four heart-rate reference rows, each a label with a lower and an upper
 * beats-per-minute text, in a RecyclerView. onCreateView first sets up the dialog window: no
 * title, 94% of screen width, centred, dimmed, with a transparent background and a fade animation.
 * It then binds the layout, fills the adapter with a fixed list and makes the close button dismiss
 * the dialog. The nested adapter puts the three strings of each row into three text views.
 */
package dhf.lib.home.dialog;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.home.R;
import dhf.lib.home.databinding.DialogHeartScopeBinding;

import java.util.ArrayList;
import java.util.List;

public class HeartScopeDialog extends BaseDialogFragment {

    private Context mContext;

    public HeartScopeDialog() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // mContext is set only when a dialog exists, but the layout manager and every string
            // below use it, so this view expects to be shown as a dialog.
            mContext = getContext();
            // 强制加上以下代码，Dialog 头部的 白色间距，会消失，并且Dialog背景，也会设置成view 背景的圆角
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); //此行在Dialog的onCreateView方法中调用
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams wlp = window.getAttributes();
                // The width is 94% of the screen width, rounded; for example, a 1080px screen
                // gives round(1015.2) = 1015px.
                wlp.width = Math.round(getScreenWidth() * 0.94f);
                wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                wlp.gravity = Gravity.CENTER;
                wlp.dimAmount = 0.3f;
                wlp.windowAnimations = R.style.FadeInFadeOutAnim;  //添加动画
                window.setAttributes(wlp);
                // 比如给 window 设置一个 背景 drawable，我们用一个颜色为透明的 ColorDrawable（android.graphics.drawable）
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//此行设置为透明背景
            }
        }
        // The layout is inflated without attaching it to the container, bound, and its root is
        // returned at the end.
        DialogHeartScopeBinding mBinding = DataBindingUtil.bind(inflater.inflate(R.layout.dialog_heart_scope, container, false));

        setCancelable(true);
        HeartScopeAdapter heartScopeAdapter = new HeartScopeAdapter();

        mBinding.heartRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.heartRecycle.setAdapter(heartScopeAdapter);

        // Each row is {label, lower bound, upper bound}, and this order matches tv_title1 to
        // tv_title3 in the adapter. For example, the second row becomes the ios_string_349 text,
        // "60" plus the unit and "100" plus the unit.
        List<String[]> heartScopeArr = new ArrayList<>();
        heartScopeArr.add(new String[]{mContext.getString(R.string.ios_string_348),
                "55" + mContext.getString(R.string.times_per_minute),
                "70" + mContext.getString(R.string.times_per_minute)});

        heartScopeArr.add(new String[]{mContext.getString(R.string.ios_string_349),
                "60" + mContext.getString(R.string.times_per_minute),
                "100" + mContext.getString(R.string.times_per_minute)});

        heartScopeArr.add(new String[]{mContext.getString(R.string.ios_string_350),
                "100" + mContext.getString(R.string.times_per_minute),
                "160" + mContext.getString(R.string.times_per_minute)});
        heartScopeArr.add(new String[]{mContext.getString(R.string.ios_string_351),
                "45" + mContext.getString(R.string.times_per_minute),
                "60" + mContext.getString(R.string.times_per_minute)});

        // setList replaces whatever data the adapter held with these four rows.
        heartScopeAdapter.setList(heartScopeArr);

        // The close button is the only dismiss control wired here; setCancelable(true) above also
        // lets a back press or an outside tap close the dialog.
        mBinding.heartClose.setOnClickListener(view -> dismiss());
        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    /**
     * Binds one String[] per row. Each array needs at least three entries, or item[2] throws; a
     * text view missing from the layout is skipped.
     */
    static class HeartScopeAdapter extends BaseQuickAdapter<String[], BaseViewHolder> {

        public HeartScopeAdapter() {
            super(R.layout.item_heart_scope);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, String[] item) {
            TextView tvTitle1 = baseViewHolder.findView(R.id.tv_title1);
            TextView tvTitle2 = baseViewHolder.findView(R.id.tv_title2);
            TextView tvTitle3 = baseViewHolder.findView(R.id.tv_title3);
            if (tvTitle1 != null)
                tvTitle1.setText(item[0]);
            if (tvTitle2 != null)
                tvTitle2.setText(item[1]);
            if (tvTitle3 != null)
                tvTitle3.setText(item[2]);
        }
    }
}
