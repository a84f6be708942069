/*
 * Shows DefinePopStatus values as a row of tabs with one selected index. convert labels each
 * status from string resources, sizes its underline from the screen width, and colors the selected
 * tab differently. select() moves the selection and rebinds every row.
 */
package dhf.lib.common.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.request.QueryDefineWindowsRequest.DefinePopStatus;
import dhf.lib.common.R;

public class DefineStatusAdapter extends BaseQuickAdapter<DefinePopStatus, BaseViewHolder> {
    /**
     * Defaults to 0, so the first item starts selected. It must be a valid position in the data
     * when getSelectTheme() is called.
     */
    private int selectIndex;

    public DefineStatusAdapter() {
        super(R.layout.item_popup_window_theme);
    }

    @Override
    protected void convert(BaseViewHolder holder, DefinePopStatus item) {
        if (item == null) {
            return;
        }
        ConstraintLayout clThemeItem = holder.findView(R.id.cl_theme_item);
        WindowManager wm = (WindowManager) clThemeItem.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        TextView tvUnderline = holder.findView(R.id.tv_underline);
        // Underline width is the screen width divided by the item count, then by 5, using integer
        // division: 1080 px with 4 items gives 1080/4 = 270, then 270/5 = 54 px.
        tvUnderline.setWidth(width / getItemCount() / 5);
        TextView name = holder.findView(R.id.tv_name);
        String statusName;
        switch (item) {
            case STATUS_DEFINE_POP_DRAFT:
                statusName = name.getContext().getString(R.string.draft);
                break;
            case STATUS_DEFINE_POP_UNDER_REVIEW:
                statusName = name.getContext().getString(R.string.under_review);
                break;
            case STATUS_DEFINE_POP_DECLINED:
                statusName = name.getContext().getString(R.string.declined);
                break;
            case STATUS_DEFINE_POP_PUBLISHED:
                statusName = name.getContext().getString(R.string.published);
                break;
            // Any status outside the four listed ones shows the placeholder text.
            default:
                statusName = "???";
        }
        // Looks the item up in the data to get its position and compares that with selectIndex.
        // The selected tab gets the title color and a visible underline; the others get the dimmer
        // color and an invisible underline, which still keeps its space.
        int position = getItemPosition(item);
        if (position != selectIndex) {
            name.setTextColor(ContextCompat.getColor(name.getContext(), R.color.color_text_title_sub2));
            tvUnderline.setVisibility(View.INVISIBLE);
        } else {
            name.setTextColor(ContextCompat.getColor(name.getContext(), R.color.color_text_title));
            tvUnderline.setVisibility(View.VISIBLE);
        }
        name.setText(statusName);
    }

    public DefinePopStatus getSelectTheme() {
        return getData().get(selectIndex);
    }

    public void select(int position) {
        this.selectIndex = position;
        // Rebinding every row is what clears the highlight and underline from the previously
        // selected tab.
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }
}
