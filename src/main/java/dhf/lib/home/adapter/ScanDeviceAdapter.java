/*
 * Shows Bluetooth scan results as list rows and lets callers find or update a row by its
 * BluetoothDevice. For each row, convert writes the device name and an address. It then hands that
 * address to updateDeviceProduct, which picks a product id pair from the item's scan data and asks
 * ProductPicHelper for a picture. updateImageView loads the picture with Glide or falls back to a
 * headphone placeholder. Connect-status updates find the row through getItemByDevice and then
 * redraw the whole list.
 */
package dhf.lib.home.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jieli.bluetooth_connect.bean.ble.BleScanMessage;
import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.component.utils.ValueUtil;

import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.home.R;
import dhf.lib.home.bean.ScanDevice;
import dhf.lib.home.utils.HealthUtil;

import java.util.List;

/**
 * Rows are inflated from item_scan_device, and the items are ScanDevice objects held in the base
 * adapter's data list.
 */
public class ScanDeviceAdapter extends BaseQuickAdapter<ScanDevice, BaseViewHolder> {

    public ScanDeviceAdapter() {
        super(R.layout.item_scan_device);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanDevice item) {
        // A null item, or an item without a device, returns before any view of the row is written.
        if (null == item || item.getDevice() == null) return;
        helper.setText(R.id.tv_item_scan_device_name, HealthUtil.getDeviceName(item.getDevice()));
        BleScanMessage bleScanMessage = item.getBleScanMessage();
        // The BLE advertising address is the default, and it is kept when there is no scan
        // message.
        String mac = item.getDevice().getAddress();
        if (bleScanMessage != null) {
            if (bleScanMessage.getDeviceType() != 1 && bleScanMessage.getDeviceType() != 5) { //类型1和5保留BLE地址，其余类型优先使用edrAddr
                String edrAddr = bleScanMessage.getEdrAddr();
                if (edrAddr != null && !TextUtils.isEmpty(edrAddr)) {
                    mac = edrAddr;
                }
            }
        }
        // The address shown here, which may be the edrAddr, is also the lookup key for the product
        // picture.
        helper.setText(R.id.tv_item_scan_device_mac, mac);
        ImageView iv = helper.getView(R.id.iv_item_scan_device_product_image);
        updateDeviceProduct(mac, iv, item);
        ((TextView) helper.getView(R.id.tv_item_scan_device_connect_status)).setText(R.string.connect);
        // Registers the status label as a child click target and wires its listener on this
        // holder, so taps on it reach the adapter's child-click listener.
        addChildClickViewIds(R.id.tv_item_scan_device_connect_status);
        bindViewClickListener(helper, R.id.tv_item_scan_device_connect_status);
    }

    /**
     * 按设备查找数据
     *
     * @param device 蓝牙设备
     * @return ScanDevice 扫描的设备
     */
    public ScanDevice getItemByDevice(BluetoothDevice device) {
        // Returns null for a null device, an empty list or no match. Otherwise it returns the
        // first item, in list order, for which BluetoothUtil.deviceEquals is true.
        if (device == null) return null;
        List<ScanDevice> list = getData();
        if (list.isEmpty()) return null;
        ScanDevice match = null;
        for (ScanDevice scanDevice : list) {
            if (BluetoothUtil.deviceEquals(device, scanDevice.getDevice())) {
                match = scanDevice;
                break;
            }
        }
        return match;
    }

    /**
     * 更新设备连接状态
     *
     * @param device        设备信息
     * @param connectStatus 连接状态
     */
    public void updateScanDeviceConnectStatus(BluetoothDevice device, int connectStatus) {
        if (device == null) return;
        // Only the first matching item is updated, and with no match nothing is refreshed.
        // notifyDataSetChanged redraws every row, not just the changed one.
        ScanDevice scanDevice = getItemByDevice(device);
        if (null != scanDevice) {
            scanDevice.setConnectStatus(connectStatus);
            notifyDataSetChanged();
        }
    }

    private void updateImageView(Context context, ImageView imageView, String path) {
        if (imageView == null) return;
        // An empty path is treated like null, so both show the placeholder without starting a
        // Glide load.
        if (StringUtils.isEmpty(path)) {
            path = null;
        }

        final int resetId = R.drawable.home_icon_headphones;
        if (path == null) {
            imageView.setImageResource(resetId);
            return;
        }
        try {
            // The suffix test is case-sensitive: only a lowercase ".gif" selects GIF decoding, and
            // every other path is decoded as a still bitmap.
            boolean isGif = path.endsWith(".gif");
            if (isGif) {
                // Both branches request the image at 54 dp square, cache the original fetched data
                // on disk, fall back to the placeholder on error and load at immediate priority.
                Glide.with(imageView.getContext())
                        .asGif()
                        .load(path)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .override(ValueUtil.dp2px(getContext(), 54), ValueUtil.dp2px(getContext(), 54))
                        .error(resetId)
                        .priority(Priority.IMMEDIATE)
                        .into(imageView);
            } else {
                Glide.with(imageView.getContext())
                        .asBitmap()
                        .load(path)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .override(ValueUtil.dp2px(getContext(), 54), ValueUtil.dp2px(getContext(), 54))
                        .error(resetId)
                        .priority(Priority.IMMEDIATE)
                        .into(imageView);
            }
        } catch (Exception e) {
            // Any exception from building the request is printed and swallowed, and the view keeps
            // whatever it showed before.
            e.printStackTrace();
        }
    }

    private void updateDeviceProduct(String address, ImageView imageView, ScanDevice scanDevice) {
        // The manufacturer value decides where the two ids come from. Case 1 reads pid and uid
        // from the scan message, and cases 2, 4 and 8 read the custom pid and vid from the
        // abDevice. Any other value, or a missing source, shows the placeholder without a lookup.
        int manufacturers = scanDevice.getManufacturers();
        int pid;
        int uid;
        switch (manufacturers) {
            case 1:
                if (scanDevice.getBleScanMessage() == null) {
                    updateImageView(getContext(), imageView, null);
                    return;
                }
                pid = scanDevice.getBleScanMessage().getPid();
                uid = scanDevice.getBleScanMessage().getUid();
                break;
            case 2:
            case 4:
            case 8:
                if (scanDevice.getAbDevice() == null) {
                    updateImageView(getContext(), imageView, null);
                    return;
                }
                pid = scanDevice.getAbDevice().getCustomPid();
                uid = scanDevice.getAbDevice().getCustomVid();
                break;
            default:
                updateImageView(getContext(), imageView, null);
                return;
        }
        // The lookup is asynchronous, and its result lands on the ImageView passed in: the large
        // picture path on success, the placeholder on failure.
        ProductPicHelper.getInstance().getProductPic(address, pid, uid, new ProductPicHelper.HttpCallback<DevicePicBean>() {
            @Override
            public void onSuccess(DevicePicBean deviceBean) {
                updateImageView(getContext(), imageView, deviceBean.getLarge());
            }

            @Override
            public void onFailed(int code, String message) {
                updateImageView(getContext(), imageView, null);
            }
        });
    }
}
