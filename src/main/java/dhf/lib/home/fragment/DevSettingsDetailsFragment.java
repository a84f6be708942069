/*
 * Lists the selectable values for one headset setting and writes the user's choice to the device.
 * initData reads which of three argument beans was passed, and loadOptions builds the list from
 * the first non-null one. It prefers values from the connected device's config and otherwise falls
 * back to ProductUtil value lists named with vid, uid and pid. A tap in onSelect marks the option
 * locally and sends a byte payload through the view model. Success finishes the activity with
 * RESULT_OK, while failure reloads the list to undo the local mark and shows a toast.
 */
package dhf.lib.home.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jieli.bluetooth.bean.response.ADVInfoResponse;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.AllDeviceConfigBean;
import dhf.lib.base.bean.DeviceConfigBean;
import dhf.lib.base.bean.FunctionBean;
import dhf.lib.base.bean.LedBean;
import dhf.lib.base.bean.SettingsItem;
import dhf.lib.base.bean.ValueBean;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.adapter.FuncSettingsAdapter;
import dhf.lib.home.bean.KeyBean;
import dhf.lib.home.databinding.FragmentDevSettingsDetailsBinding;
import dhf.lib.home.utils.MyProductUtil;
import dhf.lib.home.utils.ProductUtil;
import dhf.lib.home.viewModel.DeviceSettingViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置项的选项页：按键功能、灯效、麦克风通道、工作模式
 * 参数: "key_bean"(KeyBean) / "led_bean"(LedBean) / "settings_item"(SettingsItem)
 * 选择后写入设备，成功后返回 RESULT_OK
 */
public class DevSettingsDetailsFragment extends MyBaseFragment<FragmentDevSettingsDetailsBinding, DeviceSettingViewModel> {
    /**
     * 设备设置的属性类型：灯效
     */
    private static final int ATTR_TYPE_LED_SETTINGS = 2;

    private KeyBean keyBean;
    private LedBean ledBean;
    private SettingsItem settingsItem;
    private FuncSettingsAdapter mAdapter;
    /**
     * Matches the adapter's list position by position, because onSelect indexes it with the
     * adapter position; both must be rebuilt together.
     */
    private final List<Option> options = new ArrayList<>();

    /**
     * 选项
     */
    private static class Option extends FunctionBean {
        private final String name;
        private final int value;
        private boolean selected;

        Option(String name, int value, boolean selected) {
            this.name = name;
            this.value = value;
            this.selected = selected;
        }

        @Override
        public String getFunction() {
            return name;
        }

        @Override
        public boolean isSelected() {
            return selected;
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dev_settings_details;
    }

    @Override
    public int initVariableId() {
        return BR.deviceSettingViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle args = getArguments();
        if (args != null) {
            keyBean = args.getParcelable("key_bean");
            ledBean = args.getParcelable("led_bean");
            // Only one bean is expected. If several are present, loadOptions and onSelect use
            // key_bean first, then led_bean, then settings_item.
            settingsItem = args.getParcelable("settings_item");
        }
        binding.topbar.tvTopbarLeft.setOnClickListener(view -> requireActivity().finish());
        binding.llDevSettingsDetailsAnc.setVisibility(View.GONE);
        mAdapter = new FuncSettingsAdapter();
        binding.rvDevSettingsFuncList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvDevSettingsFuncList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> onSelect(position));
        loadOptions();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Any success value closes the whole screen with RESULT_OK, so the calling screen can
        // refresh after a change.
        viewModel.MLDConfigureSuccess.observe(getViewLifecycleOwner(), bean -> {
            requireActivity().setResult(Activity.RESULT_OK);
            requireActivity().finish();
        });
        viewModel.MLDConfigureFailed.observe(getViewLifecycleOwner(), error -> {
            String msg = error == null || StringUtils.isEmpty(error.getMessage()) ? getString(R.string.settings_failed) : error.getMessage();
            // Rebuilding from the beans restores the previous selection, because the beans still
            // hold the old value.
            loadOptions();
            ToastUtils.showShort(msg);
        });
    }

    private void loadOptions() {
        options.clear();
        ADVInfoResponse adv = viewModel.deviceADVInfoMLD.getValue();
        // Without advertising info all three ids are 0, and those zeros are what the ProductUtil
        // name lookups receive.
        int vid = adv == null ? 0 : adv.getVid();
        int uid = adv == null ? 0 : adv.getUid();
        int pid = adv == null ? 0 : adv.getPid();
        AllDeviceConfigBean config = viewModel.getConnectedDeviceConfig();
        if (keyBean != null) {
            binding.topbar.tvTopbarTitle.setText(keyBean.getKey());
            binding.tvDevSettingsDetailsAction.setText(keyBean.getAction());
            DeviceConfigBean.KeyCustomDTO keyCustom = getKeyCustom(config);
            // Values from the device config are used when present and non-empty; otherwise the
            // names come from ProductUtil's function value list.
            if (keyCustom != null && keyCustom.getKey_function() != null && !keyCustom.getKey_function().isEmpty()) {
                for (ValueBean valueBean : keyCustom.getKey_function()) {
                    addOption(MyProductUtil.getValue(valueBean), valueBean.getValue(), keyBean.getFuncId());
                }
            } else {
                for (int value : ProductUtil.getKeySettingsValues(ProductUtil.KEY_TYPE_FUNCTION)) {
                    addOption(ProductUtil.getKeySettingsName(getContext(), vid, uid, pid, ProductUtil.KEY_TYPE_FUNCTION, value), value, keyBean.getFuncId());
                }
            }
        } else if (ledBean != null) {
            binding.topbar.tvTopbarTitle.setText(R.string.light_setting);
            binding.tvDevSettingsDetailsAction.setText(ledBean.getScene());
            DeviceConfigBean.LightDTO light = getLight(config);
            if (light != null && light.getEffect() != null && !light.getEffect().isEmpty()) {
                for (ValueBean valueBean : light.getEffect()) {
                    addOption(MyProductUtil.getValue(valueBean), valueBean.getValue(), ledBean.getEffectValue());
                }
            } else {
                for (int value : ProductUtil.getLedEffectValues()) {
                    addOption(ProductUtil.getLedSettingsName(getContext(), vid, uid, pid, ProductUtil.LED_TYPE_EFFECT, value), value, ledBean.getEffectValue());
                }
            }
        } else if (settingsItem != null) {
            binding.topbar.tvTopbarTitle.setText(settingsItem.getName());
            binding.tvDevSettingsDetailsAction.setText(settingsItem.getName());
            // Only types 4 and 5 have fallbacks, the mic channel and work mode lists. Any other
            // type with no cached list shows an empty page.
            List<ValueBean> list = MyProductUtil.getCacheList(settingsItem.getType(), config);
            if (list != null && !list.isEmpty()) {
                for (ValueBean valueBean : list) {
                    addOption(MyProductUtil.getValue(valueBean), valueBean.getValue(), settingsItem.getValueId());
                }
            } else if (settingsItem.getType() == 4) {
                for (int value : ProductUtil.getMicChannelValues()) {
                    addOption(ProductUtil.getMicChannelName(getContext(), vid, uid, pid, value), value, settingsItem.getValueId());
                }
            } else if (settingsItem.getType() == 5) {
                for (int value : ProductUtil.getWorkModeValues()) {
                    addOption(ProductUtil.getWorkModeName(getContext(), vid, uid, pid, value), value, settingsItem.getValueId());
                }
            }
        }
        // Passes a new list typed as FunctionBean, so the adapter holds its own list object but
        // shares the same Option instances that onSelect updates.
        mAdapter.setList(new ArrayList<FunctionBean>(options));
    }

    private void addOption(String name, int value, int current) {
        // Empty names are skipped, so the list can be shorter than the value list. An option is
        // selected when its value equals the current one, so current 3 marks only the option with
        // value 3.
        if (StringUtils.isEmpty(name)) return;
        options.add(new Option(name, value, value == current));
    }

    private void onSelect(int position) {
        // Ignores positions outside the current option list.
        if (position < 0 || position >= options.size()) return;
        Option option = options.get(position);
        // Tapping the option that is already selected sends nothing.
        if (option.selected) return;
        for (Option o : options) {
            // Marks the tapped option and clears all others before the write, so the list shows
            // the choice at once until the failure observer reloads it.
            o.selected = o == option;
        }
        mAdapter.notifyDataSetChanged();
        if (keyBean != null) {
            // Each int is cast to a single byte, which keeps only its low 8 bits; a value of 258
            // would be sent as 2.
            byte[] param = new byte[]{(byte) keyBean.getKeyId(), (byte) keyBean.getActionId(), (byte) option.value};
            viewModel.modifyHeadsetFunctions(position, keyBean.getAttrType(), param);
        } else if (ledBean != null) {
            byte[] param = new byte[]{(byte) ledBean.getSceneValue(), (byte) option.value};
            viewModel.modifyHeadsetFunctions(position, ATTR_TYPE_LED_SETTINGS, param);
        } else if (settingsItem != null) {
            viewModel.modifyHeadsetFunctions(position, settingsItem.getType(), new byte[]{(byte) option.value});
        }
    }

    private DeviceConfigBean.KeyCustomDTO getKeyCustom(AllDeviceConfigBean bean) {
        if (bean == null) return null;
        // The new config format is checked first, then format 3, then the default one.
        if (bean.isNewConfigBean()) {
            return bean.getDeviceConfigBeanNew() == null ? null : bean.getDeviceConfigBeanNew().getKeyCustom();
        } else if (bean.isConfigBean3()) {
            return bean.getDeviceConfigBean3() == null ? null : bean.getDeviceConfigBean3().getKeyCustom();
        }
        return bean.getDeviceConfigBean() == null ? null : bean.getDeviceConfigBean().getKeyCustom();
    }

    private DeviceConfigBean.LightDTO getLight(AllDeviceConfigBean bean) {
        if (bean == null) return null;
        // Lights only use the new config or the default one; a format-3 config falls through to
        // getDeviceConfigBean.
        if (bean.isNewConfigBean()) {
            return bean.getDeviceConfigBeanNew() == null ? null : bean.getDeviceConfigBeanNew().getLight();
        }
        return bean.getDeviceConfigBean() == null ? null : bean.getDeviceConfigBean().getLight();
    }
}
