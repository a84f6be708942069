/*
 * Shows a list of permission entries passed in the arguments, marks each one granted or not
 * through the view model, and lets the user tap an ungranted entry to grant it. A tap stores the
 * entry in currentPermission, the state shared by every callback here. The runtime-permission
 * callback, the overlay-settings callback and onResume all re-check that entry and redraw its row.
 * When a runtime request still leaves the entry ungranted, the fragment opens a settings page
 * chosen from the entry's ungranted permissions.
 */
package dhf.lib.base.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.base.BR;
import dhf.lib.base.R;
import dhf.lib.base.adpater.PermissionInfoAdapter;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.PermissionInfoBean;
import dhf.lib.base.databinding.FragmentPermissionBinding;
import dhf.lib.base.ui.CustomGridDividerItemDecoration;
import dhf.lib.base.utils.AutoStartAppUtil;
import dhf.lib.base.utils.AutoStartUtil;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.PermissionUtil;
import dhf.lib.base.utils.StatusBarUtil;
import dhf.lib.base.viewModel.PermissionViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 引导开启权限
 */
public class PermissionFragment extends MyBaseFragment<FragmentPermissionBinding, PermissionViewModel> {

    /**
     * Stays null until initRv runs, so notifyItemChanged checks it first.
     */
    private PermissionInfoAdapter mAdapter;
    /**
     * The entry tapped most recently, or null before any tap. Every later status refresh applies
     * only to this entry.
     */
    private PermissionInfoBean currentPermission;

    /**
     * 请求多个权限请求回调
     */
    private final ActivityResultLauncher<String[]> mPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                // The status is refreshed before it is tested, so isGrant reflects the answer the
                // user just gave. If the entry is still ungranted, a settings page opens as the
                // fallback.
                if (currentPermission != null) {
                    for (String permission : currentPermission.getPermissionGroup()) {
                        KLog.d("申请权限[" + permission + "], 状态 : " + Boolean.TRUE.equals(result.get(permission)));
                    }
                    requestCurrentPermission();

                    if (!currentPermission.isGrant()) {
                        // 未授权时跳转到对应的系统设置页面
                        startIntentSystemPage(currentPermission.getPermissionGroup());
                    }
                }
            });

    // 启动自启动设置页面回调
    private final ActivityResultLauncher<Intent> autoStartLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            });

    // 启动悬浮窗权限回调
    private final ActivityResultLauncher<Intent> canDrawOverlaysLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // Only a granted overlay refreshes the row here. Otherwise onResume refreshes it
                // when the fragment comes back.
                if (PermissionUtil.isCanDrawOverlays()) {
                    requestCurrentPermission();
                }
            });

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_permission;
    }

    @Override
    public int initVariableId() {
        return BR.permissionViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.darkMode(requireActivity());
        // The fragment cannot work without its list, so it closes the host activity instead of
        // showing an empty screen.
        if (getArguments() == null) {
            requireActivity().finish();
            return;
        }

        ArrayList<PermissionInfoBean> permissionList =
                getArguments().getParcelableArrayList("PERMISSION_INFO_LIST");
        if (permissionList == null) {
            requireActivity().finish();
            return;
        }

        binding.layoutTopbar.tvTopbarTitle.setText(R.string.permission_setting);
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> requireActivity().finish());

        // Every entry's grant status is set before the adapter first binds, so the rows open in
        // the correct state.
        initRv(refreshAllPermissionStatus(permissionList));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from any settings page or dialog triggers onResume, which re-checks the tapped
        // entry. This is also why autoStartLauncher needs no body of its own.
        requestCurrentPermission();
    }

    private void initRv(List<PermissionInfoBean> permissionList) {
        mAdapter = new PermissionInfoAdapter();
        // Tapping a granted entry only makes it current and requests nothing. Notification
        // permission skips the runtime request and goes straight to a settings page.
        mAdapter.setPermissionStatusListener(permissionInfo -> {
            synchronized (binding.rvItem) {
                currentPermission = permissionInfo;
                if (!permissionInfo.isGrant()) {
                    if (Manifest.permission.POST_NOTIFICATIONS.equals(currentPermission.getId())) {
                        startIntentSystemPage(currentPermission.getPermissionGroup());
                    } else {
                        requestPermission(currentPermission.getPermissionGroup());
                    }
                }
            }
        });
        mAdapter.setList(permissionList);
        binding.rvItem.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The second argument is 20dp converted to pixels for the current screen density.
        binding.rvItem.addItemDecoration(new CustomGridDividerItemDecoration(0, ConvertUtils.dp2px(20F)));
        binding.rvItem.setAdapter(mAdapter);
    }

    private void notifyItemChanged(PermissionInfoBean info) {
        if (mAdapter != null) {
            mAdapter.notifyItemChangedById(info);
        }
    }

    /**
     * 初始化所有权限的状态
     */
    private List<PermissionInfoBean> refreshAllPermissionStatus(List<PermissionInfoBean> permissionList) {
        // Changes each bean in place and returns the same list, so the caller and the adapter
        // share these objects.
        for (PermissionInfoBean item : permissionList) {
            item.setGrant(viewModel.refreshPermissionStatus(requireActivity(), item));
        }
        return permissionList;
    }

    private void requestPermission(String[] permissions) {
        // A null or empty group launches nothing, so the result callback never fires for it.
        if (permissions != null && permissions.length > 0) {
            mPermissionLauncher.launch(permissions);
        }
    }

    private void requestCurrentPermission() {
        if (currentPermission != null) {
            // Does nothing until an entry has been tapped.
            boolean isGrant = viewModel.refreshPermissionStatus(requireActivity(), currentPermission);
            KLog.d("是否有权限[" + Arrays.toString(currentPermission.getPermissionGroup()) + "], 状态 : " + isGrant);
            currentPermission.setGrant(isGrant);
            notifyItemChanged(currentPermission);
        }
    }

    /**
     * 跳转到未授权权限对应的系统设置页面
     */
    private void startIntentSystemPage(String[] permissions) {
        // Expects a non-empty array, because element 0 is read first. The loop keeps the last
        // permission that checkSelfPermission reports as not granted. For group {A, B}: only A
        // missing gives A, both missing gives B, none missing keeps A.
        String permission = permissions[0];
        for (String item : permissions) {
            if (ActivityCompat.checkSelfPermission(requireActivity(), item) != PackageManager.PERMISSION_GRANTED) {
                permission = item;
            }
        }
        switch (permission) {
            case Manifest.permission.SYSTEM_ALERT_WINDOW: //悬浮窗权限
                // If the overlay is already allowed, only the row is refreshed. Otherwise this
                // app's overlay settings screen opens, and its result comes back through
                // canDrawOverlaysLauncher.
                if (PermissionUtil.isCanDrawOverlays()) {
                    requestCurrentPermission();
                } else {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + requireActivity().getPackageName()));
                    canDrawOverlaysLauncher.launch(intent);
                }
                break;
            case Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS: //忽略电池优化
                AutoStartUtil.ignoreBatteryOptimization(requireActivity());
                break;
            case Manifest.permission.RECEIVE_BOOT_COMPLETED: //自启动
                AutoStartAppUtil.autoStart(requireActivity(), autoStartLauncher);
                break;
            default:
                // Any other permission is sent to the app's settings page.
                AutoStartUtil.intentToAppSetting(requireActivity());
                break;
        }
    }
}
