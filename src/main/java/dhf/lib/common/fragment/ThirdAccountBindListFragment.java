/*
 * Lists the user's bound third-party accounts and opens the unbind screen for a tapped one. The
 * list is fetched through getBindList in initData and again on every onResume, so both run on
 * first display. Because of the onResume fetch, the list is current after returning from the
 * unbind screen. Both outcomes go through queryBindListCallback, which replaces the adapter
 * contents and calls updateUi to show the empty view when no rows remain.
 */
package dhf.lib.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.AccountBindBean;
import dhf.lib.base.ui.CustomGridDividerItemDecoration;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StatusBarUtil;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.adapter.ThirdAccountBindAdapter;
import dhf.lib.common.databinding.FragmentThirdAccountBindListBinding;
import dhf.lib.common.viewModule.ThirdAccountBindViewModel;

/**
 * 第三方账号绑定列表
 */
public class ThirdAccountBindListFragment extends MyBaseFragment<FragmentThirdAccountBindListBinding, ThirdAccountBindViewModel> {

    private ThirdAccountBindAdapter mAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_third_account_bind_list;
    }

    @Override
    public int initVariableId() {
        return BR.bindViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.darkMode(requireActivity());
        binding.layoutTopbar.tvTopbarTitle.setText(R.string.third_party_account);
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener((View v)->{
            requireActivity().finish();
        });
        initUI();

        //查询绑定的账号列表
        viewModel.getBindList(queryBindListCallback);


    }

    @Override
    public void onResume() {
        super.onResume();
        //查询绑定的账号列表
        viewModel.getBindList(queryBindListCallback);
    }

    private final ProductPicHelper.HttpCallback<Boolean> queryBindListCallback = new ProductPicHelper.HttpCallback<Boolean>() {
        @Override
        public void onSuccess(Boolean data) {
            // The Boolean result is not read. The rows are copied from the view model's cached
            // bind list, replacing the old rows rather than appending to them.
            mAdapter.getData().clear();
            mAdapter.getData().addAll(viewModel.getCacheAccountBinds());
            mAdapter.notifyDataSetChanged();
            updateUi();
        }

        @Override
        public void onFailed(int errorCode, String errorMessage) {
            // On failure, any rows shown are cleared, so updateUi then shows the empty view.
            if(mAdapter.getItemCount() > 0){
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
            updateUi();
        }
    };

    private void initUI() {
        binding.layoutEmptyWallpaper.desText.setText(getString(R.string.unbound));
        binding.rlBindList.setLayoutManager(new LinearLayoutManager(
                requireActivity(), LinearLayoutManager.VERTICAL,false));
        binding.rlBindList.addItemDecoration(new CustomGridDividerItemDecoration(
                0,ConvertUtils.dp2px(20)));
        mAdapter = new ThirdAccountBindAdapter();
         mAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
             // Reads the bean only when the position is inside the current data.
             if(mAdapter.getItemCount() > position){//解绑
                 AccountBindBean bean = mAdapter.getData().get(position);
                 if(bean != null){
                     Bundle bundle = new Bundle();
                     bundle.putParcelable("UNBIND_THIRD_ACCOUNT",bean);
                     startContainerActivity(ThirdAccountUnBindFragment.class.getCanonicalName(),
                             bundle);
                 }
             }
        });
        binding.rlBindList.setAdapter(mAdapter);
    }

    private void updateUi(){
        // The empty view, labelled with the unbound text in initUI, is visible exactly when the
        // adapter has no rows.
        binding.layoutEmptyWallpaper.getRoot().setVisibility(
                mAdapter.getItemCount()>0 ? View.GONE:View.VISIBLE);
    }
}
