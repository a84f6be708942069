/*
 * Binds banner entries to pages with center-cropped, rounded images. Each entry's image string is
 * either an HTTPS URL loaded over the network, or the name of a drawable in the app package that
 * is resolved to an id and loaded locally. Both paths apply the same crop, 8 dp corner radius, 500
 * ms cross-fade and disk caching.
 */
package dhf.lib.home.adapter;

import android.webkit.URLUtil;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.bean.BannerBean;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.home.R;

public class BannerAdapter extends BaseBannerAdapter<BannerBean> {

    @Override
    protected void bindData(BaseViewHolder<BannerBean> holder, BannerBean data, int position, int pageSize) {
        ImageView imageView = holder.findViewById(R.id.iv_banner);
        String urlOrName = data.getImageUrl();

        // Only https URLs take the network path; an http URL or any other string is looked up as a
        // drawable name.
        if(URLUtil.isHttpsUrl(urlOrName)){

            // The application context makes the load independent of any activity lifecycle, and
            // DATA caching keeps the downloaded source bytes on disk; the 8 dp radius is converted
            // to pixels for the device density.
            Glide.with(BaseApplication.getInstance())
                    .load(data.getImageUrl())
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8.0F)))
                    )
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(imageView);
        }else {
            // getIdentifier returns 0 when no drawable in the package has this name, and that 0 is
            // what Glide then receives.
            int resId = BaseApplication.getInstance().getResources().getIdentifier(
                    urlOrName, "drawable",
                    BaseApplication.getInstance().getPackageName());

            Glide.with(BaseApplication.getInstance())
                    .load(resId)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8.0F)))
                    )
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(imageView);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner_home;
    }
}
