/*
 * Lists the phone's music, lets the user select tracks and syncs the selection to the connected
 * device. initData shows a waiting dialog and starts a scan once read permissions are held. Scan
 * completion hands off to syncMusicToD12Storehouse, and updates to the local list refresh the
 * adapter and counts. Selection changes refresh the check-all box and sync button. Sync-state
 * values drive the transmit dialog, and on completion the device's file listing is refreshed
 * behind a waiting dialog. Both dialogs are created lazily and set to null when dismissed.
 */
package dhf.lib.home.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.component.utils.ToastUtil;

import dhf.lib.base.DhfApp;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.DeviceConnectionData;
import dhf.lib.base.dialog.OneClickDialog;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.PermissionUtil;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.adapter.MusicAdapter;
import dhf.lib.home.databinding.FragmentLocalMusicBinding;
import dhf.lib.home.dialog.TransmitMusicDialog;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.viewModel.LocalMusicViewModel;

import java.util.Locale;

public class LocalMusicFragment extends MyBaseFragment<FragmentLocalMusicBinding, LocalMusicViewModel> {

    private WaitingDialog mWaitingDialog;
    private TransmitMusicDialog mTransmitMusicDialog;
    private MusicAdapter mAdapter;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is started. Above S_V2, the image, video and audio permissions must all be
     * granted; otherwise only READ_EXTERNAL_STORAGE is checked. Granting calls findSystemMusic
     * again, and denial closes the waiting dialog and shows a toast.
     */
    private final ActivityResultLauncher<String[]> mPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
            result -> {

                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.S_V2) {
                    Boolean imagesGranted = result.get(Manifest.permission.READ_MEDIA_IMAGES);
                    Boolean videoGranted = result.get(Manifest.permission.READ_MEDIA_VIDEO);
                    Boolean audioGranted = result.get(Manifest.permission.READ_MEDIA_AUDIO);
                    if (imagesGranted == Boolean.TRUE && videoGranted == Boolean.TRUE && audioGranted == Boolean.TRUE) {//表示权限被点击允许
                        findSystemMusic();
                    } else {//表示用户拒绝权限
                        dismissWaitingDialog();
                        ToastUtils.showShort(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
                    }

                } else {
                    Boolean storageGranted = result.get(Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (storageGranted == Boolean.TRUE) {
                        findSystemMusic();
                    } else {
                        dismissWaitingDialog();
                        ToastUtils.showShort(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
                    }
                }
            });

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_local_music;
    }

    @Override
    public int initVariableId() {
        return BR.localMusic;
    }

    @Override
    public void initData() {
        super.initData();
        binding.layoutTopbar.tvTopbarTitle.setText(getString(R.string.d12_local_music));
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(view -> requireActivity().finish());

        // The adapter shares the view model's music list, so notifyDataSetChanged after the view
        // model updates it is enough to redraw.
        mAdapter = new MusicAdapter(binding.rlLocalMusic, viewModel.getMusicInfos());
        mAdapter.setMusicEventCallback(viewModel.getMusicEventCallback());
        binding.rlLocalMusic.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        binding.rlLocalMusic.setAdapter(mAdapter);

        // Closed later by the scan or list observers, or by a permission denial.
        showWaitingDialog();

        listener();
        binding.tvCheckAll.setText(String.format(Locale.CHINA, getString(R.string.d12_check_sum)
                , String.valueOf(viewModel.getSelectMusicSum()), String.valueOf(viewModel.getMusicSum())));

        findSystemMusic();

        changBtnStatus();
    }

    public void findSystemMusic() {

        // The scan starts only once permissions are held; otherwise the launcher callback calls
        // this method again after the user answers.
        if (PermissionUtil.isHasPermission(getContext(), PermissionUtil.getReadAndWritePermission())) {
            viewModel.findSystemMusic(10000L);
        } else {
            mPermissionLauncher.launch(PermissionUtil.getReadAndWritePermission());
        }

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.getScanMusicInfoMLD().observe(this.getViewLifecycleOwner(), scanMusicInfoMessage -> {
            if (isDetached() || !isAdded()) {
                return;
            }
            // Event code -1 shows the error message and 1 starts the sync step with the view
            // model's current isStartSyncMusic flag; any other code only closes the waiting
            // dialog.
            dismissWaitingDialog();
            // -1：扫描出错，1：扫描完成
            if (scanMusicInfoMessage.getEventCode() == -1) {
                ToastUtil.showToastLong(scanMusicInfoMessage.getMessage());
            } else if (scanMusicInfoMessage.getEventCode() == 1) {
                viewModel.syncMusicToD12Storehouse(viewModel.isStartSyncMusic());
            }
        });

        viewModel.getLocalMusicInfoMLD().observe(this.getViewLifecycleOwner(), localMusicInfos -> {
            if (isDetached() || !isAdded()) {
                return;
            }
            dismissWaitingDialog();
            if (localMusicInfos != null && localMusicInfos.size() > 0) {
                mAdapter.notifyDataSetChanged();
            }
            binding.tvCheckAll.setText(String.format(Locale.CHINA, getString(R.string.d12_check_sum)
                    , viewModel.getSelectMusicSum(), viewModel.getMusicSum()));
        });

        viewModel.getSelectMusicMLD().observe(this.getViewLifecycleOwner(), isSuccess -> {
            if (isDetached() || !isAdded()) {
                return;
            }

            // A false result only adds a toast; the check-all box, count text and sync button are
            // refreshed either way.
            if (!isSuccess) {
                ToastUtils.showShort(getString(R.string.d12_device_existing_music));
            }

            binding.cbCheckAll.setChecked(viewModel.isCheckAll());
            binding.tvCheckAll.setText(String.format(Locale.CHINA, getString(R.string.d12_check_sum)
                    , viewModel.getSelectMusicSum(), viewModel.getMusicSum()));

            changBtnStatus();
        });

        viewModel.getSyncMusicMLD().observe(this.getViewLifecycleOwner(), syncState -> {
            if (isDetached() || !isAdded()) {
                return;
            }

            // 1 opens the transmit dialog for the current song. 2 updates its title and resets
            // progress to 0. 0 sets progress to 100 and then falls through into 3, which closes
            // the dialog, shows the waiting dialog and reloads the device's file listing. Any
            // other value only closes the dialog.
            switch (syncState) {
                case 1:
                    showTransmitMusicDialog(viewModel.getSyncSongInfo());
                    break;
                case 2:
                    refreshMusicSong(viewModel.getSyncSongInfo());
                    refreshMusicProgress(0);
                    break;
                case 0:
                    refreshMusicProgress(100);
                    // 继续执行与 3 相同的收尾
                case 3:
                    dismissTransmitMusicDialog();
                    showWaitingDialog();
                    viewModel.syncBrowseFilesFromDevice();
                    break;
                default:
                    dismissTransmitMusicDialog();
                    break;
            }
        });

        viewModel.getSyncMusicProgressMLD().observe(this.getViewLifecycleOwner(), progress -> {
            if (isDetached() || !isAdded()) {
                return;
            }

            refreshMusicProgress(progress);
        });

        // Sticky, so the last connection event is replayed on subscribe. A status-0 event for a
        // D12 device other than the current headset's EDR device sends the app back home, if a
        // base function is registered.
        LiveDataBus.get("BTRcspEventCallback", DeviceConnectionData.class).observeSticky(this, new Observer<DeviceConnectionData>() {
            @Override
            public void onChanged(DeviceConnectionData connectionData) {
                if (connectionData.getStatus() == 0) {
                    if (D12Manager.getInstance().isD12Device(connectionData.getDevice()) && !BluetoothUtil.deviceEquals(D12Manager.getInstance().getD12Device().getHeadsetEdrDevice(), connectionData.getDevice())) {
                        if (DhfApp.mBaseFunction != null)
                            DhfApp.mBaseFunction.skipToHome();
                    }
                }
            }
        });
    }

    private void listener() {


        // Both the row and the checkbox toggle from the view model's check-all flag, not from the
        // checkbox's own state, so the two cannot drift apart.
        binding.clCheckAll.setOnClickListener(v -> mAdapter.checkAll(!viewModel.isCheckAll()));

        binding.cbCheckAll.setOnClickListener(v -> mAdapter.checkAll(!viewModel.isCheckAll()));

        binding.tvSyncMusic.setOnClickListener(v -> viewModel.starSyncMusic(true));

        // Scrolls the list to the first song of the chosen letter's section.
        binding.sbAlphabeticNavigation.setOnAlphabetChangeListener((indexView, letter, section) -> {
            binding.rlLocalMusic.scrollToPosition(mAdapter.getPositionForSection(section));
            KLog.d("字母导航", "letter - " + letter + ", section - " + section);
        });
    }


    private void showWaitingDialog() {
        if (isDetached() || !isAdded()) {
            return;
        }
        // Created on demand; dismissWaitingDialog nulls it, so the next show builds a new one.
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(false);
        }
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any transfer still running and releases the view model when the fragment is
        // destroyed.
        viewModel.stopSyncMusic();
        viewModel.release();
    }

    private void dismissWaitingDialog() {
        if (isDetached() || !isAdded()) {
            return;
        }
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            mWaitingDialog = null;
        }
    }

    public void refreshMusicSong(String name) {
        if (mTransmitMusicDialog != null && mTransmitMusicDialog.isShow()) {
            mTransmitMusicDialog.refreshTitle(name);
        }
    }

    public void refreshMusicProgress(int progress) {
        if (mTransmitMusicDialog != null && mTransmitMusicDialog.isShow()) {
            mTransmitMusicDialog.refreshProgress(progress);
        }
    }

    public void showTransmitMusicDialog(String songName) {
        // Built only when no dialog exists; a reused dialog still has its progress reset and title
        // replaced below. Cancelling resets progress and stops the sync.
        if (mTransmitMusicDialog == null) {
            mTransmitMusicDialog = new TransmitMusicDialog.Builder()
                    .setTitle(songName)
                    .setProgWidth(20)
                    .setBackWidth(20)
                    .setStartLocation(90)
                    .setListener(new TransmitMusicDialog.TransmitMusicDialogListener() {
                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onCancel() {
                            mTransmitMusicDialog.refreshProgress(0);

                            viewModel.stopSyncMusic();
                        }
                    })
                    .builder();
        }
        mTransmitMusicDialog.refreshProgress(0);
        mTransmitMusicDialog.refreshTitle(songName);
        if (!mTransmitMusicDialog.isShow()) {
            if ((isDetached() && !isAdded()) || isHidden()) return;
            // Not shown while the fragment is hidden.
            mTransmitMusicDialog.show(getChildFragmentManager(), OneClickDialog.class.getSimpleName());
        }
    }

    public void dismissTransmitMusicDialog() {
        if (isDetached() || !isAdded()) {
            return;
        }
        if (mTransmitMusicDialog != null) {
            if (mTransmitMusicDialog.isShow()) {
                mTransmitMusicDialog.dismiss();
            }
            mTransmitMusicDialog = null;
        }
    }

    private void changBtnStatus() {
        // The sync button is selected and enabled only while at least one track is selected.
        if (viewModel.getSelectMusicSum() > 0) {
            binding.tvSyncMusic.setSelected(true);
            binding.tvSyncMusic.setEnabled(true);
        } else {
            binding.tvSyncMusic.setSelected(false);
            binding.tvSyncMusic.setEnabled(false);
        }
    }
}
