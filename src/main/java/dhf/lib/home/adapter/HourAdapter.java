/*
 * Shows hour labels in a horizontal picker where three cells span the screen and the selected hour
 * is drawn larger and darker.
 */
package dhf.lib.home.adapter;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.home.R;

public class HourAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 leaves every label in the small, faded style.
     */
    private int selectPosition = -1;

    public HourAdapter() {
        super(R.layout.adapter_hour);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String hour) {

        ConstraintLayout constraintLayout = holder.getView(R.id.item_view);
        TextView textView = holder.getView(R.id.tv_hour);
        //hour
        textView.setText(hour);

        // Uses the system display width, so a 1080 px screen makes each cell 360 px wide and as
        // tall as the list.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        constraintLayout.setLayoutParams(new RecyclerView.LayoutParams(screenWidth / 3, ViewGroup.LayoutParams.MATCH_PARENT));

        // The selected hour gets 16 size text in the title colour; all others get 12 size in the
        // faded colour.
        if (selectPosition == getItemPosition(hour)) {
            textView.setTextSize(16);
            textView.setTextColor(getContext().getColor(R.color.color_text_title));
        } else {
            textView.setTextSize(12);
            textView.setTextColor(getContext().getColor(R.color.color_text_trans));
        }

    }

    /**
     * Redraws all rows so only the newly selected label keeps the larger style.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
}
