/*
 * Builds the product message screen: it asks the view model for one YBQMessageBean, sets up two
 * auto-looping banners and two lists, and fills them when the bean arrives through LiveData. The
 * bean is kept in ybqMessage, which every click handler reads. Each handler returns early while
 * that field is null, so taps before the first load do nothing. Banner pages open their link URL
 * with an ACTION_VIEW intent. List rows open WebFragment. The three add buttons serialize a whole
 * list to JSON and pass it to one of three detail fragments.
 */
package com.ixnevo.earbuds.product;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixnevo.earbuds.R;
import com.ixnevo.earbuds.databinding.FragmentMessageYbqBinding;
import com.google.gson.Gson;
import com.zhpan.bannerview.BannerViewPager;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.YBQMessageBean;
import dhf.lib.base.fragment.WebFragment;
import dhf.lib.base.utils.ConvertUtils;

import java.util.List;

public class YBQMessageFragment extends MyBaseFragment<FragmentMessageYbqBinding, YBQMessageViewModel> {
    BannerViewPager<YBQMessageBean.Manual> mViewPager;
    BannerViewPager<YBQMessageBean.Manual> mViewVideoPager;
    /**
     * The last bean delivered by the LiveData observer; it stays null until the first onChanged
     * call. It is shared by all click handlers, so their positions refer to the lists in this
     * bean.
     */
    YBQMessageBean ybqMessage;

    public static YBQMessageFragment newInstance() {
        return new YBQMessageFragment();
    }


    @Override
    public void initData() {
        super.initData();
        viewModel.getMessage();

        GuideYbqAdapter adapter = new GuideYbqAdapter(getContext());

        // Both banners are set up the same way except for the selected indicator color, white here
        // and black for the video banner, and each gets its own adapter instance. The bottom
        // indicator margin of 50 is passed as given, while the other sizes go through dp2px.
        mViewPager = binding.bannerView.setCanLoop(true) // 无限轮播
                .setAutoPlay(true) // 自动播放
                .setIndicatorStyle(4) // 指示器样式
                .setIndicatorSliderGap(ConvertUtils.dp2px(10)) // 指示器间距
                .setIndicatorSlideMode(4) // 滑动样式
                .setIndicatorHeight(ConvertUtils.dp2px(8)) // 指示器高度
                .setIndicatorMargin(0, 0, 0, 50)
                .setIndicatorSliderWidth(ConvertUtils.dp2px(8), ConvertUtils.dp2px(20)) // 指示器宽度
                .setIndicatorSliderColor(getResources().getColor(R.color.white_EDEDED), getResources().getColor(R.color.white))
                .setLifecycleRegistry(getLifecycle()) // 生命周期
                .setAdapter(adapter); // 适配器

        GuideYbqAdapter videoAdapter = new GuideYbqAdapter(getContext());

        mViewVideoPager = binding.bannerViewVideo.setCanLoop(true) // 无限轮播
                .setAutoPlay(true) // 自动播放
                .setIndicatorStyle(4) // 指示器样式
                .setIndicatorSliderGap(ConvertUtils.dp2px(10)) // 指示器间距
                .setIndicatorSlideMode(4) // 滑动样式
                .setIndicatorHeight(ConvertUtils.dp2px(8)) // 指示器高度
                .setIndicatorMargin(0, 0, 0, 50)
                .setIndicatorSliderWidth(ConvertUtils.dp2px(8), ConvertUtils.dp2px(20)) // 指示器宽度
                .setIndicatorSliderColor(getResources().getColor(R.color.white_EDEDED), getResources().getColor(R.color.black))
                .setLifecycleRegistry(getLifecycle()) // 生命周期
                .setAdapter(videoAdapter); // 适配器
        // Video banner taps hand the page's link to whatever app handles ACTION_VIEW for that URI.
        // NEW_TASK is added to the intent before it is started.
        mViewVideoPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {
                if (ybqMessage == null) {
                    return;
                }
                // The banner shows only a prefix of getVideo(), so a banner position is also a
                // valid index into the full list. For example, with 5 videos the banner shows
                // items 0 to 2, and a tap on page 2 reads getVideo().get(2).
                YBQMessageBean.Manual item = ybqMessage.getVideo().get(position);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLinkUrl()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        mViewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {
                if (ybqMessage == null) {
                    return;
                }
                // The products list is passed whole to the banner, so the page position indexes it
                // directly.
                YBQMessageBean.Manual item = ybqMessage.getProducts().get(position);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLinkUrl()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });


        // Both adapters start empty here and receive their lists in onChanged.
        glideYbqAdapter = new GlideYbqAdapter();
        glideQestionsYbqAdapter = new GlideQestionsYbqAdapter();


        glideYbqAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ybqMessage == null) {
                    return;
                }
                // The position maps to getManual() because the adapter received that same list in
                // onChanged.
                YBQMessageBean.Manual item = ybqMessage.getManual().get(position);
                WebFragment.start(requireContext(), item.getTitle(), item.getLinkUrl());
            }
        });

        glideQestionsYbqAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ybqMessage == null) {
                    return;
                }
                // The row position indexes getQestions() because that same list was given to
                // glideQestionsYbqAdapter in onChanged.
                YBQMessageBean.Manual item = ybqMessage.getQestions().get(position);
                WebFragment.start(requireContext(), item.getTitle(), item.getLinkUrl());
            }
        });
        binding.textStyleAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ybqMessage == null) {
                    return;
                }
                // The full video list is serialized here, not the three-item prefix shown in the
                // banner. YBQVideoWebFragment parses it back as a List of Manual.
                String json = new Gson().toJson(ybqMessage.getVideo());
                YBQVideoWebFragment.start(requireContext(), getString(R.string.ios_string_501), json);
            }
        });
        binding.chanpingAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ybqMessage == null) {
                    return;
                }
                // The manual list goes to YBQStartWebFragment, which shows it in a two-column
                // grid.
                String json = new Gson().toJson(ybqMessage.getManual());
                YBQStartWebFragment.start(requireContext(), getString(R.string.ios_string_502), json);
            }
        });
        binding.frequentlySkedQuestionAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ybqMessage == null) {
                    return;
                }
                // The questions list goes to YBQQestionsWebFragment, which shows it in a vertical
                // list.
                String json = new Gson().toJson(ybqMessage.getQestions());
                YBQQestionsWebFragment.start(requireContext(), getString(R.string.ios_string_503), json);
            }
        });

        binding.productRecyclerview.setAdapter(glideYbqAdapter);
        // Product manuals scroll horizontally in a single row, while the questions list below
        // scrolls vertically.
        binding.productRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        binding.frequentlyRecyclerview.setAdapter(glideQestionsYbqAdapter);
        binding.frequentlyRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * These fields are created in initData and filled in onChanged.
     */
    GlideYbqAdapter glideYbqAdapter;
    GlideQestionsYbqAdapter glideQestionsYbqAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_message_ybq;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The observer is tied to the view lifecycle, so updates stop once the view is destroyed.
        // onChanged uses mViewPager, mViewVideoPager and both adapters, so it needs initData to
        // have run first.
        viewModel.getMessageLiveData().observe(getViewLifecycleOwner(), new Observer<YBQMessageBean>() {
            @Override
            public void onChanged(YBQMessageBean ybqMessageBean) {
                // The bean is stored before the widgets are refilled. Click handlers then index
                // the same lists the widgets were given.
                ybqMessage = ybqMessageBean;
                // A null products list is skipped, so the banner keeps whatever pages it already
                // had.
                if (ybqMessageBean.getProducts() != null) {
                    mViewPager.create(ybqMessageBean.getProducts());
                }
                List<YBQMessageBean.Manual> video = ybqMessageBean.getVideo();
                // 轮播最多显示前三个视频
                if (video != null && video.size() > 3) {
                    mViewVideoPager.create(video.subList(0, 3));
                } else {
                    mViewVideoPager.create(video);
                }

                // Null lists are skipped here too; otherwise setNewInstance replaces the adapter's
                // data with this list.
                if (ybqMessageBean.getManual() != null) {
                    glideYbqAdapter.setNewInstance(ybqMessageBean.getManual());
                }
                if (ybqMessageBean.getQestions() != null) {
                    glideQestionsYbqAdapter.setNewInstance(ybqMessageBean.getQestions());
                }

            }
        });

    }
}
