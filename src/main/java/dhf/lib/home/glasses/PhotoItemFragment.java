/*
 * Shows one tab of downloaded glasses media as a three-column grid, and fetches files that are
 * missing from the glasses host. The tab number passed to newInstance picks two things: which
 * view-model list feeds the adapter, and which extension filter is applied to remote file lists
 * arriving on the "FileList" bus. Names that resolve inside the app's external downloads directory
 * and are not yet on disk go to startDownload. Each finished file comes back on "FileDownload" and
 * is handed to the view model. Tapping a cell turns the whole adapter list into preview entries
 * and opens the preview at that cell.
 */
package dhf.lib.home.glasses;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.home.R;
import dhf.lib.home.databinding.FragmentPhotoItemBinding;
import dhf.lib.base.utils.GlideEngine;
import dhf.lib.home.utils.Util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoItemFragment extends MyBaseFragment<FragmentPhotoItemBinding, GlassesHomeViewModel> {

    /**
     * Bundle key for the tab number; newInstance writes it and initData reads it back.
     */
    private static final String ARG_TYPE = "type";
    /**
     * Tab number used by both initTab and filterFilesByType: 0 all, 1 images, 2 videos, 3 audio.
     * It stays 0 when the fragment has no arguments.
     */
    private int mType;
    private PhotoAdapter gridAdapter;
    private List<MediaItem> mediaList = new ArrayList<>();
    /**
     * Download root, made of the glasses.host system property (or the built-in default host) with
     * "files/" appended. The adapter and startDownload both resolve file names against it.
     */
    private String baseUrl = System.getProperty("glasses.host", "http://192.168.31.1/") + "files/";


    /**
     * Stores only the type's integer code in the arguments, so mType is rebuilt from the Bundle in
     * initData.
     */
    public static PhotoItemFragment newInstance(SourceType type) {
        PhotoItemFragment fragment = new PhotoItemFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type.getType());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_photo_item;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments mType keeps 0, so the fragment behaves as the all-files tab.
        if (getArguments() != null) {
            mType = getArguments().getInt(ARG_TYPE);
        }
        // initView creates gridAdapter and binds it to the tab's LiveData before local files are
        // loaded into the view model.
        initView();
        viewModel.getLocalFiles(requireContext()); //获取本地已经下载的数据
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each batch of remote names is narrowed first to this tab's kinds, then to names that
        // stay inside the downloads directory and are not already on disk. Only a non-empty
        // remainder starts a download. Example on the image tab: [a.jpg, b.mp4, ../x.jpg] with
        // a.jpg already present downloads nothing. a.jpg exists, b.mp4 is not an image, and
        // ../x.jpg escapes the directory.
        LiveDataBus.get("FileList", List.class).observe(this, files -> {
            List<String> typeFiles = filterFilesByType(mType, files);
            List<String> newFiles = new ArrayList<>();
            for (String file : typeFiles) {
                if (isInsideDownloadDir(requireContext(), file)
                        && !isFileAlreadyDownloaded(requireContext(), file)) {
                    newFiles.add(file);
                }
            }
            if (!newFiles.isEmpty()) {
                viewModel.startDownload(requireActivity(), baseUrl, newFiles);
            }
        });
        // Each downloaded item goes to the view model; the grid itself only changes through the
        // LiveData bound in initTab.
        LiveDataBus.get("FileDownload", MediaItem.class).observe(
                this, mediaItem -> {
                    viewModel.addMediaItem(mediaItem);
                }
        );

    }

    private void initView() {
        binding.recyclerview.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        gridAdapter = new PhotoAdapter();
        // The adapter gets the same base URL that the download observer passes to startDownload.
        gridAdapter.setBaseUrl(baseUrl);
        binding.recyclerview.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Preview entries are built from every adapter item, not just the tapped one, so
            // position indexes the same order. Each entry gets the item's local path and a MIME
            // type derived from its source type and file name.
            List<MediaItem> data = (List<MediaItem>) adapter.getData();
            ArrayList<LocalMedia> result = new ArrayList<>();
            for (MediaItem mediaItem : data) {
                LocalMedia value = new LocalMedia();
                value.setPath(mediaItem.getLocalPath());
                value.setMimeType(Util.getMimeType(mediaItem.getSourceType(), mediaItem.getName()));
                result.add(value);
            }
            PictureSelector.create(requireActivity())
                    .openPreview()
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .startFragmentPreview(position,false,result);
        });
        initTab(mType);
    }

    /**
     * Binds the adapter to the view-model list for the tab; a type outside 0–3 binds nothing and
     * the grid stays empty. Observers use the view lifecycle, so they stop when the view is
     * destroyed.
     */
    private void initTab(int type) {
        switch (type) {
            case 0:
                viewModel.getAllItems().observe(
                        getViewLifecycleOwner(),
                        gridAdapter::setList
                );
                break;
            case 1:
                viewModel.getAllImages().observe(
                        getViewLifecycleOwner(),
                        gridAdapter::setList
                );
                break;
            case 2:
                viewModel.getAllVideos().observe(
                        getViewLifecycleOwner(),
                        gridAdapter::setList
                );
                break;
            case 3:
                viewModel.getAllAudios().observe(
                        getViewLifecycleOwner(),
                        gridAdapter::setList
                );
                break;
        }


    }



    //判断文件
    private List<String> filterFilesByType(int tabPosition, List<String> files) {
        // Keeps a file when its lower-cased extension, including the leading dot, passes the Util
        // check for the tab. Tab 0 keeps everything and an unknown tab keeps nothing. Example:
        // "Photo.JPG" yields ".jpg" for Util.isImage.
        List<String> filteredFiles = new ArrayList<>();
        for (String file : files) {
            String extension = getFileExtension(file).toLowerCase();
            boolean isMatch = false;
            switch (tabPosition) {
                case 0: // 所有
                    isMatch = true;
                    break;
                case 1: // 图片
                    isMatch = Util.isImage(extension);
                    break;
                case 2: // 视频
                    isMatch = Util.isVideo(extension);
                    break;
                case 3: // 音频
                    isMatch = Util.isAudio(extension);
                    break;
            }
            if (isMatch) {
                filteredFiles.add(file);
            }
        }

        return filteredFiles;
    }

    private String getFileExtension(String fileName) {
        int dotIndex = fileName.lastIndexOf(".");
        // Takes everything from the last dot on, so "clip.tar.mp4" yields ".mp4"; a name without a
        // dot yields an empty string.
        return dotIndex != -1 ? fileName.substring(dotIndex) : "";
    }


    /**
     * Treats the remote name as a relative path under the app's external downloads directory. With
     * no external storage available it reports the file as not downloaded.
     */
    public boolean isFileAlreadyDownloaded(Context context, String remoteFileName) {
        File downloadDir = context.getExternalFilesDir("downloads");
        if (downloadDir == null) {
            return false;
        }
        // 直接拼接目录和远端文件名来创建本地 File 对象
        File localFile = new File(downloadDir, remoteFileName);
        // 使用 exists() 检查文件是否存在
        return localFile.exists();
    }

    /**
     * Accepts a name only if its canonical path lies strictly below the directory's canonical
     * path. So "a/b.jpg" passes, while "../b.jpg" and the directory itself fail. The appended
     * separator stops a sibling such as "../downloads2/x" from matching by prefix. Any IOException
     * rejects the name.
     */
    private boolean isInsideDownloadDir(Context context, String remoteFileName) {
        File downloadDir = context.getExternalFilesDir("downloads");
        File base = downloadDir != null ? downloadDir : new File("");
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = new File(base, remoteFileName).getCanonicalPath();
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }


}
