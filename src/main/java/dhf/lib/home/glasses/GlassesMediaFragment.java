/*
 * Album screen for glasses media, with a tab bar kept in sync with a ViewPager2 in both
 * directions. The media button opens ImportMediaDialog and requests the remote file list. When
 * that dialog's listener reports false, the view model is torn down, and an "allFilesDownloaded"
 * bus event marks the dialog as a success. The settings icon opens GlassesPhotoSettingFragment,
 * and the back arrow finishes the activity. The view model's onDestroy also runs when this
 * fragment is destroyed.
 */
package dhf.lib.home.glasses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.home.R;
import dhf.lib.home.databinding.FragmentGlassesPhotoBinding;
import dhf.lib.home.dialog.ImportMediaDialog;

public class GlassesMediaFragment extends MyBaseFragment<FragmentGlassesPhotoBinding, GlassesHomeViewModel> {
    /**
     * Stays null until the media button is first tapped, and then holds the last dialog shown.
     */
    private ImportMediaDialog importMediaDialog;
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_glasses_photo;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        initView();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        LiveDataBus.get("GLASS_FILE_NUM", byte[].class).observe(this, data -> {
            // Expects at least five bytes, with index 3 logged as the file count and index 4 as
            // the type, both as signed bytes.
            KLog.d("type:" + data[4] + "     fileNum:" + data[3]);
        });
        // 传输完成
        LiveDataBus.get("allFilesDownloaded", Boolean.class).observe(this, isAllDownloaded -> {
            if (isAllDownloaded) {
                // The check covers completion events that arrive before any dialog has been
                // opened.
                if (null != importMediaDialog) {
                    importMediaDialog.setSuccess(true);
                }
            }
        });
    }

    private void initView() {
        binding.layoutTopbar.tvTopbarTitle.setText(R.string.text_album);
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(view -> requireActivity().finish());
        binding.ivSetting.setOnClickListener(view -> ContentActivity.startContentActivity(getActivity(), GlassesPhotoSettingFragment.class.getCanonicalName()));
        binding.ivMedia.setOnClickListener(view -> {
            // Each tap creates a new dialog and replaces the field, so the success flag above
            // reaches only the latest one.
            importMediaDialog = new ImportMediaDialog();
            importMediaDialog.show(getChildFragmentManager());
            importMediaDialog.setListener(aBoolean -> {
                if (!aBoolean) {
                    // A false result calls the view model's onDestroy, which shuts down its
                    // downloader.
                    viewModel.onDestroy();
                }
            });
            // The list is requested after the dialog is shown, so the dialog is already on screen
            // when the results arrive.
            viewModel.getFileList();//获取到文件列表
        });
        ViewPagerAdapter adapter = new ViewPagerAdapter(this);
        // 设置适配器
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(adapter);
        //页码改变监听回调
        binding.viewPager.registerOnPageChangeCallback(mOnPageChangeCallback);
        //Tablayout监听器
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false jumps straight to the page without a smooth scroll.
                binding.viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and shuts down the view model's downloader if one was
        // created.
        viewModel.onDestroy();
    }

    private final ViewPager2.OnPageChangeCallback mOnPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Pager-to-tab half of the two-way sync; the tab listener above handles the other
            // direction.
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position));
        }
    };
}
