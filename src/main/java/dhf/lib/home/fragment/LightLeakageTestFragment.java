/*
 * Shows three 32-bit readings (green, red, infrared) taken from light-leakage test replies posted
 * on the LiveDataBus key "light_leakage_test". The test button sends a fixed command through
 * D12Manager. Because the observer is sticky, the last reply posted before the fragment opened is
 * shown at once.
 */
package dhf.lib.home.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.utils.HexUtils;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.home.R;
import dhf.lib.home.databinding.FragmentLightLeakageTestBinding;
import dhf.lib.home.manager.D12Manager;

public class LightLeakageTestFragment extends MyBaseFragment<FragmentLightLeakageTestBinding, MyBaseViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_light_leakage_test;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();

        binding.topbar.tvTopbarTitle.setText("漏光测试");
        binding.topbar.tvTopbarLeft.setOnClickListener(view -> requireActivity().finish());

        // Each reply must hold at least 15 bytes, since index 14 is read.
        LiveDataBus.get("light_leakage_test", byte[].class).observeSticky(this, value -> {
            String hexStr = HexUtils.bytesToHex(value);
            Log.d("LIGHT_LEAKAGE_TEST", hexStr);
            // 绿灯：第3~6字节，高位在前

            int num1 = (value[3] & 0xFF) << 24;
            int num2 = (value[4] & 0xFF) << 16;
            int num3 = (value[5] & 0xFF) << 8;
            int num4 = value[6] & 0xFF;
            // 合并成一个整数
            int combinedNumber = num1 | num2 | num3 | num4;
            Log.d("MainActivity", "绿灯组合后的十进制数: " + combinedNumber);
            binding.tvGreenValue.setText(String.valueOf(combinedNumber));

            // 红灯：第7~10字节
            num1 = (value[7] & 0xFF) << 24;
            num2 = (value[8] & 0xFF) << 16;
            num3 = (value[9] & 0xFF) << 8;
            num4 = value[10] & 0xFF;
            // 合并成一个整数
            combinedNumber = num1 | num2 | num3 | num4;
            Log.d("MainActivity", "红灯组合后的十进制数: " + combinedNumber);
            binding.tvRedValue.setText(String.valueOf(combinedNumber));

            // 红外灯：第11~14字节
            num1 = (value[11] & 0xFF) << 24;
            num2 = (value[12] & 0xFF) << 16;
            num3 = (value[13] & 0xFF) << 8;
            num4 = value[14] & 0xFF;
            // 合并成一个整数
            combinedNumber = num1 | num2 | num3 | num4;
            Log.d("MainActivity", "红外灯组合后的十进制数: " + combinedNumber);
            binding.tvInfraredValue.setText(String.valueOf(combinedNumber));
        });

        binding.btnTest.setOnClickListener(view -> startLightLeakageTest());
    }

    private void startLightLeakageTest(){
        // A fixed six-byte command with no parameters; its reply arrives through the bus observer
        // in initData.
        byte[] bytes = {(byte) 0xAA, (byte)0xF0, (byte) 0xCF, 1, (byte) 0xD0, (byte)  0x55};
        D12Manager.getInstance().sendDataToCommonEarbudsNoNotifinl(bytes);
    }
}
