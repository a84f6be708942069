/*
 * A plain RecyclerView adapter that shows online wallpaper items through data binding and counts
 * how many preview images have finished loading. Callers fill the list with add, addAll or clear,
 * each of which posts the matching insert or change notification. onBindViewHolder passes the
 * title, click callback, position and URL into the binding and starts an immediate-priority Glide
 * load. Each successful load adds its URL to glideLoads, so loadSuccessSum gives the number of
 * distinct entries recorded since the last resetGlideLoads.
 */
package dhf.lib.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;

import dhf.lib.base.bean.PopupWindowItemsBean;
import dhf.lib.base.ui.RoundCornerCacheImgView;
import dhf.lib.base.utils.GlideUtils;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.common.R;
import dhf.lib.common.databinding.ItemOnlineWallpaper2Binding;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OnlineWallpaperItemAdapter2 extends RecyclerView.Adapter<OnlineWallpaperItemAdapter2.ViewHolder> {

    /**
     * The context is held through a SoftReference; getCtx returns whatever the reference still
     * holds when a row is inflated.
     */
    private SoftReference<Context> context;
    private ItemClickCallback callback;
    private List<PopupWindowItemsBean.ItemsBean> items;

    private Context getCtx() {
        return context.get();
    }

    public OnlineWallpaperItemAdapter2(Context context, ItemClickCallback callback) {
        this.context = new SoftReference<>(context);
        this.callback = callback;
        checkItems();
        items.clear();
        // The initial capacity of the set is the helper's maximum number of items per page.
        glideLoads = new HashSet<>(ProductPicHelper.getInstance().getMaxItemSinglePage());
    }

    public List<PopupWindowItemsBean.ItemsBean> getData() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public void checkItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    public void addAll(List<PopupWindowItemsBean.ItemsBean> addItems) {
        checkItems();
        // The insert range starts at the old size. For example, 10 items plus 5 new ones notifies
        // positions 10 to 14 without rebinding the first 10.
        int startPos = items.size();
        items.addAll(addItems);
        notifyItemRangeInserted(startPos, addItems.size());
    }

    public void add(PopupWindowItemsBean.ItemsBean addItem) {
        checkItems();
        int startPos = items.size();
        items.add(addItem);
        notifyItemRangeInserted(startPos, 1);
    }

    public void clear() {
        checkItems();
        items.clear();
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOnlineWallpaper2Binding binding = DataBindingUtil.inflate(LayoutInflater.from(getCtx()),
                R.layout.item_online_wallpaper2, parent, false);
        return new ViewHolder(binding, binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int pos) {
        ItemOnlineWallpaper2Binding binding = holder.getBinding();
        PopupWindowItemsBean.ItemsBean item = items.get(pos);
        String titleColor = item.getTitleColor();
        if (!StringUtils.isEmpty(titleColor) && titleColor.startsWith("#")) {
            try {
                binding.tvItemWallpaperTitle.setTextColor(Color.parseColor(titleColor));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        binding.setTitle(item.getNameByAppLanguage());
        binding.setClick(callback);
        binding.setPosition(pos);
        // INVISIBLE keeps the tag's space in the layout when the item is not VIP.
        binding.tvVipTag.setVisibility(item.isVip() ? View.VISIBLE : View.INVISIBLE);
        binding.setUrl(item.getLoadUrl());
        // The preview uses the load URL; fileUrl is used only as the .mp4 fallback inside
        // loadImgUrl.
        loadImgUrl(pos, binding.ivItemWallpaperImg, item.getLoadUrl(), item.getFileUrl());
    }

    private void loadImgUrl(int pos, RoundCornerCacheImgView imgView, String url, String fileUrl) {
        if (TextUtils.isEmpty(url)) {
            // An item with no URL counts as loaded at once. Adding the position and the current
            // time makes each key distinct, so each such bind adds one entry.
            glideLoads.add(pos + "_" + System.currentTimeMillis());
        } else {

            GlideUtils.GlideLoadCallback callback = new GlideUtils.GlideLoadCallback() {
                @Override
                public void onResourceReady(boolean isSuccess, String url) {
                    if (isSuccess) {
                        // Because glideLoads is a set, a URL that loads successfully twice counts
                        // only once.
                        glideLoads.add(url);
                        KLog.i("广场-数据页面", "加载成功的url : " + url);
                    } else {
                        KLog.d("广场-数据页面", "加载失败的url : " + url);
                    }
                }
            };
            // Example: a load URL ending in .mp4 with a non-empty fileUrl loads fileUrl as the
            // image. If fileUrl is empty, the .mp4 URL itself is passed on.
            if (url.endsWith(".mp4") && !TextUtils.isEmpty(fileUrl)) {// mp4 改用 fileUrl 加载
                url = fileUrl;
            }
            GlideUtils.loadPriority(imgView, url, Priority.IMMEDIATE, callback);
        }
    }

    /**
     * 广场-数据页面 统计
     */
    private volatile Set<String> glideLoads;

    /**
     * Counts successful loads plus the no-URL binds recorded since creation or since the last
     * resetGlideLoads.
     */
    public int loadSuccessSum() {
        return glideLoads.size();
    }

    /**
     * 重置统计
     */
    public synchronized void resetGlideLoads() {
        glideLoads.clear();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public interface ItemClickCallback {
        void itemClick(int pos);
    }

    /**
     * Holds the generated binding so onBindViewHolder can reach its views and variables without
     * looking them up.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemOnlineWallpaper2Binding binding;

        public ViewHolder(ItemOnlineWallpaper2Binding binding, @NonNull View itemView) {
            super(itemView);
            this.binding = binding;
        }

        public ItemOnlineWallpaper2Binding getBinding() {
            return binding;
        }
    }
}
