/*
 * Each data item is a string key looked up in map, and the row shows the matching tag's name in
 * the app language. A key with no entry in the map leaves the row as it was.
 */
package dhf.lib.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.bean.NoiseTagBean;
import dhf.lib.common.R;

import java.util.HashMap;
import java.util.Map;

public class NoiseTageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Map<String, NoiseTagBean> map;


    public void setMap(Map<String, NoiseTagBean> map) {
        this.map = map;
    }

    /**
     * A null map is replaced by an empty HashMap here, while setMap stores its argument as given
     * and does not refresh the rows.
     */
    public NoiseTageAdapter(Map<String, NoiseTagBean> map) {
        super(R.layout.item_noise_tage);
        this.map = map;
        if (this.map == null) {
            this.map = new HashMap<>();
        }
    }


    @Override
    protected void convert(BaseViewHolder holder, String pos) {
        NoiseTagBean noiseTageBean = map.get(pos);
        if (noiseTageBean == null) {
            return;
        }
        holder.setText(R.id.tage_body, noiseTageBean.getNameByAppLanguage());

    }

}
