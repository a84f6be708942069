/*
 * Shows NewVipMemberBean packages as selectable cards, each no wider than the screen width divided
 * by the number of packages, capped at three. Prices are shown in yuan or dollars depending on the
 * cached language. Discounted packages also show a struck-through original price, and flash-sale
 * packages get a tag. The selection is an index held in selected: tapping a card calls
 * setSelected, which rebinds every row. Every bind reports the selected package to the listener,
 * so the listener hears the same selection once for each bound row.
 */
package dhf.lib.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.bean.NewVipMemberBean;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.common.R;
import dhf.lib.common.databinding.ItemVipMemberPackageBinding;

import java.util.ArrayList;
import java.util.Locale;

public class VipMemberPackageAdapter extends RecyclerView.Adapter<VipMemberPackageAdapter.VipMemberPackageHolder> {

    /**
     * Caps how many cards share the screen width; with five packages each card still gets a third
     * of the width.
     */
    private static final int NUMBER_OF_PARTITION = 3;

    private final Context mContext;

    private final ArrayList<NewVipMemberBean> data;
    private VipMemberPackageListener mListener;

    /**
     * Decided once in the constructor; a later language change does not affect an existing
     * adapter.
     */
    private final boolean isChina;

    /**
     * Starts at 0, so the first package is selected and reported to the listener on the first
     * bind.
     */
    private int selected = 0;

    public VipMemberPackageAdapter(RecyclerView rv, ArrayList<NewVipMemberBean> data) {
        mContext = rv.getContext();
        this.data = data;

        String language = CacheUtil.getCurrentLanguage();
        // An empty cached language or "zh" in any letter case selects yuan prices; any other
        // language selects dollar prices.
        isChina = TextUtils.isEmpty(language) || "zh".equalsIgnoreCase(language);
    }

    @NonNull
    @Override
    public VipMemberPackageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_vip_member_package, parent, false);
        return new VipMemberPackageHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull VipMemberPackageHolder holder, @SuppressLint("RecyclerView") int position) {
        if (data != null && data.get(position) != null) {
            // For example, with 2 packages on a 1080-pixel-wide screen, size is 2 and each card's
            // maximum width is 540; with 4 packages, size is 3 and the width is 360.
            int size = data.size() < NUMBER_OF_PARTITION ? data.size() : NUMBER_OF_PARTITION;
            WindowManager wm = (WindowManager) BaseApplication.getInstance()
                    .getApplicationContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            int defaultWidth = screenWidth / size;

            holder.mBinding.clVipPackageParent.setMaxWidth(defaultWidth);
            holder.mBinding.clVipPackage.setMaxWidth(defaultWidth);

            NewVipMemberBean bean = data.get(position);
            holder.mBinding.setBean(bean);

            KLog.d("Vip会员套餐", bean.toString());

            holder.mBinding.tvFlashSale.setVisibility(bean.isFlashSale() ? View.VISIBLE : View.GONE);
            holder.mBinding.tvFlashSale.setText(bean.isFlashSale() ? mContext.getString(R.string.flash_sale) : "");
            // Packages that are not flash sales get a plain white background instead of the tag
            // drawable.
            holder.mBinding.tvFlashSale.setBackground(ContextCompat.getDrawable(mContext, bean.isFlashSale() ? R.drawable.mine_vip_icon_tag : R.color.white));

            // Puts the currency string before the price with two decimals; a price of 12.5 shows
            // as the currency followed by 12.50, using the default locale's decimal separator.
            String vipPrice = String.format(Locale.getDefault(), "%s%.2f"
                    , mContext.getString(isChina ? R.string.currency_cn_yuan : R.string.currency_u_s_dollar)
                    , isChina ? bean.getPrice() : bean.getDollarPrice());
            holder.mBinding.tvVipPrice.setText(vipPrice);

            if (bean.isDiscounts()) { // 单独处理折扣部分
                holder.mBinding.tvVipOriginalPrice.setVisibility(View.VISIBLE);

                // Wraps "/" and the raw original price in a del tag so that Html.fromHtml renders
                // them struck through; this price is not formatted to two decimals.
                String originalPrice = "<del>" +
                        "/"
                        + (isChina ? bean.getOriginalPrice() : bean.getDollarOriginalPrice())
                        + "</del>";
                holder.mBinding.tvVipOriginalPrice.setText(Html.fromHtml(originalPrice, Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.mBinding.tvVipOriginalPrice.setVisibility(View.GONE);
            }

            // Only the card whose position matches selected is drawn in its selected state.
            holder.mBinding.clVipPackage.setSelected(selected == position);
            holder.mBinding.clVipPackage.setOnClickListener(v -> setSelected(position));

            // 将当前选中项返回
            if (mListener != null) {
                KLog.d("Vip会员套餐", "当前选中的VIP套餐 : " + data.get(selected).toString());
                mListener.onSelect(selected, data.get(selected));
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelected(int selected) {
        // A full refresh is needed so that the previously selected card is also rebound and loses
        // its selected state.
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static public class VipMemberPackageHolder extends RecyclerView.ViewHolder {
        private final ItemVipMemberPackageBinding mBinding;

        public VipMemberPackageHolder(View convertView) {
            super(convertView);
            mBinding = DataBindingUtil.bind(convertView);
        }
    }

    /**
     * Vip 套餐选择监听
     */
    public interface VipMemberPackageListener {
        void onSelect(int position, NewVipMemberBean bean);
    }

    public void setListener(VipMemberPackageListener listener) {
        mListener = listener;
    }
}
