/*
 * Renders key settings as a sectioned list. Header rows show an action name, and normal rows show
 * a key name, its function and an icon from the KeyBean, each row type using the layout set in the
 * constructor. A divider line appears only on rows whose key text equals one fixed character.
 */
package dhf.lib.home.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.home.R;
import dhf.lib.home.bean.KeyBean;

/**
 * 苹果耳机按钮设置适配器
 */
public class AppleHeadsetKeyAdapter extends BaseSectionQuickAdapter<KeyBean, BaseViewHolder> {
    String Tag = "AppleHeadsetKeyAdapter";

    public AppleHeadsetKeyAdapter() {
        super(R.layout.item_key_settings_header);
        setNormalLayout(R.layout.item_key_settings_apple);
    }

    @Override
    protected void convertHeader(BaseViewHolder baseViewHolder, KeyBean keyBean) {

        //左边事件名称
        baseViewHolder.setText(R.id.tv_key_settings_action, keyBean.getAction());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, KeyBean keyBean) {

        //对应按键名称
        baseViewHolder.setText(R.id.tv_key_settings_two_key, keyBean.getKey());

        //对应按键功能
        baseViewHolder.setText(R.id.tv_key_settings_two_value, keyBean.getFunction());

        //图标
        baseViewHolder.setImageResource(R.id.iv_key_settings_two_img, keyBean.getResId());

        // Both branches set the line's visibility, so a reused row never keeps the divider from an
        // earlier item; the equals call needs a non-null key.
        if (keyBean.getKey().equals("\u5de6")) {
            baseViewHolder.setVisible(R.id.view_line, true);
        } else {
            baseViewHolder.setVisible(R.id.view_line, false);
        }

    }
}
