/*
 * Maps Android layout resource ids and view tags to generated binding classes for the fourteen
 * layouts of this module, and maps binding-variable ids to their names. A layout id is first
 * turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. That code picks a switch case,
 * and the view's tag must then match that layout's tag string before its binding class is built.
 * InnerLayoutIdLookup gives the reverse path from a tag back to the layout id, and InnerBrLookup
 * answers id-to-name queries. The constants, both static tables and the switch cases must all name
 * the same layouts; collectDependencies lists the other modules' mappers.
 */
package com.ixnevo.earbuds;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnevo.earbuds.databinding.ActivityLoginDhfBindingImpl;
import com.ixnevo.earbuds.databinding.ActivityMainBindingImpl;
import com.ixnevo.earbuds.databinding.ActivityWelcomeDhfBindingImpl;
import com.ixnevo.earbuds.databinding.FragmentD40HomeDhfBindingImpl;
import com.ixnevo.earbuds.databinding.FragmentEarphoneMineDhfBindingImpl;
import com.ixnevo.earbuds.databinding.FragmentJlearbudsHomeModifyDhfBindingImpl;
import com.ixnevo.earbuds.databinding.FragmentLoginByPasswordDhfBindingImpl;
import com.ixnevo.earbuds.databinding.FragmentMessageYbqBindingImpl;
import com.ixnevo.earbuds.databinding.FragmentNoneDeviceDhfBindingImpl;
import com.ixnevo.earbuds.databinding.FragmentSearchNoneBindingImpl;
import com.ixnevo.earbuds.databinding.FragmentSppLanXunHomeDhfBindingImpl;
import com.ixnevo.earbuds.databinding.FragmentSuoAiSearchNoneBindingImpl;
import com.ixnevo.earbuds.databinding.FragmentWebYbqBindingImpl;
import com.ixnevo.earbuds.databinding.ItemFullDelHistoryDeviceDhfBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes 1 to 14, one per layout. Each must be positive and distinct, because
   * SparseIntArray.get returns 0 for a key it lacks and getDataBinder treats 0 as not handled by
   * this mapper.
   */
  private static final int LAYOUT_ACTIVITYLOGINDHF = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYWELCOMEDHF = 3;

  private static final int LAYOUT_FRAGMENTD40HOMEDHF = 4;

  private static final int LAYOUT_FRAGMENTEARPHONEMINEDHF = 5;

  private static final int LAYOUT_FRAGMENTJLEARBUDSHOMEMODIFYDHF = 6;

  private static final int LAYOUT_FRAGMENTLOGINBYPASSWORDDHF = 7;

  private static final int LAYOUT_FRAGMENTMESSAGEYBQ = 8;

  private static final int LAYOUT_FRAGMENTNONEDEVICEDHF = 9;

  private static final int LAYOUT_FRAGMENTSEARCHNONE = 10;

  private static final int LAYOUT_FRAGMENTSPPLANXUNHOMEDHF = 11;

  private static final int LAYOUT_FRAGMENTSUOAISEARCHNONE = 12;

  private static final int LAYOUT_FRAGMENTWEBYBQ = 13;

  private static final int LAYOUT_ITEMFULLDELHISTORYDEVICEDHF = 14;

  /**
   * Turns an R.layout id into its local code, with room for the fourteen entries added below. It
   * is filled once in the static block and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Each layout here needs a matching constant, a switch case in getDataBinder and a tag entry
    // in InnerLayoutIdLookup; adding one without the others leaves that layout unbound or its tag
    // unresolvable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_dhf, LAYOUT_ACTIVITYLOGINDHF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome_dhf, LAYOUT_ACTIVITYWELCOMEDHF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_d40_home_dhf, LAYOUT_FRAGMENTD40HOMEDHF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_earphone_mine_dhf, LAYOUT_FRAGMENTEARPHONEMINEDHF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jlearbuds_home_modify_dhf, LAYOUT_FRAGMENTJLEARBUDSHOMEMODIFYDHF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_by_password_dhf, LAYOUT_FRAGMENTLOGINBYPASSWORDDHF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_ybq, LAYOUT_FRAGMENTMESSAGEYBQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_none_device_dhf, LAYOUT_FRAGMENTNONEDEVICEDHF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_none, LAYOUT_FRAGMENTSEARCHNONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spp_lan_xun_home_dhf, LAYOUT_FRAGMENTSPPLANXUNHOMEDHF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_suo_ai_search_none, LAYOUT_FRAGMENTSUOAISEARCHNONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_ybq, LAYOUT_FRAGMENTWEBYBQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_full_del_history_device_dhf, LAYOUT_ITEMFULLDELHISTORYDEVICEDHF);
  }

  /**
   * Builds the binding for one inflated root view. Example: R.layout.activity_main yields code 2,
   * so the LAYOUT_ACTIVITYMAIN case runs, requires the tag layout/activity_main_0 and returns a
   * new ActivityMainBindingImpl over the component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A code of 0 skips straight to the null return, which tells the caller this module does not
    // own the layout.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so an untagged root of a known layout fails with a
      // RuntimeException instead of the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGINDHF: {
          // Only the exact _0 tag string for this layout is accepted; any other tag value, such as
          // the root tag of a different layout, reaches the IllegalArgumentException below, which
          // reports the received tag.
          if("layout/activity_login_dhf_0".equals(tag)) {
            return new ActivityLoginDhfBindingImpl(component, view);
          }
          // Every case ends in either a return or a throw, so no case falls through into the next
          // one.
          throw new IllegalArgumentException("The tag for activity_login_dhf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOMEDHF: {
          if("layout/activity_welcome_dhf_0".equals(tag)) {
            return new ActivityWelcomeDhfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome_dhf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTD40HOMEDHF: {
          if("layout/fragment_d40_home_dhf_0".equals(tag)) {
            return new FragmentD40HomeDhfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_d40_home_dhf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARPHONEMINEDHF: {
          if("layout/fragment_earphone_mine_dhf_0".equals(tag)) {
            return new FragmentEarphoneMineDhfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_earphone_mine_dhf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJLEARBUDSHOMEMODIFYDHF: {
          if("layout/fragment_jlearbuds_home_modify_dhf_0".equals(tag)) {
            return new FragmentJlearbudsHomeModifyDhfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jlearbuds_home_modify_dhf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINBYPASSWORDDHF: {
          if("layout/fragment_login_by_password_dhf_0".equals(tag)) {
            return new FragmentLoginByPasswordDhfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_by_password_dhf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEYBQ: {
          if("layout/fragment_message_ybq_0".equals(tag)) {
            return new FragmentMessageYbqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_ybq is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNONEDEVICEDHF: {
          if("layout/fragment_none_device_dhf_0".equals(tag)) {
            return new FragmentNoneDeviceDhfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_none_device_dhf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHNONE: {
          if("layout/fragment_search_none_0".equals(tag)) {
            return new FragmentSearchNoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_none is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPPLANXUNHOMEDHF: {
          if("layout/fragment_spp_lan_xun_home_dhf_0".equals(tag)) {
            return new FragmentSppLanXunHomeDhfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spp_lan_xun_home_dhf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUOAISEARCHNONE: {
          if("layout/fragment_suo_ai_search_none_0".equals(tag)) {
            return new FragmentSuoAiSearchNoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_suo_ai_search_none is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBYBQ: {
          if("layout/fragment_web_ybq_0".equals(tag)) {
            return new FragmentWebYbqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_ybq is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFULLDELHISTORYDEVICEDHF: {
          if("layout/item_full_del_history_device_dhf_0".equals(tag)) {
            return new ItemFullDelHistoryDeviceDhfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_full_del_history_device_dhf is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in INTERNAL_LAYOUT_ID_LOOKUP, since every code from 1 to 14
    // either returns a binding or throws.
    return null;
  }

  /**
   * Variant for a layout whose root is several views; only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same local-code test as the single-view variant; an unknown layout returns null without
    // reading any tag.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view carries a tag still ends at
      // the null return; only a missing tag changes the outcome, by throwing.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: finds the layout id for a tag, for example layout/fragment_web_ybq_0
   * gives R.layout.fragment_web_ybq.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both return 0, the same value used elsewhere here for no
    // layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so a missing key cannot raise a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name for a binding-variable id; for example, 0 gives _all and 9 gives click. An id
   * outside 0 to 87 returns null, because SparseArray.get returns null for a key it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding nine mappers from the libraries this module uses; the
   * capacity of 9 matches the nine adds, so the list never grows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // The list order below is the order handed back to the caller, starting with the base adapters
    // mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new dhf.lib.base.DataBinderMapperImpl());
    result.add(new dhf.lib.bluetooth.DataBinderMapperImpl());
    result.add(new dhf.lib.common.DataBinderMapperImpl());
    result.add(new dhf.lib.home.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable names keyed by id. The nested class is loaded on first access, which happens
   * through convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 88 matches ids 0 through 87, each added once below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(88);

    static {
      sKeys.put(1, "SearchBottomMainModel");
      sKeys.put(2, "SearchBottomRingModel");
      // Id 0 is put after ids 1 and 2, but SparseArray keeps its keys sorted, so insertion order
      // does not affect lookups.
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

  /**
   * Tag-to-layout table used only by getLayoutId; its keys are the same tag strings that
   * getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds one entry per layout in INTERNAL_LAYOUT_ID_LOOKUP, fourteen in all.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_login_dhf_0", R.layout.activity_login_dhf);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_welcome_dhf_0", R.layout.activity_welcome_dhf);
      sKeys.put("layout/fragment_d40_home_dhf_0", R.layout.fragment_d40_home_dhf);
      sKeys.put("layout/fragment_earphone_mine_dhf_0", R.layout.fragment_earphone_mine_dhf);
      sKeys.put("layout/fragment_jlearbuds_home_modify_dhf_0", R.layout.fragment_jlearbuds_home_modify_dhf);
      sKeys.put("layout/fragment_login_by_password_dhf_0", R.layout.fragment_login_by_password_dhf);
      sKeys.put("layout/fragment_message_ybq_0", R.layout.fragment_message_ybq);
      sKeys.put("layout/fragment_none_device_dhf_0", R.layout.fragment_none_device_dhf);
      sKeys.put("layout/fragment_search_none_0", R.layout.fragment_search_none);
      sKeys.put("layout/fragment_spp_lan_xun_home_dhf_0", R.layout.fragment_spp_lan_xun_home_dhf);
      sKeys.put("layout/fragment_suo_ai_search_none_0", R.layout.fragment_suo_ai_search_none);
      sKeys.put("layout/fragment_web_ybq_0", R.layout.fragment_web_ybq);
      sKeys.put("layout/item_full_del_history_device_dhf_0", R.layout.item_full_del_history_device_dhf);
    }
  }
}
