/*
 * Lists languages through data binding, with each row bound to its LanguageBean, and keeps at most
 * one bean marked selected through setChecked.
 */
package dhf.lib.common.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.common.R;
import dhf.lib.common.bean.LanguageBean;
import dhf.lib.common.databinding.ItemLanguageSetBinding;

public class LanguageSetAdapter extends BaseQuickAdapter<LanguageBean, BaseViewHolder> {

    public LanguageSetAdapter() {
        super(R.layout.item_language_set);
    }

    private LanguageBean checkedBean;

    @Override
    protected void convert(BaseViewHolder holder, LanguageBean bean) {
        if (bean == null) {
            return;
        }
        ItemLanguageSetBinding binding = DataBindingUtil.bind(holder.findView(R.id.cl_container));
        binding.setInfo(bean);
    }

    /**
     * Marks the new bean selected and clears the previous one only if it is a different object.
     * Both rows are refreshed. Calling it again with the same bean just refreshes that row.
     */
    public void setChecked(LanguageBean info){
        info.setSelected(true);
        if(checkedBean!=null && checkedBean!=info){
            checkedBean.setSelected(false);
            notifyItemChanged(getItemPosition(checkedBean));
        }
        checkedBean = info;
        notifyItemChanged(getItemPosition(checkedBean));
    }
}
