/*
 * Shows heart-style measurement cards, each with an icon, type, value, time and day from the
 * entity. One position can be marked selected, which raises that card; a type value picks the unit
 * text shown for every card.
 */
package dhf.lib.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jieli.component.utils.ValueUtil;

import dhf.lib.base.bean.HeartDescribeNewEntity;
import dhf.lib.home.R;

public class HeartDescribeNewAdapter extends BaseQuickAdapter<HeartDescribeNewEntity, BaseViewHolder> {
    /**
     * -1 means no card is raised.
     */
    private int selectedItemPosition = -1;
    /**
     * 1 shows "%" and 2 shows "ms"; any other value leaves the unit text as the layout or an
     * earlier bind set it.
     */
    private int type = 0;

    public HeartDescribeNewAdapter() {
        super(R.layout.item_heart_rate_analysis_new);
    }

    /**
     * Redraws every row so the old selection flattens and the new one rises.
     */
    public void setSelectedItem(int position) {
        this.selectedItemPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    /**
     * Does not notify, so the new unit appears only as rows are bound again.
     */
    public void setIsHeart(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, HeartDescribeNewEntity item) {
        CardView cvBg = holder.findView(R.id.cv_bg);
        // Elevation is given in dp and converted to pixels, so the raised card looks the same on
        // any screen density.
        if (getItemPosition(item)==selectedItemPosition){
            cvBg.setCardElevation(ValueUtil.dp2px(getContext(),5));
        }else{
            cvBg.setCardElevation(0);
        }
        ((ImageView)holder.findView(R.id.iv_icon_describe)).setImageResource(item.getIconSrc());
        ((TextView)holder.findView(R.id.tv_heart_rate_describe_type)).setText(item.getEntityTypeStringSrc());
        ((TextView)holder.findView(R.id.tv_heart_rate_describe_value)).setText(item.getValueString());
        ((TextView)holder.findView(R.id.tv_heart_rate_describe_time)).setText(item.getCheckTime());
        ((TextView)holder.findView(R.id.tv_heart_rate_describe_day)).setText(item.getCheckData());
        TextView textView = holder.findView(R.id.tv_heart_rate_describe_unit);
        if (this.type == 1) {
            textView.setText("%");
        } else if (this.type == 2) {
            textView.setText("ms");
        }

    }

}
