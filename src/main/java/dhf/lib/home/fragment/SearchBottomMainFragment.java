/*
 * Bottom panel of the device search screen, with a left button that rings the earbuds and a right
 * button that opens navigation. It reads and writes state on its parent SearchDeviceFragment,
 * which sends the device commands and launches the map. If getLanXunIsOnline is true, the left
 * button toggles a ring command through the parent, showing a help dialog on the first use.
 * Otherwise it asks the parent to show its ring fragment when btnStatus is set. setConnectStatus
 * writes btnStatus and refreshes the icon, and onDestroyView stops a ring that is still running.
 */
package dhf.lib.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jieli.component.utils.ToastUtil;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.base.utils.Utils;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.databinding.FragmentSearchBottomMainBinding;
import dhf.lib.home.utils.MapUtil;
import dhf.lib.home.viewModel.SearchBottomMainModel;

public class SearchBottomMainFragment extends MyBaseFragment<FragmentSearchBottomMainBinding, SearchBottomMainModel> {

    private SearchDeviceFragment parentFragment;

    /**
     * Fixed destination name and coordinates passed to the map call in openTencentMap.
     */
    String locationName = "杭州市西湖文化广场";
    Double longitude = 120.162979;
    Double latitude = 30.276701;

    /**
     * True from the moment a start-ring command is sent until a stop is sent; each tap flips it.
     */
    public boolean isLanXunFinding;

    public SearchBottomMainFragment() {
    }

    /**
     * The stored parent is replaced in initData by getParentFragment, so this argument only
     * matters before that point.
     */
    public SearchBottomMainFragment(SearchDeviceFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_search_bottom_main;
    }

    @Override
    public int initVariableId() {
        return BR.SearchBottomMainModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Takes the parent from the fragment manager; a parent of any other type makes this cast
        // throw.
        parentFragment = (SearchDeviceFragment) getParentFragment();
        //播放声音
        binding.relSearchLeftBtn.setOnClickListener(view -> {
            if (parentFragment == null) {
                return;
            }
            if (parentFragment.getLanXunIsOnline()) {
                // 蓝讯查找耳机
                if (!CacheUtil.getMapUseHelpDialog()) {
                    CacheUtil.setMapUseHelpDialog();
                    parentFragment.showQrcodeDialog();
                    return;
                }
                // The flag is flipped before the command and the UI update, so the icon and text
                // always show the state that was just sent.
                isLanXunFinding = !isLanXunFinding;
                //发送消息给到设备
                parentFragment.sendLanXunFindEar(isLanXunFinding);
                binding.icSearchLeftBtn.setImageResource(isLanXunFinding ? R.drawable.home_look_up_icon_play_back : R.drawable.home_look_up_icon_play_sound);
                binding.tvNotConnected.setText(isLanXunFinding? getResources().getText(R.string.ring_stop) : getResources().getText(R.string.play_sound));
            } else {
                //连接成功
                if (parentFragment.btnStatus) {
                    parentFragment.isShowRindFragment(true);
                }
            }
        });

        //导航
        binding.icSearchRightBtn.setOnClickListener(v ->  {
            if (parentFragment.hasAddress()){
                // The map is opened only when the parent has an address; the toast is shown for
                // 3000 ms.
                ToastUtil.showToast(getString(R.string.opening_the_map), 3000);
                parentFragment.toMaps();
            } else {
                ToastUtils.showShort(getString(R.string.ios_string_120));
            }
        });

        binding.tvNavigation.setText(Utils.getContext().getResources().getText(R.string.navigation));

        // The initial icon and label follow the parent's btnStatus.
        if (parentFragment.btnStatus) {
            binding.icSearchLeftBtn.setImageResource(R.drawable.home_look_up_icon_play_sound);
        } else {
            binding.icSearchLeftBtn.setImageResource(R.drawable.home_look_up_icon_unconnected);
        }
        binding.tvNotConnected.setText(parentFragment.btnStatus ? getString(R.string.play_sound): getResources().getText(R.string.search_not_connected));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sends a stop when the view goes away, so a ring started here does not keep going after
        // the panel is gone.
        if (isLanXunFinding && parentFragment != null) {
            parentFragment.sendLanXunFindEar(false);
            isLanXunFinding = false;
        }
    }

    public void setConnectStatus(boolean status) {
        // Skipped when the fragment is not attached, since the resource strings and views below
        // need an attached fragment.
        if (!isAdded() || isDetached()) { //fragment没有绑定到Activity或者已经被销毁了
            return;
        }
        KLog.d("setConnectStatus = " + status) ;
        // Written on the parent so later taps, and initData on a recreated panel, see the new
        // status.
        parentFragment.btnStatus = status;
        if (status) {
            binding.icSearchLeftBtn.setImageResource(R.drawable.home_look_up_icon_play_sound);
        } else {
            binding.icSearchLeftBtn.setImageResource(R.drawable.home_look_up_icon_unconnected);
        }
        binding.tvNotConnected.setText(status ? getString(R.string.play_sound) : getResources().getText(R.string.search_not_connected));
    }

    private void openGaoDeMap() {
        if (!MapUtil.isGdMapInstalled()) {
            ToastUtils.showShort(getString(R.string.map_not_install), getString(R.string.map_a));
        }
    }

    private void openTencentMap() {
        if (MapUtil.isTencentMapInstalled()) {
            MapUtil.openTencentMap(getContext(), 0, 0, null, latitude, longitude, locationName);
        } else {
            ToastUtils.showShort(getString(R.string.map_not_install), getString(R.string.map_tencent));
        }
    }

    private void addFragment(Fragment frg, String name) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_search_container, frg, name);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Builds a route URI for the map app's package and starts it. The origin name and coordinates
     * are added only when sLatitude is nonzero, so a 0 latitude yields
     * "...&dlat=D&dlon=E&dname=N&dev=0&t=0" with no origin. Names are URI-encoded, and
     * startActivity throws ActivityNotFoundException if that package is not installed.
     */
    public static void openGaoDeNavi(Context context, double sLatitude, double sLongitude, String sName, double dLatitude, double dLongitude, String dName) {
        StringBuilder stringBuilder = new StringBuilder("amapuri://route/plan?sourceApplication=maxuslife");
        if (sLatitude != 0) {
            stringBuilder.append("&sname=")
                    .append(Uri.encode(sName))
                    .append("&slat=").append(sLatitude).append("&slon=").append(sLongitude);
        }
        stringBuilder.append("&dlat=")
                .append(dLatitude)
                .append("&dlon=")
                .append(dLongitude)
                .append("&dname=")
                .append(Uri.encode(dName))
                .append("&dev=0")
                .append("&t=0");
        String url = stringBuilder
                .toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }
}
