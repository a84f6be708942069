/*
 * Full-screen list of video entries, opened through ContentActivity. start puts a title and a JSON
 * array of Manual items into the fragment arguments. onActivityCreated parses that array with Gson
 * and shows it in a vertical list on webAbout, using GlideManualYbqAdapter built with true.
 * Tapping a row opens its link in WebFragment. The argument keys and layout match
 * YBQStartWebFragment.
 */
package com.ixnevo.earbuds.product;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixnevo.earbuds.R;
import com.ixnevo.earbuds.databinding.FragmentWebYbqBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.bean.YBQMessageBean;
import dhf.lib.base.fragment.WebFragment;

import java.lang.reflect.Type;
import java.util.List;

public final class YBQVideoWebFragment extends MyBaseFragment<FragmentWebYbqBinding, MyBaseViewModel> {
    static final String KEY_TITLE = "title";
    /**
     * Callers put the serialized video list under this key, not a URL.
     */
    static final String KEY_URL = "bean";


    public static void start(Context context, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_URL, url);
        // The fragment is named to ContentActivity by its canonical class name along with the
        // bundle.
        ContentActivity.startContentActivity(context, YBQVideoWebFragment.class.getCanonicalName(), bundle);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentWebYbqBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // A missing argument bundle closes the host activity before any view setup.
        if (bundle == null) {
            requireActivity().finish();
            return;
        }
        String json = bundle.getString(KEY_URL);
        String title = bundle.getString(KEY_TITLE);
        // The TypeToken carries the generic List of Manual type, so Gson rebuilds Manual objects
        // from the array.
        Type type = new TypeToken<List<YBQMessageBean.Manual>>() {
        }.getType();
        List<YBQMessageBean.Manual> list = new Gson().fromJson(json, type);

        initView(list);
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.layoutTopbar.tvTopbarTitle.setText(title);
    }

    public void initView(List<YBQMessageBean.Manual> manual) {
        // This adapter is built with true, while YBQStartWebFragment passes false to the same
        // adapter class.
        GlideManualYbqAdapter glideYbqAdapter = new GlideManualYbqAdapter(true);
        glideYbqAdapter.setNewInstance(manual);
        binding.webAbout.setAdapter(glideYbqAdapter);
        // Unlike the two-column grid in YBQStartWebFragment, videos are shown in a single vertical
        // column.
        binding.webAbout.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        glideYbqAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position maps into the same list the adapter was given.
                YBQMessageBean.Manual item = manual.get(position);
                WebFragment.start(requireContext(), item.getTitle(), item.getLinkUrl());
            }
        });

    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_web_ybq;
    }

    @Override
    public int initVariableId() {
        return 0;
    }
}
