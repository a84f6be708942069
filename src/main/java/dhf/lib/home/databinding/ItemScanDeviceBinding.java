/*
 * Holds the four child views of the item_scan_device layout plus its root, found by plain id
 * lookup with no data binding variables. inflate creates the layout and passes it to bind. bind
 * checks the children in a fixed order and either builds the holder or throws a
 * NullPointerException naming the first id it could not find. getRoot returns the root that bind
 * cast to ConstraintLayout.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dhf.lib.home.R;

public final class ItemScanDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItemScanDeviceProductImage;

    @NonNull
    public final TextView tvItemScanDeviceConnectStatus;

    @NonNull
    public final TextView tvItemScanDeviceMac;

    @NonNull
    public final TextView tvItemScanDeviceName;

    private ItemScanDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivItemScanDeviceProductImage,
            @NonNull TextView tvItemScanDeviceConnectStatus, @NonNull TextView tvItemScanDeviceMac,
            @NonNull TextView tvItemScanDeviceName) {
        this.rootView = rootView;
        this.ivItemScanDeviceProductImage = ivItemScanDeviceProductImage;
        this.tvItemScanDeviceConnectStatus = tvItemScanDeviceConnectStatus;
        this.tvItemScanDeviceMac = tvItemScanDeviceMac;
        this.tvItemScanDeviceName = tvItemScanDeviceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so that inflate returns the new layout rather than parent. Attaching
        // happens explicitly below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_scan_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScanDeviceBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // Every lookup sets id before calling findViewById, so after a break id names the view
        // that failed. For example, if the product image, status and mac views exist but the name
        // view does not, the exception names tv_item_scan_device_name.
        missingId: {
            id = R.id.iv_item_scan_device_product_image;
            ImageView ivItemScanDeviceProductImage = rootView.findViewById(id);
            if (ivItemScanDeviceProductImage == null) {
                break missingId;
            }

            id = R.id.tv_item_scan_device_connect_status;
            TextView tvItemScanDeviceConnectStatus = rootView.findViewById(id);
            if (tvItemScanDeviceConnectStatus == null) {
                break missingId;
            }

            id = R.id.tv_item_scan_device_mac;
            TextView tvItemScanDeviceMac = rootView.findViewById(id);
            if (tvItemScanDeviceMac == null) {
                break missingId;
            }

            id = R.id.tv_item_scan_device_name;
            TextView tvItemScanDeviceName = rootView.findViewById(id);
            if (tvItemScanDeviceName == null) {
                break missingId;
            }

            // Reached only when all four children were found. The root itself must be a
            // ConstraintLayout, or this cast throws ClassCastException.
            return new ItemScanDeviceBinding((ConstraintLayout) rootView,
                    ivItemScanDeviceProductImage, tvItemScanDeviceConnectStatus, tvItemScanDeviceMac,
                    tvItemScanDeviceName);
        }
        // The message carries the full resource name that getResourceName returns for the missing
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
