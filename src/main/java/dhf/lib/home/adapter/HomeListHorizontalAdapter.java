/*
 * Lays out home menu entries in a horizontal strip, each showing a translated name and an icon
 * fetched through GlideUtils at immediate priority.
 */
package dhf.lib.home.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.bean.MenuBean;
import dhf.lib.base.utils.GlideUtils;
import dhf.lib.home.R;

public class HomeListHorizontalAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {

    public HomeListHorizontalAdapter() {
        super(R.layout.item_menu_horizontal);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @NonNull MenuBean item) {
        // Display metrics are read again on every bind from the window manager's default display.
        WindowManager wm = (WindowManager) BaseApplication.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Caps each item at one fifth of the screen width: a 1080 px wide display gives a 216 px
        // maximum.
        int w = dm.widthPixels / 5;
        ConstraintLayout cl_item_history_device_main = holder.findView(R.id.cl_item_history_device_main);
        cl_item_history_device_main.setMaxWidth(w);
        holder.setText(R.id.tv_item_hint, item.getTranslatedName());
        ImageView ivDevice = holder.getView(R.id.iv_item_history_device_img);
        GlideUtils.loadPriority(getContext(), item.getIconImg(), ivDevice, Priority.IMMEDIATE);
    }

}
