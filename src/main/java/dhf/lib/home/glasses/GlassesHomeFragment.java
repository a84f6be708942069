/*
 * Home screen for the glasses. It makes sure the custom command parser is initialised, then sends
 * the Wi-Fi credential request through the view model. It wires the tiles: the check tile joins
 * the glasses' Wi-Fi network and fetches the media list, the photo and guide tiles open
 * GlassesMediaFragment and GlassesGuideFragment inside ContentActivity, and the voice tile opens
 * the AI assistant. From the bus it logs the Wi-Fi payload and keeps the latest thumbnail in
 * pictureData, which it shows and later forwards to the assistant.
 */
package dhf.lib.home.glasses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.home.R;
import dhf.lib.home.databinding.FragmentGlassesHomeBinding;
import dhf.lib.home.utils.Util;
import dhf.lib.home.utils.WiFiConnector;
import dhf.lib.home.utils.WiFiDirectHelper;
import dhf.lib.home.utils.customcmd.CustomCmdParsesHelper;

public class GlassesHomeFragment extends MyBaseFragment<FragmentGlassesHomeBinding, GlassesHomeViewModel> {
    private WiFiDirectHelper wifiDirectHelper;
    private boolean isConnect=false;
    /**
     * Holds the most recent thumbnail bytes from the bus, and stays null until one arrives.
     */
    private byte[] pictureData;
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_glasses_home;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        // The isInit guard means that a second call to initData does not initialise the shared
        // singleton again.
        if(!CustomCmdParsesHelper.getInstance().isInit()){
            // 必须执行初始化操作
            CustomCmdParsesHelper.getInstance().initByCommonEarbuds(BaseApplication.getInstance().getBaseContext());
        }
        // Runs after the parser check above, so the parser is set up before the first command is
        // sent.
        viewModel.getWIfiSsidAndPassword();
        binding.rlCheck.setOnClickListener(view -> {
            // The list is requested right away on click, and again in onConnected once the network
            // joins.
            viewModel.getFileList();
            // Each click builds a new WiFiConnector with its own listener and connects to a fixed
            // network name with WPA security.
            new WiFiConnector(requireContext(), new WiFiConnector.OnWiFiConnectListener() {
                @Override
                public void onConnecting() {
                    KLog.d("WiFiState", "正在连接...");
                }

                @Override
                public void onConnected() {
                    KLog.d("WiFiState", "连接成功！");
                    isConnect=true;
                    viewModel.getFileList();
                }

                @Override
                public void onDisconnected() {
                    KLog.d("WiFiState", "连接断开");
                    isConnect=false;
                }

                @Override
                public void onConnectionFailed(String reason) {
                    KLog.e("WiFiState", "连接失败: " + reason);
                    isConnect=false;
                }

                @Override
                public void onTimeout() {

                }
            }).connect("AW-AI-GLASS", "Aa123456", WiFiConnector.SecurityType.WPA, false);
        });
        binding.rlVoice.setOnClickListener(view -> {

        });
        binding.rlPhoto.setOnClickListener(view -> ContentActivity.startContentActivity(getActivity(), GlassesMediaFragment.class.getCanonicalName()));
        binding.rlGuide.setOnClickListener(view -> ContentActivity.startContentActivity(getActivity(), GlassesGuideFragment.class.getCanonicalName()));
        // A view keeps only its last click listener, so this one replaces the empty listener set
        // above and is the one that runs.
        binding.rlVoice.setOnClickListener(view -> {
            // Nothing happens when no AI translate function is registered in DhfApp.
            if (DhfApp.mAiTranslateFunction != null) {
                Bundle bundle = new Bundle();
                // If no thumbnail has arrived yet, pictureData is null and the bundle carries null
                // under this key.
                bundle.putByteArray("open_ai_assistant",pictureData);
                DhfApp.mAiTranslateFunction.skipToAiAiAssistantHome(requireContext(),bundle);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        LiveDataBus.get("GLASS_WIFI_SSID_PWD", byte[].class).observe(this, data -> {
            // The payload carries the Wi-Fi password, so only its size is logged
            KLog.d("PicByte length:" + (data == null ? 0 : data.length));
            // Only element 0 of the returned array is used here, and it is logged as the SSID.
            String[] wifiName = Util.getGlassesWifiName(data);
            KLog.d("wifiSSID:" + wifiName[0]);

        });
        LiveDataBus.get("GLASS_THUMBNAIL_DATA", byte[].class).observeSticky(this, data -> {
            // The bytes are stored before drawing, so the voice tile always forwards the latest
            // thumbnail received.
            pictureData = data;
            loadBitmapWithGlide(data);
        });
    }


    private void loadBitmapWithGlide(byte[] data) {
        // Null or empty data is skipped, so the last image shown stays on screen.
        if (data != null && data.length > 0) {
            // Glide.with(this) binds the load to the fragment's lifecycle.
            Glide.with(this)
                    .load(data)
                    .into(binding.ivDevice);
        }
    }
}
