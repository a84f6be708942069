/*
 * Binds profile menu rows from MineMenu beans. A hidden row stays in the adapter but is collapsed
 * to zero size.
 */
package dhf.lib.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.common.R;
import dhf.lib.common.bean.MineMenu;

public class MineMenuAdapter extends BaseQuickAdapter<MineMenu, BaseViewHolder> {

    public MineMenuAdapter() {
        super(R.layout.item_mine_menu);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineMenu bean) {
        setViewGone(holder.getView(R.id.mine_layout), !bean.isShowView());
        holder.setImageResource(R.id.iv_icon, bean.getResId());
        holder.setText(R.id.tv_name, bean.getName());
        holder.setText(R.id.tv_tail, bean.getTailString());
        holder.setVisible(R.id.iv_next,bean.isShowNext());
        // The divider shows on every row except the last data item, found by comparing the row's
        // position with the data count minus one.
        holder.setVisible(R.id.view_line,getItemPosition(bean)!=getDefItemCount()-1);
    }

    /**
     * The view's layout params must be RecyclerView.LayoutParams, so this only works on an item's
     * root view; otherwise the cast throws.
     */
    public void setViewGone(View view, boolean invip) {
        RecyclerView.LayoutParams cl = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (invip) {
            // A zero size keeps the row and its position in the adapter while it takes up no space
            // on screen.
            cl.height = 0;
            cl.width = 0;
        } else {
            cl.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            cl.width = RecyclerView.LayoutParams.MATCH_PARENT;
        }
        view.setLayoutParams(cl);
    }
}
