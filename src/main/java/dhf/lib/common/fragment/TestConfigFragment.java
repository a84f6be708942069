/*
 * Debug settings screen that keeps its state in CacheUtil: one switch selects the test server, the
 * other limits scanning to a named device. Each switch and the name field show the cached value
 * before their listeners are attached, and then write changes back. The device name is saved only
 * while the scan switch is on.
 */
package dhf.lib.common.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import dhf.lib.base.DhfApp;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.manager.AppManager;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.StatusBarUtil;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.common.R;
import dhf.lib.common.databinding.FragmentTestConfigBinding;

public class TestConfigFragment extends MyBaseFragment<FragmentTestConfigBinding, MyBaseViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_test_config;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.darkMode(requireActivity());
        binding.layoutTopbar.tvTopbarTitle.setText("测试配置");
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> requireActivity().finish());
        // The saved state is restored before the listener below is attached, so opening the screen
        // never runs the logout flow.
        binding.sbUseTestServer.setCheckedImmediatelyNoEvent(CacheUtil.isTestServer());
        binding.sbUseTestServer.setOnCheckedChangeListener((buttonView, isChecked) -> {
            CacheUtil.setTestServer(isChecked);
            // Changing server closes every activity, clears the token and cached user info, then
            // opens login, so no session from the previous server remains.
            AppManager.getAppManager().finishAllActivity();
            CacheUtil.setToken("");
            CacheUtil.clearCacheUserInfoToSpFromSp();
            startActivity(DhfApp.loginActivity);
        });

        binding.sbEnableScanDesignatedDevice.setCheckedImmediatelyNoEvent(CacheUtil.getScanDeviceEnable());
        binding.sbEnableScanDesignatedDevice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            CacheUtil.setScanDeviceEnable(isChecked);
            // A blank field stores nothing, and turning the switch off keeps the stored name.
            if (isChecked && binding.tieDeviceName.getText() != null && !TextUtils.isEmpty(binding.tieDeviceName.getText().toString())) {
                CacheUtil.setScanDeviceName(binding.tieDeviceName.getText().toString());
            }
        });

        // The text is restored before the watcher is added, so loading it does not save it again.
        binding.tieDeviceName.setText(CacheUtil.getScanDeviceName());
        binding.tieDeviceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field never clears the stored name; deleting "abc" key by key
                // leaves "a" saved.
                if (StringUtils.isEmpty(s)) {
                    return;
                }
                String deviceName = s.toString();
                if (binding.sbEnableScanDesignatedDevice.isChecked()) {
                    CacheUtil.setScanDeviceName(deviceName);
                }
            }
        });
    }

}
