/*
 * Binds each GlassesGuideBean to one guide banner page: the image goes to banner_image through
 * GlideUtils as a GIF at immediate priority, the first text gets a bold title typeface, and the
 * second text is set as is.
 */
package dhf.lib.home.glasses;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import dhf.lib.base.utils.FontsUtils;
import dhf.lib.base.utils.GlideUtils;
import dhf.lib.home.R;

public class GlassesGuideAdapter extends BaseBannerAdapter<GlassesGuideBean> {
    @Override
    protected void bindData(BaseViewHolder<GlassesGuideBean> holder, GlassesGuideBean item, int position, int pageSize) {
        ImageView ivImg = holder.findViewById(R.id.banner_image);
        GlideUtils.loadPriorityAsGif(item.getImg(), ivImg, Priority.IMMEDIATE);
        TextView tv1 = holder.findViewById(R.id.tv_guide1);
        // The typeface is set on every bind because banner pages are recycled views.
        tv1.setTypeface(FontsUtils.getTitleBySourceHanSansCNBold(tv1.getContext()));
        tv1.setText(item.getText1());
        holder.setText(R.id.tv_guide2, item.getText2());
    }
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_glasses_guide_banner;
    }
}
