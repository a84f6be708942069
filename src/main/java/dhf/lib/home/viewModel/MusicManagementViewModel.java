/*
 * Keeps copies of the storehouse device's track list and file entries from MusicPresenter,
 * refreshes that listing once the storehouse device is in use, and deletes single tracks from its
 * storage card. startBrowseFiles and the device-switch callback both route to the same debounced
 * runnable, requesting a switch to the storehouse first when needed. deleteMusic is reached
 * through the adapter's single-delete event and reports through deleteMusicMLD with the DELETE_*
 * values. The two copied lists and the presenter's two lists are indexed alike, and a successful
 * delete removes the same position from all four.
 */
package dhf.lib.home.viewModel;

import android.app.Application;
import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.filebrowse.FileBrowseManager;
import com.jieli.filebrowse.bean.FileStruct;
import com.jieli.jl_filebrowse.bean.SDCardBean;
import com.jieli.jl_filebrowse.interfaces.DeleteCallback;

import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.LocalMusicInfo;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.adapter.MusicAdapter;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.manager.MultiDeviceManager;
import dhf.lib.home.presenter.MusicPresenter;

import java.util.ArrayList;
import java.util.List;

public class MusicManagementViewModel extends MyBaseViewModel {
    private static final String TAG = MusicManagementViewModel.class.getSimpleName();
    /**
     * When the storehouse device becomes the one in use, any pending refresh is removed and one is
     * posted with a delay of 500, so repeated switches lead to one refresh. Any other device
     * causes an immediate request to switch back to the storehouse.
     */
    private final BTRcspEventCallback mBTRcspEventCallback = new BTRcspEventCallback() {
        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {
            super.onSwitchConnectedDevice(device);
            KLog.d(TAG, "Using - " + device.getName() + "-" + device.getAddress());
            if (BluetoothUtil.deviceEquals(D12Manager.getInstance().getD12Device().getStorehouseDevice(), device)) {
                HandlerHelper.removeCallbacks(runnable);
                HandlerHelper.postDelayed(runnable, 500);
            } else {
                //再连接另一台设备
                MultiDeviceManager.getInstance().switchUsingDevice(D12Manager.getInstance().getD12Device().getStorehouseDevice(), 0);
            }
        }
    };
    /**
     * Asks the presenter to read the device's file list again; it is always posted after
     * removeCallbacks, so at most one is pending.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mMusicPresenter.syncBrowseFilesFromDevice();
        }
    };
    /**
     * Forwards the adapter's position to deleteMusic, which uses it as an index into the copied
     * lists.
     */
    private final MusicAdapter.MusicEventCallback mMusicEventCallback = new MusicAdapter.MusicEventCallbackImpl() {
        @Override
        public void onSingeDelete(int position) {
            super.onSingeDelete(position);
            deleteMusic(position);
        }
    };

    private final MusicPresenter mMusicPresenter;

    private final MutableLiveData<Integer> deleteMusicMLD = new MutableLiveData<>();
    /**
     * Parallel to mDeviceMusics: index i in both lists describes the same track, as copied by
     * initData.
     */
    private final List<FileStruct> mMusicFileStructs;
    private final List<LocalMusicInfo> mDeviceMusics;

    public MusicManagementViewModel(@NonNull Application application, MyRepository repository) {
        super(application, repository);
        mMusicPresenter = MusicPresenter.getInstance();
        mMusicFileStructs = new ArrayList<>();
        mDeviceMusics = new ArrayList<>();
        // Copies the presenter's lists at construction; later presenter changes are seen only
        // after initData runs again.
        initData();
        RCSPController.getInstance().addBTRcspEventCallback(mBTRcspEventCallback);
    }

    public void release() {
        RCSPController.getInstance().removeBTRcspEventCallback(mBTRcspEventCallback);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        RCSPController.getInstance().removeBTRcspEventCallback(mBTRcspEventCallback);
    }

    /**
     * With the storehouse in use, the refresh is debounced as in the callback. Otherwise a switch
     * is requested, and the callback starts the refresh once the switch is reported. With no
     * storehouse device known, nothing happens.
     */
    public void startBrowseFiles() {
        BluetoothDevice storehouseDevice = D12Manager.getInstance().getD12Device().getStorehouseDevice();
        if (BluetoothUtil.deviceEquals(storehouseDevice, RCSPController.getInstance().getUsingDevice())) {
            HandlerHelper.removeCallbacks(runnable);
            HandlerHelper.postDelayed(runnable, 500L);
        } else {
            if (null != storehouseDevice) {
                //再连接另一台设备
                MultiDeviceManager.getInstance().switchUsingDevice(storehouseDevice, 50);
            }
        }
    }

    public MusicAdapter.MusicEventCallback getMusicEventCallback() {
        return mMusicEventCallback;
    }

    public MutableLiveData<Integer> getDeleteMusicMLD() {
        return deleteMusicMLD;
    }

    public MutableLiveData<MusicPresenter.DeviceMusicInfo> getScanMusicInfoMLD() {
        return mMusicPresenter.scanMusicInfoMLD;
    }

    /**
     * Replaces both copies from the presenter; the presenter's two lists must share length and
     * order for deleteMusic's single index to hold.
     */
    public void initData() {
        mMusicFileStructs.clear();
        mMusicFileStructs.addAll(mMusicPresenter.getDeviceFileStructs());
        mDeviceMusics.clear();
        mDeviceMusics.addAll(mMusicPresenter.getDeviceMusics());
    }

    public List<LocalMusicInfo> getDeviceMusics() {
        return mDeviceMusics;
    }

    //切换到耳机EDR设备
    public void switchDevice() {
        // A switch reported to the callback above is to a non-storehouse device, so while the
        // callback is registered it requests a switch back to the storehouse.
        MultiDeviceManager.getInstance().switchUsingDevice(D12Manager.getInstance().getD12Device().getHeadsetEdrDevice(), 0);
    }

    public void deleteMusic(final int deletePosition) {
        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
        KLog.d(TAG, "Using Device - " + (usingDevice != null ? usingDevice.getName() + "-" + usingDevice.getAddress() : "null"));
        // Refuses while a file read is in progress and posts DELETE_FAILED.
        if (!FileBrowseManager.getInstance().isReading()) {
            KLog.d(TAG, "-- 开始删除 : " + (mDeviceMusics.get(deletePosition) != null ? mDeviceMusics.get(deletePosition).getSong() : "???"));
            deleteMusicMLD.postValue(DELETE_START);
            List<com.jieli.jl_filebrowse.bean.FileStruct> files = new ArrayList<>();
            // Converts the filebrowse entry at the position into the jl_filebrowse type the delete
            // call takes, casting the file number to short.
            files.add(new com.jieli.jl_filebrowse.bean.FileStruct(true, true, mMusicFileStructs.get(deletePosition).getCluster(),
                    (short) mMusicFileStructs.get(deletePosition).getFileNum(), mMusicFileStructs.get(deletePosition).getName(),
                    mMusicFileStructs.get(deletePosition).getDevIndex()));
            // Without the presenter's card descriptor, no delete is sent and DELETE_FAILED is
            // posted.
            SDCardBean sdCardBean = MusicPresenter.getInstance().getRcspSdCardBean();
            if (sdCardBean != null) {
                KLog.d(TAG, "SdCardBean - " + sdCardBean.toString());
                com.jieli.jl_filebrowse.FileBrowseManager.getInstance().deleteFile(sdCardBean, files, new DeleteCallback() {
                    @Override
                    public void onSuccess(com.jieli.jl_filebrowse.bean.FileStruct fileStruct) {
                        KLog.d(TAG, "-- 删除成功 FileName : " + fileStruct.getName());
                        // Removes the same index from the local copies and the presenter's lists
                        // so that all four stay aligned.
                        mMusicFileStructs.remove(deletePosition);
                        mDeviceMusics.remove(deletePosition);
                        mMusicPresenter.getDeviceFileStructs().remove(deletePosition);
                        mMusicPresenter.getDeviceMusics().remove(deletePosition);
                        deleteMusicMLD.postValue(DELETE_SUCCESS);
                    }

                    @Override
                    public void onError(int code, com.jieli.jl_filebrowse.bean.FileStruct fileStruct) {
                        KLog.d(TAG, "-- 删除失败 Error : " + code + ", FileName : " + fileStruct.getName());
                        deleteMusicMLD.postValue(DELETE_FAILED);
                    }

                    @Override
                    public void onFinish() {
                        KLog.d(TAG, "-- 删除结束 --");
                    }
                });
            } else {
                deleteMusicMLD.postValue(DELETE_FAILED);
            }
        } else {
            KLog.d(TAG, "-- 无法删除 --");
            deleteMusicMLD.postValue(DELETE_FAILED);
        }
    }

    /**
     * Values posted to deleteMusicMLD: DELETE_START when a delete begins, then DELETE_SUCCESS or
     * DELETE_FAILED.
     */
    public static final int DELETE_START = 0x00;
    public static final int DELETE_SUCCESS = 0x01;
    public static final int DELETE_FAILED = 0x02;
}
