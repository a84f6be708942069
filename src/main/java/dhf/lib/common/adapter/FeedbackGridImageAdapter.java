/*
 * Shows a grid of picked media and their upload state, plus one trailing "add" cell while fewer
 * than selectMax items are held. getItemCount adds that extra slot, and getItemViewType marks the
 * position equal to list.size() as TYPE_CAMERA. onBindViewHolder then binds either the add cell,
 * whose click calls openPicture, or a media cell with a status overlay, a delete button and a
 * thumbnail. The adapter keeps its own list of items, which delete, remove and the per-cell delete
 * button all change in place. Listeners should be set before cells are bound, because media cells
 * only get click handlers if a listener is present at bind time.
 */
package dhf.lib.common.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;

import dhf.lib.common.R;
import dhf.lib.common.bean.UploadServerMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter for feedback images, with a trailing "add picture" slot
 */
public class FeedbackGridImageAdapter extends RecyclerView.Adapter<FeedbackGridImageAdapter.ViewHolder> {
    public static final String TAG = "PictureSelector";

    /**
     * View type of the add cell; TYPE_PICTURE is every media cell before it.
     */
    public final static int TYPE_CAMERA = 1;
    public final static int TYPE_PICTURE = 2;
    private final LayoutInflater mInflater;
    /**
     * Filled by the constructor with addAll, so adding to or removing from the caller's list later
     * does not change this one. getData hands out this same list object.
     */
    private final ArrayList<UploadServerMedia> list = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;
    /**
     * Caps how many media cells are shown before the add cell disappears. setSelectMax sends no
     * notify call, so a new cap shows only after the next refresh.
     */
    private int selectMax = 9;// The default maximum number of pictures selected is 9

    /**
     * Delete photo method
     */
    public void delete(int position) {
        try {
            // Ignores RecyclerView.NO_POSITION and positions past the end; any exception thrown
            // inside is printed and swallowed.
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                // Rebinds the cells from the removed position to the end. Example: removing
                // position 1 of 4 items leaves 3, so the range (1, 3) covers positions 1 to 3,
                // which includes the add cell that has moved to position 3.
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getSelectMax() {
        return selectMax;
    }

    public FeedbackGridImageAdapter(Context context, List<UploadServerMedia> list) {
        mInflater = LayoutInflater.from(context);
        this.list.addAll(list);
    }

    public ArrayList<UploadServerMedia> getData() {
        return list;
    }

    /**
     * Builds a new list of each item's LocalMedia, in the same order as list.
     */
    public ArrayList<LocalMedia> getFileData() {
        ArrayList<LocalMedia> selectData = new ArrayList<>();
        for (UploadServerMedia data : list) {
            selectData.add(data.getLocalMedia());
        }
        return selectData;
    }

    /**
     * remove data
     */
    public void remove(int position) {
        // Unlike delete, this sends no notify call, so the caller must refresh the RecyclerView
        // itself.
        if(position<list.size()){
            list.remove(position);
        }
    }

    @Override
    public int getItemCount() {
        // Example: with 3 items and selectMax 9 the count is 4, with the add cell at position 3.
        // With 9 items the count is 9, so no add cell is shown.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_feedback_grid_img, parent, false);
        return new ViewHolder(view);
    }

    private boolean isShowAddItem(int position) {
        // The add cell sits just past the last item. When the list is full, getItemCount leaves
        // that position out, so it is never bound.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.drawable.mine_feedback_append);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.openPicture();
                    }
                }
            });
            // The add cell has no delete icon; INVISIBLE keeps its space in the layout.
            holder.mIvDel.setVisibility(View.INVISIBLE);
            // The words follow: picture cells keep the layout's (Delete shown, Add photo gone), as
            // the two view types never share a holder.
            holder.itemView.findViewById(R.id.tv_del).setVisibility(View.INVISIBLE);
            holder.itemView.findViewById(R.id.tv_add_photo).setVisibility(View.VISIBLE);
        } else {
            UploadServerMedia uploadMedia = list.get(position);
            // Status 0 shows the spinner and the uploading text, status 2 shows the reupload text,
            // and status 1 hides the text and draws the image fully opaque. Example: status 2
            // gives no spinner, visible text and image alpha 40 out of 255.
            holder.progressBar.setVisibility(uploadMedia.getStatus() == 0 ? View.VISIBLE : View.INVISIBLE);
            holder.tvStatus.setVisibility(uploadMedia.getStatus() == 1 ? View.GONE : View.VISIBLE);
            holder.mImg.setAlpha(uploadMedia.getStatus() == 1 ? 255 : 40);
            if (uploadMedia.getStatus() == 0) {
                holder.tvStatus.setText(R.string.text_uploading);
            } else if (uploadMedia.getStatus() == 2) {
                holder.tvStatus.setText(R.string.text_reupload);
            }
            holder.mIvDel.setVisibility(View.VISIBLE);
            holder.mIvDel.setOnClickListener(view -> {
                // Reads the position at click time, not the bound position, because earlier
                // deletions may have moved this cell.
                int currentPosition = holder.getAbsoluteAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION && list.size() > currentPosition) {
                    list.remove(currentPosition);
                    notifyItemRemoved(currentPosition);
                    notifyItemRangeChanged(currentPosition, list.size());
                }
            });
            LocalMedia media = uploadMedia.getLocalMedia();
            int mimeType = media.getChooseModel();
            final String path = media.getAvailablePath();
            long duration = media.getDuration();
            // Any video shows the duration label. The audio branch below then forces it visible
            // and swaps the icon.
            holder.tvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType())
                    ? View.VISIBLE : View.GONE);
            if (mimeType == SelectMimeType.ofAudio()) {
                holder.tvDuration.setVisibility(View.VISIBLE);
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ps_ic_audio, 0, 0, 0);
            } else {
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ps_ic_video, 0, 0, 0);
            }
            holder.tvDuration.setText(DateUtils.formatDurationTime(duration));
            if (mimeType == SelectMimeType.ofAudio()) {
                holder.mImg.setImageResource(R.drawable.ps_audio_placeholder);
            } else {
                // A content URI is loaded as a Uri only if the media was neither cropped nor
                // compressed; otherwise the path string is loaded. DiskCacheStrategy.DATA caches
                // the source data rather than the resized result.
                Glide.with(holder.itemView.getContext())
                        .load((PictureMimeType.isContent(path) && !media.isCut()
                                && !media.isCompressed()) ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.color_line)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(holder.mImg);
            }
            //itemView 的点击事件
            if (mItemClickListener != null) {
                // The position is read again on each click so the listener gets the cell's current
                // place after any removals.
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAbsoluteAdapterPosition();
                    mItemClickListener.onItemClick(v, adapterPosition);
                });
            }
            if (mItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    int adapterPosition = holder.getAbsoluteAdapterPosition();
                    mItemLongClickListener.onItemLongClick(holder, adapterPosition, v);
                    // Returning true consumes the long press, so the normal click does not also
                    // fire.
                    return true;
                });
            }
        }
    }

    /**
     * Click Events
     */
    public interface OnItemClickListener {
        /**
         * Open Photo Album Click Events
         */
        void openPicture();

        /**
         * Picture Click Event
         */
        void onItemClick(View v, int position);
    }

    /**
     * Long press callback
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);
    }

    /**
     * Set callback
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setItemLongClickListener(OnItemLongClickListener listener) {
        this.mItemLongClickListener = listener;
    }

    /**
     * Looks up the child views once per inflated item. Both view types use this same holder and
     * layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;
        TextView tvStatus;
        ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.fiv);
            mIvDel = itemView.findViewById(R.id.iv_del);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            tvStatus = itemView.findViewById(R.id.tv_status);
            progressBar = itemView.findViewById(R.id.pb_loading);
        }
    }
}
