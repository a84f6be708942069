/*
 * Shows a centered, horizontally scrolling carousel of WatchInfo images in which one item is the
 * current choice, and reports choices through ScreensaverSelectListener. The list and the listener
 * come from the two-argument constructor, or the list from setData. onCreateView validates them
 * with checkInit and builds ScreensaverDeleteAdapter over that same list. It then keeps
 * currentPosition in step with scrolling and with the left and right arrows. Confirm passes the
 * item at currentPosition to onSelect and dismisses, while delete removes that item from the
 * shared list and refreshes the adapter. showSize and setCircleShape store their values but update
 * views only once those views exist.
 */
package dhf.lib.home.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.home.R;
import dhf.lib.home.bean.WatchInfo;
import dhf.lib.home.databinding.DialogScreensaverDeleteBinding;
import dhf.lib.home.databinding.ItemScreensaverSelectBinding;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class ScreensaverDeleteDialog extends BaseDialogFragment {
    private DialogScreensaverDeleteBinding mBinding;
    /**
     * This is the same List object the adapter holds, so delete()'s removal is what the adapter
     * shows after notifyDataSetChanged.
     */
    private List<WatchInfo> mData;
    private final ScreensaverSelectListener mListener;
    private ScreensaverDeleteAdapter mAdapter;
    /**
     * Index into mData of the item treated as selected. It starts at 0 and is changed by scroll
     * settling, the arrow buttons and delete().
     */
    private int currentPosition;
    private long watchSysLeftSize;
    private long transmitSize;
    private boolean isCircle;

    /**
     * onSelect fires on confirm, with null when currentPosition is outside the list. onClick fires
     * when an item image is tapped, and onVisible fires after a scroll comes to rest.
     */
    public interface ScreensaverSelectListener {
        void onSelect(WatchInfo watchInfo);

        void onClick(WatchInfo watchInfo);

        void onVisible(WatchInfo watchInfo);
    }

    public ScreensaverDeleteDialog() {
        // Fragment re-creation uses this constructor; onCreateView closes such a dialog.
        this(null, null);
    }

    public ScreensaverDeleteDialog(List<WatchInfo> watchInfoList, ScreensaverSelectListener listener) {
        this.mData = watchInfoList;
        this.mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Re-created by the system: the list and the listener fit in no Bundle, so this dialog
        // closes, and the screen's transmit observer shows a new one with them.
        if (savedInstanceState != null) {
            dismiss();
            return null;
        }
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams params = window.getAttributes();
                // Width is 94% of the screen, e.g. 1080 px gives Math.round(1015.2f) = 1015 px.
                params.width = Math.round(getScreenWidth() * 0.94f);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                params.dimAmount = 0.3f;
                window.setAttributes(params);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        mBinding = DataBindingUtil.bind(inflater.inflate(R.layout.dialog_screensaver_delete, container, false));
        // checkInit throws before the adapter exists if the list or the listener is missing. This
        // is why the confirm handler below calls mListener without a null check.
        checkInit();
        // A horizontal grid with a span count of 1 lays the items out as a single scrolling row.
        mBinding.rvSelect.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false));
        mAdapter = new ScreensaverDeleteAdapter(mBinding.rvSelect, mData);
        mAdapter.setCircleShape(isCircle);
        mAdapter.setListener(mListener);
        mBinding.rvSelect.setAdapter(mAdapter);
        mBinding.rvSelect.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops, the first attached child is taken as the current item, and
                // scrollToPosition brings it fully into view before onVisible reports it. Any
                // exception from this lookup, such as an index mData rejects, is caught and
                // printed, so scrolling never crashes the dialog.
                if (recyclerView.getChildCount() > 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams();
                        currentPosition = layoutParams.getBindingAdapterPosition();
                        mBinding.rvSelect.scrollToPosition(currentPosition);
                        if (mListener != null) {
                            mListener.onVisible(mData.get(currentPosition));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        mBinding.ivSelectLeft.setOnClickListener(v -> {
            // The left arrow wraps around, e.g. with 5 items position 0 becomes 4. With one item
            // or none, the position stays 0.
            if (mAdapter.getItemCount() > 1) {
                if (currentPosition == 0) {
                    currentPosition = mAdapter.getItemCount() - 1;
                } else {
                    --currentPosition;
                }
            } else {
                currentPosition = 0;
            }
            mBinding.rvSelect.scrollToPosition(currentPosition);
        });
        // The right arrow wraps the other way, e.g. with 5 items position 4 becomes 0.
        mBinding.ivSelectRight.setOnClickListener(v -> {
            if (mAdapter.getItemCount() > 1) {
                if (currentPosition == mAdapter.getItemCount() - 1) {
                    currentPosition = 0;
                } else {
                    ++currentPosition;
                }
            } else {
                currentPosition = 0;
            }
            mBinding.rvSelect.scrollToPosition(currentPosition);
        });
        mBinding.tvConfirm.setVisibility(View.VISIBLE);
        mBinding.tvConfirm.setOnClickListener(v -> {
            // If the list is empty or shorter than currentPosition + 1 (e.g. size 0 at position
            // 0), onSelect receives null. The dialog is dismissed in either case.
            if (mData != null && mData.size() > currentPosition) {
                mListener.onSelect(mData.get(currentPosition));
            } else {
                mListener.onSelect(null);
            }
            dismiss();
        });
        return mBinding.getRoot();
    }

    /**
     * The values are always stored, but the two labels are revealed and filled only when the view
     * has already been created. Each label puts its number on a new line after the text.
     */
    public void showSize(long watchSysLeftSize, long transmitSize) {
        this.watchSysLeftSize = watchSysLeftSize;
        this.transmitSize = transmitSize;
        if (null != mBinding) {
            mBinding.tvWatchSysLeftSize.setVisibility(View.VISIBLE);
            mBinding.tvTransmitSize.setVisibility(View.VISIBLE);
            mBinding.tvWatchSysLeftSize.setText(String.format(Locale.getDefault(), "仓空间剩余：\n%d", this.watchSysLeftSize));
            mBinding.tvTransmitSize.setText(String.format(Locale.getDefault(), "传输数据：\n%d", this.transmitSize));
        }
    }

    /**
     * This only replaces the field. The adapter built in onCreateView keeps the list it was given,
     * so after creation the shown items come from that earlier list.
     */
    public void setData(List<WatchInfo> dataList) {
        this.mData = dataList;
    }

    public void setCircleShape(boolean isCircle) {
        this.isCircle = isCircle;
        if (null != mAdapter) {
            mAdapter.setCircleShape(isCircle);
        }
    }

    /**
     * checkInit throws if no list is set, and remove throws IndexOutOfBoundsException when
     * currentPosition is outside the list. After removal the selection resets to 0 and every row
     * is rebound, but the scroll offset is not moved here.
     */
    public void delete() {
        checkInit();
        mData.remove(currentPosition);
        currentPosition = 0;
        mAdapter.notifyDataSetChanged();
    }

    private void checkInit() {
        if (mData == null) {
            throw new RuntimeException("ScreensaverDeleteDialog data is null");
        }
        if (mListener == null) {
            throw new RuntimeException("ScreensaverDeleteDialog listener is null");
        }
    }

    /**
     * Binds each WatchInfo into two image views, a plain one and one cropped with rounded corners.
     * The isCircle flag goes to the item binding, and taps on the plain image are forwarded to
     * onClick.
     */
    public static class ScreensaverDeleteAdapter extends RecyclerView.Adapter<ScreensaverDeleteAdapter.ScreensaverHolder> {
        private final Context mContext;
        private final List<WatchInfo> dataList;
        private ScreensaverSelectListener mListener;
        private boolean isCircle;

        /**
         * Only stores the flag. Nothing is re-notified, so rows already on screen keep their old
         * value until they are bound again.
         */
        public void setCircleShape(boolean isCircle) {
            if (this.isCircle != isCircle) {
                this.isCircle = isCircle;
            }
        }

        public ScreensaverDeleteAdapter(RecyclerView recyclerView, List<WatchInfo> dataList) {
            this.mContext = recyclerView.getContext();
            this.dataList = dataList;
        }

        @NonNull
        @Override
        public ScreensaverHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_screensaver_select, parent, false);
            return new ScreensaverHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ScreensaverHolder holder, int position) {
            WatchInfo watchInfo = dataList.get(position);
            // bitmapUri is preferred, and fileUrl is used only when bitmapUri is null or empty.
            String imagePath = watchInfo.getBitmapUri();
            if (TextUtils.isEmpty(imagePath)) {
                imagePath = watchInfo.getFileUrl();
            }
            if (!TextUtils.isEmpty(imagePath)) {
                // An https URL is loaded by Glide as a string. Any other non-empty value,
                // including an http URL, is treated as a local path and wrapped in a File.
                if (URLUtil.isHttpsUrl(imagePath)) {
                    // The first view caches the fetched source data on disk and applies no
                    // transform. The second view is center-cropped with 5 px rounded corners.
                    Glide.with(holder.binding.ivSelect.getContext())
                            .asDrawable()
                            .load(imagePath)
                            .priority(Priority.IMMEDIATE)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(holder.binding.ivSelect);
                    Glide.with(holder.binding.ivSelectCircle.getContext())
                            .asDrawable()
                            .load(imagePath)
                            .priority(Priority.IMMEDIATE)
                            .transform(new CenterCrop(), new RoundedCorners(5))
                            .into(holder.binding.ivSelectCircle);
                } else {
                    File imageFile = new File(imagePath);
                    Glide.with(holder.binding.ivSelect.getContext())
                            .asDrawable()
                            .load(imageFile)
                            .priority(Priority.IMMEDIATE)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(holder.binding.ivSelect);
                    Glide.with(holder.binding.ivSelectCircle.getContext())
                            .asDrawable()
                            .load(imageFile)
                            .priority(Priority.IMMEDIATE)
                            .transform(new CenterCrop(), new RoundedCorners(5))
                            .into(holder.binding.ivSelectCircle);
                }
            } else {
                // With no path at all, the first view is cleared and the second view gets the
                // default drawable.
                Glide.with(holder.binding.ivSelect.getContext()).clear(holder.binding.ivSelect);
                Glide.with(holder.binding.ivSelectCircle.getContext())
                        .asBitmap()
                        .load(R.drawable.popup_icon_default)
                        .priority(Priority.IMMEDIATE)
                        .transform(new CenterCrop(), new RoundedCorners(5))
                        .into(holder.binding.ivSelectCircle);
            }
            // The click handler uses the position captured when this row was bound.
            holder.binding.ivSelect.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClick(dataList.get(position));
                }
            });
            holder.binding.setIsCircle(isCircle);
        }

        @Override
        public int getItemCount() {
            // A null list is shown as an empty carousel instead of failing.
            return dataList == null ? 0 : dataList.size();
        }

        public void setListener(ScreensaverSelectListener listener) {
            this.mListener = listener;
        }

        public static class ScreensaverHolder extends RecyclerView.ViewHolder {
            private final ItemScreensaverSelectBinding binding;

            public ScreensaverHolder(@NonNull View itemView) {
                super(itemView);
                // The item's data binding is attached to the view inflated in onCreateViewHolder,
                // and onBindViewHolder reaches every child view through it.
                binding = DataBindingUtil.bind(itemView);
            }
        }
    }
}
