/*
 * Manages the barrage entries of a D40 device. It registers a custom-command callback, requests
 * the data, and adds entries to a RecyclerView as type-73 messages arrive, while a type-75 message
 * sets the total count. Show, hide, delete and create all go through viewModel.sendOrder with 1, 0
 * or -1. A local total, kept in step with adds and deletes, caps new entries at 20. onDestroy
 * releases the view model, unregisters the callback and clears the handler.
 */
package dhf.lib.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.BarrageBean;
import dhf.lib.base.bean.DeviceConnectionData;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.R;
import dhf.lib.home.adapter.D40BarrageAdapter;
import dhf.lib.home.bean.CommonBean;
import dhf.lib.home.databinding.FragmentD40BarrageBinding;
import dhf.lib.home.dialog.D40CreateDialog;
import dhf.lib.home.utils.customcmd.CustomCmdParsesCallback;
import dhf.lib.home.utils.customcmd.CustomCmdParsesHelper;
import dhf.lib.home.viewModel.D40HomeViewModel;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public class D40BarrageFragment extends MyBaseFragment<FragmentD40BarrageBinding, D40HomeViewModel> {

    private D40BarrageAdapter adapter;
    /**
     * Set from a type-75 reply, then adjusted locally on each create and delete; it gates the
     * 20-entry cap.
     */
    private int total = 0;
    /**
     * Runs on the main looper to hide the wait dialog after a delay; its queue is cleared in
     * onDestroy.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void initParam() {
        super.initParam();

    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_d40_barrage;
    }

    @Override
    public void initData() {
        super.initData();
        // Registered before viewModel.getBarrageData at the end of initData, so the callback is
        // already in place when replies arrive.
        CustomCmdParsesHelper.getInstance().registerCustomCmdParsesCallback(getClass(), customCmdParsesCallback);
        binding.backIcon.setOnClickListener(v -> requireActivity().finish());

        adapter = new D40BarrageAdapter();
        binding.recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recycler.setAdapter(adapter);

        // The list starts empty and is filled only by type-73 replies and by entries the user
        // creates.
        adapter.setList(new ArrayList<>());
        adapter.setOnD40BarrageListener(new D40BarrageAdapter.OnD40BarrageListener() {
            @Override
            public void onSwitch(BarrageBean item, boolean isChecked) {
                // Passes 1 to show the entry and 0 to hide it.
                viewModel.sendOrder(item.getContent(), isChecked ? 1 : 0);
            }

            @Override
            public void onDelete(BarrageBean item) {
                // The entry is removed from the list at once, then deleted on the device with -1,
                // and the wait dialog is hidden 100 ms later. The total is kept from going below
                // 0.
                showWaitingFDialog();
                adapter.remove(item);
                viewModel.sendOrder(item.getContent(), -1);

                handler.postDelayed(() -> dismissWaitingFDialog(), 100);
                if (total > 0) {
                    total -= 1;
                }
            }
        });
        binding.barrageNew.setOnClickListener(v -> {
            // Example: a total of 20 shows a toast and opens no dialog; a total of 19 is allowed
            // and becomes 20 after the create.
            if (total >= 20) {
                ToastUtils.showShort(R.string.ios_string_522);
                return;
            }

            // 创建弹窗
            D40CreateDialog dialog = new D40CreateDialog(true);
            dialog.setOnUserServiceListener(content -> {
                // A new entry is sent as shown (1), inserted at the top, and counted in the total.
                viewModel.sendOrder(content, 1);
                BarrageBean barrageBean = new BarrageBean();
                barrageBean.setContent(content);
                barrageBean.setIsShow(1);
                adapter.addData(0, barrageBean);
                total += 1;
            });
            dialog.show(getChildFragmentManager(), dialog.getClass().getCanonicalName());
        });

        viewModel.getBarrageData();
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        viewModel.release();
        CustomCmdParsesHelper.getInstance().unregisterCustomCmdParsesCallback(getClass());
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        LiveDataBus.get("BTRcspEventCallback", DeviceConnectionData.class).observeSticky(this, new Observer<DeviceConnectionData>() {
            @Override
            public void onChanged(DeviceConnectionData message) {
                // A status-0 event for the device whose address matches viewModel.getMac closes
                // the screen.
                if (message.getStatus() == 0) {
                    if (TextUtils.equals(viewModel.getMac(), message.getDevice().getAddress())) {
                        requireActivity().finish();
                    }
                }
            }
        });
    }

    private final CustomCmdParsesCallback customCmdParsesCallback = new CustomCmdParsesCallback.CustomCmdParsesCallbackImpl() {

        @Override
        public void onCommon(CommonBean bean) {
            super.onCommon(bean);
            // 73: barrage item, 75: barrage total count
            if (bean.getCmdType() == 73) {
                // The text lies between an 11-byte header and a 3-byte trailer and is decoded as
                // UTF-8. For example, a 20-byte message yields bytes 11 to 16, which is 6 bytes;
                // exactly 14 bytes gives empty text. Because each entry is inserted at index 0,
                // the list shows entries in reverse order of arrival.
                byte[] customOriginalData = bean.getOriginalData();
                KLog.d("onCommon1", "customOriginalData: " + (customOriginalData != null ? customOriginalData.length : 0) + " : " + Arrays.toString(customOriginalData));
                if (customOriginalData != null && customOriginalData.length >= 14) {
                    byte[] barrageBytes = Arrays.copyOfRange(customOriginalData, 11, customOriginalData.length - 3);
                    String barrageString = new String(barrageBytes, StandardCharsets.UTF_8);
                    BarrageBean barrageBean = new BarrageBean();
                    barrageBean.setContent(barrageString);
                    barrageBean.setIsShow(1);
                    adapter.getData();
                    adapter.addData(0, barrageBean);
                }
            } else if (bean.getCmdType() == 75) {
                // This reads getCustomOriginalData, not the getOriginalData used for type 73. The
                // byte at index 3 becomes the total, so the message must be at least 4 bytes long.
                byte[] customOriginalData = bean.getCustomOriginalData();
                if (customOriginalData != null && customOriginalData.length > 3) {
                    total = customOriginalData[3];
                    KLog.d("onCommon", "弹幕总条数: " + total);
                }
            }
        }
    };
}
