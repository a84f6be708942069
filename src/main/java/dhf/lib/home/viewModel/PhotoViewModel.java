/*
 * Lists the image files on a connected device's storage card, pairs each with a photo record
 * fetched from the repository by name, and uploads one or two image files to the card.
 * getDevicePhotoList picks an online card, registers fileObserver and scans the listing;
 * scanPhotoImage hands the entries to filterPhotoData, which publishes the pairs on photoListMLD.
 * If a "download" folder is present, the scan enters it, and the observer's read-stop callback
 * scans again. setSaveData must run before savePhoto, because the transfer listeners read the mac,
 * path, name, pathPre and step fields. A finished first upload with step 0 chains savePhoto2, and
 * every transfer reports its states on savePhotoMLD.
 */
package dhf.lib.home.viewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.jieli.jl_filebrowse.FileBrowseManager;
import com.jieli.jl_filebrowse.bean.FileStruct;
import com.jieli.jl_filebrowse.bean.SDCardBean;
import com.jieli.jl_filebrowse.interfaces.DeleteCallback;
import com.jieli.jl_filebrowse.interfaces.FileObserver;
import com.jieli.jl_filebrowse.util.DeviceChoseUtil;
import com.jieli.jl_rcsp.task.ITask;
import com.jieli.jl_rcsp.task.TaskListener;
import com.jieli.jl_rcsp.task.TransferTask;

import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.PhotoImageBean;
import dhf.lib.base.request.PhotoSaveRequest;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.RxUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.R;
import dhf.lib.home.bean.FileImageBean;
import dhf.lib.home.bean.SavePhotoBean;
import dhf.lib.home.utils.ConnectUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PhotoViewModel extends ScreenSaverViewModel {

    private static final String TAG = "PhotoViewModel";
    /**
     * Holds the file and record pairs for the current folder. filterPhotoData posts null when the
     * listing contains a "download" entry, and getListPhoto and deletePhoto edit the posted list
     * object in place before reposting it.
     */
    public final MutableLiveData<List<FileImageBean>> photoListMLD = new MutableLiveData<>();
    /**
     * Receives START, PROGRESS (with percent), FINISH, ERROR or CANCEL for each transfer, and
     * ERROR when the repository save fails or no target card exists.
     */
    public final MutableLiveData<SavePhotoBean> savePhotoMLD = new MutableLiveData<>();
    /**
     * Photo records used to match file names, ignoring case. A non-empty repository response
     * replaces it, and a finished upload either updates a record's image path or appends a new
     * record.
     */
    private final List<PhotoImageBean> apiPhotoList = new ArrayList<>();
    /**
     * Set only by getDevicePhotoList, so scanPhotoImage does nothing until a card has been found.
     */
    private SDCardBean sdCardBean;
    /**
     * The listeners read these fields only when they fire, so calling setSaveData again before a
     * transfer finishes changes the name, path and mac it records.
     */
    private String mac;
    private String name;

    private String path;
    private String pathPre;
    /**
     * A value of 0 makes the first upload chain the pathPre upload, after which this field is set
     * to 1.
     */
    private int step;

    public PhotoViewModel(Application application, MyRepository repository) {
        super(application, repository);
    }

    /**
     * Fetches the records for the device address. It only replaces apiPhotoList and enriches an
     * already published list; it never creates one.
     */
    public void getListPhoto(String mac) {
        KLog.d("getListPhoto mac = " + mac);
        model.getListPhoto(mac)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyDisposableObserver<List<PhotoImageBean>>() {
                    @Override
                    public void onNext(List<PhotoImageBean> photoImageBeans) {
                        KLog.d("getListPhoto = " + JSON.toJSONString(photoImageBeans));
                        // An empty response keeps the old records and leaves the published list
                        // unchanged.
                        if (!photoImageBeans.isEmpty()) {
                            apiPhotoList.clear();
                            apiPhotoList.addAll(photoImageBeans);
                            List<FileImageBean> fileImageList = photoListMLD.getValue();
                            if (fileImageList != null) {
                                for (FileImageBean fileImageBean : fileImageList) {
                                    String fileName = fileImageBean.getFileStruct().getName();
                                    // The inner loop keeps going after a match, so the last record
                                    // with that name wins. getPhotoImageBean instead takes the
                                    // first match.
                                    for (PhotoImageBean photoImageBean : apiPhotoList) {
                                        if (fileName.equalsIgnoreCase(photoImageBean.getName())) {
                                            fileImageBean.setPhotoImageBean(photoImageBean);
                                        }
                                    }
                                }
                                // Reposts the same list object so that observers see the records
                                // attached above.
                                photoListMLD.postValue(fileImageList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.d("getListPhoto = " + JSON.toJSONString(e));
                    }
                });
    }

    /**
     * Saves the request through the repository, then on success starts the device upload using the
     * step stored by setSaveData. A failed save posts ERROR and uploads nothing.
     */
    public void savePhoto(PhotoSaveRequest request) {
        model.savePhoto(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyDisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer result) {
                        KLog.d(TAG, "savePhoto = " + result + " : " + JSON.toJSONString(request));
                        savePhoto(step);
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.d(TAG, "result = " + JSON.toJSONString(e));
                        savePhotoMLD.postValue(new SavePhotoBean(SavePhotoBean.State.ERROR));
                    }
                });
    }

    /**
     * Must run before savePhoto, since both transfer methods and their listeners read these fields
     * instead of taking parameters.
     */
    public void setSaveData(String mac, String path, String name, String pathPre, int step) {
        this.mac = mac;
        this.path = path;
        this.name = name;
        this.pathPre = pathPre;
        this.step = step;
    }

    /**
     * Uploads the file at path to the chosen card. Here step is the argument, so the savePhoto2
     * chain depends on the caller's value, not on the field.
     */
    public void savePhoto(int step) {
        SDCardBean targetDev = DeviceChoseUtil.getTargetDev();
        // Without a target card, the user gets a toast and observers get ERROR, and no task is
        // created.
        if (targetDev == null) {
            ToastUtils.showShort(R.string.no_sd_card_detected);
            savePhotoMLD.postValue(new SavePhotoBean(SavePhotoBean.State.ERROR));
            return;
        }
        TransferTask.Param param = new TransferTask.Param();
        param.devHandler = targetDev.getDevHandler();
        param.isOtherEncode = false;
        // mWatchManager comes from the base class, and the transfer sends the local file at path.
        ITask task = new TransferTask(mWatchManager, path, param);
        task.setListener(new TaskListener() {
            @Override
            public void onBegin() {
                ConnectUtils.isLoadingFile = true;
                KLog.d(TAG, "文件传输开始 " + path);
                savePhotoMLD.postValue(new SavePhotoBean(SavePhotoBean.State.START));
            }

            @Override
            public void onProgress(int progress) {
                KLog.d(TAG, "进度回调  progress = " + progress);
                savePhotoMLD.postValue(new SavePhotoBean(progress, SavePhotoBean.State.PROGRESS));
            }

            @Override
            public void onFinish() {
                ConnectUtils.isLoadingFile = false;
                KLog.d(TAG, "传输结束 imageName = " + name);
                // Records whose name equals the uploaded name, ignoring case, get the new image
                // path. For example, name "A.JPG" updates a record named "a.jpg". When none
                // matches, a new record with name, path and mac is appended.
                boolean isUpdate = false;
                for (PhotoImageBean imageBean : apiPhotoList) {
                    if (TextUtils.equals(name.toLowerCase(), imageBean.getName().toLowerCase())) {
                        KLog.d(TAG, "设置图片 imageName = " + name);
                        isUpdate = true;
                        imageBean.setImagePath(path);
                    }
                }
                if (!isUpdate) {
                    PhotoImageBean photoImageBean = new PhotoImageBean();
                    photoImageBean.setName(name);
                    photoImageBean.setImagePath(path);
                    photoImageBean.setMac(mac);
                    apiPhotoList.add(photoImageBean);
                }
                savePhotoMLD.postValue(new SavePhotoBean(SavePhotoBean.State.FINISH));
                // The observer is removed before leaving the folder. getDevicePhotoList then adds
                // it again and rereads the listing, so the new file shows up.
                FileBrowseManager.getInstance().removeFileObserver(fileObserver);
                FileBrowseManager.getInstance().backBrowse(targetDev);
                getDevicePhotoList();
                // Only an argument of 0 chains the second upload, and setting the field to 1 means
                // a later savePhoto(request) does not chain again unless setSaveData resets it.
                if (step == 0) {
                    PhotoViewModel.this.step = 1;
                    savePhoto2();
                }
            }

            @Override
            public void onError(int code, String msg) {
                ConnectUtils.isLoadingFile = false;
                KLog.d(TAG, "传输异常 code = " + code + " , msg = " + msg);
                savePhotoMLD.postValue(new SavePhotoBean(SavePhotoBean.State.ERROR));
            }

            @Override
            public void onCancel(int reason) {
                ConnectUtils.isLoadingFile = false;
                KLog.d(TAG, "传输已取消 ");
                savePhotoMLD.postValue(new SavePhotoBean(SavePhotoBean.State.CANCEL));
            }
        });
        if (!task.isRun()) {
            task.start();
        } else {
            KLog.d(TAG, "文件正在传输 ");
        }
    }

    /**
     * Shared by both listings and both uploads. Only the read-stop callback acts, by rescanning,
     * and the other callbacks just log.
     */
    FileObserver fileObserver = new FileObserver() {

        @Override
        public void onFileReceiver(List<FileStruct> arrayList) {
            KLog.d(TAG, "文件列表读取结束 isEnd " + arrayList.size());
        }

        @Override
        public void onFileReadStop(boolean isEnd) {
            KLog.d(TAG, "文件列表读取结束 isEnd " + isEnd);
            // Fires when loadMore finishes, so the freshly read folder, such as the download
            // folder, is published.
            scanPhotoImage();
        }

        @Override
        public void onFileReadStart() {
            KLog.d(TAG, "开始文件列表读取   ");
        }

        @Override
        public void onFileReadFailed(int reason) {
            KLog.d(TAG, "文件列表读取结束 reason " + reason);
        }


        @Override
        public void onSdCardStatusChange(List<SDCardBean> onLineCards) {
            KLog.d(TAG, "在线设备有变化 onLineCards " + onLineCards.size());
        }


        @Override
        public void OnFlayCallback(boolean Flay) {
            KLog.d(TAG, "歌曲点播回调 OnFlayCallback " + Flay);
        }
    };

    /**
     * Any entry named "download", ignoring case, marks a folder that still needs entering, and
     * observers get null. Otherwise every entry is paired with a record and published, and records
     * are fetched first when none are held.
     */
    private void filterPhotoData(List<FileStruct> fileStructs) {
        boolean isUpdate = false;
        for (FileStruct fileStruct : fileStructs) {
            if (TextUtils.equals(fileStruct.getName().toLowerCase(), "download")) {
                isUpdate = true;
            }
        }

        if (!isUpdate) {
            if (apiPhotoList.isEmpty()) {
                // The fetch runs asynchronously, so the list posted below may have empty records
                // until getListPhoto fills them in.
                getListPhoto(sdCardBean.getDevice().getAddress());
            }
            List<FileImageBean> fileImageBeanList = new ArrayList<>();
            for (FileStruct struct : fileStructs) {
                FileImageBean fileImageBean = getPhotoImageBean(struct);
                fileImageBeanList.add(fileImageBean);
            }

            photoListMLD.postValue(fileImageBeanList);
        } else {
            photoListMLD.postValue(null);
        }
    }

    /**
     * Pairs a file with the first record whose name equals the file name, ignoring case. An
     * unmatched file gets an empty record with only its name, so the result always has a record.
     */
    private FileImageBean getPhotoImageBean(FileStruct fileStruct) {
        for (PhotoImageBean imageBean : apiPhotoList) {
            if (fileStruct.getName().equalsIgnoreCase(imageBean.getName())) {
                return new FileImageBean(fileStruct, imageBean);
            }
        }
        FileImageBean fileImageBean = new FileImageBean();
        fileImageBean.setFileStruct(fileStruct);
        if (fileImageBean.getPhotoImageBean() == null) {
            fileImageBean.setPhotoImageBean(new PhotoImageBean());
        }
        fileImageBean.getPhotoImageBean().setName(fileStruct.getName());
        return fileImageBean;
    }


    /**
     * Reads the children that the browser holds for the card's current folder. At startup these
     * can be stale, and the observer callback triggers this again when the read ends.
     */
    public void scanPhotoImage() {
        if (sdCardBean == null) {
            return;
        }
        List<FileStruct> fileStructs = FileBrowseManager.getInstance().getCurrentReadFile(sdCardBean).getChildFileStructs();
        // An empty folder publishes nothing, so observers keep the previous list.
        if (!fileStructs.isEmpty()) {
            KLog.d(TAG, "读取到文件列表 fileStructs = " + JSON.toJSONString(fileStructs));
            filterPhotoData(fileStructs);
            for (FileStruct fileStruct : fileStructs) {
                // Only a directory named "download", ignoring case, is entered, and only the first
                // one found. Its contents are then loaded and arrive through onFileReadStop.
                if (!fileStruct.isFile() && TextUtils.equals(fileStruct.getName().toLowerCase(), "download")) {
                    KLog.d(TAG, "进入download文件夹");
                    FileBrowseManager.getInstance().addFileObserver(fileObserver);
                    FileBrowseManager.getInstance().appenBrowse(fileStruct, sdCardBean);
                    FileBrowseManager.getInstance().loadMore(sdCardBean);
                    break;
                }
            }
        }
    }

    /**
     * Entry point for listing. It registers the observer before reading, so that the read-stop
     * callback can rescan.
     */
    public void getDevicePhotoList() {
        KLog.d(TAG, "getDevicePhotoList");
        FileBrowseManager.getInstance().addFileObserver(fileObserver);
        //查找在线设备列表
        List<SDCardBean> onlines = FileBrowseManager.getInstance().getOnlineDev();
        // With no card online, it returns before sdCardBean is set, and nothing is published.
        if (onlines.isEmpty()) {
            KLog.d(TAG, "没有在线sd card  ");
            return;
        }
        // The first card is the fallback. Any card named exactly "SD Card 0" replaces it, and the
        // last such card wins.
        sdCardBean = onlines.get(0);
        for (SDCardBean card : onlines) {
            if (card.getName().equals("SD Card 0")) {
                sdCardBean = card;
            }
        }
        KLog.d(TAG, "加载更多  ");
        // loadMore reads asynchronously, and the scan right after it works on whatever listing is
        // already held.
        FileBrowseManager.getInstance().loadMore(sdCardBean);
        scanPhotoImage();
    }

    /**
     * Deletes the given files from sdCardBean. Calls made before any list has been published
     * return without deleting.
     */
    public void deletePhoto(List<FileStruct> fileStructs) {
        List<FileImageBean> fileImageList = photoListMLD.getValue();
        if (fileImageList == null) {
            return;
        }
        FileBrowseManager.getInstance().deleteFile(sdCardBean, fileStructs, true, new DeleteCallback() {
            @Override
            public void onSuccess(FileStruct fileStruct) {
                KLog.d(TAG, "删除成功   fileStruct = " + JSON.toJSONString(fileStruct));
                // Each success removes only the reported struct's name from the list. Names are
                // compared ignoring case, and the shown list is edited in place.
                List<FileImageBean> fileImageBeanList = photoListMLD.getValue();
                Iterator<FileImageBean> fileImageBeanIterator = fileImageBeanList.iterator();
                while (fileImageBeanIterator.hasNext()) {
                    FileImageBean fileImageBean = fileImageBeanIterator.next();
                    if (fileImageBean.getFileStruct().getName().equalsIgnoreCase(fileStruct.getName())) {
                        fileImageBeanIterator.remove();
                    }
                }
                photoListMLD.postValue(fileImageBeanList);
                // The toast is shown once for each file that was deleted, not once per call.
                ToastUtils.showShort(R.string.ios_string_218);
            }

            @Override
            public void onError(int code, FileStruct fileStruct) {
                // Failures only log, so a file that could not be deleted stays in the list.
                KLog.d(TAG, "删除失败   code = " + code + " , fileStruct = " + JSON.toJSONString(fileStruct));
            }

            @Override
            public void onFinish() {
                KLog.d(TAG, "删除结束 ");
            }
        });
    }

    /**
     * Uploads the file at pathPre in the same way as savePhoto, but it updates no records and
     * chains nothing further.
     */
    public void savePhoto2() {
        SDCardBean targetDev = DeviceChoseUtil.getTargetDev();
        if (targetDev == null) {
            ToastUtils.showShort(R.string.no_sd_card_detected);
            savePhotoMLD.postValue(new SavePhotoBean(SavePhotoBean.State.ERROR));
            return;
        }
        TransferTask.Param param = new TransferTask.Param();
        param.devHandler = targetDev.getDevHandler();
        param.isOtherEncode = false;
        ITask task = new TransferTask(mWatchManager, pathPre, param);
        task.setListener(new TaskListener() {
            @Override
            public void onBegin() {
                ConnectUtils.isLoadingFile = true;
                KLog.d(TAG, "文件传输开始 " + pathPre);
                savePhotoMLD.postValue(new SavePhotoBean(SavePhotoBean.State.START));
            }

            @Override
            public void onProgress(int progress) {
                KLog.d(TAG, "进度回调  progress = " + progress);
                savePhotoMLD.postValue(new SavePhotoBean(progress, SavePhotoBean.State.PROGRESS));
            }

            // Only this upload's FINISH is posted; the records are not touched. The folder is then
            // left and listed again, as in savePhoto.
            @Override
            public void onFinish() {
                ConnectUtils.isLoadingFile = false;
                savePhotoMLD.postValue(new SavePhotoBean(SavePhotoBean.State.FINISH));
                FileBrowseManager.getInstance().removeFileObserver(fileObserver);
                FileBrowseManager.getInstance().backBrowse(targetDev);
                getDevicePhotoList();
            }

            @Override
            public void onError(int code, String msg) {
                ConnectUtils.isLoadingFile = false;
                KLog.d(TAG, "传输异常 code = " + code + " , msg = " + msg);
                savePhotoMLD.postValue(new SavePhotoBean(SavePhotoBean.State.ERROR));
            }

            @Override
            public void onCancel(int reason) {
                ConnectUtils.isLoadingFile = false;
                KLog.d(TAG, "传输已取消 ");
                savePhotoMLD.postValue(new SavePhotoBean(SavePhotoBean.State.CANCEL));
            }
        });
        if (!task.isRun()) {
            task.start();
        } else {
            KLog.d(TAG, "文件正在传输 ");
        }
    }

    /**
     * Unregisters the shared observer so that the browser stops calling back into a cleared model.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        FileBrowseManager.getInstance().removeFileObserver(fileObserver);
    }
}
