/*
 * Shows the home panel for a connected common device: a two-column grid of feature tiles, plus
 * name and MAC labels when BluetoothUtils reports a device. Every tile tap and the record button
 * route through the app-level DhfApp.mAiTranslateFunction hook, and tourists get a login dialog
 * instead. When a device is present, its address and the parent fragment go to the view model's
 * bindDevice, and the parent is asked to show its connected dialog. When no device is present,
 * TYPE_NONE_DEVICE is posted to the shared repository's connectEarbudsChip. Each resume re-reads
 * the permission state into the binding so the permission tip updates after the user returns from
 * settings.
 */
package dhf.lib.home.fragment;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jieli.component.ui.CommonDecoration;
import com.jieli.component.utils.ValueUtil;

import dhf.lib.base.DhfApp;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.AppSwitchSettingsBean;
import dhf.lib.base.bean.TransBean;
import dhf.lib.base.fragment.PermissionFragment;
import dhf.lib.base.utils.BluetoothUtils;
import dhf.lib.base.utils.PermissionUtil;
import dhf.lib.home.R;
import dhf.lib.home.adapter.IconTransListAdapter;
import dhf.lib.home.databinding.FragmentCommonDeviceBinding;
import dhf.lib.home.ui.CommonDecorationNew;
import dhf.lib.home.viewModel.EarphoneRecordViewModel;

import java.util.ArrayList;
import java.util.List;

public class CommonDeviceFragment extends MyBaseFragment<FragmentCommonDeviceBinding, EarphoneRecordViewModel> {

    private IconTransListAdapter transAdapter;
    private final List<TransBean> transList = new ArrayList<>();
    /**
     * Type-30 AI tile that freshList uses as its marker: once the list contains it, the extra
     * tiles are not added a second time.
     */
    private final TransBean aiBean = new TransBean(30, R.drawable.home_icon_ai_assistant, R.string.my_ai_assistant);

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_common_device;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        // The grid and its click listener are set up before any device check, so the tiles appear
        // whether or not a device is connected.
        initTransList();
        binding.clPermissionTips.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // PermissionFragment receives the current permission list under the
            // "PERMISSION_INFO_LIST" key.
            bundle.putParcelableArrayList("PERMISSION_INFO_LIST", PermissionUtil.getPermissions(requireActivity()));
            startContainerActivity(PermissionFragment.class.getCanonicalName(), bundle);
        });
        BluetoothDevice bluetoothDevice = BluetoothUtils.getBluetoothDevice();
        if(bluetoothDevice != null){
            String deviceName = bluetoothDevice.getName()+":"+getString(R.string.device_pair_confrm);
            String address = bluetoothDevice.getAddress();
            binding.connectName.setText(deviceName);
            binding.macName.setText("MAC:"+address);
            EarphoneHomeFragment fragment = (EarphoneHomeFragment) getParentFragment();
            // The view model receives the device address together with the parent fragment.
            viewModel.bindDevice(address,fragment);
            binding.connectName.setOnClickListener(v -> {
            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            });

            if (getParentFragment() != null && getParentFragment() instanceof EarphoneHomeFragment) {
                ((EarphoneHomeFragment) getParentFragment()).showCommonConnectedDialog();
            }

            binding.recordTv.setOnClickListener(v -> {
                //游客不让跳转
                if(viewModel.isTourist()) {
                    showTouristLoginDialog();
                    return;
                }

                // If the hook is not installed, the tap does nothing.
                if (DhfApp.mAiTranslateFunction != null) {
                    DhfApp.mAiTranslateFunction.skipToTrans(requireContext(), true);
                }

            });
        }else{
            // Without a device, observers of connectEarbudsChip are told there is none; the labels
            // and the record button keep no listener.
            Injection.provideMyRepository().connectEarbudsChip.postValue(EarphoneHomeFragment.TYPE_NONE_DEVICE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if(binding != null){
            // Checked on every resume so that granting permissions on another screen hides the tip
            // on return.
            binding.setHadAllPermission(viewModel.hadAllPermission(requireActivity()));
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    /**
     * Expands the grid when the AI switch is true (a null switch counts as off), in debug builds,
     * or on the "dhf" channel. It drops the last tile, then adds aiBean, music (40) and tools
     * (50). Example: the 6 initial tiles become 5, then 8.
     */
    private void freshList(AppSwitchSettingsBean appSwitchSettingsBean) {
        if ((appSwitchSettingsBean.getAiSwitch() != null && appSwitchSettingsBean.getAiSwitch()) || DhfApp.isDebug
                || TextUtils.equals(DhfApp.channel, "dhf")) {
            if (transList.contains(aiBean)) return;
            transList.remove(transList.size() - 1);
            transList.add(aiBean);
            transList.add(new TransBean(40, R.drawable.home_icon_ai_music, R.string.music_55));
            transList.add(new TransBean(50, R.drawable.home_icon_tool, R.string.tab_tools));
            if (null != transAdapter) transAdapter.setList(transList);
        }
    }

    private void initTransList() {
        transAdapter = new IconTransListAdapter(R.layout.item_trans_h_list);
        binding.rvTransList.addItemDecoration(new CommonDecoration(getContext(), 1,
                getResources().getColor(R.color.color_text_transparent), ValueUtil.dp2px(requireActivity(), 15)));
        // Adds a second decoration whose spacing is half of 15dp.
        binding.rvTransList.addItemDecoration(new CommonDecorationNew(ValueUtil.dp2px(requireActivity(), 15) / 2));
        binding.rvTransList.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        binding.rvTransList.setAdapter(transAdapter);
        // Tile types are what the click listener dispatches on: 2 to 6 open a specific translate
        // item and 30 opens the AI assistant.
        transList.add(new TransBean(4, R.drawable.home_icon_dialogue, R.string.dialogue_translation));
        transList.add(new TransBean(2, R.drawable.home_icon_audio_video, R.string.ios_string_469));
        transList.add(new TransBean(3, R.drawable.home_icon_scene, R.string.ios_string_470));
        transList.add(new TransBean(6, R.drawable.home_icon_simultaneous_interpreting, R.string.simultaneous_interpreting));
        transList.add(new TransBean(5, R.drawable.home_icon_voice_note, R.string.voice_note));
        transList.add(new TransBean(30, R.drawable.home_icon_ai_assistant, R.string.ios_string_405));
        transAdapter.setList(transList);
        transAdapter.setOnItemClickListener((adapter, view, position) -> {
            //游客不让跳转
            if(viewModel.isTourist()) {
                showTouristLoginDialog();
                return;
            }
            // The type is read from transList at the clicked position, so transList must stay in
            // the same order as the adapter's list.
            int type = transList.get(position).getType();
            if (DhfApp.mAiTranslateFunction != null) {
                // Dispatch by type: 30 opens AI, 40 opens music, 50 opens the full translate
                // screen, and any other type goes to skipToTransItem.
                if (type == 30) {
                    DhfApp.mAiTranslateFunction.skipToAi(requireContext());
                } else if (type == 40){
                    DhfApp.mAiTranslateFunction.skipToMusic(requireContext());
                } else if (type == 50) {
                    DhfApp.mAiTranslateFunction.skipToTrans(requireContext(), true);
                } else {
                    DhfApp.mAiTranslateFunction.skipToTransItem(requireContext(), type);
                }
            }
        });
    }

}
