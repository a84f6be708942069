/*
 * Lets the user pick one theme tag from a list and submit it for the window given as windowsId.
 * addThemes fills both mList and the adapter; onCreateView then preselects the first theme, and
 * tapping the selector row opens or closes the list through flipState. Tapping a list item makes
 * it selectTheme and collapses the list. Submit sends windowsId and selectTheme to the listener,
 * and any dismissal reports whether a submit happened. Back and outside taps are disabled, and the
 * close icon dismisses the dialog.
 */
package dhf.lib.common.dialog;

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
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.PopupWindowThemeBean;
import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.common.R;
import dhf.lib.common.databinding.DialogPopupWindowTagBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * description: 选择Tag悬浮窗
 */
public class PopupWindowTagDialog extends BaseDialogFragment {

    /**
     * True once a submit reached the listener; the close icon resets it, and onDismiss passes it
     * on.
     */
    private boolean isSubmit;
    /**
     * The theme list the dialog picks from. addThemes replaces it and copies it into the adapter,
     * so positions in both match.
     */
    private List<PopupWindowThemeBean> mList = new ArrayList<>();
    private ListPopupWindow listPopupWindow;
    private PopupWindowTagListener mListener;
    /**
     * Given at construction and handed back unchanged in onSubmit.
     */
    private final int windowsId;
    /**
     * The current pick; null until a theme is preselected or tapped. Submit with null shows a hint
     * instead.
     */
    private PopupWindowThemeBean selectTheme;
    private DialogPopupWindowTagBinding mBinding;
    /**
     * Held weakly so the dialog does not keep the fragment alive.
     */
    private WeakReference<MyBaseFragment> mFragment;
    private PopupWindowTagAdapter mTagAdapter;

    public PopupWindowTagDialog(int windowsId, MyBaseFragment fragment) {
        this.windowsId = windowsId;
        this.mFragment = new WeakReference<>(fragment);
        this.mTagAdapter = new PopupWindowTagAdapter();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = Math.round(getScreenWidth() * 0.9f);
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
                attributes.y = ConvertUtils.dp2px(30);
                attributes.dimAmount = 0.4f;
                window.setAttributes(attributes);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_popup_window_tag, container, false);
        mBinding = DataBindingUtil.bind(view);

        // Starts in the state flipState treats as collapsed: unselected means the list is closed.
        mBinding.ivDropDownToSelect.setSelected(false);

        mBinding.clSelectTag.setOnClickListener(v -> {
            flipState();
        });
        mTagAdapter.setOnItemClickListener(((adapter, v, position) -> {
            // The position indexes mList, which matches the adapter because addThemes fills both
            // with the same items.
            selectTheme = mList.get(position);
            mBinding.tvDropDownToSelect.setText(selectTheme.getNameByAppLanguage());
            // Collapses the list after a pick, since it was open for the tap.
            flipState();
        }));

        mBinding.rlThemes.setAdapter(mTagAdapter);
        mBinding.rlThemes.setLayoutManager(new GridLayoutManager(requireActivity(), 1));


        mBinding.ivClose.setOnClickListener(v -> {
            isSubmit = false;
            dismiss();
        });

        mBinding.tvSubmit.setOnClickListener(v -> {
            if (selectTheme == null) {
                    // With no theme, only a hint appears and the dialog stays open.
                    mBinding.tvDropDownToSelect.setHint(mBinding.tvTag.getContext().getString(R.string.select_a_tag));
            } else {
                // Submitting does not dismiss; the listener decides when to close. isSubmit is set
                // only when a listener exists.
                if (mListener != null) {
                    isSubmit = true;
                    mListener.onSubmit(windowsId, selectTheme);
                }
            }
        });

        // Preselection happens only if themes were added before the view was created. Later
        // addThemes calls refresh the list but leave selectTheme as it is.
        if (mList.size() > 0) {
            selectTheme = mList.get(0);
            mBinding.tvDropDownToSelect.setText(selectTheme.getNameByAppLanguage());
        }

        return view;
    }

    /**
     * Toggles the arrow's selected state and uses it as the open flag. Selected rotates the arrow
     * 90 degrees and shows the list container; unselected resets it to 0 and hides the container.
     */
    private void flipState() {
        mBinding.ivDropDownToSelect.setSelected(!mBinding.ivDropDownToSelect.isSelected());
        if (mBinding.ivDropDownToSelect.isSelected()) {
            mBinding.ivDropDownToSelect.setRotation(90);
            mBinding.rlThemesContainer.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivDropDownToSelect.setRotation(0);
            mBinding.rlThemesContainer.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        ArrayAdapter<PopupWindowThemeBean> adapter = new ArrayAdapter<PopupWindowThemeBean>(requireContext(),
                R.layout.item_popup_window_theme_tag, mList) {
            @Override
            public View getView(final int position, final View convertView, final ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                boolean isLast = position == getCount() - 1;
                if (isLast) {
                    view.findViewById(R.id.view_interval).setVisibility(View.INVISIBLE);
                }
                return view;
            }
        };

        MyBaseFragment activity = mFragment.get();
        // 确保 fragment 存在
        if (activity != null) {

            listPopupWindow = new ListPopupWindow(requireActivity());
            listPopupWindow.setAdapter(adapter);
            listPopupWindow.setAnchorView(mBinding.clSelectTag);
            listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            listPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            listPopupWindow.setModal(true);

            listPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
                PopupWindowThemeBean select = mList.get(position);
                mBinding.tvTag.setText(select.getNameByAppLanguage());
                selectTheme = select;
                listPopupWindow.dismiss();
            });

            listPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.shape_btn_f6f6f6));
        }
    }

    public void addThemes(ArrayList<PopupWindowThemeBean> themes) {
        // Replaces the current themes rather than appending to them. The adapter data is then
        // refilled from mList, and notifyDataSetChanged redraws the rows.
        mList.clear();
        mList.addAll(themes);

        mTagAdapter.getData().clear();
        mTagAdapter.getData().addAll(mList);
        mTagAdapter.notifyDataSetChanged();
    }


    /**
     * Set this before any submit or dismissal; with no listener, neither is reported.
     */
    public void setListener(PopupWindowTagListener mListener) {
        this.mListener = mListener;
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.mListener != null) {
            // Reports isSubmit: true after a submit reached the listener, false after the close
            // icon.
            this.mListener.onDismiss(this.isSubmit);
        }
    }

    /**
     * Binds rows in onBindViewHolder after the base binding; convert stays empty.
     */
    private static class PopupWindowTagAdapter extends BaseQuickAdapter<PopupWindowThemeBean, BaseViewHolder> {
        public PopupWindowTagAdapter() {
            super(R.layout.item_popup_window_theme_tag);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            PopupWindowThemeBean bean = getData().get(position);
            if ( bean == null) {
                return;
            }
            holder.setText(R.id.tv_theme_tag, bean.getNameByAppLanguage());
            // The divider is hidden on the last row only; with three themes, rows 0 and 1 show it.
            holder.setVisible(R.id.view_interval, position != getData().size() - 1);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, PopupWindowThemeBean item) {
        }
    }

    /**
     * 选择主题 listener
     */
    public interface PopupWindowTagListener {
        void onSubmit(int windowsId, PopupWindowThemeBean theme);

        /**
         * @param isSubmit 是否已经提交
         */
        void onDismiss(boolean isSubmit);
    }

}
