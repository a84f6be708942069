/*
 * Lists selectable functions, drawing a check icon for selected entries and a divider under every
 * row except the last.
 */
package dhf.lib.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.bean.FunctionBean;
import dhf.lib.home.R;

public class FuncSettingsAdapter extends BaseQuickAdapter<FunctionBean, BaseViewHolder> {

    /**
     * Stays -1 until a selected item is bound, then holds the position of the last bound selected
     * row; it is never reset when selection moves.
     */
    private int selectPos = -1;

    public FuncSettingsAdapter() {
        super(R.layout.item_func_settings);
    }

    public int getSelectPos() {
        return selectPos;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @NonNull FunctionBean item) {
        if (null == item) return;
        holder.setText(R.id.tv_func_settings_func, item.getFunction());
        ImageView imgSelected = holder.getView(R.id.iv_func_settings_check);
        imgSelected.setImageResource(item.isSelected() ? R.drawable.mine_icon_selected : R.drawable.mine_icon_default);
        View line = holder.getView(R.id.view_func_settings_line);
        int position = getItemPosition(item);
        if(item.isSelected()){
            selectPos = position;
        }
        // With four items, position 3 gets no divider and positions 0 to 2 keep one.
        line.setVisibility(position == getData().size() - 1 ? View.GONE : View.VISIBLE);
    }

}
