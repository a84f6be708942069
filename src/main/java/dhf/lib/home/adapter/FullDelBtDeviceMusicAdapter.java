/*
 * Lists device music with a two-digit track number and the song name. Taps on each row's delete
 * and top buttons go to an optional onSwipeListener, using the row's current adapter position. The
 * list is kept by reference, so callers change it and notify the adapter themselves.
 */
package dhf.lib.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.base.bean.LocalMusicInfo;
import dhf.lib.home.databinding.ItemFullDelBtDeviceMusicBinding;

import java.util.List;
import java.util.Locale;

/**
 * 设备音乐列表：左滑显示删除 / 置顶
 */
public class FullDelBtDeviceMusicAdapter extends RecyclerView.Adapter<FullDelBtDeviceMusicAdapter.ViewHolder> {

    public interface onSwipeListener {
        void onDel(int pos);

        void onTop(int pos);
    }

    private final Context mContext;
    private final List<LocalMusicInfo> mData;
    private onSwipeListener mOnSwipeListener;

    public FullDelBtDeviceMusicAdapter(Context context, List<LocalMusicInfo> data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * One listener receives both callbacks; while it is null, taps are ignored.
     */
    public void setOnDelListener(onSwipeListener listener) {
        this.mOnSwipeListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemFullDelBtDeviceMusicBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LocalMusicInfo info = mData.get(position);
        // Numbers are 1-based and padded to at least two digits: position 0 shows 01 and position
        // 99 shows 100.
        holder.binding.tvItemMusicNum.setText(String.format(Locale.getDefault(), "%02d", position + 1));
        holder.binding.tvItemMusicName.setText(info.getSong());
        holder.binding.btnDelete.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind time, so rows moved or
            // removed since binding report where they are now. NO_POSITION during a pending layout
            // is skipped.
            int pos = holder.getBindingAdapterPosition();
            if (mOnSwipeListener != null && pos != RecyclerView.NO_POSITION) {
                mOnSwipeListener.onDel(pos);
            }
        });
        holder.binding.btnTop.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (mOnSwipeListener != null && pos != RecyclerView.NO_POSITION) {
                mOnSwipeListener.onTop(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads it.
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemFullDelBtDeviceMusicBinding binding;

        ViewHolder(ItemFullDelBtDeviceMusicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
