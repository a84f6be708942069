/*
 * Lists device types by name and lets them be narrowed with a case-insensitive substring filter.
 * On its first run the filter snapshots the adapter's data into oldList and always matches against
 * that snapshot. Results replace the displayed data through setList.
 */
package dhf.lib.common.adapter;

import android.widget.Filter;
import android.widget.Filterable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.bean.DeviceTypeBean;
import dhf.lib.common.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceTypeAdapter extends BaseQuickAdapter<DeviceTypeBean, BaseViewHolder> implements Filterable {
    /**
     * Unfiltered snapshot, filled only while empty. Data set on the adapter after the first filter
     * run is not added to it.
     */
    public List<DeviceTypeBean> oldList = new ArrayList<>();
    public List<DeviceTypeBean> newList = new ArrayList<>();

    public DeviceTypeAdapter() {
        super(R.layout.item_problem_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceTypeBean item) {
        holder.setText(R.id.tv_problem_type, item.getName());
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // The snapshot must be taken before any filtered result replaces the adapter's
                // data, or later filters would search only the narrowed list.
                if (oldList.size()==0)
                    oldList.addAll(getData());
                // An empty query restores the full snapshot.
                if (charSequence.length() == 0){
                    filterResults.values = oldList;
                    filterResults.count = oldList.size();
                    return filterResults;
                }
                ArrayList<DeviceTypeBean> typeList = new ArrayList<>();
                // Both sides are lowercased, so the query "Wa" matches both "Watch" and "smart
                // watch".
                String filterInfo = charSequence.toString().toLowerCase();
                for (int i = 0; i < oldList.size(); i++) {
                    DeviceTypeBean bean = oldList.get(i);
                    if (bean.getName().toLowerCase().contains(filterInfo)) {
                        typeList.add(bean);
                    }
                }
                filterResults.values = typeList;
                filterResults.count = typeList.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter delivers results on the main thread. The displayed list becomes the
                // result list itself, which for an empty query is the oldList object.
                newList = (ArrayList<DeviceTypeBean>) filterResults.values;
                setList(newList);
            }
        };
    }
}
