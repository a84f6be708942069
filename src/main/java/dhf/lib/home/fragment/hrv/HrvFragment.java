/*
 * Shows the HRV screen: setup loads stored HRV readings for the current user and cached device
 * address into a list, and puts the last one in a large two-size label. The send button either
 * opens device pairing, gated on fine-location permission through
 * HrvFragmentPermissionsDispatcher, or sends a start frame to the earbuds and opens a testing
 * dialog. Two LiveData observers then update the wear icon, close that dialog, show the new
 * reading and reload the list. initData must run before initViewObservable, because both rely on
 * model being set.
 */
package dhf.lib.home.fragment.hrv;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.bean.HeartDescribeNewEntity;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.HrvEntity;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.DialogHelp;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.PermissionUtil;
import dhf.lib.home.R;
import dhf.lib.home.adapter.HeartDescribeNewAdapter;
import dhf.lib.home.databinding.FragmentHrvBinding;
import dhf.lib.home.dialog.HeartTestingDialog;
import dhf.lib.home.fragment.AddDeviceFragment;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.ui.HrvPopupWindow;
import dhf.lib.home.utils.CustomTimeFormatUtil;
import dhf.lib.home.viewModel.HrvViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HrvFragment extends MyBaseFragment<FragmentHrvBinding, HrvViewModel> {

    int type = -1;

    private RecyclerView recyclerView;
    private HeartDescribeNewAdapter analysisAdapter;
    /**
     * Created anew on each send while connected; both observers dismiss it only if it is still
     * showing, so a state 0 or reading with no test running leaves it alone.
     */
    private HeartTestingDialog heartTestingDialog;
    /**
     * Assigned in initData; initView and both observers read the uid and WearitLiveData from it.
     */
    private MyRepository model;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_hrv;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    /**
     * Asks for the result with request code 1929; reached directly when location permission is
     * held, or through the dispatcher after its check or grant.
     */
    public void toAddDeviceFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("dev_type", 2);
        ContentActivity.startContentActivityForResult(this, AddDeviceFragment.class.getCanonicalName(), bundle, 1929);
    }

    @Override
    public void initData() {
        super.initData();
        model = Injection.provideMyRepository();
        initView();
    }


    /**
     * The list is filled once here and again on each new single reading.
     */
    private void initView() {
        binding.ibtBack.setOnClickListener(view -> requireActivity().finish());
        binding.tvDate.setText(CustomTimeFormatUtil.getCurrentDate());
        binding.tvTime.setText(CustomTimeFormatUtil.getCurrentTime());
        recyclerView = binding.rvHrvAnalysis;
        analysisAdapter = new HeartDescribeNewAdapter();
        analysisAdapter.setIsHeart(2);
        recyclerView.setAdapter(analysisAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        // Reverse layout with stack-from-end draws the last list element first, at the top, which
        // is the same element whose value is shown large below.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        try {
            ArrayList<HeartDescribeNewEntity> listData = getListData(model.getUid());
            // getListData returns an empty list rather than null when nothing is stored, so then
            // the large label is left unchanged and the adapter gets an empty list.
            if (listData != null && listData.size() > 0) {
                String dataString = listData.get(listData.size() - 1).getValueString();
                setTwoPartText(dataString, "ms");
            }
            analysisAdapter.setList(listData);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        binding.clickSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connection is read at click time, so a device lost after setup routes to pairing
                // instead of sending.
                boolean deviceConnected = RCSPController.getInstance().isDeviceConnected();
                if (!deviceConnected) {
                    showAddDialog();

                } else {
                    byte[] data = new byte[]{(byte) 0xaa, (byte) 0xf0, (byte) 0xd6, 1, (byte) 0xd7, (byte) 0x55};  //开始测记录HRV
                    D12Manager.getInstance().sendDataToCommonEarbudsNoNotifinl(data);
                    // The label keeps this testing text until WearitLiveData reports 0 or a single
                    // reading arrives, each of which resets it.
                    binding.clickSend.setText(getString(R.string.test_data_ing));
                    heartTestingDialog = new HeartTestingDialog(2);
                    heartTestingDialog.show(getChildFragmentManager());
                }
            }
        });
        // This icon reflects connection only as of setup; later changes come from the
        // WearitLiveData observer.
        if (!RCSPController.getInstance().isDeviceConnected()) {
            binding.ibtWear.setImageResource(R.drawable.health_heart_rate_icon_unconnect);
        } else {
            binding.ibtWear.setImageResource(R.drawable.health_heart_rate_icon_wear);
        }
        binding.tvTips.setOnClickListener(view -> {
            binding.ivS.setVisibility(View.VISIBLE);
            // The marker view stays visible while the popup is open and is hidden again by the
            // popup's dismiss callback.
            new HrvPopupWindow(getContext()).showPopup(binding.ivS, () -> {
                binding.ivS.setVisibility(View.INVISIBLE);
            });
        });
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // State 0 ends any test in progress: icon switches, dialog closes and the send label
        // resets; every other value only sets the wear icon.
        model.WearitLiveData.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                if (state == 0) {
                    binding.ibtWear.setImageResource(R.drawable.health_heart_rate_icon_connect);
                    //停止测记录HRV
                    if (heartTestingDialog != null && heartTestingDialog.isShow()) {
                        heartTestingDialog.dismiss();
                    }
                    binding.clickSend.setText(getString(R.string.ios_string_575));

                } else {
                    binding.ibtWear.setImageResource(R.drawable.health_heart_rate_icon_wear);

                }
            }
        });
        //实时返回的数据，设备的单次测量HRV值
        LiveDataBus.get("single_hrv_data", byte[].class).observe(getViewLifecycleOwner(), data -> {
            // The frame must hold at least four bytes. Byte 3 is read unsigned, so the shown value
            // spans 0 to 255.
            int msValue = data[3] & 0xFF;
            try {
                setTwoPartText("" + msValue, "ms");
                binding.clickSend.setText(getString(R.string.ios_string_575));
                if (heartTestingDialog != null && heartTestingDialog.isShow()) {
                    heartTestingDialog.dismiss();
                }
                // The list is reloaded from the database rather than appended to, so the new
                // reading appears in it only once a matching HRV row exists.
                ArrayList<HeartDescribeNewEntity> listData = getListData(model.getUid());
                analysisAdapter.setList(listData);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }

        });
    }

    /**
     * Without location permission, a tips dialog explains the location and connect permissions,
     * and its right button hands off to the dispatcher, which requests the permission if still
     * missing.
     */
    private void showAddDialog() {
        if (PermissionUtil.isHasLocationPermission(requireContext())) {
            toAddDeviceFragment();
        } else {
            DialogHelp.getInstance().showPermissionsTipsDialog(getChildFragmentManager(), getActivity(), String.format(Locale.getDefault(), "%s%s", getString(R.string.request_location_permissions), getString(R.string.request_connect_permissions_tips)),
                    new TitleContentTwoButtonDialog.OnRightButtonClickListener() {
                        @Override
                        public void onRightButtonClick() {
                            HrvFragmentPermissionsDispatcher.toAddDeviceFragmentWithPermissionCheck(HrvFragment.this);
                        }
                    });

        }
    }


    /**
     * Maps each stored row to an entry holding its name, the unsigned byte at index 3 of its data
     * as the value, and its time as HH:mm:ss and MM-dd in the default time zone.
     */
    protected ArrayList<HeartDescribeNewEntity> getListData(String uid) throws ParseException {
        String deviceAddress = CacheUtil.getDeviceAddress();
        List<HrvEntity> list = DbHelper.getInstance().getHrvDao().findHrvByIdAndMac(uid, deviceAddress);
        ArrayList<HeartDescribeNewEntity> heartListData = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (HrvEntity hrvEntity : list) {
                SimpleDateFormat formatterDate = new SimpleDateFormat("MM-dd");
                SimpleDateFormat formatterTime = new SimpleDateFormat("HH:mm:ss");
                String date = formatterDate.format(new Date(hrvEntity.getTime()));
                String time = formatterTime.format(new Date(hrvEntity.getTime()));
                // Each stored data array must hold at least four bytes; a byte 0xC8 shows as
                // "200".
                HeartDescribeNewEntity healthState = new HeartDescribeNewEntity(R.drawable.health_hrv_icon_hrv, hrvEntity.getName(), "" + (hrvEntity.getData()[3] & 0xFF), time, date);
                heartListData.add(healthState);
            }
        }
        return heartListData;
    }

    /**
     * For "48" and "ms", the span over 0 to 2 is drawn at 35dip and 2 to 4 at 14dip.
     */
    public void setTwoPartText(String value, String unit) {
        SpannableString txtSpan = new SpannableString(value + unit);  //大小 字体颜色都可以通过这个方法
        AbsoluteSizeSpan txtSpan1 = new AbsoluteSizeSpan(35, true);//第一个参数为字体大小，第二个参数为是否使用dip单位
        txtSpan.setSpan(txtSpan1, 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan txtSpan2 = new AbsoluteSizeSpan(14, true);// 第二个文字大小
        txtSpan.setSpan(txtSpan2, value.length(), value.length() + unit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvMeasureLastData.setText(txtSpan);
    }

}
