/*
 * Shows a health summary screen for the signed-in user and the earbuds whose address is cached. On
 * each resume it fills weight, height, gender and age from the repository's user info. It then
 * shows the latest stored heart-rate record and, when the argument flags allow, the latest
 * blood-oxygen and HRV records, and sends a sport-data command to the earbuds. initData reads
 * those flags and wires the taps; the detail tiles open only while advertising info reports a left
 * device. initViewObservable decodes step, distance and calorie values from "hrv_data" byte
 * packets into the sport fields.
 */
package dhf.lib.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jieli.bluetooth.bean.response.ADVInfoResponse;

import dhf.lib.base.DhfApp;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.HealthEntity;
import dhf.lib.base.db.entity.HrvEntity;
import dhf.lib.base.db.entity.OxyEntity;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.CommonUtils;
import dhf.lib.base.utils.HexUtils;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.R;
import dhf.lib.home.databinding.FragmentHealthDataBinding;
import dhf.lib.home.fragment.hrv.HrvFragment;
import dhf.lib.home.fragment.oxy.BloodOxygenFragment;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.viewModel.JLearbudsHomeViewModel;

import java.util.List;

public class HealthDataFragment extends MyBaseFragment<FragmentHealthDataBinding, JLearbudsHomeViewModel> {
    /**
     * The click fields below drive a hidden title gesture: six taps, each within one second of the
     * previous tap, open the light leakage test screen.
     */
    private int clickCount = 0;                 // 点击次数计数器
    private static final int MAX_CLICKS = 6;    // 所需总点击次数
    private static final long CLICK_INTERVAL = 1000; // 1秒（毫秒表示）
    private long lastClickTime = 0;             // 上次点击时间

    private MyRepository model;
    private String TAG = HealthDataFragment.class.getCanonicalName();
    /**
     * -1 means the key was absent from the arguments, and that section is neither loaded in
     * onResume nor enabled in the layout; any other value enables it.
     */
    private int showSport = -1;
    private int showHrv = -1;
    private int showOxy = -1;
    /**
     * Starts true so the detail tiles work before any advertising info arrives;
     * updateDeviceSettings overwrites it from the left device quantity.
     */
    private boolean isLeftConnect = true;

    @Override
    public int initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_health_data;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no user info the method returns here, so no record is read and no sport command is
        // sent on this resume.
        UserInfo userInfo = Injection.provideMyRepository().userInfoLiveData.getValue();
        if (userInfo == null) {
            return;
        }
        binding.tvWeight.setText(userInfo.getWeight() + "");
        binding.tvHeight.setText(userInfo.getHeight() + "");

        //性别
        switch (userInfo.getGender()) {
            // Gender codes 1 to 4 map to string resources; any other code, for example 0, shows
            // "--".
            case 1:
                binding.tvSex.setText(getString(R.string.man));
                break;
            case 2:
                binding.tvSex.setText(getString(R.string.woman));
                break;
            case 3:
                binding.tvSex.setText(getString(R.string.other));
                break;
            case 4:
                binding.tvSex.setText(getString(R.string.prefer_not_to_say));
                break;
            default:
                binding.tvSex.setText("--");
                break;
        }

        //年龄
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getBirthday())) {
            String birthday = userInfo.getBirthday();
            // Whole years from the birthday string; with an empty birthday the age field keeps
            // whatever it showed before.
            binding.tvAge.setText(CommonUtils.calculateYearsDifference(birthday) + "");

        }

        String connectedDeviceMac = CacheUtil.getDeviceAddress();
        model = Injection.provideMyRepository();


        //心率，取最后一条记录
        List<HealthEntity> healthEntityList = DbHelper.getInstance().getHealthDao().findHealthByIdAndMac(model.getUid(), connectedDeviceMac);
        // Only the last element of the list is used; an empty or null list shows "--".
        if (healthEntityList != null && healthEntityList.size() > 0) {
            HealthEntity healthEntity = healthEntityList.get(healthEntityList.size() - 1);
            // Byte 3 of the record data is the shown value; the (int) cast keeps the byte's sign,
            // unlike the HRV value below, which is masked.
            binding.tvHealthHeart.setText((int) healthEntity.getData()[3] + "");
        } else {
            binding.tvHealthHeart.setText("--");
        }

        //血氧
        if (showOxy != -1) {
            List<OxyEntity> oxyEntityList = DbHelper.getInstance().getOxyDao().findOxyByIdAndMac(model.getUid(), connectedDeviceMac);
            if (oxyEntityList != null && oxyEntityList.size() > 0) {
                OxyEntity oxyEntity = oxyEntityList.get(oxyEntityList.size() - 1);
                binding.tvOxyCount.setText((int) oxyEntity.getData()[3] + "");
            } else {
                binding.tvOxyCount.setText("--");
            }
        }

        //hrv
        if (showHrv != -1) {
            List<HrvEntity> hrvEntityList = DbHelper.getInstance().getHrvDao().findHrvByIdAndMac(model.getUid(), connectedDeviceMac);
            if (hrvEntityList != null && hrvEntityList.size() > 0) {
                HrvEntity hrvEntity = hrvEntityList.get(hrvEntityList.size() - 1);
                // The & 0xFF mask reads the byte as unsigned, so a stored 0xC8 shows 200 rather
                // than -56.
                binding.tvHrvCount.setText((hrvEntity.getData()[3] & 0xFF) + "");
            } else {
                binding.tvHrvCount.setText("--");
            }
        }

        // The command is sent again on every resume while the sport flag is set.
        if (showSport != -1) {
            getSportData();
        }
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // getArguments() is dereferenced directly, so arguments must be set; each missing key
        // falls back to -1.
        showOxy = bundle.getInt("key_show_oxy", -1);
        showHrv = bundle.getInt("key_show_hrv", -1);
        showSport = bundle.getInt("key_show_sport", -1);

        // The same flags go to the layout binding, which uses them for the sections it shows.
        binding.setShowOxy(showOxy);
        binding.setShowHrv(showHrv);
        binding.setShowSport(showSport);

        binding.topbar.tvTopbarTitle.setText(getString(R.string.health_data));

        binding.topbar.tvTopbarLeft.setOnClickListener(v -> {
            requireActivity().finish();
        });

        // Each detail tile opens its screen only while the left device is counted as connected;
        // otherwise a short toast is shown.
        binding.clHeartRate.setOnClickListener(v -> {
            if (isLeftConnect) {
                startContainerActivity(HeartRateFragment.class.getCanonicalName());
            } else {
                showToast();
            }

        });

        binding.clOxy.setOnClickListener(v -> {
            if (isLeftConnect) {
                startContainerActivity(BloodOxygenFragment.class.getCanonicalName());
            } else {
                showToast();
            }
        });

        binding.rlUserInfo.setOnClickListener(v -> {
            // Tourists get a login dialog; other users reach the user info screen through the
            // app-wide hook, if one is set.
            if (viewModel.isTourist()) {
                showTouristLoginDialog();
                return;
            }

            if (DhfApp.mCommonFunction != null) {
                DhfApp.mCommonFunction.skipUserInfo(requireActivity());
            }
        });

        binding.topbar.tvTopbarTitle.setOnClickListener(v -> {
            long currentTime = System.currentTimeMillis();

            // 检查时间间隔是否合理
            if (currentTime - lastClickTime > CLICK_INTERVAL) {
                // 时间间隔过长，重置计数器
                clickCount = 0;
            }

            // The time is stored on every tap, so the one-second limit applies between consecutive
            // taps, not from the first tap.
            lastClickTime = currentTime;

            // The pre-increment makes the sixth quick tap reach 6; for example, taps 0.8 s apart
            // reach 6 on the sixth, while a 1.2 s gap resets the count to 0 before that tap is
            // counted.
            if (++clickCount == MAX_CLICKS) {
                // 达到所需点击次数，执行隐藏操作
                startContainerActivity(LightLeakageTestFragment.class.getCanonicalName());
                clickCount = 0; // 重置计数器
            }

        });

        binding.clHrv.setOnClickListener(v -> {
            if (isLeftConnect) {
                startContainerActivity(HrvFragment.class.getCanonicalName());
            } else {
                showToast();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The indexes read below go up to 11, so a packet must hold at least 12 bytes.
        LiveDataBus.get("hrv_data", byte[].class).observeSticky(this, data -> {
            Log.d("LIGHT_LEAKAGE_TEST", HexUtils.bytesToHex(data));
            // 第3、4、5个字节：步数
            int step = (data[3] & 0xFF) << 16 | (data[4] & 0xFF) << 8 | (data[5] & 0xFF);
            Log.d(TAG, "步数组合后的十进制数: " + step);
            binding.tvStep.setText(String.valueOf(step));

            // 第6、7、8个字节：距离
            int distance = (data[6] & 0xFF) << 16 | (data[7] & 0xFF) << 8 | (data[8] & 0xFF);
            Log.d(TAG, "距离组合后的十进制数: " + distance);
            // Distance and calories arrive in tenths: 1234 shows as "123.4". String.format uses
            // the default locale, so the decimal separator can differ.
            binding.tvDistance.setText(String.format("%.1f", (distance / 10.0)));

            // 第9、10、11个字节：卡路里
            int calories = (data[9] & 0xFF) << 16 | (data[10] & 0xFF) << 8 | (data[11] & 0xFF);
            Log.d(TAG, "卡路里组合后的十进制数: " + calories);
            binding.tvCalorie.setText(String.format("%.1f", (calories / 10.0)));

        });
        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.deviceADVInfoMLD.observe(getViewLifecycleOwner(), advInfoResponse -> {
            updateDeviceSettings(advInfoResponse);
        });
    }

    private void updateDeviceSettings(ADVInfoResponse advInfoResponse) {
        // A left device quantity of 0 marks the left side as disconnected, and any other value as
        // connected.
        isLeftConnect = advInfoResponse.getLeftDeviceQuantity() != 0;
    }

    private void showToast() {
        ToastUtils.showShort(getString(R.string.ios_string_546));
    }

    private void getSportData() {
        // A fixed six-byte command, sent unchanged on each call.
        byte[] data = {(byte) 0xAA, (byte) 0xF0, (byte) 0xD5, 0x01, (byte) 0xD6, 0x55};
        D12Manager.getInstance().sendDataToCommonEarbuds(data);
    }
}
