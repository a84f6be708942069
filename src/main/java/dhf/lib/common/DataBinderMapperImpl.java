/*
 * Maps Android layout resource ids to data binding classes, so a view inflated from one of the
 * sixty-four layouts listed here can be wrapped in its matching binding object. getDataBinder
 * first turns a resource id into a small local id through a sparse table. It then checks that the
 * view carries a tag and hands the view to one of two switch methods, chosen by the local id.
 * There the tag is matched against a fixed string before the binding is built. getLayoutId runs
 * the other way, from such a tag string back to a resource id, and convertBrIdToString turns
 * numeric variable ids into names. The static tables are filled once, when their class
 * initializes, and are only read afterwards.
 */
package dhf.lib.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.databinding.ActivityCropVideoBindingImpl;
import dhf.lib.common.databinding.ActivityLoginBindingImpl;
import dhf.lib.common.databinding.ActivityWelcomeBindingImpl;
import dhf.lib.common.databinding.DialogBottomDomesticPayChooseBindingImpl;
import dhf.lib.common.databinding.DialogPopupWindowTagBindingImpl;
import dhf.lib.common.databinding.DialogShareBindingImpl;
import dhf.lib.common.databinding.FragmentAboutBindingImpl;
import dhf.lib.common.databinding.FragmentAddCustomPopBindingImpl;
import dhf.lib.common.databinding.FragmentBindingByCodeBindingImpl;
import dhf.lib.common.databinding.FragmentBindingByPasswordBindingImpl;
import dhf.lib.common.databinding.FragmentBindingByRegisterBindingImpl;
import dhf.lib.common.databinding.FragmentDestroyAccountBindingImpl;
import dhf.lib.common.databinding.FragmentDeviceTypeListBindingImpl;
import dhf.lib.common.databinding.FragmentDialogNotificationBindingImpl;
import dhf.lib.common.databinding.FragmentDiscoverWallpaperBindingImpl;
import dhf.lib.common.databinding.FragmentEarphoneMineBindingImpl;
import dhf.lib.common.databinding.FragmentFeedbackBindingImpl;
import dhf.lib.common.databinding.FragmentFeedbackDetailBindingImpl;
import dhf.lib.common.databinding.FragmentFeedbackProcessedBindingImpl;
import dhf.lib.common.databinding.FragmentFeedbackProgressBindingImpl;
import dhf.lib.common.databinding.FragmentForgetPasswordBindingImpl;
import dhf.lib.common.databinding.FragmentHelpAndFeedbackBindingImpl;
import dhf.lib.common.databinding.FragmentLanguageSetBindingImpl;
import dhf.lib.common.databinding.FragmentLocalWallpaperBindingImpl;
import dhf.lib.common.databinding.FragmentLoginByCodeBindingImpl;
import dhf.lib.common.databinding.FragmentLoginByPasswordBindingImpl;
import dhf.lib.common.databinding.FragmentMakePopStatusBindingImpl;
import dhf.lib.common.databinding.FragmentModifyPasswordBindingImpl;
import dhf.lib.common.databinding.FragmentMyFeedbackBindingImpl;
import dhf.lib.common.databinding.FragmentNoiseBindingImpl;
import dhf.lib.common.databinding.FragmentNoiseFreeBindingImpl;
import dhf.lib.common.databinding.FragmentNoiseVipBindingImpl;
import dhf.lib.common.databinding.FragmentNotificationBindingImpl;
import dhf.lib.common.databinding.FragmentOfficialWallpaperBindingImpl;
import dhf.lib.common.databinding.FragmentOrderDetailsBindingImpl;
import dhf.lib.common.databinding.FragmentOrderListBindingImpl;
import dhf.lib.common.databinding.FragmentPopupWindowBindingImpl;
import dhf.lib.common.databinding.FragmentProblemDetailBindingImpl;
import dhf.lib.common.databinding.FragmentProblemTypeListBindingImpl;
import dhf.lib.common.databinding.FragmentRegisterBindingImpl;
import dhf.lib.common.databinding.FragmentSetPasswordBindingImpl;
import dhf.lib.common.databinding.FragmentSettingBindingImpl;
import dhf.lib.common.databinding.FragmentTabNoiseBindingImpl;
import dhf.lib.common.databinding.FragmentTabNoiseListBindingImpl;
import dhf.lib.common.databinding.FragmentTestConfigBindingImpl;
import dhf.lib.common.databinding.FragmentThemeitemWallpaperBindingImpl;
import dhf.lib.common.databinding.FragmentThirdAccountBindListBindingImpl;
import dhf.lib.common.databinding.FragmentThirdAccountBindingImpl;
import dhf.lib.common.databinding.FragmentThirdAccountUnbindBindingImpl;
import dhf.lib.common.databinding.FragmentToolsBindingImpl;
import dhf.lib.common.databinding.FragmentUserInfoBindingImpl;
import dhf.lib.common.databinding.FragmentVideoCutBindingImpl;
import dhf.lib.common.databinding.FragmentVipMemberBindingImpl;
import dhf.lib.common.databinding.FragmentWallpaperDetailBindingImpl;
import dhf.lib.common.databinding.FragmentWallpaperDetailOldBindingImpl;
import dhf.lib.common.databinding.ItemLanguageSetBindingImpl;
import dhf.lib.common.databinding.ItemOnlineWallpaper2BindingImpl;
import dhf.lib.common.databinding.ItemPopupWindowThemeBindingImpl;
import dhf.lib.common.databinding.ItemVipBenefitsBindingImpl;
import dhf.lib.common.databinding.ItemVipMemberPackageBindingImpl;
import dhf.lib.common.databinding.LayoutEmptyWallpaperBindingImpl;
import dhf.lib.common.databinding.LayoutGetSmsCodeNewBindingImpl;
import dhf.lib.common.databinding.LayoutToolbarBindingImpl;
import dhf.lib.common.databinding.ViewUserAgreementBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a local id constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in the lookup method for its group, and a tag entry in
 * InnerLayoutIdLookup. If a layout is added or removed without touching all four, getDataBinder or
 * getLayoutId gives a wrong answer, null or 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 and run without gaps in alphabetical order of layout name. 0 is kept free
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as an
   * unknown layout.
   */
  private static final int LAYOUT_ACTIVITYCROPVIDEO = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYWELCOME = 3;

  private static final int LAYOUT_DIALOGBOTTOMDOMESTICPAYCHOOSE = 4;

  private static final int LAYOUT_DIALOGPOPUPWINDOWTAG = 5;

  private static final int LAYOUT_DIALOGSHARE = 6;

  private static final int LAYOUT_FRAGMENTABOUT = 7;

  private static final int LAYOUT_FRAGMENTADDCUSTOMPOP = 8;

  private static final int LAYOUT_FRAGMENTBINDINGBYCODE = 9;

  private static final int LAYOUT_FRAGMENTBINDINGBYPASSWORD = 10;

  private static final int LAYOUT_FRAGMENTBINDINGBYREGISTER = 11;

  private static final int LAYOUT_FRAGMENTDESTROYACCOUNT = 12;

  private static final int LAYOUT_FRAGMENTDEVICETYPELIST = 13;

  private static final int LAYOUT_FRAGMENTDIALOGNOTIFICATION = 14;

  private static final int LAYOUT_FRAGMENTDISCOVERWALLPAPER = 15;

  private static final int LAYOUT_FRAGMENTEARPHONEMINE = 16;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 17;

  private static final int LAYOUT_FRAGMENTFEEDBACKDETAIL = 18;

  private static final int LAYOUT_FRAGMENTFEEDBACKPROCESSED = 19;

  private static final int LAYOUT_FRAGMENTFEEDBACKPROGRESS = 20;

  private static final int LAYOUT_FRAGMENTFORGETPASSWORD = 21;

  private static final int LAYOUT_FRAGMENTHELPANDFEEDBACK = 22;

  private static final int LAYOUT_FRAGMENTLANGUAGESET = 23;

  private static final int LAYOUT_FRAGMENTLOCALWALLPAPER = 24;

  private static final int LAYOUT_FRAGMENTLOGINBYCODE = 25;

  private static final int LAYOUT_FRAGMENTLOGINBYPASSWORD = 26;

  private static final int LAYOUT_FRAGMENTMAKEPOPSTATUS = 27;

  private static final int LAYOUT_FRAGMENTMODIFYPASSWORD = 28;

  private static final int LAYOUT_FRAGMENTMYFEEDBACK = 29;

  private static final int LAYOUT_FRAGMENTNOISE = 30;

  private static final int LAYOUT_FRAGMENTNOISEFREE = 31;

  private static final int LAYOUT_FRAGMENTNOISEVIP = 32;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 33;

  private static final int LAYOUT_FRAGMENTOFFICIALWALLPAPER = 34;

  private static final int LAYOUT_FRAGMENTORDERDETAILS = 35;

  private static final int LAYOUT_FRAGMENTORDERLIST = 36;

  private static final int LAYOUT_FRAGMENTPOPUPWINDOW = 37;

  private static final int LAYOUT_FRAGMENTPROBLEMDETAIL = 38;

  private static final int LAYOUT_FRAGMENTPROBLEMTYPELIST = 39;

  private static final int LAYOUT_FRAGMENTREGISTER = 40;

  private static final int LAYOUT_FRAGMENTSETPASSWORD = 41;

  private static final int LAYOUT_FRAGMENTSETTING = 42;

  private static final int LAYOUT_FRAGMENTTABNOISE = 43;

  private static final int LAYOUT_FRAGMENTTABNOISELIST = 44;

  private static final int LAYOUT_FRAGMENTTESTCONFIG = 45;

  private static final int LAYOUT_FRAGMENTTHEMEITEMWALLPAPER = 46;

  private static final int LAYOUT_FRAGMENTTHIRDACCOUNT = 47;

  private static final int LAYOUT_FRAGMENTTHIRDACCOUNTBINDLIST = 48;

  private static final int LAYOUT_FRAGMENTTHIRDACCOUNTUNBIND = 49;

  /**
   * Local id 50 is the last id routed to internalGetViewDataBinding0, since (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTTOOLS = 50;

  /**
   * Local id 51 is the first id routed to internalGetViewDataBinding1, since (51 - 1) / 50 = 1, so
   * its case lives in the second switch and not the first.
   */
  private static final int LAYOUT_FRAGMENTUSERINFO = 51;

  private static final int LAYOUT_FRAGMENTVIDEOCUT = 52;

  private static final int LAYOUT_FRAGMENTVIPMEMBER = 53;

  private static final int LAYOUT_FRAGMENTWALLPAPERDETAIL = 54;

  private static final int LAYOUT_FRAGMENTWALLPAPERDETAILOLD = 55;

  private static final int LAYOUT_ITEMLANGUAGESET = 56;

  private static final int LAYOUT_ITEMONLINEWALLPAPER2 = 57;

  private static final int LAYOUT_ITEMPOPUPWINDOWTHEME = 58;

  private static final int LAYOUT_ITEMVIPBENEFITS = 59;

  private static final int LAYOUT_ITEMVIPMEMBERPACKAGE = 60;

  private static final int LAYOUT_LAYOUTEMPTYWALLPAPER = 61;

  private static final int LAYOUT_LAYOUTGETSMSCODENEW = 62;

  private static final int LAYOUT_LAYOUTTOOLBAR = 63;

  /**
   * 64 is the highest local id, and (64 - 1) / 50 = 1, so the second method covers ids 51 through
   * 64. A local id of 101 would yield group 2, which getDataBinder has no case for, so it would
   * answer null.
   */
  private static final int LAYOUT_VIEWUSERAGREEMENT = 64;

  /**
   * Keyed by R.layout resource id, valued by the local constants above. The size hint of 64 equals
   * the number of entries put in the static block below, and the array grows if more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(64);

  static {
    // Filled once when the class initializes, before any getDataBinder call can read it. Nothing
    // shown here changes the table afterwards, so the code only ever reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_video, LAYOUT_ACTIVITYCROPVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_domestic_pay_choose, LAYOUT_DIALOGBOTTOMDOMESTICPAYCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_popup_window_tag, LAYOUT_DIALOGPOPUPWINDOWTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_custom_pop, LAYOUT_FRAGMENTADDCUSTOMPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_binding_by_code, LAYOUT_FRAGMENTBINDINGBYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_binding_by_password, LAYOUT_FRAGMENTBINDINGBYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_binding_by_register, LAYOUT_FRAGMENTBINDINGBYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_destroy_account, LAYOUT_FRAGMENTDESTROYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_type_list, LAYOUT_FRAGMENTDEVICETYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_notification, LAYOUT_FRAGMENTDIALOGNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover_wallpaper, LAYOUT_FRAGMENTDISCOVERWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_earphone_mine, LAYOUT_FRAGMENTEARPHONEMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_detail, LAYOUT_FRAGMENTFEEDBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_processed, LAYOUT_FRAGMENTFEEDBACKPROCESSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_progress, LAYOUT_FRAGMENTFEEDBACKPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_password, LAYOUT_FRAGMENTFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_and_feedback, LAYOUT_FRAGMENTHELPANDFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language_set, LAYOUT_FRAGMENTLANGUAGESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_wallpaper, LAYOUT_FRAGMENTLOCALWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_by_code, LAYOUT_FRAGMENTLOGINBYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_by_password, LAYOUT_FRAGMENTLOGINBYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_make_pop_status, LAYOUT_FRAGMENTMAKEPOPSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_password, LAYOUT_FRAGMENTMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_feedback, LAYOUT_FRAGMENTMYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_noise, LAYOUT_FRAGMENTNOISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_noise_free, LAYOUT_FRAGMENTNOISEFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_noise_vip, LAYOUT_FRAGMENTNOISEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_official_wallpaper, LAYOUT_FRAGMENTOFFICIALWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_details, LAYOUT_FRAGMENTORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popup_window, LAYOUT_FRAGMENTPOPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_problem_detail, LAYOUT_FRAGMENTPROBLEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_problem_type_list, LAYOUT_FRAGMENTPROBLEMTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_password, LAYOUT_FRAGMENTSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_noise, LAYOUT_FRAGMENTTABNOISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_noise_list, LAYOUT_FRAGMENTTABNOISELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_config, LAYOUT_FRAGMENTTESTCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_themeitem_wallpaper, LAYOUT_FRAGMENTTHEMEITEMWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_third_account, LAYOUT_FRAGMENTTHIRDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_third_account_bind_list, LAYOUT_FRAGMENTTHIRDACCOUNTBINDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_third_account_unbind, LAYOUT_FRAGMENTTHIRDACCOUNTUNBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tools, LAYOUT_FRAGMENTTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_cut, LAYOUT_FRAGMENTVIDEOCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_member, LAYOUT_FRAGMENTVIPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpaper_detail, LAYOUT_FRAGMENTWALLPAPERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpaper_detail_old, LAYOUT_FRAGMENTWALLPAPERDETAILOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language_set, LAYOUT_ITEMLANGUAGESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_online_wallpaper2, LAYOUT_ITEMONLINEWALLPAPER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popup_window_theme, LAYOUT_ITEMPOPUPWINDOWTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_benefits, LAYOUT_ITEMVIPBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_member_package, LAYOUT_ITEMVIPMEMBERPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_wallpaper, LAYOUT_LAYOUTEMPTYWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_get_sms_code_new, LAYOUT_LAYOUTGETSMSCODENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    // This is the last put. Every R.layout key here also appears as a value in
    // InnerLayoutIdLookup, so a tag can be resolved to a resource id and that id to a local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_agreement, LAYOUT_VIEWUSERAGREEMENT);
  }

  /**
   * Builds the binding for local ids 1 to 50. The caller has already rejected a null tag, so each
   * case only checks that the tag names the expected layout. Ids outside this group match no case
   * and fall through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case has the same shape: compare the tag, build the binding on a match, otherwise
    // throw. Every case ends in a return or a throw, so none falls through into the next.
    switch(internalId) {
      case  LAYOUT_ACTIVITYCROPVIDEO: {
        // The literal is the receiver of equals, so a tag of any other type, such as an Integer,
        // compares false and leads to the exception. For example, the tag
        // "layout/activity_crop_video_0" builds ActivityCropVideoBindingImpl, while
        // "layout/activity_crop_video_1" throws.
        if ("layout/activity_crop_video_0".equals(tag)) {
          return new ActivityCropVideoBindingImpl(component, view);
        }
        // A known layout with a mismatched tag is a hard error rather than a null return. The
        // message includes the tag that was received, which shows which view was passed in.
        throw new IllegalArgumentException("The tag for activity_crop_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMDOMESTICPAYCHOOSE: {
        if ("layout/dialog_bottom_domestic_pay_choose_0".equals(tag)) {
          return new DialogBottomDomesticPayChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_domestic_pay_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOPUPWINDOWTAG: {
        if ("layout/dialog_popup_window_tag_0".equals(tag)) {
          return new DialogPopupWindowTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_popup_window_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARE: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new DialogShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new FragmentAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDCUSTOMPOP: {
        if ("layout/fragment_add_custom_pop_0".equals(tag)) {
          return new FragmentAddCustomPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_custom_pop is invalid. Received: " + tag);
      }
      // Class names here are the layout name in camel case followed by BindingImpl. So
      // fragment_binding_by_code yields FragmentBindingByCodeBindingImpl, with the word Binding
      // twice.
      case  LAYOUT_FRAGMENTBINDINGBYCODE: {
        if ("layout/fragment_binding_by_code_0".equals(tag)) {
          return new FragmentBindingByCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_binding_by_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDINGBYPASSWORD: {
        if ("layout/fragment_binding_by_password_0".equals(tag)) {
          return new FragmentBindingByPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_binding_by_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDINGBYREGISTER: {
        if ("layout/fragment_binding_by_register_0".equals(tag)) {
          return new FragmentBindingByRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_binding_by_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDESTROYACCOUNT: {
        if ("layout/fragment_destroy_account_0".equals(tag)) {
          return new FragmentDestroyAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_destroy_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICETYPELIST: {
        if ("layout/fragment_device_type_list_0".equals(tag)) {
          return new FragmentDeviceTypeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_type_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGNOTIFICATION: {
        if ("layout/fragment_dialog_notification_0".equals(tag)) {
          return new FragmentDialogNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVERWALLPAPER: {
        if ("layout/fragment_discover_wallpaper_0".equals(tag)) {
          return new FragmentDiscoverWallpaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover_wallpaper is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEARPHONEMINE: {
        if ("layout/fragment_earphone_mine_0".equals(tag)) {
          return new FragmentEarphoneMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_earphone_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACKDETAIL: {
        if ("layout/fragment_feedback_detail_0".equals(tag)) {
          return new FragmentFeedbackDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACKPROCESSED: {
        if ("layout/fragment_feedback_processed_0".equals(tag)) {
          return new FragmentFeedbackProcessedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback_processed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACKPROGRESS: {
        if ("layout/fragment_feedback_progress_0".equals(tag)) {
          return new FragmentFeedbackProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGETPASSWORD: {
        if ("layout/fragment_forget_password_0".equals(tag)) {
          return new FragmentForgetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forget_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELPANDFEEDBACK: {
        if ("layout/fragment_help_and_feedback_0".equals(tag)) {
          return new FragmentHelpAndFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_and_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLANGUAGESET: {
        if ("layout/fragment_language_set_0".equals(tag)) {
          return new FragmentLanguageSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language_set is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCALWALLPAPER: {
        if ("layout/fragment_local_wallpaper_0".equals(tag)) {
          return new FragmentLocalWallpaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_local_wallpaper is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINBYCODE: {
        if ("layout/fragment_login_by_code_0".equals(tag)) {
          return new FragmentLoginByCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_by_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINBYPASSWORD: {
        if ("layout/fragment_login_by_password_0".equals(tag)) {
          return new FragmentLoginByPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_by_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAKEPOPSTATUS: {
        if ("layout/fragment_make_pop_status_0".equals(tag)) {
          return new FragmentMakePopStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_make_pop_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMODIFYPASSWORD: {
        if ("layout/fragment_modify_password_0".equals(tag)) {
          return new FragmentModifyPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYFEEDBACK: {
        if ("layout/fragment_my_feedback_0".equals(tag)) {
          return new FragmentMyFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_feedback is invalid. Received: " + tag);
      }
      // Tags are compared whole, so "layout/fragment_noise_0" never matches the
      // fragment_noise_free or fragment_noise_vip tags, even though fragment_noise is a prefix of
      // both names.
      case  LAYOUT_FRAGMENTNOISE: {
        if ("layout/fragment_noise_0".equals(tag)) {
          return new FragmentNoiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_noise is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOISEFREE: {
        if ("layout/fragment_noise_free_0".equals(tag)) {
          return new FragmentNoiseFreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_noise_free is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOISEVIP: {
        if ("layout/fragment_noise_vip_0".equals(tag)) {
          return new FragmentNoiseVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_noise_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFICIALWALLPAPER: {
        if ("layout/fragment_official_wallpaper_0".equals(tag)) {
          return new FragmentOfficialWallpaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_official_wallpaper is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERDETAILS: {
        if ("layout/fragment_order_details_0".equals(tag)) {
          return new FragmentOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERLIST: {
        if ("layout/fragment_order_list_0".equals(tag)) {
          return new FragmentOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOPUPWINDOW: {
        if ("layout/fragment_popup_window_0".equals(tag)) {
          return new FragmentPopupWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_popup_window is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROBLEMDETAIL: {
        if ("layout/fragment_problem_detail_0".equals(tag)) {
          return new FragmentProblemDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_problem_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROBLEMTYPELIST: {
        if ("layout/fragment_problem_type_list_0".equals(tag)) {
          return new FragmentProblemTypeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_problem_type_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTER: {
        if ("layout/fragment_register_0".equals(tag)) {
          return new FragmentRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETPASSWORD: {
        if ("layout/fragment_set_password_0".equals(tag)) {
          return new FragmentSetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABNOISE: {
        if ("layout/fragment_tab_noise_0".equals(tag)) {
          return new FragmentTabNoiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_noise is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABNOISELIST: {
        if ("layout/fragment_tab_noise_list_0".equals(tag)) {
          return new FragmentTabNoiseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_noise_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTESTCONFIG: {
        if ("layout/fragment_test_config_0".equals(tag)) {
          return new FragmentTestConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test_config is invalid. Received: " + tag);
      }
      // "themeitem" stays as one word in the layout name, the tag string and the class name
      // FragmentThemeitemWallpaperBindingImpl. All three spellings must match exactly for the case
      // to build a binding.
      case  LAYOUT_FRAGMENTTHEMEITEMWALLPAPER: {
        if ("layout/fragment_themeitem_wallpaper_0".equals(tag)) {
          return new FragmentThemeitemWallpaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_themeitem_wallpaper is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHIRDACCOUNT: {
        if ("layout/fragment_third_account_0".equals(tag)) {
          return new FragmentThirdAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_third_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHIRDACCOUNTBINDLIST: {
        if ("layout/fragment_third_account_bind_list_0".equals(tag)) {
          return new FragmentThirdAccountBindListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_third_account_bind_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHIRDACCOUNTUNBIND: {
        if ("layout/fragment_third_account_unbind_0".equals(tag)) {
          return new FragmentThirdAccountUnbindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_third_account_unbind is invalid. Received: " + tag);
      }
      // This is the last case of the first group, local id 50. A new layout that sorts earlier
      // alphabetically would shift the ids after it, which would push this layout to 51 and move
      // its case into the second method.
      case  LAYOUT_FRAGMENTTOOLS: {
        if ("layout/fragment_tools_0".equals(tag)) {
          return new FragmentToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tools is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case here. getDataBinder sends an id to this method only
    // when the id is 1 to 50, and every such id has a case above.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for local ids 51 to 64.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First case of the second group. It must stay here and not in internalGetViewDataBinding0,
      // because getDataBinder computes group 1 for id 51, and the first method would return null
      // for it.
      case  LAYOUT_FRAGMENTUSERINFO: {
        if ("layout/fragment_user_info_0".equals(tag)) {
          return new FragmentUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOCUT: {
        if ("layout/fragment_video_cut_0".equals(tag)) {
          return new FragmentVideoCutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_cut is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIPMEMBER: {
        if ("layout/fragment_vip_member_0".equals(tag)) {
          return new FragmentVipMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vip_member is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALLPAPERDETAIL: {
        if ("layout/fragment_wallpaper_detail_0".equals(tag)) {
          return new FragmentWallpaperDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallpaper_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALLPAPERDETAILOLD: {
        if ("layout/fragment_wallpaper_detail_old_0".equals(tag)) {
          return new FragmentWallpaperDetailOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallpaper_detail_old is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLANGUAGESET: {
        if ("layout/item_language_set_0".equals(tag)) {
          return new ItemLanguageSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_language_set is invalid. Received: " + tag);
      }
      // The trailing 2 is part of the layout name and carries into both the tag string and the
      // class name ItemOnlineWallpaper2BindingImpl.
      case  LAYOUT_ITEMONLINEWALLPAPER2: {
        if ("layout/item_online_wallpaper2_0".equals(tag)) {
          return new ItemOnlineWallpaper2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_online_wallpaper2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPUPWINDOWTHEME: {
        if ("layout/item_popup_window_theme_0".equals(tag)) {
          return new ItemPopupWindowThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popup_window_theme is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPBENEFITS: {
        if ("layout/item_vip_benefits_0".equals(tag)) {
          return new ItemVipBenefitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_benefits is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPMEMBERPACKAGE: {
        if ("layout/item_vip_member_package_0".equals(tag)) {
          return new ItemVipMemberPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_member_package is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYWALLPAPER: {
        if ("layout/layout_empty_wallpaper_0".equals(tag)) {
          return new LayoutEmptyWallpaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_wallpaper is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGETSMSCODENEW: {
        if ("layout/layout_get_sms_code_new_0".equals(tag)) {
          return new LayoutGetSmsCodeNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_get_sms_code_new is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBAR: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new LayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      // Local id 64, the highest value and the final case.
      case  LAYOUT_VIEWUSERAGREEMENT: {
        if ("layout/view_user_agreement_0".equals(tag)) {
          return new ViewUserAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_agreement is invalid. Received: " + tag);
      }
    }
    // Reached for any id outside 51 to 64.
    return null;
  }

  /**
   * Resolves a single root view. An unknown layout id gives null without touching the view. A
   * known id needs a non-null tag, and then the group method either returns a binding or throws
   * when the tag does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId was never put, for example a layout not listed in
    // this class.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids are known. Since the constants start at 1, this test separates the
    // mapped layouts from the default 0.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views from layouts not mapped here are
      // never inspected.
      final Object tag = view.getTag();
      // A null tag fails here with a RuntimeException. Otherwise it would reach a switch case,
      // where the equals check fails and the message would name one specific layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Routing examples: layout_toolbar has local id 63, and (63 - 1) / 50 = 1, so it goes to
      // internalGetViewDataBinding1. fragment_about has id 7, and (7 - 1) / 50 = 0. Integer
      // division puts ids 1 to 50 in group 0 and 51 to 100 in group 1.
      switch(methodIndex) {
        // Group 0, local ids 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Group 1 holds only 14 ids, 51 to 64, which is why the second method is much shorter than
        // the first.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Unknown layouts end here with null.
    return null;
  }

  /**
   * Overload for a layout that arrives as several root views. It returns null for every input. A
   * null or empty array returns at once and an unknown layout skips the check. A known layout
   * either throws on a missing tag or falls through to null, since this method builds no binding
   * for any layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing, so views[0] below cannot throw for an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, and 0 again means the layout is not mapped here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the other views in the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known layouts that pass the tag check also end here, so this overload never returns a
    // non-null result.
    return null;
  }

  /**
   * Inverse of the tag check in the switch methods: a tag string such as
   * "layout/fragment_setting_0" maps back to R.layout.fragment_setting. Null and unknown tags both
   * give 0, the same value that marks a missing key in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before sKeys is touched, so a null lookup never triggers the
    // initialization of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer, so the
    // tag table is built on the first non-null lookup and not before.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checked for null before unboxing, because unboxing a null Integer throws
    // NullPointerException. An unmatched tag such as "layout/fragment_setting_1" yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name: 14 gives "loginViewModel" and 0 gives "_all". Ids outside 0
   * to 41 have no entry, and the method returns null for them rather than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As in getLayoutId, the first call here initializes InnerBrLookup and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns six mapper instances from other packages alongside this one. Each call builds a new
   * list with new instances, so a caller that wants to reuse them must keep the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 equals the number of adds below, so the list does not grow while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Entries are added in a fixed order and the list keeps that order, so a caller that walks the
    // list sees them in this sequence.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new dhf.lib.base.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    // The result is a plain ArrayList built fresh on each call, so changes a caller makes to it do
    // not affect later calls.
    return result;
  }

  /**
   * Holder class for variable names. As a nested static class, its table is built only when
   * convertBrIdToString first reads sKeys, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * The size hint of 42 equals the number of entries, for ids 0 through 41 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(42);

    static {
      // Id 0 maps to "_all", which stands apart from the other names. From id 1 onward the names
      // run in alphabetical order, from "addCustomPopViewModel" to "whiteNoiseVipViewModel".
      sKeys.put(0, "_all");
      sKeys.put(1, "addCustomPopViewModel");
      sKeys.put(2, "bean");
      sKeys.put(3, "bindViewModel");
      sKeys.put(4, "click");
      sKeys.put(5, "context");
      sKeys.put(6, "deviceTypeListViewModel");
      sKeys.put(7, "dialogNotificationViewModel");
      sKeys.put(8, "earphoneMineViewModel");
      sKeys.put(9, "helpAndFeedbackViewModel");
      sKeys.put(10, "info");
      sKeys.put(11, "isEmptyMusic");
      sKeys.put(12, "isSelectAiMusic");
      sKeys.put(13, "isTourist");
      sKeys.put(14, "loginViewModel");
      sKeys.put(15, "memberInfo");
      sKeys.put(16, "modifyPwdViewModel");
      sKeys.put(17, "musicString");
      sKeys.put(18, "noImage");
      sKeys.put(19, "noiseString");
      sKeys.put(20, "notificationViewModel");
      sKeys.put(21, "orderDetails");
      sKeys.put(22, "orderViewModel");
      sKeys.put(23, "permissionViewModel");
      sKeys.put(24, "phoneNumber");
      sKeys.put(25, "popupWindowViewModel");
      sKeys.put(26, "position");
      sKeys.put(27, "problemTypeListViewModel");
      sKeys.put(28, "selectType");
      sKeys.put(29, "settingViewModel");
      sKeys.put(30, "smsCodeViewModel");
      sKeys.put(31, "title");
      sKeys.put(32, "toolbarViewModel");
      sKeys.put(33, "toolsViewModel");
      sKeys.put(34, "url");
      sKeys.put(35, "userInfo");
      sKeys.put(36, "vipMember");
      sKeys.put(37, "vipPackage");
      sKeys.put(38, "welcomeViewModel");
      sKeys.put(39, "whiteNoiseFreeViewModel");
      sKeys.put(40, "whiteNoiseViewModel");
      sKeys.put(41, "whiteNoiseVipViewModel");
    }
  }

  /**
   * Holder for the tag-to-resource table read by getLayoutId. It is built lazily on first use, for
   * the same reason as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings the switch methods compare against, and values are R.layout
     * ids. There are 64 entries, one per layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(64);

    static {
      // Each key ends in "_0", the only suffix any switch case accepts. A tag with another suffix
      // is absent here and resolves to 0.
      sKeys.put("layout/activity_crop_video_0", R.layout.activity_crop_video);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/dialog_bottom_domestic_pay_choose_0", R.layout.dialog_bottom_domestic_pay_choose);
      sKeys.put("layout/dialog_popup_window_tag_0", R.layout.dialog_popup_window_tag);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_add_custom_pop_0", R.layout.fragment_add_custom_pop);
      sKeys.put("layout/fragment_binding_by_code_0", R.layout.fragment_binding_by_code);
      sKeys.put("layout/fragment_binding_by_password_0", R.layout.fragment_binding_by_password);
      sKeys.put("layout/fragment_binding_by_register_0", R.layout.fragment_binding_by_register);
      sKeys.put("layout/fragment_destroy_account_0", R.layout.fragment_destroy_account);
      sKeys.put("layout/fragment_device_type_list_0", R.layout.fragment_device_type_list);
      sKeys.put("layout/fragment_dialog_notification_0", R.layout.fragment_dialog_notification);
      sKeys.put("layout/fragment_discover_wallpaper_0", R.layout.fragment_discover_wallpaper);
      sKeys.put("layout/fragment_earphone_mine_0", R.layout.fragment_earphone_mine);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_feedback_detail_0", R.layout.fragment_feedback_detail);
      sKeys.put("layout/fragment_feedback_processed_0", R.layout.fragment_feedback_processed);
      sKeys.put("layout/fragment_feedback_progress_0", R.layout.fragment_feedback_progress);
      sKeys.put("layout/fragment_forget_password_0", R.layout.fragment_forget_password);
      sKeys.put("layout/fragment_help_and_feedback_0", R.layout.fragment_help_and_feedback);
      sKeys.put("layout/fragment_language_set_0", R.layout.fragment_language_set);
      sKeys.put("layout/fragment_local_wallpaper_0", R.layout.fragment_local_wallpaper);
      sKeys.put("layout/fragment_login_by_code_0", R.layout.fragment_login_by_code);
      sKeys.put("layout/fragment_login_by_password_0", R.layout.fragment_login_by_password);
      sKeys.put("layout/fragment_make_pop_status_0", R.layout.fragment_make_pop_status);
      sKeys.put("layout/fragment_modify_password_0", R.layout.fragment_modify_password);
      sKeys.put("layout/fragment_my_feedback_0", R.layout.fragment_my_feedback);
      sKeys.put("layout/fragment_noise_0", R.layout.fragment_noise);
      sKeys.put("layout/fragment_noise_free_0", R.layout.fragment_noise_free);
      sKeys.put("layout/fragment_noise_vip_0", R.layout.fragment_noise_vip);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_official_wallpaper_0", R.layout.fragment_official_wallpaper);
      sKeys.put("layout/fragment_order_details_0", R.layout.fragment_order_details);
      sKeys.put("layout/fragment_order_list_0", R.layout.fragment_order_list);
      sKeys.put("layout/fragment_popup_window_0", R.layout.fragment_popup_window);
      sKeys.put("layout/fragment_problem_detail_0", R.layout.fragment_problem_detail);
      sKeys.put("layout/fragment_problem_type_list_0", R.layout.fragment_problem_type_list);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_set_password_0", R.layout.fragment_set_password);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_tab_noise_0", R.layout.fragment_tab_noise);
      sKeys.put("layout/fragment_tab_noise_list_0", R.layout.fragment_tab_noise_list);
      sKeys.put("layout/fragment_test_config_0", R.layout.fragment_test_config);
      sKeys.put("layout/fragment_themeitem_wallpaper_0", R.layout.fragment_themeitem_wallpaper);
      sKeys.put("layout/fragment_third_account_0", R.layout.fragment_third_account);
      sKeys.put("layout/fragment_third_account_bind_list_0", R.layout.fragment_third_account_bind_list);
      sKeys.put("layout/fragment_third_account_unbind_0", R.layout.fragment_third_account_unbind);
      sKeys.put("layout/fragment_tools_0", R.layout.fragment_tools);
      sKeys.put("layout/fragment_user_info_0", R.layout.fragment_user_info);
      sKeys.put("layout/fragment_video_cut_0", R.layout.fragment_video_cut);
      sKeys.put("layout/fragment_vip_member_0", R.layout.fragment_vip_member);
      sKeys.put("layout/fragment_wallpaper_detail_0", R.layout.fragment_wallpaper_detail);
      sKeys.put("layout/fragment_wallpaper_detail_old_0", R.layout.fragment_wallpaper_detail_old);
      sKeys.put("layout/item_language_set_0", R.layout.item_language_set);
      sKeys.put("layout/item_online_wallpaper2_0", R.layout.item_online_wallpaper2);
      sKeys.put("layout/item_popup_window_theme_0", R.layout.item_popup_window_theme);
      sKeys.put("layout/item_vip_benefits_0", R.layout.item_vip_benefits);
      sKeys.put("layout/item_vip_member_package_0", R.layout.item_vip_member_package);
      sKeys.put("layout/layout_empty_wallpaper_0", R.layout.layout_empty_wallpaper);
      sKeys.put("layout/layout_get_sms_code_new_0", R.layout.layout_get_sms_code_new);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      // This is the last entry. This table and INTERNAL_LAYOUT_ID_LOOKUP must list the same 64
      // layouts; otherwise a tag could resolve to a resource id that getDataBinder does not map,
      // which returns null for it.
      sKeys.put("layout/view_user_agreement_0", R.layout.view_user_agreement);
    }
  }
}
