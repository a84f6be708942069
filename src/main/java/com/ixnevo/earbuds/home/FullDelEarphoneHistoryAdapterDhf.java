/*
 * RecyclerView adapter that lists earphone history records, one swipeable row per HistoryDevice. A
 * null item acts as a placeholder: it shows the empty view and forwards taps to
 * EmptyClickListener. Real rows show the name, an address, the product picture and a connection
 * status derived from the item's state. The status, spinner and reconnect controls change for
 * addresses that UnBundlePresenter reports through isContainsUnBundle. Delete, reconnect and row
 * taps go through the base adapter's child-click mechanism. getItemByDevice maps a Bluetooth
 * device back to its row by either address.
 */
package com.ixnevo.earbuds.home;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixnevo.earbuds.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.bean.HistoryDevice;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.home.presenter.UnBundlePresenter;

import java.util.List;

public class FullDelEarphoneHistoryAdapterDhf extends BaseQuickAdapter<HistoryDevice, BaseViewHolder> {

    /**
     * Set through setEmptyClickListener. While it is null, taps on the placeholder's empty view do
     * nothing.
     */
    public EmptyClickListener emptyClickListener;

    public FullDelEarphoneHistoryAdapterDhf() {
        super(R.layout.item_full_del_history_device_dhf);
    }

    @Override
    protected void convert(BaseViewHolder holder, HistoryDevice item) {
        // For a placeholder only the empty view is touched before the early return. None of the
        // row fields are bound.
        if (item == null) {
            holder.findView(R.id.device_empty).setVisibility(View.VISIBLE);
            holder.findView(R.id.device_empty).setOnClickListener(view -> {
                if (emptyClickListener != null) {
                    emptyClickListener.onClick();
                }
            });
            return;
        }
        // Holders are reused between positions, so a real item must hide the empty view explicitly
        // in case that holder last showed a placeholder.
        holder.findView(R.id.device_empty).setVisibility(View.GONE);
        ((SwipeMenuLayout) holder.findView(R.id.sml_view)).setIos(false);
        holder.setText(R.id.tv_item_history_device_name, item.getDevice().getName());
        ImageView imageView = (ImageView) holder.getView(R.id.iv_item_history_device_img);
        updateDeviceProduct(imageView, item);
        //连接状态
        TextView tvDeviceStatus = (TextView) holder.getView(R.id.tv_item_history_device_status);
        ProgressBar pbDeviceReConnect = (ProgressBar) holder.getView(R.id.pb_item_history_device_reconnect);
        // Values 1 and 2 are BluetoothProfile.STATE_CONNECTING and STATE_CONNECTED. Both count as
        // busy for the spinner and for the status text below.
        int deviceStatus = item.getState();

        // Without an OTA address, the spinner is also hidden for addresses in the unbind set; with
        // an OTA address, that check is skipped. Example: state 2, no OTA address, address in the
        // unbind set, so the spinner is GONE.
        if (TextUtils.isEmpty(item.getDevice().getOtaAddress())) {
            boolean isRush = (deviceStatus == 1 || deviceStatus == 2);
            pbDeviceReConnect.setVisibility(isRush && !isHideStatus(item.getDevice().getAddress()) ? View.VISIBLE : View.GONE);
        } else {
            boolean isRush = (deviceStatus == 1 || deviceStatus == 2);
            pbDeviceReConnect.setVisibility(isRush ? View.VISIBLE : View.GONE);
        }

        int statusText = R.string.status_connecting;
        int statusColor = R.color.color_text_title;

        // Any other state, such as 0 (disconnected) or 3 (disconnecting), switches to the
        // disconnect text and the secondary colour. States 1 and 2 both keep status_connecting.
        if (!(deviceStatus == 1 || deviceStatus == 2)) {
            statusText = R.string.status_disconnect;
            statusColor = R.color.color_text_title_sub1;
        }

        // The status text is hidden for an address in the unbind set, whatever its state.
        tvDeviceStatus.setVisibility(isHideStatus(item.getDevice().getAddress()) ? View.GONE : View.VISIBLE);
        tvDeviceStatus.setText(statusText);
        tvDeviceStatus.setTextColor(getContext().getResources().getColor(statusColor));

        TextView tvDeviceMac = (TextView) holder.getView(R.id.tv_item_history_device_mac);
        // The address column prefers the OTA address when one is set.
        if (TextUtils.isEmpty(item.getDevice().getOtaAddress())) {
            tvDeviceMac.setText(item.getDevice().getAddress());
        } else {
            tvDeviceMac.setText(item.getDevice().getOtaAddress());
        }
        //重新连接
        TextView tvConnect = (TextView) holder.getView(R.id.tv_item_history_device_reconnect);

        //连接 对应颜色变化
        imageView.setAlpha(deviceStatus == BluetoothProfile.STATE_CONNECTED ? 1f : 0.5f);
        // The reconnect link shows for disconnected devices or for any address in the unbind set.
        // Example: state 2 with the address in the unbind set gives alpha 1, hidden status text
        // and a visible reconnect link.
        tvConnect.setVisibility((deviceStatus == BluetoothProfile.STATE_DISCONNECTED || isHideStatus(item.getDevice().getAddress())) ? View.VISIBLE : View.GONE);

        // Clicks on these three ids reach the base adapter's item-child click listener.
        // bindViewClickListener attaches the handlers to this holder.
        addChildClickViewIds(R.id.btn_delete);
        addChildClickViewIds(R.id.tv_item_history_device_reconnect);
        addChildClickViewIds(R.id.cl_item_history_device_main);

        bindViewClickListener(holder, R.id.btn_delete);
        bindViewClickListener(holder, R.id.tv_item_history_device_reconnect);
        bindViewClickListener(holder, R.id.cl_item_history_device_main);
    }

    /**
     * Returns the first non-null item whose address or OTA address equals the device's address. It
     * returns null for a null device, an empty list or no match.
     */
    public HistoryDevice getItemByDevice(BluetoothDevice device) {
        if (device == null) return null;
        HistoryDevice historyDevice = null;
        List<HistoryDevice> list = getData();
        if (list.isEmpty()) return null;
        for (HistoryDevice item : list) {
            if (item == null) continue; // 末尾的空位占位项
            if (item.getDevice().getAddress().equals(device.getAddress()) || item.getDevice().getOtaAddress().equals(device.getAddress())) {
                historyDevice = item;
                break;
            }
        }
        return historyDevice;
    }

    /**
     * Membership of an address in UnBundlePresenter's set hides the status text and the spinner
     * and shows the reconnect link in convert.
     */
    private boolean isHideStatus(String address) {
        return UnBundlePresenter.getInstance().isContainsUnBundle(address);
    }


    /**
     * The picture lookup runs on every bind. Success uses the bean's large image URL, while
     * failure passes null so the default headphone drawable is shown.
     */
    private void updateDeviceProduct(ImageView imageView, HistoryDevice historyDevice) {
        ProductPicHelper.getInstance().getProductPic(historyDevice.getDevice().getAddress(), historyDevice.getDevice().getPid(), historyDevice.getDevice().getVid(), new ProductPicHelper.HttpCallback<DevicePicBean>() {
            @Override
            public void onSuccess(DevicePicBean bean) {
                updateImageView(imageView.getContext(), imageView, bean.getLarge());
            }

            @Override
            public void onFailed(int code, String message) {
                updateImageView(imageView.getContext(), imageView, null);
            }
        });
    }

    /**
     * A null URL sets the default drawable at once. Otherwise Glide loads the URL with that
     * drawable as the error fallback, using the application instance so the load is not tied to an
     * activity, and caches the fetched source data on disk.
     */
    private void updateImageView(Context context, ImageView imageView, String url) {
        if (imageView == null) return;
        if (null == url) {
            imageView.setImageResource(R.drawable.home_icon_headphones);
            return;
        }
        // The check is case-sensitive. Example: a URL ending in ".gif" is loaded animated, while
        // one ending in ".GIF" or ".png" goes through asBitmap.
        if (url.endsWith(".gif")) {
            Glide.with(BaseApplication.getInstance()).asGif().load(url).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(R.drawable.home_icon_headphones)
                    .priority(Priority.IMMEDIATE).into(imageView);
        } else {
            Glide.with(BaseApplication.getInstance()).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(R.drawable.home_icon_headphones)
                    .priority(Priority.IMMEDIATE).into(imageView);
        }
    }


    public void setEmptyClickListener(EmptyClickListener emptyClickListener) {
        this.emptyClickListener = emptyClickListener;
    }

    public interface EmptyClickListener {
        void onClick();
    }
}
