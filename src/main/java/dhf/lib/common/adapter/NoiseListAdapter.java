/*
 * Binds sound items into cards, with paging support through LoadMoreModule. When itemShowSum is
 * non-zero, each card's maximum width is the screen width divided by it, so about that many cards
 * fit across. The image is loaded at high priority. The RequestManager that GlideUtils returns is
 * stored in requestManager, which is overwritten on every bind and so holds the one from the
 * latest bind. The play button forwards its click to the item child click listener.
 */
package dhf.lib.common.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.bean.NoiseBean;
import dhf.lib.base.utils.GlideUtils;
import dhf.lib.base.utils.Utils;
import dhf.lib.common.R;

public class NoiseListAdapter extends BaseQuickAdapter<NoiseBean, BaseViewHolder> implements LoadMoreModule {
    RequestManager requestManager;

    public RequestManager getRequestManager() {
        return requestManager;
    }

    public float getItemShowSum() {
        return itemShowSum;
    }

    public void setItemShowSum(float itemShowSum) {
        this.itemShowSum = itemShowSum;
    }

    /**
     * Zero means no width cap; fractional values are allowed.
     */
    private float itemShowSum;


    public NoiseListAdapter() {
        super(R.layout.item_noise_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoiseBean noiseBean) {
        if (noiseBean == null) {
            return;
        }
        if(itemShowSum!=0){
            WindowManager systemService = (WindowManager) BaseApplication.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            systemService.getDefaultDisplay().getMetrics(outMetrics);
            ConstraintLayout back = holder.getView(R.id.noise_back);
            // Example: on a screen 1080 pixels wide with itemShowSum 2.5, the maximum width is
            // 1080 / 2.5 = 432.
            back.setMaxWidth((int)(outMetrics.widthPixels/itemShowSum));
        }

        requestManager=GlideUtils.loadPriority(getContext(), noiseBean.getImgUrl(), holder.getView(R.id.iv_noise_img), Priority.HIGH,0,0);
        // Only vip value 1 shows the badge; any other value removes it from the layout.
        if(noiseBean.getVip()==1){
            holder.setVisible(R.id.vip_image,true);
        }else {
            holder.setGone(R.id.vip_image,true);
        }
        // A null total count is treated as 0.
        int totalCount = noiseBean.getTotalCount()!=null?noiseBean.getTotalCount():0;
        // The count is shown in units of ten thousand. Example: 12345 becomes 1.2345f, which is
        // formatted by Utils.getFloatString and followed by the ten_thousand string.
        holder.setText(R.id.pople_size, Utils.getFloatString(totalCount/10000f)+getContext().getString(R.string.ten_thousand));
        holder.setText(R.id.music_time_size, noiseBean.getMusicLong()+getContext().getString(R.string.string_minute));
        holder.setText(R.id.tv_item_wallpaper_title, noiseBean.getNameByAppLanguage());
        holder.getView(R.id.play_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is fetched when the click happens, and getItemPosition finds the
                // bean's current position rather than the one it had at bind time.
                getOnItemChildClickListener().onItemChildClick(NoiseListAdapter.this,v, getItemPosition(noiseBean));
            }
        });
    }
}
