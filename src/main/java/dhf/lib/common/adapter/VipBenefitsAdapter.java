/*
 * Shows a list of VipBenefitsBean items in a RecyclerView. Each row inflates item_vip_benefits,
 * gets the bean through data binding, and has its icon set explicitly from the bean's image
 * resource id. A tap on a row's container goes to the listener given to setListener, together with
 * the position and the bean at that position. The list is kept by reference, so a caller that
 * changes it must notify the adapter itself.
 */
package dhf.lib.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.base.bean.VipBenefitsBean;
import dhf.lib.common.R;
import dhf.lib.common.databinding.ItemVipBenefitsBinding;

import java.util.ArrayList;

public class VipBenefitsAdapter extends RecyclerView.Adapter<VipBenefitsAdapter.VipBenefitsHolder> {

    private final Context mContext;

    private final ArrayList<VipBenefitsBean> data;
    private VipBenefitsListener mListener;

    /**
     * The context is taken from the RecyclerView once and reused to inflate every row.
     */
    public VipBenefitsAdapter(RecyclerView rv, ArrayList<VipBenefitsBean> data) {
        mContext = rv.getContext();
        this.data = data;
    }

    @NonNull
    @Override
    public VipBenefitsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_vip_benefits, parent, false);
        return new VipBenefitsHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull VipBenefitsHolder holder, @SuppressLint("RecyclerView") int position) {
        // A null list entry leaves the recycled holder unbound, so it keeps whatever it showed
        // before.
        if (data != null && data.get(position) != null) {
            VipBenefitsBean bean = data.get(position);
            holder.mBinding.setBean(bean);
            holder.mBinding.ivIcon.setImageResource(bean.getImgResId());
            // The listener is read when the tap happens, not at bind time, so setListener called
            // after rows are bound still takes effect.
            holder.mBinding.clVipBenefits.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClick(position, data.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with a null list.
        return data == null ? 0 : data.size();
    }

    static public class VipBenefitsHolder extends RecyclerView.ViewHolder {

        private final ItemVipBenefitsBinding mBinding;

        public VipBenefitsHolder(View convertView) {
            super(convertView);
            mBinding = DataBindingUtil.bind(convertView);
        }
    }

    /**
     * Vip 权益点击监听
     */
    public interface VipBenefitsListener {
        void onClick(int position, VipBenefitsBean bean);
    }

    public void setListener(VipBenefitsListener listener) {
        mListener = listener;
    }
}
