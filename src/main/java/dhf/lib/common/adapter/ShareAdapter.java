/*
 * Lists share targets from the list given to the constructor, showing each ShareBean's icon and
 * title in an item_share row. ShareBean is a mutable holder. The adapter reads only imageResource
 * and title; way stays on the bean for whichever code reads it.
 */
package dhf.lib.common.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.common.R;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ShareAdapter.ShareBean, BaseViewHolder> {
    public ShareAdapter(List<ShareBean> datas) {
        super(R.layout.item_share, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareBean item) {
        if (item == null) {
            return;
        }
        // imageResource is a drawable resource id passed straight to setImageResource.
        ImageView imageView = helper.findView(R.id.iv_share);
        imageView.setImageResource(item.getImageResource());
        // Reads the title field directly, which the nested class allows, so it gives the same
        // value as getTitle.
        helper.setText(R.id.tv_share, item.title);
    }


    public static class ShareBean {
        private int way;
        private int imageResource;
        private String title;

        public ShareBean(int way, int imageResource, String title) {
            this.way = way;
            this.imageResource = imageResource;
            this.title = title;
        }

        public int getWay() {
            return way;
        }

        public void setWay(int way) {
            this.way = way;
        }

        public int getImageResource() {
            return imageResource;
        }

        public void setImageResource(int imageResource) {
            this.imageResource = imageResource;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
