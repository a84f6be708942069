/*
 * Lists local music in one of two modes fixed at construction. In selection mode, tapping a row
 * toggles its checkbox and its membership in cacheList. In delete mode, a long press reveals a
 * delete button that reports the row through the callback. isCheckAll forces every checkbox on,
 * and checkAll fills or clears the selection and then refreshes the list. As a SectionIndexer, it
 * maps a letter from Sidebar.alphabets to the first song whose first letter matches.
 */
package dhf.lib.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.base.bean.LocalMusicInfo;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.R;
import dhf.lib.home.databinding.ItemMusicBinding;
import dhf.lib.home.ui.Sidebar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.MusicViewHolder> implements SectionIndexer {
    private static final String TAG = MusicAdapter.class.getSimpleName();

    private final Context mContext;
    /**
     * Held by reference, so a caller that changes the list must notify the adapter itself.
     */
    private final List<LocalMusicInfo> dataList;
    /**
     * Songs currently selected. Membership is checked with contains and remove, so it relies on
     * LocalMusicInfo equality.
     */
    private final List<LocalMusicInfo> cacheList;
    /**
     * When true, every checkbox binds as checked regardless of cacheList. Deselecting any single
     * song clears this flag.
     */
    private boolean isCheckAll;//全选
    private MusicEventCallback callback;//事件回调
    /**
     * True selects delete mode, where checkboxes and the hint line are hidden and a long press
     * reveals the delete button.
     */
    private boolean isDeleteEvent;

    /**
     * This constructor leaves the adapter in selection mode.
     */
    public MusicAdapter(RecyclerView recyclerView, List<LocalMusicInfo> dataList) {
        mContext = recyclerView.getContext();
        this.dataList = dataList;
        this.cacheList = new ArrayList<>();
    }

    public MusicAdapter(RecyclerView recyclerView, List<LocalMusicInfo> dataList, boolean isAbort) {
        mContext = recyclerView.getContext();
        this.dataList = dataList;
        this.cacheList = new ArrayList<>();
        this.isDeleteEvent = isAbort;
    }

    @NonNull
    @Override
    public MusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_music, parent, false);
        return new MusicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MusicViewHolder holder, int position) {
        // Hides the divider under the last row only.
        if (position == dataList.size() - 1) {
            holder.musicBinding.vLine.setVisibility(View.GONE);
        } else {
            holder.musicBinding.vLine.setVisibility(View.VISIBLE);
        }
        // A null or empty singer shows the song alone; otherwise the title reads song-singer, for
        // example "Song-Artist".
        if (dataList.get(position).getSinger() == null || dataList.get(position).getSinger().isEmpty()) {

            holder.musicBinding.tvTitle.setText(String.format("%s", dataList.get(position).getSong()));
        } else {
            holder.musicBinding.tvTitle.setText(String.format("%s-%s", dataList.get(position).getSong(), dataList.get(position).getSinger()));
        }
        if (!isDeleteEvent) {
            holder.musicBinding.cbSelect.setVisibility(View.VISIBLE);
            holder.musicBinding.ivIcon.setVisibility(View.INVISIBLE);
            holder.musicBinding.tvDelete.setVisibility(View.GONE);
            holder.musicBinding.tvHint.setVisibility(View.VISIBLE);
            // Shows the album, two spaces, then the size followed by MB. For example, album "A"
            // with size 3.5 gives "A  3.5MB".
            holder.musicBinding.tvHint.setText(String.format("%s  %sMB", dataList.get(position).getAlbum(), dataList.get(position).getSize()));
        } else {

            holder.musicBinding.cbSelect.setVisibility(View.GONE);
            holder.musicBinding.ivIcon.setVisibility(View.VISIBLE);
            holder.musicBinding.tvDelete.setVisibility(View.GONE);
            holder.musicBinding.tvHint.setVisibility(View.GONE);
        }
        if (isCheckAll) {//全选
            holder.musicBinding.cbSelect.setChecked(true);
        } else {
            // Here and in the listeners the holder's layout position is used, so a recycled row
            // reads the item it currently shows.
            holder.musicBinding.cbSelect.setChecked(cacheList.contains(dataList.get(holder.getLayoutPosition())));
        }
        holder.musicBinding.clInfo.setOnClickListener(v -> {
            if (!isDeleteEvent) {
                // The checkbox is toggled directly without a rebind, and cacheList is updated to
                // match. A removal also clears isCheckAll.
                holder.musicBinding.cbSelect.setChecked(!holder.musicBinding.cbSelect.isChecked());
                if (cacheList.contains(dataList.get(holder.getLayoutPosition()))) {
                    cacheList.remove(dataList.get(holder.getLayoutPosition()));
                    isCheckAll = false;
                } else {
                    cacheList.add(dataList.get(holder.getLayoutPosition()));
                }
                if (callback != null) {
                    callback.onSingeSelect(holder.getLayoutPosition());
                    // The second argument is true only when every song is selected, for example 5
                    // of 5.
                    callback.onSelectMusic(cacheList, cacheList.size() == dataList.size());
                }
            }
        });
        holder.musicBinding.clInfo.setOnLongClickListener(v -> {
            if (isDeleteEvent) {
                // In delete mode a long press swaps the row to show its delete button. Returning
                // false leaves the long click unconsumed.
                holder.musicBinding.ivIcon.setVisibility(View.VISIBLE);
                holder.musicBinding.cbSelect.setVisibility(View.GONE);
                holder.musicBinding.tvDelete.setVisibility(View.VISIBLE);
            }
            return false;
        });
        holder.musicBinding.tvDelete.setOnClickListener(v -> {
            if (callback != null) {
                // The adapter removes nothing itself; the callback owner must change the data and
                // notify the adapter.
                callback.onSingeDelete(holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == dataList ? 0 : dataList.size();
    }


    public static class MusicViewHolder extends RecyclerView.ViewHolder {
        private final ItemMusicBinding musicBinding;

        public MusicViewHolder(@NonNull View itemView) {
            super(itemView);
            musicBinding = DataBindingUtil.bind(itemView);
        }
    }

    public void setMusicEventCallback(MusicEventCallback callback) {
        this.callback = callback;
    }


    /**
     * 清空选中项
     */
    public void clearCacheCheck() {
        // Clears the selection without resetting isCheckAll or refreshing rows.
        cacheList.clear();
    }

    /**
     * 全选
     *
     * @param checked 选中状态
     */
    public void checkAll(boolean checked) {
        // Selecting all copies every song into cacheList, tells the callback, and rebinds all rows
        // so the checkboxes follow.
        isCheckAll = checked;
        if (checked) {
            cacheList.clear();
            cacheList.addAll(dataList);
        } else {
            cacheList.clear();
        }
        if (callback != null) {
            callback.onSelectMusic(cacheList, cacheList.size() == dataList.size());
        }
        notifyDataSetChanged();
    }

    /**
     * 是否选择了文件
     *
     * @return true：有选中文件
     */
    public boolean isSelect() {
        return cacheList.size() > 0;
    }

    @Override
    public Object[] getSections() {
        // Returns a copy, so callers cannot change Sidebar's own array through it.
        return Arrays.copyOf(Sidebar.alphabets, Sidebar.alphabets.length);//所有的首字母
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan on first characters. For section "B" it returns the index of the first song
        // whose first alphabet starts with 'B', or 0 when none match.
        for (int i = 0; i < getItemCount(); i++) {
            if (((String) getSections()[sectionIndex]).charAt(0) == dataList.get(i).getFirstAlphabet().charAt(0)) {
                KLog.w("字母导航", "导航选中的歌曲-" + dataList.get(i).getSong());
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns 0 for every position.
        return 0;
    }

    public interface MusicEventCallback {
        /**
         * 选择音乐
         *
         * @param data     已选音乐列表
         * @param isSelect 是否全选
         */
        void onSelectMusic(List<LocalMusicInfo> data, boolean isSelect);

        /**
         * 选中某个音乐
         *
         * @param postions 索引
         */
        void onSingeSelect(int postions);

        /**
         * 删除某个音乐
         *
         * @param postions 索引
         */
        void onSingeDelete(int postions);
    }

    /**
     * Empty implementation, so callers can override only the callbacks they need.
     */
    public static class MusicEventCallbackImpl implements MusicEventCallback {
        @Override
        public void onSelectMusic(List<LocalMusicInfo> data, boolean isSelect) {

        }

        @Override
        public void onSingeSelect(int postions) {

        }

        @Override
        public void onSingeDelete(int postions) {

        }


    }
}
