/*
 * Lists PermissionInfoBean rows through data binding, each with a switch showing whether the
 * permission is granted. Granted rows have a non-clickable switch with no listener. On ungranted
 * rows a tap is reported to the PermissionStatusListener and the switch is flipped straight back
 * without an event. The switch therefore changes only when the caller updates the bean through
 * notifyItemChangedById, which rebinds the row.
 */
package dhf.lib.base.adpater;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import dhf.lib.base.R;
import dhf.lib.base.bean.PermissionInfoBean;
import dhf.lib.base.databinding.ItemPermissionInfoBinding;

public class PermissionInfoAdapter extends BaseQuickAdapter<PermissionInfoBean, BaseViewHolder> {

    private PermissionStatusListener mListener;

    public PermissionInfoAdapter() {
        super(R.layout.item_permission_info);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PermissionInfoBean permissionInfoBean) {
        if (permissionInfoBean == null)
            return;
        ItemPermissionInfoBinding binding = DataBindingUtil.bind(baseViewHolder.findView(R.id.cl_container));
        binding.setInfo(permissionInfoBean);

        // The state is set while no listener is attached, so a recycled view sends no event.
        binding.sbEnable.setOnCheckedChangeListener(null);
        binding.sbEnable.setChecked(permissionInfoBean.isGrant());

        if (permissionInfoBean.isGrant()) {
            binding.sbEnable.setOnCheckedChangeListener(null);
        }else {
            binding.sbEnable.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (mListener != null)
                    mListener.onEnableClick(permissionInfoBean);

                // Undoes the visual toggle from the tap, so the switch keeps showing the bean's
                // real grant state until the data changes.
                binding.sbEnable.toggleImmediatelyNoEvent();
            });
        }
        binding.sbEnable.setClickable(!permissionInfoBean.isGrant());
    }

    /**
     * Items are matched by id; each match gets the new grant flag written into the list element in
     * place and is redrawn at its position.
     */
    public void notifyItemChangedById(PermissionInfoBean info){
        List<PermissionInfoBean> data = getData();
        for(PermissionInfoBean infoBean:data){
            if (infoBean.getId().equals(info.getId())){
                int position = getItemPosition(infoBean);
                infoBean.setGrant(info.isGrant());
                notifyItemChanged(position);
            }
        }
    }

    public void setPermissionStatusListener(PermissionStatusListener listener) {
        this.mListener = listener;
    }

    public interface PermissionStatusListener {
        void onEnableClick(PermissionInfoBean bean);
    }

}
