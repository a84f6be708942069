/*
 * Shows device colour options as rows with an image and a checkbox, using view focus as the
 * selection. currentColor holds the chosen colour, and binding checks and focuses the row whose
 * colour matches it. Focusing any row's image checks that row, stores its colour and forwards the
 * event to the optional FocusChangeListener. Clicking a row moves focus to its image, so clicks
 * and focus changes follow the same path.
 */
package dhf.lib.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jieli.component.utils.ValueUtil;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.bean.DeviceColorsBean;
import dhf.lib.home.R;
import dhf.lib.home.databinding.ItemModifyColorBinding;

import java.util.List;

public class ModifyColorAdapter extends RecyclerView.Adapter<ModifyColorAdapter.ModifyColorViewHolder> {

    /**
     * Taken from the RecyclerView passed to the constructor and used to inflate rows.
     */
    private final Context mContext;
    /**
     * Held by reference. A null list counts as empty in getItemCount.
     */
    private final List<DeviceColorsBean> dataList;
    private String currentColor;//当前颜色
    private FocusChangeListener mListener;

    public ModifyColorAdapter(RecyclerView recyclerView, List<DeviceColorsBean> dataList) {
        mContext = recyclerView.getContext();
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ModifyColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_modify_color, parent, false);
        return new ModifyColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ModifyColorViewHolder holder, int position) {
        // Images are requested at 54dp square through override, so Glide decodes them at display
        // size. The request is tied to the application instance rather than to the row.
        Glide.with(BaseApplication.getInstance()).asBitmap()
                .load(dataList.get(position).getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(ValueUtil.dp2px(holder.itemView.getContext(), 54), ValueUtil.dp2px(holder.itemView.getContext(), 54))
                .into(holder.binding.ivDevice);

        // A match needs a non-empty currentColor, so a null or empty colour leaves every row
        // unchecked. The matching row also requests focus, so the chosen colour appears focused.
        if (!TextUtils.isEmpty(currentColor) && currentColor.equals(dataList.get(position).getColor())) {
            holder.binding.cbCheck.setChecked(true);
            holder.binding.ivDevice.requestFocus();
        } else {
            holder.binding.cbCheck.setChecked(false);
        }
        holder.binding.ivDevice.setOnFocusChangeListener((v, hasFocus) -> {
            // The checkbox mirrors focus: losing focus unchecks it, and gaining focus records this
            // row's colour as the current one.
            holder.binding.cbCheck.setChecked(hasFocus);
            if (hasFocus) {
                currentColor = dataList.get(position).getColor();
            }
            if (mListener != null) {
                // Passes the position this row was bound with.
                mListener.onFocusChangeListener(v, hasFocus, position);
            }
        });

        holder.binding.clDevice.setOnClickListener(v -> {
            holder.binding.ivDevice.requestFocus();
        });
    }

    @Override
    public int getItemCount() {
        return null == dataList ? 0 : dataList.size();
    }

    /**
     * Does not refresh rows; the new colour applies to rows bound afterwards.
     */
    public void setCurrentColor(String color) {
        this.currentColor = color;
    }

    public void setFocusChangeListener(FocusChangeListener listener) {
        this.mListener = listener;
    }

    public static class ModifyColorViewHolder extends RecyclerView.ViewHolder {
        private final ItemModifyColorBinding binding;

        public ModifyColorViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public interface FocusChangeListener {
        void onFocusChangeListener(View v, boolean isFocus, int pos);
    }
}
