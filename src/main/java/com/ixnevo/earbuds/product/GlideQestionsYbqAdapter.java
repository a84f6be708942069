/*
 * Lists question titles with a divider line, shown collapsed to at most two rows until
 * setItemcount switches it to the full list.
 */
package com.ixnevo.earbuds.product;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixnevo.earbuds.R;

import dhf.lib.base.bean.YBQMessageBean;

public class GlideQestionsYbqAdapter extends BaseQuickAdapter<YBQMessageBean.Manual, BaseViewHolder> {

    public GlideQestionsYbqAdapter() {
        super(R.layout.item_guide_qestions_ybq);
    }
    /**
     * Starts false, so the list begins collapsed; nothing here sets it back to false.
     */
    boolean itemcount;
    @Override
    public int getItemCount() {
        if (itemcount) {
            return super.getItemCount();
        }
        // With 5 items only 2 rows are shown; with 1 or 2 items all of them are shown.
        if (super.getItemCount()>2) {
            return 2;
        }
        return super.getItemCount();
    }
    public void setItemcount() {
        itemcount = true;
    }
    @Override
    protected void convert(BaseViewHolder holder, YBQMessageBean.Manual manual) {
        holder.setText(R.id.tv_user_agreement, manual.getTitle());
        // The divider is hidden only for the last item of the full data list, not the last row
        // shown while the list is capped.
        holder.setVisible(R.id.view_line, getItemPosition(manual) != getDefItemCount() - 1);
    }
}
