/*
 * Shows one vertical seek bar per EQ band, with the current gain as text above it, and reports
 * each drag as a new EqInfo. updateSeekBar stores a private copy of the device EQ in mEqInfo,
 * which alone sets the item count and the gains; the list passed in is cleared and left holding
 * that copy. Progress maps to gain as progress = gain + 12, over 0 to 24. Each user change writes
 * the gain into a cloned value array and hands the listener a further copy.
 */
package dhf.lib.home.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jieli.bluetooth.bean.device.eq.EqInfo;

import java.util.List;

/**
 * 自定义EQ：每个频段一个竖直拖动条，增益范围 -12 ~ 12
 */
public class EqSeekBarAdapter extends RecyclerView.Adapter<EqSeekBarAdapter.ViewHolder> {
    private static final int GAIN_MIN = -12;
    private static final int GAIN_MAX = 12;
    private static final int BAR_HEIGHT_DP = 200;
    private static final int ITEM_WIDTH_DP = 40;

    public interface Listener {
        /**
         * @param pos      频段序号
         * @param eqInfo   修改后的EQ（副本）
         * @param endTouch 是否松手
         */
        void onChange(int pos, EqInfo eqInfo, boolean endTouch);
    }

    private final List<EqInfo> mData;
    private final Listener mListener;
    private EqInfo mEqInfo;

    public EqSeekBarAdapter(List<EqInfo> data, Listener listener) {
        this.mData = data;
        this.mListener = listener;
    }

    /**
     * 按设备的EQ刷新各频段
     */
    public void updateSeekBar(EqInfo eqInfo) {
        if (eqInfo == null || eqInfo.getValue() == null) return;
        // Copying here means the later edits in notifyChange never touch the EqInfo passed in.
        mEqInfo = eqInfo.copy();
        mData.clear();
        mData.add(mEqInfo);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int barHeight = Math.round(BAR_HEIGHT_DP * density);
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setLayoutParams(new RecyclerView.LayoutParams(Math.round(ITEM_WIDTH_DP * density), ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView value = new TextView(context);
        value.setGravity(Gravity.CENTER);
        item.addView(value);

        FrameLayout barContainer = new FrameLayout(context);
        SeekBar seekBar = new SeekBar(context);
        // A max of 24 covers -12 to 12; for example, gain -3 is progress 9.
        seekBar.setMax(GAIN_MAX - GAIN_MIN);
        // The horizontal bar is turned -90 degrees. Its width is set to the bar height, so once
        // turned it spans the full 200dp. Clipping is turned off in the container and the item, so
        // the turned bar isn't cut to the narrow 40dp column.
        seekBar.setRotation(-90f);
        FrameLayout.LayoutParams barLp = new FrameLayout.LayoutParams(barHeight, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        barContainer.addView(seekBar, barLp);
        barContainer.setClipChildren(false);
        item.setClipChildren(false);
        item.addView(barContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        return new ViewHolder(item, seekBar, value);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int gain = getGain(position);
        // The old listener is removed before setProgress, so a recycled holder's previous listener
        // doesn't react to the programmatic change.
        holder.seekBar.setOnSeekBarChangeListener(null);
        holder.seekBar.setProgress(gain - GAIN_MIN);
        holder.value.setText(String.valueOf(gain));
        holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                holder.value.setText(String.valueOf(progress + GAIN_MIN));
                // Sent on every drag step with endTouch false; onStopTrackingTouch then sends the
                // final value once with endTouch true.
                notifyChange(holder.getBindingAdapterPosition(), progress + GAIN_MIN, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                notifyChange(holder.getBindingAdapterPosition(), seekBar.getProgress() + GAIN_MIN, true);
            }
        });
    }

    private int getGain(int position) {
        // A missing EQ or a position past the array gives 0. Stored values are clamped, so 20
        // shows as 12.
        if (mEqInfo == null || mEqInfo.getValue() == null || position >= mEqInfo.getValue().length) return 0;
        return Math.max(GAIN_MIN, Math.min(GAIN_MAX, mEqInfo.getValue()[position]));
    }

    private void notifyChange(int position, int gain, boolean endTouch) {
        if (mEqInfo == null || position == RecyclerView.NO_POSITION) return;
        byte[] values = mEqInfo.getValue().clone();
        // Gains stay within -12 to 12, so they fit in a byte without loss.
        values[position] = (byte) gain;
        mEqInfo.setValue(values);
        if (mListener != null) {
            mListener.onChange(position, mEqInfo.copy(), endTouch);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows mEqInfo's band array, not the size of mData.
        return mEqInfo == null || mEqInfo.getValue() == null ? 0 : mEqInfo.getValue().length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final SeekBar seekBar;
        final TextView value;

        ViewHolder(@NonNull LinearLayout itemView, SeekBar seekBar, TextView value) {
            super(itemView);
            this.seekBar = seekBar;
            this.value = value;
        }
    }
}
