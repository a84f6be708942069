/*
 * Maps layouts and binding variable ids for this module's data binding. It registers no layouts of
 * its own, so both getDataBinder overloads and getLayoutId find nothing locally and return null or
 * 0. The layouts of the other modules are reached through the mappers that collectDependencies
 * returns. convertBrIdToString turns a numeric variable id back into its name using the fixed
 * table in InnerBrLookup.
 */
package dhf.lib.bluetooth;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * This map is empty, so every lookup here misses.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  static {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so the check below treats 0 as "not a layout
    // of this module".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A bound layout root carries a tag, and an untagged view here means the layout id does
        // not belong to this view.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked when a layout has several roots.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dhf.lib.base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The capacity of 88 matches the ids 0 through 87 that are put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(88);

    static {
      sKeys.put(1, "SearchBottomMainModel");
      sKeys.put(2, "SearchBottomRingModel");
      // Id 0 is the "_all" entry, which refers to every variable rather than to one.
      sKeys.put(0, "_all");
      sKeys.put(3, "addCustomPopViewModel");
      sKeys.put(4, "ancModel");
      sKeys.put(5, "appleViewModel");
      sKeys.put(6, "bean");
      sKeys.put(7, "bindViewModel");
      sKeys.put(8, "bloodOxyViewModel");
      sKeys.put(9, "click");
      sKeys.put(10, "context");
      sKeys.put(11, "currentChoiceCountdown");
      sKeys.put(12, "d12HomeViewModel");
      sKeys.put(13, "deviceConnectViewModel");
      sKeys.put(14, "deviceName");
      sKeys.put(15, "deviceSettingViewModel");
      sKeys.put(16, "deviceTypeListViewModel");
      sKeys.put(17, "dialogNotificationViewModel");
      sKeys.put(18, "earphoneConnectViewModel");
      sKeys.put(19, "earphoneHistoryRecordViewModel");
      sKeys.put(20, "earphoneHomeViewModel");
      sKeys.put(21, "earphoneMineViewModel");
      sKeys.put(22, "eqViewModel");
      sKeys.put(23, "hadAllPermission");
      sKeys.put(24, "hasCustomVolume");
      sKeys.put(25, "hasHighAndLow");
      sKeys.put(26, "heartRateViewModel");
      sKeys.put(27, "heartViewModel");
      sKeys.put(28, "helpAndFeedbackViewModel");
      sKeys.put(29, "hessEHomeViewModel");
      sKeys.put(30, "hesseHomeViewModel");
      sKeys.put(31, "historyDevice");
      sKeys.put(32, "info");
      sKeys.put(33, "isCircle");
      sKeys.put(34, "isConnected");
      sKeys.put(35, "isConnecting");
      sKeys.put(36, "isEmptyMusic");
      sKeys.put(37, "isSelectAiMusic");
      sKeys.put(38, "isTourist");
      sKeys.put(39, "jlearbudsHomeViewModel");
      sKeys.put(40, "last");
      sKeys.put(41, "localMusic");
      sKeys.put(42, "loginViewModel");
      sKeys.put(43, "mD12Device");
      sKeys.put(44, "mHESSEDevice");
      sKeys.put(45, "memberInfo");
      sKeys.put(46, "modifyPwdViewModel");
      sKeys.put(47, "musicInfo");
      sKeys.put(48, "musicManagement");
      sKeys.put(49, "musicString");
      sKeys.put(50, "noImage");
      sKeys.put(51, "noiseString");
      sKeys.put(52, "noneDeviceViewModel");
      sKeys.put(53, "notificationSettingViewModel");
      sKeys.put(54, "notificationViewModel");
      sKeys.put(55, "orderDetails");
      sKeys.put(56, "orderViewModel");
      sKeys.put(57, "permissionViewModel");
      sKeys.put(58, "phoneNumber");
      sKeys.put(59, "popupWindowViewModel");
      sKeys.put(60, "position");
      sKeys.put(61, "problemTypeListViewModel");
      sKeys.put(62, "progress");
      sKeys.put(63, "screenProtection");
      sKeys.put(64, "screenProtectionCountdown");
      sKeys.put(65, "searchDeviceViewModel");
      sKeys.put(66, "selectType");
      sKeys.put(67, "settingViewModel");
      sKeys.put(68, "showChargingOta");
      sKeys.put(69, "showEarbudsOta");
      sKeys.put(70, "showHrv");
      sKeys.put(71, "showOxy");
      sKeys.put(72, "showSport");
      sKeys.put(73, "smsCodeViewModel");
      sKeys.put(74, "title");
      sKeys.put(75, "toolbarViewModel");
      sKeys.put(76, "toolsViewModel");
      sKeys.put(77, "upgradeViewModel");
      sKeys.put(78, "url");
      sKeys.put(79, "userInfo");
      sKeys.put(80, "version");
      sKeys.put(81, "versions");
      sKeys.put(82, "vipMember");
      sKeys.put(83, "vipPackage");
      sKeys.put(84, "welcomeViewModel");
      sKeys.put(85, "whiteNoiseFreeViewModel");
      sKeys.put(86, "whiteNoiseViewModel");
      sKeys.put(87, "whiteNoiseVipViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * This map is empty, so getLayoutId returns 0 for every non-null tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    static {
    }
  }
}
