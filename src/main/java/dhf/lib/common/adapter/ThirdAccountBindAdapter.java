/*
 * Shows one bound login account per row: a title string, an account text and an icon, all chosen
 * by the bean's loginType code. Each of the four handled codes maps to its own string resource and
 * drawable. For codes 3, 5 and 6, a non-empty thirdId goes through
 * ThirdAccountPresenter.splitAccount before display, while code 4 shows thirdId unchanged.
 */
package dhf.lib.common.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.bean.AccountBindBean;
import dhf.lib.base.ui.CircleImageView;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.common.R;
import dhf.lib.common.weixin.ThirdAccountPresenter;

public class ThirdAccountBindAdapter extends BaseQuickAdapter<AccountBindBean, BaseViewHolder> {

    public ThirdAccountBindAdapter() {
        super(R.layout.item_third_account_bind);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountBindBean item) {
        if (item == null) {
            return;
        }
        CircleImageView ivImg = helper.findView(R.id.iv_img);

        TextView tvTitle = helper.findView(R.id.tv_title);
        TextView tvContent = helper.findView(R.id.tv_content);

        String loginType = item.getLoginType();
        // -1 marks that no icon was chosen; only a positive id is applied to the image view.
        int drawableId = -1;
        String content = "";
        String title = "";
        // Each code is compared with the string literal first, so a null loginType matches none of
        // the branches.
        if ("3".equals(loginType)) {
            title = tvTitle.getContext().getString(R.string.app_uuid);
            content = StringUtils.isEmpty(item.getThirdId()) ? "" :
                    ThirdAccountPresenter.getInstance().splitAccount(item.getThirdId());
            drawableId = R.drawable.mine_icon_id_1;
        } else if ("6".equals(loginType)) {
            title = tvTitle.getContext().getString(R.string.wechat);
            content = StringUtils.isEmpty(item.getThirdId()) ? "" :
                    ThirdAccountPresenter.getInstance().splitAccount(item.getThirdId());
            drawableId = R.drawable.mine_icon_wx_1;
        } else if ("4".equals(loginType)) {
            title = tvTitle.getContext().getString(R.string.google);
            // Unlike the other branches, this one shows thirdId as stored, which may be null; the
            // check below turns an empty or null value into an empty string.
            content = item.getThirdId();
            drawableId = R.drawable.mine_icon_gu_1;
        } else if ("5".equals(loginType)) {
            title = tvTitle.getContext().getString(R.string.app_apple);
            content = StringUtils.isEmpty(item.getThirdId()) ? "" :
                    ThirdAccountPresenter.getInstance().splitAccount(item.getThirdId());
            drawableId = R.drawable.mine_icon_iphone_1;
        }

        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        // For an unknown loginType, the title and content are set empty and the image view is not
        // touched.
        if (drawableId > 0) {
            ivImg.setImageResource(drawableId);
        }
        tvTitle.setText(title);
        tvContent.setText(content);
    }
}
