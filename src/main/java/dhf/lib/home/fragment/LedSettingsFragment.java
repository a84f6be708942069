/*
 * Builds a list of LED scene/effect rows from the device's ADV info and shows them in a
 * RecyclerView. Tapping a row opens the detail fragment for that row; when it returns, the
 * fragment asks the view model to refresh ADV info. The refreshed value comes back through the
 * deviceADVInfoMLD observer into the same list-building path. Row names come from the connected
 * device's light config when one is usable, otherwise from ProductUtil, and retryCount is shared
 * across calls to limit refresh requests made when ADV info is null.
 */
package dhf.lib.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jieli.bluetooth.bean.response.ADVInfoResponse;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.AllDeviceConfigBean;
import dhf.lib.base.bean.DeviceConfigBean;
import dhf.lib.base.bean.LedBean;
import dhf.lib.base.bean.ValueBean;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.adapter.LedSettingsAdapter;
import dhf.lib.home.databinding.FragmentLedSettingBinding;
import dhf.lib.home.utils.MyProductUtil;
import dhf.lib.home.utils.ProductUtil;
import dhf.lib.home.viewModel.DeviceSettingViewModel;

import java.util.ArrayList;
import java.util.List;

public class LedSettingsFragment extends MyBaseFragment<FragmentLedSettingBinding, DeviceSettingViewModel> {

    private LedSettingsAdapter mAdapter;
    /**
     * Counts consecutive refresh requests made because ADV info was null; it is reset to 0 on any
     * non-null info and after reaching 3.
     */
    private int retryCount = 0;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_led_setting;
    }

    @Override
    public int initVariableId() {
        return BR.deviceSettingViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.topbar.tvTopbarTitle.setText(getString(R.string.light_setting));
        binding.topbar.tvTopbarLeft.setOnClickListener(view -> requireActivity().finish());
        initFuncList();
        // The cached value is drawn first so the list appears at once; an "adv_info" argument, if
        // present, then replaces it, and arguments without one trigger a refresh instead.
        if(viewModel.deviceADVInfoMLD.getValue() != null){
            updateLedSettingsFromADVInfo(viewModel.deviceADVInfoMLD.getValue());
        }
        Bundle args = getArguments();
        if (args != null) {
            ADVInfoResponse advInfo = args.getParcelable("adv_info");
            if (advInfo != null) {
                updateLedSettingsFromADVInfo(advInfo);
            } else {
                viewModel.updateDeviceADVInfo();
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each new ADV info value rebuilds the whole list; a null value goes through the retry
        // path in getLedListFromADVInfo.
        viewModel.deviceADVInfoMLD.observe(getViewLifecycleOwner(), this::updateLedSettingsFromADVInfo);
        viewModel.deviceRebootMLD.observe(getViewLifecycleOwner(), reboot -> {
            if (reboot) {
                requireActivity().finish();
            }
        });
    }

    private void initFuncList(){
        mAdapter = new LedSettingsAdapter();
        binding.rvLedSettingsFunc.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvLedSettingsFunc.setAdapter(mAdapter);
        // The clicked LedBean is passed under "led_bean", and the request code here must match the
        // one checked in onActivityResult so the list refreshes on return.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (mAdapter == null) return;
            LedBean item = mAdapter.getItem(position);
            if (item == null) return;
            Bundle bundle = new Bundle();
            bundle.putParcelable("led_bean", item);

            ContentActivity.startContentActivityForResult(LedSettingsFragment.this,
                    DevSettingsDetailsFragment.class.getCanonicalName(), bundle, 0x1989);
        });
    }
    private void updateLedSettingsFromADVInfo(ADVInfoResponse advInfo) {
        List<LedBean> ledBeanList = getLedListFromADVInfo(advInfo);
        updateLedSettings(ledBeanList);
    }

    /**
     * Returns null when advInfo is null or has no LED settings, and updateLedSettings then hides
     * the list. For null info, calls at retryCount 0, 1 and 2 each request a refresh. The call at
     * count 3 requests nothing and resets to 0, so a fourth straight null pauses the retries and a
     * fifth starts them again.
     */
    private List<LedBean> getLedListFromADVInfo(ADVInfoResponse advInfo) {
        if(advInfo == null){
            if (retryCount < 3) {
                viewModel.updateDeviceADVInfo();
                retryCount++;
            }else {
                retryCount = 0;
            }
            return null;
        }
        retryCount = 0;
        List<ADVInfoResponse.LedSettings> ledSettings = advInfo.getLedSettingsList();
        if (ledSettings == null) return null;

        List<LedBean> ledBeanList = new ArrayList<>();

        // 灯效配置
        AllDeviceConfigBean configBean = viewModel.getConnectedDeviceConfig();
        DeviceConfigBean.LightDTO lightDTO = null;
        if (configBean != null){
            if (configBean.isNewConfigBean()){
                if (configBean.getDeviceConfigBeanNew() != null && configBean.getDeviceConfigBeanNew().getLight() != null){
                    lightDTO = configBean.getDeviceConfigBeanNew().getLight();
                }
            }else {
                if (configBean.getDeviceConfigBean() != null && configBean.getDeviceConfigBean().getLight() != null){
                    if (configBean.getDeviceConfigBean().getLight().getEffect().size() > 0){
                        lightDTO = configBean.getDeviceConfigBean().getLight();
                    }
                }
            }
        }

        // The outer loop runs over config scenes, so rows follow the config's scene order, not the
        // device's. A device setting is added once for every config scene with the same value.
        // Settings whose scene or effect name resolves to empty are dropped.
        if (lightDTO != null){
            for (int j = 0; j < lightDTO.getScence().size(); j++){
                ValueBean scene = lightDTO.getScence().get(j);
                for (int i = 0; i < ledSettings.size(); i++) {
                    ADVInfoResponse.LedSettings settings = ledSettings.get(i);
                    int sceneValue = settings.getScene();
                    if (scene.getValue() == sceneValue){
                        String sceneName = MyProductUtil.getLedSettingsName(getContext(), advInfo.getVid(), advInfo.getUid(), advInfo.getPid(), 1, sceneValue, lightDTO);
                        String effectName = MyProductUtil.getLedSettingsName(getContext(), advInfo.getVid(), advInfo.getUid(), advInfo.getPid(), 2, settings.getEffect(), lightDTO);
                        if (StringUtils.isEmpty(sceneName) || StringUtils.isEmpty(effectName)) continue;
                        LedBean ledBean = new LedBean(settings.getScene(), sceneName, settings.getEffect(), effectName);
                        // Item type comes from the scene value: 1, 4 and 6 give 0; 3, 5 and 7 give
                        // 2; any other value gives 1. For example, scene 2 gives 1 and scene 5
                        // gives 2.
                        if (sceneValue == 1 || sceneValue == 4 || sceneValue == 6) {
                            ledBean.setItemType(0);
                        } else if (sceneValue == 3 || sceneValue == 5 || sceneValue == 7) {
                            ledBean.setItemType(2);
                        } else ledBean.setItemType(1);

                        // Rows matched against the first config scene are forced to type 0. If
                        // that scene's value is 5, its row becomes 0 instead of 2.
                        if (j == 0 && ledBean.getItemType() != 0){
                            ledBean.setItemType(0);
                        }

                        ledBeanList.add(ledBean);
                    }
                }
            }
        }else {
            // Without a usable config, rows keep the device's order, one per setting, and empty
            // names are not filtered out.
            for (int i = 0; i < ledSettings.size(); i++) {
                ADVInfoResponse.LedSettings settings = ledSettings.get(i);
                int sceneValue = settings.getScene();
                String sceneName = ProductUtil.getLedSettingsName(getContext(), advInfo.getVid(), advInfo.getUid(), advInfo.getPid(), 1, sceneValue);
                String effectName = ProductUtil.getLedSettingsName(getContext(), advInfo.getVid(), advInfo.getUid(), advInfo.getPid(), 2, settings.getEffect());
                LedBean ledBean = new LedBean(settings.getScene(), sceneName, settings.getEffect(), effectName);
                if (sceneValue == 1 || sceneValue == 4 || sceneValue == 6) {
                    ledBean.setItemType(0);
                } else if (sceneValue == 3 || sceneValue == 5 || sceneValue == 7) {
                    ledBean.setItemType(2);
                } else ledBean.setItemType(1);

                // Only the first device setting is forced to type 0 here.
                if (i == 0 && ledBean.getItemType() != 0){
                    ledBean.setItemType(0);
                }

                ledBeanList.add(ledBean);
            }
        }
        return ledBeanList;
    }

    private void updateLedSettings(List<LedBean> ledBeanList) {
        // Skipped while the fragment is not attached. On an empty or null list the RecyclerView is
        // only hidden; the adapter keeps its previous rows.
        if (!isAdded() || isDetached()) return;
        if (ledBeanList == null) ledBeanList = new ArrayList<>();
        if (ledBeanList.size() == 0) {
            binding.rvLedSettingsFunc.setVisibility(View.GONE);
        } else {
            binding.rvLedSettingsFunc.setVisibility(View.VISIBLE);
            mAdapter.setList(ledBeanList);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any result for this request code triggers a refresh, whatever the resultCode.
        if (requestCode == 0x1989 && viewModel != null) {
            viewModel.updateDeviceADVInfo();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
