/*
 * Lists barrage text entries, each with a show/hide switch and a delete button. Switch and delete
 * events go to one optional listener set through setOnD40BarrageListener; with none set, a toggle
 * only changes the switch itself and delete does nothing.
 */
package dhf.lib.home.adapter;

import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.bean.BarrageBean;
import dhf.lib.base.ui.SwitchButton;
import dhf.lib.home.R;

public class D40BarrageAdapter extends BaseQuickAdapter<BarrageBean, BaseViewHolder> {
    public D40BarrageAdapter() {
            super(R.layout.item_d40_barrage);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BarrageBean barrageBean) {
            if(barrageBean == null) return;
            int pos = getItemPosition(barrageBean);
            baseViewHolder.setText(R.id.item_text, barrageBean.getContent());
            // The divider is hidden only on the first row, position 0.
            baseViewHolder.setGone(R.id.item_line, 0 == pos);
            SwitchButton switchButton = baseViewHolder.getView(R.id.item_switch);
            Button btnDelete = baseViewHolder.getView(R.id.item_delete);
            // The listener is removed before setChecked so that setting a reused row's state does
            // not fire onSwitch.
            switchButton.setOnCheckedChangeListener(null);
            // An isShow of 1 checks the switch; any other value unchecks it.
            switchButton.setChecked(1 == barrageBean.getIsShow());
            switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if(null != onD40BarrageListener){
                            onD40BarrageListener.onSwitch(barrageBean, isChecked);
                    }
            });
            btnDelete.setOnClickListener(v -> {
                    if(null != onD40BarrageListener){
                            onD40BarrageListener.onDelete(barrageBean);
                    }
            });

    }

    private OnD40BarrageListener onD40BarrageListener;
    public void setOnD40BarrageListener(OnD40BarrageListener onD40BarrageListener) {
            this.onD40BarrageListener = onD40BarrageListener;
    }
    public interface OnD40BarrageListener{
            void onSwitch(BarrageBean barrageBean, boolean isSwitch);
            void onDelete(BarrageBean barrageBean);
    }
}
