/*
 * Lists the music stored on the connected device and lets the user delete tracks. Each resume
 * shows a waiting dialog and starts browsing files. The scan observer closes that dialog and, on
 * success, reloads the view model data, redraws the adapter and rebinds the layout. Deletions go
 * through viewModel.deleteMusic and the delete-state observer, and destroying the fragment
 * releases the view model and switches device. A sticky bus subscription sends the app home when
 * some other D12 device reports status 0.
 */
package dhf.lib.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.component.utils.ToastUtil;

import dhf.lib.base.DhfApp;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.DeviceConnectionData;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.adapter.FullDelBtDeviceMusicAdapter;
import dhf.lib.home.databinding.FragmentMusicManagementBinding;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.viewModel.MusicManagementViewModel;

public class MusicManagementFragment extends MyBaseFragment<FragmentMusicManagementBinding, MusicManagementViewModel> {
    private FullDelBtDeviceMusicAdapter mAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_music_management;
    }

    @Override
    public int initVariableId() {
        return BR.musicManagement;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.getScanMusicInfoMLD().observe(getViewLifecycleOwner(), event -> {
            // Events can still arrive once the fragment has left its host; binding and dialog work
            // is skipped then.
            if (isDetached() || !isAdded()) {
                return;
            }
            // Code -1 ends the scan with a long toast of its message and code 1 reloads the data;
            // any other code is ignored and leaves the dialog open.
            if (event.getEventCode() == -1) {
                dismissWaitingFDialog();
                ToastUtil.showToastLong(event.getMessage());
            } else if (event.getEventCode() == 1) {
                viewModel.initData();
                mAdapter.notifyDataSetChanged();
                binding.setMusicManagement(viewModel);
                dismissWaitingFDialog();
            }
        });
        viewModel.getDeleteMusicMLD().observe(getViewLifecycleOwner(), state -> {
            if (isDetached() || !isAdded()) return;
            // State 0 shows the dialog; states 1 and 2 both redraw the list, close the dialog and
            // rebind; other values do nothing.
            switch (state) {
                case 0:
                    showWaitingFDialog(false);
                    break;
                case 1:
                case 2:
                    mAdapter.notifyDataSetChanged();
                    dismissWaitingFDialog();
                    binding.setMusicManagement(viewModel);
                    break;
            }
        });
        // Sticky, so the latest connection event already on the bus is delivered as soon as the
        // observer subscribes; it follows the fragment's own lifecycle rather than the view's.
        LiveDataBus.get("BTRcspEventCallback", DeviceConnectionData.class).observeSticky(this, new Observer<DeviceConnectionData>() {
            @Override
            public void onChanged(DeviceConnectionData event) {
                // 另一台D12设备断开时返回首页
                if (event.getStatus() == 0
                        && D12Manager.getInstance().isD12Device(event.getDevice())
                        && !BluetoothUtil.deviceEquals(D12Manager.getInstance().getD12Device().getHeadsetEdrDevice(), event.getDevice())
                        && DhfApp.mBaseFunction != null) {
                    // All four parts must hold: status 0, a D12 device, not the device D12Manager
                    // holds as its headset EDR device, and a non-null base function to navigate
                    // with.
                    DhfApp.mBaseFunction.skipToHome();
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        initView();
        binding.setMusicManagement(viewModel);
        // Built on the list from viewModel.getDeviceMusics(); the observers redraw it with
        // notifyDataSetChanged rather than making a new adapter.
        mAdapter = new FullDelBtDeviceMusicAdapter(binding.sdBleDeviceMusic.getContext(),
                viewModel.getDeviceMusics());
        mAdapter.setOnDelListener(new FullDelBtDeviceMusicAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                // The dialog opens before the delete starts; the delete-state observer closes it
                // when state 1 or 2 arrives.
                showWaitingFDialog(false);
                viewModel.deleteMusic(pos);
            }

            @Override
            public void onTop(int pos) {

            }
        });
        binding.sdBleDeviceMusic.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        binding.sdBleDeviceMusic.setAdapter(mAdapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.release();
        viewModel.switchDevice();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the local music screen rescans the device
        // files.
        showWaitingFDialog(true);
        viewModel.startBrowseFiles();
    }

    private void initView() {
        binding.layoutTopbar.tvTopbarTitle.setText(getString(R.string.d12_music_management));

        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> requireActivity().finish());

        binding.tvLocalMusic.setOnClickListener(v -> ContentActivity.startContentActivity(requireContext(),
                LocalMusicFragment.class.getCanonicalName()));

    }

}
