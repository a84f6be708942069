/*
 * Shows the button-to-function mapping of a connected earphone and restores its defaults. initData
 * reads the HistoryDevice from the arguments, sets the isLanXun/isLanXunHead flags from its device
 * type, loads the product picture and fills the list from the parent D12HomeFragment's cached
 * ADVInfoResponse or the view model's last value. Two sources feed updateKeySettingsList: ADV info
 * updates, grouped into header/entry rows by getKeyListFromADVInfo, and key-setting maps from the
 * repository, turned into rows by getLanxunKeyList using the device's key config. Reset either
 * writes every default in one loop or, for the flagged types, queues one write per key and sends
 * them one by one through sendNextCommand.
 */
package dhf.lib.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jieli.bluetooth.bean.history.HistoryBluetoothDevice;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.AllDeviceConfigBean;
import dhf.lib.base.bean.DeviceConfigBean;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.bean.HistoryDevice;
import dhf.lib.base.bean.ValueBean;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.adapter.HeadsetKeyAdapter;
import dhf.lib.home.bean.KeyBean;
import dhf.lib.home.databinding.FragmentJlearbudsKeySettingBinding;
import dhf.lib.home.lanxun.cmd.SimpleRequestCallback2;
import dhf.lib.home.lanxun.viewmodels.LxBaseViewModel;
import dhf.lib.home.utils.MyProductUtil;
import dhf.lib.home.utils.ProductUtil;
import dhf.lib.home.viewModel.DeviceSettingViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

//产品型耳机-按键配置
public class KeySettingFragment extends MyBaseFragment<FragmentJlearbudsKeySettingBinding, DeviceSettingViewModel> {

    /**
     * Bundle key under which callers must put the Serializable HistoryDevice that initData reads.
     */
    public static final String KEY_EARPHONE_HISTORY_RECORD = "key_earphone_history_record";

    /**
     * Used only to find the connected device's history record, whose adv version changes how ADV
     * key settings are grouped.
     */
    private final RCSPController mRCSPController = RCSPController.getInstance();
    private HeadsetKeyAdapter mKeyAdapter;

    /**
     * Set in initData: devType 6 or 7 sets isLanXun, 8 sets isLanXunHead, any other type leaves
     * both false; either flag routes reset through the queued per-key writes.
     */
    boolean isLanXun = false;
    boolean isLanXunHead = false;
    /**
     * Created in initData and released in onDestroy; initViewObservable observes its repository,
     * so it must exist before that runs.
     */
    private LxBaseViewModel lxBaseViewModel;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_jlearbuds_key_setting;
    }

    @Override
    public int initVariableId() {
        return BR.deviceSettingViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // With no arguments there is no device record to read, so the host activity is closed and
        // nothing else is set up.
        if (getArguments() == null) {
            requireActivity().finish();
            return;
        }

        lxBaseViewModel = new LxBaseViewModel(requireActivity().getApplication(), Injection.provideMyRepository());

        HistoryDevice historyDevice = (HistoryDevice) getArguments().getSerializable(KEY_EARPHONE_HISTORY_RECORD);
        isLanXun = ((historyDevice.getDevice().getDevType() == 7 || historyDevice.getDevice().getDevType() == 6));
        isLanXunHead = ((historyDevice.getDevice().getDevType() == 8));
        // 根据设备地址、pid和vid获取产品图片
        ProductPicHelper.getInstance().getProductPic(historyDevice.getDevice().getAddress(), historyDevice.getDevice().getPid(), historyDevice.getDevice().getVid(), new ProductPicHelper.HttpCallback<DevicePicBean>() {
            @Override
            public void onSuccess(DevicePicBean result) {
                // The picture request may answer after the view is gone; returning early keeps the
                // callback from touching a destroyed binding.
                if (getContext() == null || getView() == null) return;
                // An empty info string is passed as null so updateImageView falls back to the
                // default headphone image.
                updateImageView(getContext(), binding.ivBigLogo, !StringUtils.isEmpty(result.getInfo()) ? result.getInfo() : null);
            }

            @Override
            public void onFailed(int code, String message) {
                if (getContext() == null || getView() == null) return;
                updateImageView(getContext(), binding.ivBigLogo, null);
            }
        });

        binding.layoutTopbar.tvTopbarTitle.setText(getString(R.string.text_control));
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(view -> requireActivity().finish());

        binding.clickReste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLanXun || isLanXunHead) {
                    // A null key config queues nothing, so no command is sent and the button stays
                    // enabled.
                    DeviceConfigBean.KeyCustomDTO keyCustom = getKeyCustomDTO();
                    if (keyCustom != null) {
                        List<ValueBean> keyActions = keyCustom.getKey_action();
                        for (int i = 0; i < keyActions.size(); i++) {
                            // Key ids come from the action's value, not its list index: value 1
                            // gives ids 1 and 2, and value 3 gives ids 5 and 6. This matches
                            // getFuncId's slots whatever order the actions are listed in.
                            ValueBean action = keyActions.get(i);
                            // 每个动作都有左侧和右侧两个按键
                            int leftKeyId = (action.getValue() * 2) - 1; // 左侧按键ID
                            int rightKeyId = action.getValue() * 2; // 右侧按键ID
                            // 恢复左侧按键
                            if (action.getDefalut_left_value() != -1) {
                                // Commands are queued, not sent at once. Each one starts the next
                                // from its onComplete or onTimeout, so only one key write is in
                                // flight at a time. Success, failure and timeout all advance the
                                // queue.
                                commandQueue.add(() -> addCommandToQueue((byte) leftKeyId, (byte) action.getDefalut_left_value()));
                            }
                            // 恢复右侧按键
                            if (action.getDefalut_right_value() != -1) {
                                commandQueue.add(() -> addCommandToQueue((byte) rightKeyId, (byte) action.getDefalut_right_value()));
                            }
                        }
                        // If every default is -1 the queue stays empty and nothing is sent.
                        // Disabling the button keeps a second tap from adding another full set to
                        // the queue while the first is draining; sendNextCommand enables it again
                        // when the queue empties.
                        if (!commandQueue.isEmpty()) {
                            binding.clickReste.setEnabled(false);
                            sendNextCommand();
                        }
                    }
                } else {
                    // This path writes every row's defaults in one loop without waiting for
                    // replies. Each write is {keyId, actionId, default}, tagged with the row index
                    // i, and a row with both defaults set gets two writes, left first.
                    List<KeyBean> keyBeans = mKeyAdapter.getData();
                    for (int i = 0; i < keyBeans.size(); i++) {
                        KeyBean keyBean = keyBeans.get(i);
                        if (keyBean.getDefalut_left_value() == -1) {
                        } else {
                            byte[] values = new byte[]{(byte) keyBean.getKeyId(), (byte) keyBean.getActionId(), (byte) keyBean.getDefalut_left_value()};
                            viewModel.modifyHeadsetFunctions(i, keyBean.getAttrType(), values);
                        }
                        if (keyBean.getDefalut_right_value() == -1) {
                        } else {
                            byte[] values = new byte[]{(byte) keyBean.getKeyId(), (byte) keyBean.getActionId(), (byte) keyBean.getDefalut_right_value()};
                            viewModel.modifyHeadsetFunctions(i, keyBean.getAttrType(), values);
                        }
                    }
                    // Asks for fresh ADV info, which arrives through deviceADVInfoMLD and rebuilds
                    // the list; the success toast shows at once, before any reply.
                    viewModel.updateDeviceADVInfo();
                    ToastUtils.showShort(R.string.ios_string_203);
                }
            }
        });
        initKeySettingList();

        // Prefers the parent's cached response so the list fills at once; otherwise uses the view
        // model's last value, and with neither the list stays empty until an update arrives.
        D12HomeFragment parentFragment = (D12HomeFragment) getParentFragment();
        if (parentFragment != null && parentFragment.advInfoResponseHead != null) {
            updateDeviceSettings(parentFragment.advInfoResponseHead);
        } else {
            if (viewModel.deviceADVInfoMLD != null) {
                ADVInfoResponse response = viewModel.deviceADVInfoMLD.getValue();
                if (response != null)
                    updateDeviceSettings(response);
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each ADV update rebuilds the whole list; onResume requests one each time the screen
        // comes back.
        viewModel.deviceADVInfoMLD.observe(getViewLifecycleOwner(), this::updateDeviceSettings);
        viewModel.deviceRebootMLD.observe(getViewLifecycleOwner(), isReboot -> {
            if (isReboot) requireActivity().finish();
        });

        // Map keys are the slots 1 to 8 read by getFuncId and values are function ids. Both
        // observers write to the same adapter, so whichever arrives last decides what is shown.
        lxBaseViewModel.deviceRepository.getDeviceKeySettings().observe(getViewLifecycleOwner(), keySettings -> {
            if (keySettings != null) {
                for (Map.Entry<Integer, Integer> entry : keySettings.entrySet()) {
                    KLog.d("Key = " + entry.getKey() + ", value = " + entry.getValue());
                }

                List<KeyBean> keyBeans = getLanxunKeyList(keySettings);
                updateKeySettingsList(keyBeans);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the details screen, so changes made
        // there appear in the list.
        viewModel.updateDeviceADVInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the no-arguments case, where initData returns before this view
        // model is created.
        if (lxBaseViewModel != null) {
            lxBaseViewModel.release();
        }
    }

    /**
     * Sends one key write now. It runs only from a queued Runnable, and both callbacks call
     * sendNextCommand, which chains the queue one write at a time.
     */
    private void addCommandToQueue(byte keyId, byte value) {
        lxBaseViewModel.setKeySetting(keyId, value, new SimpleRequestCallback2() {
            @Override
            public void onComplete(boolean isSuccess) {
                sendNextCommand();
            }

            @Override
            public void onTimeout() {
                // A timeout shows a toast but still moves on, so one unanswered key does not stop
                // the remaining writes.
                ToastUtils.showShort(R.string.request_timeout);
                sendNextCommand();
            }
        });
    }

    /**
     * poll removes the head before running it, so each command runs once. An empty queue ends a
     * reset: the button is enabled again, the page scrolls to the top and the success toast shows,
     * whatever each write returned.
     */
    private void sendNextCommand() {
        if (!commandQueue.isEmpty()) {
            Runnable command = commandQueue.poll();
            if (command != null) {
                command.run();
            }
        } else {
            binding.clickReste.setEnabled(true);
            binding.scrollable.scrollTo(0, 0);
            ToastUtils.showShort(R.string.ios_string_203);
        }
    }

    /**
     * FIFO of pending key writes, filled only by the reset click and drained one entry per reply
     * or timeout.
     */
    private final Queue<Runnable> commandQueue = new LinkedList<>();

    /**
     * Header rows are ignored; a key row is passed as a Parcelable under "key_bean" to the details
     * screen, started for a result with request code 6537.
     */
    private final OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            KeyBean keyBean = mKeyAdapter.getItem(position);
            if (keyBean == null || keyBean.isHeader()) return;
            Bundle args = new Bundle();
            args.putParcelable("key_bean", keyBean);
            ContentActivity.startContentActivityForResult(KeySettingFragment.this, DevSettingsDetailsFragment.class.getCanonicalName(), args, 6537);
        }
    };

    private void initKeySettingList() {
        mKeyAdapter = new HeadsetKeyAdapter();
        mKeyAdapter.setLanXunHead(isLanXunHead);
        mKeyAdapter.setOnItemClickListener(mOnItemClickListener);
        binding.rvDeviceSettingsKeyList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvDeviceSettingsKeyList.setAdapter(mKeyAdapter);
    }

    /**
     * advVersion is -1 when no history record matches the connected device; only the value 3
     * changes grouping in getKeyListFromADVInfo. A null response empties the list.
     */
    private void updateDeviceSettings(ADVInfoResponse response) {
        if (response != null) {
            HistoryBluetoothDevice conDevice = mRCSPController.findHistoryBluetoothDevice(viewModel.getConnectedDevice());
            updateKeySettingsList(getKeyListFromADVInfo(response, null == conDevice ? -1 : conDevice.getAdvVersion()));
        } else {
            updateKeySettingsList(null);
        }
    }

    /**
     * Null counts as empty. An empty list hides both the list and the reset button; a non-empty
     * one shows the list but leaves the button alone, as the list builders show it when any
     * default is set.
     */
    private void updateKeySettingsList(List<KeyBean> list) {
        List<KeyBean> tmpList = list;
        if (null == tmpList) {
            tmpList = new ArrayList<>();
        }

        if (tmpList.size() == 0) {
            binding.rvDeviceSettingsKeyList.setVisibility(View.GONE);
            binding.clickReste.setVisibility(View.GONE);
        } else {
            binding.rvDeviceSettingsKeyList.setVisibility(View.VISIBLE);
            mKeyAdapter.setList(tmpList);
        }
    }

    /**
     * Returns null when the fragment is not attached or the response has no key settings.
     * Otherwise each group is one header KeyBean followed by its entries, in a single flat list.
     */
    private List<KeyBean> getKeyListFromADVInfo(ADVInfoResponse response, int advVersion) {
        if (response == null || !isAdded() || isDetached()) return null;
        List<ADVInfoResponse.KeySettings> list = response.getKeySettingsList();
        if (null == list) {
            return null;
        }
        List<KeyBean> retList = new ArrayList<>();
        Map<Integer, ArrayList<KeyBean>> map = new HashMap<>();
        ArrayList<KeyBean> tmpKList;
        int tmpIndex;
        int resId;
        String title;

        // Without a key config, names come from ProductUtil and grouping depends on the adv
        // version; with one, names come from MyProductUtil and grouping is always by action.
        DeviceConfigBean.KeyCustomDTO keyCustom = getKeyCustomDTO();
        if (keyCustom == null) {
            for (ADVInfoResponse.KeySettings ks : list) {
                // Settings with key number 0 are left out of the list.
                if (0 == ks.getKeyNum()) {
                    continue;
                }

                // For adv version 3 entries are grouped by key number and the icon follows the
                // action: keyNum 2 with action 1 goes into group 2 with the left icon.
                if (advVersion == 3) {
                    tmpIndex = ks.getKeyNum();
                    tmpKList = map.get(tmpIndex);
                    title = ProductUtil.getKeySettingsName(getContext(), response.getVid(), response.getUid(), response.getPid(), 2, ks.getAction());
                    if (1 == ks.getAction()) {
                        resId = R.drawable.home_key_icon_single_left;
                    } else {
                        resId = R.drawable.home_key_icon_single_right;
                    }
                } else {
                    // 其他版本按动作分组,与 adv3 相反
                    tmpIndex = ks.getAction();
                    tmpKList = map.get(tmpIndex);
                    title = ProductUtil.getKeySettingsName(getContext(), response.getVid(), response.getUid(), response.getPid(), 1, ks.getKeyNum());
                    if (1 == ks.getKeyNum()) {
                        resId = R.drawable.home_key_icon_single_left;
                    } else {
                        resId = R.drawable.home_key_icon_single_right;
                    }
                }

                if (null == tmpKList) tmpKList = new ArrayList<>();

                KeyBean keyBean = new KeyBean();
                // The entry text is always the action's name (type 2); isLeft also follows action
                // == 1 in both versions.
                String content = ProductUtil.getKeySettingsName(getContext(), response.getVid(), response.getUid(), response.getPid(), 2, ks.getAction());
                keyBean.setResId(resId);
                if (null != content) {
                    keyBean.setLeft(ks.getAction() == 1);
                    keyBean.setAction(content).setActionId(ks.getAction()).setKey(title).setKeyName(ProductUtil.getKeySettingsName(getContext(), response.getVid(), response.getUid(), response.getPid(), 1, ks.getKeyNum())).setKeyId(ks.getKeyNum()).setFuncId(ks.getFunction()).setFunction(ProductUtil.getKeySettingsName(getContext(), response.getVid(), response.getUid(), response.getPid(), 3, ks.getFunction())).setShowIcon(true);

                } else {
                    // An unnamed action skips only this entry. Later settings are still
                    // listed.
                    continue;
                }
                tmpKList.add(keyBean);
                map.put(tmpIndex, tmpKList);
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                // Only the first actions × keys settings are read: with 4 actions and 2 keys,
                // indices 0 to 7 are used and i = 8 stops the loop.
                if (i > (keyCustom.getKey_action().size() * keyCustom.getKey_num().size()) - 1) {
                    break;
                }
                ADVInfoResponse.KeySettings ks = list.get(i);
                if (0 == ks.getKeyNum()) {
                    continue;
                }
                tmpIndex = ks.getAction();
                tmpKList = map.get(tmpIndex);
                title = MyProductUtil.getKeySettingsName(getContext(), response.getVid(), response.getUid(), response.getPid(), 1, list.get(i).getKeyNum(), keyCustom);
                // A key or action with no configured name drops only this setting.
                if (StringUtils.isEmpty(title)) {
                    continue;
                }
                if (list.get(i).getKeyNum() == 1) {
                    resId = R.drawable.home_key_icon_single_left;
                } else {
                    resId = R.drawable.home_key_icon_single_right;
                }

                if (null == tmpKList) tmpKList = new ArrayList<>();

                KeyBean keyBean = new KeyBean();
                String content = MyProductUtil.getKeySettingsName(getContext(), response.getVid(), response.getUid(), response.getPid(), 2, list.get(i).getAction(), keyCustom);
                if (StringUtils.isEmpty(content)) {
                    continue;
                }
                keyBean.setResId(resId);
                // Key number 1 takes the left default (side index 0), any other key the right one
                // (index 1); each row sets just one side.
                if (list.get(i).getKeyNum() == 1) {
                    keyBean.setDefalut_left_value(MyProductUtil.getKeySettingsDeflut(0, 2, list.get(i).getAction(), keyCustom));
                } else {
                    keyBean.setDefalut_right_value(MyProductUtil.getKeySettingsDeflut(1, 2, list.get(i).getAction(), keyCustom));
                }
                // Any row with a default set makes the reset button visible.
                if (keyBean.getDefalut_right_value() == -1 && keyBean.getDefalut_left_value() == -1) {
                } else {
                    binding.clickReste.setVisibility(View.VISIBLE);
                }
                keyBean.setLeft(list.get(i).getKeyNum() == 1);
                keyBean.setAction(content).setActionId(list.get(i).getAction()).setKey(title).setKeyName(MyProductUtil.getKeySettingsName(getContext(), response.getVid(), response.getUid(), response.getPid(), 1, list.get(i).getKeyNum(), keyCustom)).setKeyId(list.get(i).getKeyNum()).setFuncId(list.get(i).getFunction()).setFunction(MyProductUtil.getKeySettingsName(getContext(), response.getVid(), response.getUid(), response.getPid(), 3, list.get(i).getFunction(), keyCustom)).setShowIcon(true);
                tmpKList.add(keyBean);
                map.put(tmpIndex, tmpKList);
            }
        }


        // Group order follows HashMap iteration; the keys are never sorted.
        Object[] objects = map.values().toArray();
        for (Object obj : objects) {
            tmpKList = (ArrayList<KeyBean>) obj;
            KeyBean keyBean = new KeyBean();
            keyBean.setHeader(true);
            if (!tmpKList.isEmpty()) {
                KeyBean firstKeyBean = tmpKList.get(0);
                // The header label comes from the group's first entry: with adv version 3 it is
                // that entry's key name, otherwise its action name.
                if (advVersion == 3) {
                    if (keyCustom != null && keyCustom.getKey_num().size() > 0) {
                        keyBean.setAction(MyProductUtil.getKeySettingsName(getContext(), response.getVid(), response.getUid(), response.getPid(), 1, firstKeyBean.getKeyId(), keyCustom));
                    } else {
                        keyBean.setAction(ProductUtil.getKeySettingsName(getContext(), response.getVid(), response.getUid(), response.getPid(), 1, firstKeyBean.getKeyId()));
                    }
                } else {
                    if (keyCustom != null && keyCustom.getKey_action().size() > 0) {
                        keyBean.setAction(MyProductUtil.getKeySettingsName(getContext(), response.getVid(), response.getUid(), response.getPid(), 2, firstKeyBean.getActionId(), keyCustom));
                    } else {
                        keyBean.setAction(ProductUtil.getKeySettingsName(getContext(), response.getVid(), response.getUid(), response.getPid(), 2, firstKeyBean.getActionId()));
                    }
                }
                retList.add(keyBean);
                retList.addAll(tmpKList);
            }
        }
        return retList;
    }

    /**
     * For each configured action this adds a header and then one row per configured key whose
     * current function id matches a configured function; a key whose id matches none gets no row.
     * With 2 actions and 2 keys matching, 6 items result.
     */
    private List<KeyBean> getLanxunKeyList(Map<Integer, Integer> keySettings) {
        List<KeyBean> keyBeans = new ArrayList<>();
        DeviceConfigBean.KeyCustomDTO keyCustom = getKeyCustomDTO();
        if (keyCustom == null || keySettings == null) {
            return keyBeans;
        }

        KLog.d("keyCustomDTO = " + JSON.toJSONString(keyCustom));
        KeyBean headerBean;
        KeyBean keyBean;

        List<ValueBean> keyActions = keyCustom.getKey_action();
        List<ValueBean> keyNums = keyCustom.getKey_num();
        List<ValueBean> keyFuncs = keyCustom.getKey_function();

        for (ValueBean action : keyActions) {
            headerBean = new KeyBean();
            headerBean.setAction(MyProductUtil.getValue(action));
            headerBean.setHeader(true);
            // Any action with a left or right default makes the reset button visible.
            if (action.getDefalut_right_value() != -1 || action.getDefalut_left_value() != -1) {
                binding.clickReste.setVisibility(View.VISIBLE);
            }
            keyBeans.add(headerBean);

            for (ValueBean key : keyNums) {
                keyBean = new KeyBean();
                keyBean.setKey(MyProductUtil.getValue(key));
                // Key value 1 is the left key; every other value uses the right icon and isLeft
                // false.
                keyBean.setResId(key.getValue() == 1 ? R.drawable.home_key_icon_single_left : R.drawable.home_key_icon_single_right);
                keyBean.setLeft(key.getValue() == 1);
                keyBean.setKeyId(key.getValue());
                keyBean.setActionId(action.getValue());
                int funcId = getFuncId(action.getValue(), key.getValue(), keySettings);
                keyBean.setFuncId(funcId);
                for (ValueBean func : keyFuncs) {
                    if (func.getValue() == funcId) {
                        keyBean.setFunction(MyProductUtil.getValue(func));
                        keyBeans.add(keyBean);
                    }
                }
            }
        }
        return keyBeans;
    }

    /**
     * Slot = (actionId − 1) × 2 + (keyId == 1 ? 1 : 2): action 2 with key 2 reads slot 4. An
     * action outside 1 to 4 gives 0. A missing slot returns null, unboxing it throws a
     * NullPointerException, and the catch leaves the result 0.
     */
    private int getFuncId(int actionId, int keyId, Map<Integer, Integer> keySettings) {
        int result = 0;
        try {
            switch (actionId) {
                case 1:
                    result = keySettings.get(keyId == 1 ? 1 : 2);
                    break;
                case 2:
                    result = keySettings.get(keyId == 1 ? 3 : 4);
                    break;
                case 3:
                    result = keySettings.get(keyId == 1 ? 5 : 6);
                    break;
                case 4:
                    result = keySettings.get(keyId == 1 ? 7 : 8);
                    break;
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Takes the key config from whichever format the bean marks. The new format needs only a
     * non-null keyCustom, while the other two also need a non-empty key_num. Null means no custom
     * config, which the callers handle as the plain path.
     */
    private DeviceConfigBean.KeyCustomDTO getKeyCustomDTO() {
        AllDeviceConfigBean bean = viewModel.getConnectedDeviceConfig();
        if (bean != null) {
            if (bean.isNewConfigBean()) {
                if (bean.getDeviceConfigBeanNew() != null && bean.getDeviceConfigBeanNew().getKeyCustom() != null) {
                    return bean.getDeviceConfigBeanNew().getKeyCustom();
                }
            } else if (bean.isConfigBean3()) {
                if (bean.getDeviceConfigBean3() != null && bean.getDeviceConfigBean3().getKeyCustom() != null && !bean.getDeviceConfigBean3().getKeyCustom().getKey_num().isEmpty()) {
                    return bean.getDeviceConfigBean3().getKeyCustom();
                }
            } else {
                if (bean.getDeviceConfigBean() != null && bean.getDeviceConfigBean().getKeyCustom() != null && !bean.getDeviceConfigBean().getKeyCustom().getKey_num().isEmpty()) {
                    return bean.getDeviceConfigBean().getKeyCustom();
                }
            }
        }
        return null;
    }

    /**
     * An empty URL shows the default image at once. A URL ending in ".gif" loads as an animation,
     * any other as a bitmap; both cache the source data on disk and show the default image on
     * error.
     */
    private void updateImageView(Context context, ImageView imageView, String imageUrl) {
        if (imageView == null) return;
        int defImg = R.drawable.home_image_headphones_default;
        if (StringUtils.isEmpty(imageUrl)) {
            imageView.setImageResource(defImg);
            return;
        }
        //是否是gif动画
        if (imageUrl.endsWith(".gif")) {
            Glide.with(context)
                    .asGif()
                    .load(imageUrl)
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(defImg)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(defImg)
                    .into(imageView);
        }
    }
}
