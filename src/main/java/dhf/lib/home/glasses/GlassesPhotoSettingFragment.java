/*
 * Photo settings page that, for now, only sets its title and makes the back arrow finish the host
 * activity, using GlassesPhotoViewModel as its view model.
 */
package dhf.lib.home.glasses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.home.R;
import dhf.lib.home.databinding.FragmentGlassesPhotoSettingBinding;

public class GlassesPhotoSettingFragment extends MyBaseFragment<FragmentGlassesPhotoSettingBinding, GlassesPhotoViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_glasses_photo_setting;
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

    private void initView() {
        binding.layoutTopbar.tvTopbarTitle.setText(getString(R.string.android_1008));
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(view -> requireActivity().finish());
    }
}
