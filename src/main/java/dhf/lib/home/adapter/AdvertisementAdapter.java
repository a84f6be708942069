/*
 * Binds advertisement items into banner pages: each page uses the home banner layout and loads the
 * item's language-specific image URL through GlideUtils at immediate priority.
 */
package dhf.lib.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import dhf.lib.base.bean.AdvertisementBean;
import dhf.lib.base.utils.GlideUtils;
import dhf.lib.home.R;

public class AdvertisementAdapter extends BaseBannerAdapter<AdvertisementBean> {
   /**
    * Context from the constructor, passed to every GlideUtils image load.
    */
   Context context;
    public AdvertisementAdapter(Context context) {
        this.context=context;
    }

    @Override
    protected void bindData(BaseViewHolder<AdvertisementBean> holder, AdvertisementBean item, int position, int pageSize) {
        ImageView imageView=holder.findViewById(R.id.banner_image);
        GlideUtils.loadPriority(context, item.getImageUrlByAppLanguage(),imageView,  Priority.IMMEDIATE);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_banner;
    }
}
