/*
 * Binds each remembered earphone row in a swipe-to-delete list, showing its name, address,
 * connection status, spinner, faded image and reconnect button from the HistoryDevice state. If
 * UnBundlePresenter reports a device's main address (isHideStatus), the status text is hidden and
 * the reconnect button is shown. The device picture is requested from ProductPicHelper for each
 * bind and applied in its callback through Glide, with a bundled headphone drawable as fallback.
 * Taps on delete, reconnect and the row body reach the base adapter's child-click listener.
 * getItemByDevice lets callers map a BluetoothDevice back to its row by either address.
 */
package dhf.lib.home.adapter;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.bean.HistoryDevice;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.home.R;
import dhf.lib.home.presenter.UnBundlePresenter;

import java.util.List;

public class FullDelEarphoneHistoryAdapter extends BaseQuickAdapter<HistoryDevice, BaseViewHolder> {

    public FullDelEarphoneHistoryAdapter() {
        super(R.layout.item_full_del_history_device);
    }

    /**
     * Every visible field is set on each bind, both branches included, so a recycled row never
     * keeps values from the previous device.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, @NonNull HistoryDevice item) {
        if (null == item) return;
        SwipeMenuLayout itemLayout = holder.findView(R.id.sml_view);
        itemLayout.setIos(false);
        holder.setText(R.id.tv_item_history_device_name, item.getDevice().getName());
        ImageView ivPic = holder.getView(R.id.iv_item_history_device_img);
        updateDeviceProduct(ivPic, item); //显示设备图片
        TextView tvStatus = holder.getView(R.id.tv_item_history_device_status);
        ProgressBar pbLoading = holder.getView(R.id.pb_item_history_device_reconnect);
        int status = item.getState();
        // Without an OTA address, the spinner is also hidden for unbundle addresses; with one, the
        // state alone decides. Example: STATE_CONNECTED, empty OTA, address in the unbundle set
        // gives GONE.
        if (TextUtils.isEmpty(item.getDevice().getOtaAddress())) {
            pbLoading.setVisibility((status == BluetoothProfile.STATE_CONNECTING || status == BluetoothProfile.STATE_CONNECTED) && !isHideStatus(item.getDevice().getAddress())
                    ? View.VISIBLE : View.GONE);
        } else {
            pbLoading.setVisibility((status == BluetoothProfile.STATE_CONNECTING || status == BluetoothProfile.STATE_CONNECTED)
                    ? View.VISIBLE : View.GONE);
        }
        int res;
        int color;
        // Connecting and connected share one string and title colour; every other state,
        // disconnecting included, shows the disconnect string in the line colour.
        switch (status) {
            case BluetoothProfile.STATE_CONNECTING:
                res = R.string.status_connecting;
                color = R.color.color_text_title;
                break;
            case BluetoothProfile.STATE_CONNECTED:
                res = R.string.status_connecting;
                color = R.color.color_text_title;
                break;
            default:
                res = R.string.status_disconnect;
                color = R.color.color_line;
                break;
        }
        // Text and colour are still set below when hidden, so the view is complete if a later bind
        // shows it.
        tvStatus.setVisibility(isHideStatus(item.getDevice().getAddress()) ? View.GONE : View.VISIBLE);
        tvStatus.setText(res);
        tvStatus.setTextColor(getContext().getResources().getColor(color));
        TextView tvMac = holder.getView(R.id.tv_item_history_device_mac);
        // The OTA address, when present, takes the place of the plain address in the address
        // field.
        if(TextUtils.isEmpty(item.getDevice().getOtaAddress())) {
            tvMac.setText(item.getDevice().getAddress());
        }else {
            tvMac.setText(item.getDevice().getOtaAddress());
        }
        TextView tvReconnect = holder.getView(R.id.tv_item_history_device_reconnect);
        // Only a connected device has a fully opaque picture; connecting and disconnected devices
        // are drawn at half alpha.
        float alpha = status == BluetoothProfile.STATE_CONNECTED ? 1.0f : 0.5f;
        ivPic.setAlpha(alpha);
        // Shown for disconnected devices, or for any device in the unbundle set whatever its
        // state; disconnecting devices outside that set get no button.
        tvReconnect.setVisibility(status == BluetoothProfile.STATE_DISCONNECTED || isHideStatus(item.getDevice().getAddress()) ? View.VISIBLE : View.GONE);
        // The ids are registered again and the holder's views rebound on every bind, routing their
        // clicks to the adapter's child-click callback.
        addChildClickViewIds(R.id.btn_delete);
        addChildClickViewIds(R.id.tv_item_history_device_reconnect);
        addChildClickViewIds(R.id.cl_item_history_device_main);
        bindViewClickListener(holder, R.id.btn_delete);
        bindViewClickListener(holder, R.id.tv_item_history_device_reconnect);
        bindViewClickListener(holder, R.id.cl_item_history_device_main);
    }

    /**
     * Returns the first row whose address or OTA address equals the given device's address; null
     * for a null device, an empty list or no match.
     */
    public HistoryDevice getItemByDevice(BluetoothDevice device){
        if(device == null) return null;

        List<HistoryDevice> data = getData();
        if(data.isEmpty()) return null;

        HistoryDevice match = null;
        for(HistoryDevice historyDevice : data){
            if(historyDevice.getDevice().getAddress().equals(device.getAddress())
            || historyDevice.getDevice().getOtaAddress().equals(device.getAddress())){
                match = historyDevice;
                break;
            }
        }
        return match;
    }

    /**
     * Asks the UnBundlePresenter singleton whether the address is in its unbundle set.
     */
    private boolean isHideStatus(String address){
        return UnBundlePresenter.getInstance().isContainsUnBundle(address);
    }

    /**
     * The picture is looked up by address, pid and vid; success hands over the large image URL,
     * failure hands over null so the default drawable is shown.
     */
    private void updateDeviceProduct(ImageView ivDevice, HistoryDevice hd) {
        ProductPicHelper.getInstance().getProductPic(hd.getDevice().getAddress(), hd.getDevice().getPid(),
                hd.getDevice().getVid(), new ProductPicHelper.HttpCallback<DevicePicBean>() {
                    @Override
                    public void onSuccess(DevicePicBean bean) {
                        updateImageView(ivDevice.getContext(), ivDevice, bean.getLarge());
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        updateImageView(ivDevice.getContext(), ivDevice, null);
                    }
                });
    }

    /**
     * A null URI sets the bundled drawable at once; otherwise Glide loads the URL with the
     * application context, caching source data on disk and showing the same drawable on error.
     */
    private void updateImageView(Context context, final ImageView ivDevice, String uri) {
        if (null == ivDevice) return;
        int resId = R.drawable.home_icon_headphones;
        if(null == uri){
            ivDevice.setImageResource(resId);
            return;
        }
        // URLs ending in ".gif" are decoded as animated GIFs; anything else is loaded as a still
        // bitmap.
        if (uri.endsWith(".gif")) {
            Glide.with(BaseApplication.getInstance())
                    .asGif()
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(resId)
                    .priority(Priority.IMMEDIATE)
                    .into(ivDevice);
        } else {
            Glide.with(BaseApplication.getInstance())
                    .asBitmap()
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(resId)
                    .priority(Priority.IMMEDIATE)
                    .into(ivDevice);
        }
    }
}
