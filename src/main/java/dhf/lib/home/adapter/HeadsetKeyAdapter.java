/*
 * Section adapter for headset key settings: header rows show an action name, and normal rows show
 * a key label, its function and an icon. Two normal rows form one rounded card, the left item
 * taking the top half and the other the bottom.
 */
package dhf.lib.home.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.home.R;
import dhf.lib.home.bean.KeyBean;

public class HeadsetKeyAdapter extends BaseSectionQuickAdapter<KeyBean, BaseViewHolder> {

    /**
     * Read only during convert and setLanXunHead does not notify, so changing it affects rows on
     * their next bind.
     */
    private boolean isLanXunHead;

    public HeadsetKeyAdapter() {
        super(R.layout.item_key_settings_header);

        setNormalLayout(R.layout.item_key_settings_two);
    }

    @Override
    protected void convertHeader(@NonNull BaseViewHolder holder, @NonNull KeyBean item) {
        holder.setText(R.id.tv_key_settings_action, item.getAction());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @NonNull KeyBean item) {
        holder.setText(R.id.tv_key_settings_two_key, item.getKey());
        holder.setText(R.id.tv_key_settings_two_value, item.getFunction());
        holder.setImageResource(R.id.iv_key_settings_two_img, item.getResId());
        int bottomBg = R.drawable.shape_bottom_white_r10;
        // In this mode the bottom row uses the health item shape and no row shows the divider
        // line.
        if(isLanXunHead) {
            bottomBg = R.drawable.bg_health_item_shape;
            holder.setVisible(R.id.key_set_line, false);
        }else {
            holder.setVisible(R.id.key_set_line, !item.isLeft());
        }
        // Left items get the top-rounded background; all other rows get whichever bottom
        // background was chosen above.
        final int bg = item.isLeft() ? R.drawable.shape_top_white_r10 : bottomBg;
        holder.setBackgroundResource(R.id.key_set_bg, bg);
    }

    public void setLanXunHead(boolean lanXunHead) {
        isLanXunHead = lanXunHead;
    }
}
