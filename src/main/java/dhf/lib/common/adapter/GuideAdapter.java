/*
 * Banner adapter for the guide pages, every page using item_guide_banner. Each page binds an image
 * resource and two text lines from its GuideBean.
 */
package dhf.lib.common.adapter;

import android.widget.TextView;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import dhf.lib.base.utils.FontsUtils;
import dhf.lib.common.R;
import dhf.lib.common.bean.GuideBean;

public class GuideAdapter extends BaseBannerAdapter<GuideBean> {
    @Override
    protected void bindData(BaseViewHolder<GuideBean> holder, GuideBean data, int position, int pageSize) {
        holder.setImageResource(R.id.banner_image, data.getImg());
        TextView tv_guide1 = holder.findViewById(R.id.tv_guide1);
        // Only the first line gets the bold title typeface from FontsUtils; the second keeps the
        // layout's font.
        tv_guide1.setTypeface(FontsUtils.getTitleBySourceHanSansCNBold(tv_guide1.getContext()));
        tv_guide1.setText(data.getText1());
        holder.setText(R.id.tv_guide2, data.getText2());
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_guide_banner;
    }
}
