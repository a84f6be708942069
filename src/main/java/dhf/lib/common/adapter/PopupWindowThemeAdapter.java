/*
 * Renders theme tabs for a popup window and tracks which tab is selected by index. convert sizes
 * each tab to an equal share of the screen width, with the number of shares capped at five. It
 * styles the tab at selectIndex with the main title color and a visible underline. select changes
 * the index and redraws every row, so both the old and the new tab restyle. The getters read the
 * bean at that index from the adapter data.
 */
package dhf.lib.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.bean.PopupWindowThemeBean;
import dhf.lib.common.R;

public class PopupWindowThemeAdapter
        extends BaseQuickAdapter<PopupWindowThemeBean, BaseViewHolder> {

    private static final int SHOW_MAX_ITEMS = 5;

    /**
     * An index into getData() that starts at the first theme; it is not checked against the list
     * size.
     */
    private int selectIndex = 0;


    public PopupWindowThemeAdapter() {
        super(R.layout.item_popup_window_theme);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopupWindowThemeBean item) {
        if (item == null) {
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        ConstraintLayout constraintLayout = helper.findView(R.id.cl_theme_item);
        WindowManager windowManager = (WindowManager) constraintLayout.getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        // The divisor is the item count capped at 5. convert only runs for existing rows, so the
        // divisor is at least 1.
        int dimensionPixelSize = Math.max(0, getData().size()) > SHOW_MAX_ITEMS ? SHOW_MAX_ITEMS : getData().size();
        // Example: a 1080-pixel-wide screen with 3 themes gives each tab at most 360 pixels and an
        // underline of 90. With 8 themes the cap of 5 gives 216 and 54.
        int maxWidth = width / dimensionPixelSize;
        constraintLayout.setMaxWidth(maxWidth);
        TextView tvUnderLine = helper.findView(R.id.tv_underline);
        tvUnderLine.setWidth(maxWidth / 4);
        TextView tvName = helper.findView(R.id.tv_name);
        // The item's position in the data, not the row being bound, is compared with selectIndex.
        if (getItemPosition(item) != selectIndex) {
            tvName.setText(item.getNameByAppLanguage());
            tvName.setTextColor(ContextCompat.getColor(tvName.getContext(), R.color.color_text_title_sub2));
            tvUnderLine.setVisibility(View.INVISIBLE);
        } else {
            String theme = item.getNameByAppLanguage();
            // Only the selected tab replaces an empty name with "???"; the other tabs show the
            // name as it is.
            tvName.setText(TextUtils.isEmpty(theme) ? "???" : theme);
            tvName.setTextColor(ContextCompat.getColor(tvName.getContext(), R.color.color_text_title));
            tvUnderLine.setVisibility(View.VISIBLE);
        }
    }

    public PopupWindowThemeBean getSelectTheme() {
        return getData().get(selectIndex);
    }

    public String getSelectThemeId() {
        PopupWindowThemeBean theme = getData().get(selectIndex);
        if (theme == null) {
            // A null entry at the selected index returns the text "9" instead of an id.
            return String.valueOf(9);
        }
        return theme.getId();
    }

    public void select(int index) {
        this.selectIndex = index;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Joins each theme's toString with no separator, or returns "not theme" when the list is
     * empty.
     */
    public String print() {
        if (getData().size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (PopupWindowThemeBean b : getData()) {
                sb.append(b.toString());
            }
            return sb.toString();
        }
        return "not theme";
    }
}
