/*
 * Connects this module's layout resources to their binding classes for Android data binding. A
 * layout resource id is first turned into a small internal id through a static table. That
 * internal id then picks a constructor in one of two switch methods. Before a binding is built,
 * the root view's tag must equal the exact tag string for that layout, or an exception is thrown;
 * a layout missing from the table yields null. Two nested holder classes keep reverse tables, from
 * tag string to layout id and from binding-variable id to name, and a final method lists seven
 * other mappers this one depends on.
 */
package dhf.lib.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.databinding.ActivityCropPhotoBindingImpl;
import dhf.lib.home.databinding.DialogConnectedEarbudsBindingImpl;
import dhf.lib.home.databinding.DialogHeartScopeBindingImpl;
import dhf.lib.home.databinding.DialogLoadResourceBindingImpl;
import dhf.lib.home.databinding.DialogPhotoChoiceBindingImpl;
import dhf.lib.home.databinding.DialogScreensaverDeleteBindingImpl;
import dhf.lib.home.databinding.DialogSwitchBindingImpl;
import dhf.lib.home.databinding.DialogTransmitMusicBindingImpl;
import dhf.lib.home.databinding.FragmentAMapBindingImpl;
import dhf.lib.home.databinding.FragmentAddDeviceBindingImpl;
import dhf.lib.home.databinding.FragmentAiDeviceBindingImpl;
import dhf.lib.home.databinding.FragmentAppleBindingImpl;
import dhf.lib.home.databinding.FragmentCommonDeviceBindingImpl;
import dhf.lib.home.databinding.FragmentCompartSettingNewBindingImpl;
import dhf.lib.home.databinding.FragmentD12HomeBindingImpl;
import dhf.lib.home.databinding.FragmentD12HomeNewBindingImpl;
import dhf.lib.home.databinding.FragmentD40BarrageBindingImpl;
import dhf.lib.home.databinding.FragmentD40HomeBindingImpl;
import dhf.lib.home.databinding.FragmentD40WallpaperBindingImpl;
import dhf.lib.home.databinding.FragmentDayHeartBindingImpl;
import dhf.lib.home.databinding.FragmentDevSettingsDetailsBindingImpl;
import dhf.lib.home.databinding.FragmentEarphoneConnectBindingImpl;
import dhf.lib.home.databinding.FragmentEarphoneHistoryRecordBindingImpl;
import dhf.lib.home.databinding.FragmentEarphoneHomeBindingImpl;
import dhf.lib.home.databinding.FragmentEqBindingImpl;
import dhf.lib.home.databinding.FragmentGlassesGuideBindingImpl;
import dhf.lib.home.databinding.FragmentGlassesHomeBindingImpl;
import dhf.lib.home.databinding.FragmentGlassesPhotoBindingImpl;
import dhf.lib.home.databinding.FragmentGlassesPhotoSettingBindingImpl;
import dhf.lib.home.databinding.FragmentGoogleMapBindingImpl;
import dhf.lib.home.databinding.FragmentHealthDataBindingImpl;
import dhf.lib.home.databinding.FragmentHeartBloodOxyBindingImpl;
import dhf.lib.home.databinding.FragmentHeartRateDataBindingImpl;
import dhf.lib.home.databinding.FragmentHesseHomeBindingImpl;
import dhf.lib.home.databinding.FragmentHrvBindingImpl;
import dhf.lib.home.databinding.FragmentJlearbudsCompartSettingBindingImpl;
import dhf.lib.home.databinding.FragmentJlearbudsHomeModifyBindingImpl;
import dhf.lib.home.databinding.FragmentJlearbudsHomeNewBindingImpl;
import dhf.lib.home.databinding.FragmentJlearbudsKeySettingBindingImpl;
import dhf.lib.home.databinding.FragmentJlearbudsOtherSettingBindingImpl;
import dhf.lib.home.databinding.FragmentLedSettingBindingImpl;
import dhf.lib.home.databinding.FragmentLightLeakageTestBindingImpl;
import dhf.lib.home.databinding.FragmentLocalMusicBindingImpl;
import dhf.lib.home.databinding.FragmentLxearbudsDeviceInfoBindingImpl;
import dhf.lib.home.databinding.FragmentModifyColorBindingImpl;
import dhf.lib.home.databinding.FragmentMonthHeartBindingImpl;
import dhf.lib.home.databinding.FragmentMusicManagementBindingImpl;
import dhf.lib.home.databinding.FragmentNoneDeviceBindingImpl;
import dhf.lib.home.databinding.FragmentNotificationSettingBindingImpl;
import dhf.lib.home.databinding.FragmentOtherSettingNewBindingImpl;
import dhf.lib.home.databinding.FragmentPhotoItemBindingImpl;
import dhf.lib.home.databinding.FragmentQrScanBindingImpl;
import dhf.lib.home.databinding.FragmentScreenProtectionBindingImpl;
import dhf.lib.home.databinding.FragmentSearchBottomMainBindingImpl;
import dhf.lib.home.databinding.FragmentSearchBottomRingBindingImpl;
import dhf.lib.home.databinding.FragmentSearchDeviceBindingImpl;
import dhf.lib.home.databinding.FragmentSoundBoxDailBindingImpl;
import dhf.lib.home.databinding.FragmentSoundBoxHomeBindingImpl;
import dhf.lib.home.databinding.FragmentSoundBoxPhotoBindingImpl;
import dhf.lib.home.databinding.FragmentSppLanXunHomeBindingImpl;
import dhf.lib.home.databinding.FragmentTianMapBindingImpl;
import dhf.lib.home.databinding.FragmentUpgradeBindingImpl;
import dhf.lib.home.databinding.FragmentWeekHeartBindingImpl;
import dhf.lib.home.databinding.FragmentYearHeartBindingImpl;
import dhf.lib.home.databinding.ItemD40BarrageBindingImpl;
import dhf.lib.home.databinding.ItemD40WallpaperBindingImpl;
import dhf.lib.home.databinding.ItemFullDelBtDeviceMusicBindingImpl;
import dhf.lib.home.databinding.ItemFullDelHistoryDeviceBindingImpl;
import dhf.lib.home.databinding.ItemHeartRateAnalysisBindingImpl;
import dhf.lib.home.databinding.ItemHeartRateAnalysisNewBindingImpl;
import dhf.lib.home.databinding.ItemHeartScopeBindingImpl;
import dhf.lib.home.databinding.ItemMenuDeviceListBindingImpl;
import dhf.lib.home.databinding.ItemMenuHorizontalBindingImpl;
import dhf.lib.home.databinding.ItemMenuListBindingImpl;
import dhf.lib.home.databinding.ItemModifyColorBindingImpl;
import dhf.lib.home.databinding.ItemMusicBindingImpl;
import dhf.lib.home.databinding.ItemPhotoDeviceImageBindingImpl;
import dhf.lib.home.databinding.ItemScreenProtectionBindingImpl;
import dhf.lib.home.databinding.ItemScreensaverSelectBindingImpl;
import dhf.lib.home.databinding.ItemTransHListBindingImpl;
import dhf.lib.home.databinding.ItemTransListBindingImpl;
import dhf.lib.home.databinding.LayoutAncModelBindingImpl;
import dhf.lib.home.databinding.LayoutAncModelNewBindingImpl;
import dhf.lib.home.databinding.LayoutBatteryAllNewBindingImpl;
import dhf.lib.home.databinding.LayoutD12AllConnectedBindingImpl;
import dhf.lib.home.databinding.LayoutD12EarbudsConnectedBindingImpl;
import dhf.lib.home.databinding.LayoutD12StorehouseConnectedBindingImpl;
import dhf.lib.home.databinding.LayoutHesseStorehouseConnectedBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static, so every instance answers the same way. The
 * three numbering schemes must stay aligned. These are the R.layout resource ids, the internal
 * LAYOUT_ constants from 1 to 88, and the tag strings of the form layout/<name>_0. A layout added
 * to one table but not the others either returns null or fails the tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are dense and start at 1, because 0 is the value SparseIntArray.get returns for a
   * missing key and so means "not one of this module's layouts". This constant, 1, lands in method
   * index (1 - 1) / 50 = 0, the first switch method.
   */
  private static final int LAYOUT_ACTIVITYCROPPHOTO = 1;

  private static final int LAYOUT_DIALOGCONNECTEDEARBUDS = 2;

  private static final int LAYOUT_DIALOGHEARTSCOPE = 3;

  private static final int LAYOUT_DIALOGLOADRESOURCE = 4;

  private static final int LAYOUT_DIALOGPHOTOCHOICE = 5;

  private static final int LAYOUT_DIALOGSCREENSAVERDELETE = 6;

  private static final int LAYOUT_DIALOGSWITCH = 7;

  private static final int LAYOUT_DIALOGTRANSMITMUSIC = 8;

  /**
   * Constants are numbered in the same order as the static block and the switch cases below.
   * Renumbering one means updating its case label's block as well. For example, 9 sits in block (9
   * - 1) / 50 = 0, so its case must stay in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTAMAP = 9;

  private static final int LAYOUT_FRAGMENTADDDEVICE = 10;

  private static final int LAYOUT_FRAGMENTAIDEVICE = 11;

  private static final int LAYOUT_FRAGMENTAPPLE = 12;

  private static final int LAYOUT_FRAGMENTCOMMONDEVICE = 13;

  private static final int LAYOUT_FRAGMENTCOMPARTSETTINGNEW = 14;

  /**
   * Two related layouts get their own ids, 15 here and 16 on the next constant. They are told
   * apart only by this number and by their tag strings, which differ just by the _new suffix.
   */
  private static final int LAYOUT_FRAGMENTD12HOME = 15;

  private static final int LAYOUT_FRAGMENTD12HOMENEW = 16;

  private static final int LAYOUT_FRAGMENTD40BARRAGE = 17;

  private static final int LAYOUT_FRAGMENTD40HOME = 18;

  private static final int LAYOUT_FRAGMENTD40WALLPAPER = 19;

  private static final int LAYOUT_FRAGMENTDAYHEART = 20;

  private static final int LAYOUT_FRAGMENTDEVSETTINGSDETAILS = 21;

  private static final int LAYOUT_FRAGMENTEARPHONECONNECT = 22;

  private static final int LAYOUT_FRAGMENTEARPHONEHISTORYRECORD = 23;

  private static final int LAYOUT_FRAGMENTEARPHONEHOME = 24;

  private static final int LAYOUT_FRAGMENTEQ = 25;

  private static final int LAYOUT_FRAGMENTGLASSESGUIDE = 26;

  private static final int LAYOUT_FRAGMENTGLASSESHOME = 27;

  private static final int LAYOUT_FRAGMENTGLASSESPHOTO = 28;

  private static final int LAYOUT_FRAGMENTGLASSESPHOTOSETTING = 29;

  private static final int LAYOUT_FRAGMENTGOOGLEMAP = 30;

  private static final int LAYOUT_FRAGMENTHEALTHDATA = 31;

  private static final int LAYOUT_FRAGMENTHEARTBLOODOXY = 32;

  private static final int LAYOUT_FRAGMENTHEARTRATEDATA = 33;

  private static final int LAYOUT_FRAGMENTHESSEHOME = 34;

  private static final int LAYOUT_FRAGMENTHRV = 35;

  private static final int LAYOUT_FRAGMENTJLEARBUDSCOMPARTSETTING = 36;

  private static final int LAYOUT_FRAGMENTJLEARBUDSHOMEMODIFY = 37;

  private static final int LAYOUT_FRAGMENTJLEARBUDSHOMENEW = 38;

  private static final int LAYOUT_FRAGMENTJLEARBUDSKEYSETTING = 39;

  private static final int LAYOUT_FRAGMENTJLEARBUDSOTHERSETTING = 40;

  private static final int LAYOUT_FRAGMENTLEDSETTING = 41;

  private static final int LAYOUT_FRAGMENTLIGHTLEAKAGETEST = 42;

  private static final int LAYOUT_FRAGMENTLOCALMUSIC = 43;

  private static final int LAYOUT_FRAGMENTLXEARBUDSDEVICEINFO = 44;

  private static final int LAYOUT_FRAGMENTMODIFYCOLOR = 45;

  private static final int LAYOUT_FRAGMENTMONTHHEART = 46;

  private static final int LAYOUT_FRAGMENTMUSICMANAGEMENT = 47;

  private static final int LAYOUT_FRAGMENTNONEDEVICE = 48;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTING = 49;

  /**
   * Value 50 is the last id of the first block: (50 - 1) / 50 = 0. Its case therefore lives in
   * internalGetViewDataBinding0. If it were moved into the second method, getDataBinder would
   * still call the first method, which would fall through to null.
   */
  private static final int LAYOUT_FRAGMENTOTHERSETTINGNEW = 50;

  /**
   * Value 51 is the first id of the second block: (51 - 1) / 50 = 1. From here up to 88, every
   * case must live in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTPHOTOITEM = 51;

  private static final int LAYOUT_FRAGMENTQRSCAN = 52;

  private static final int LAYOUT_FRAGMENTSCREENPROTECTION = 53;

  private static final int LAYOUT_FRAGMENTSEARCHBOTTOMMAIN = 54;

  private static final int LAYOUT_FRAGMENTSEARCHBOTTOMRING = 55;

  private static final int LAYOUT_FRAGMENTSEARCHDEVICE = 56;

  private static final int LAYOUT_FRAGMENTSOUNDBOXDAIL = 57;

  private static final int LAYOUT_FRAGMENTSOUNDBOXHOME = 58;

  private static final int LAYOUT_FRAGMENTSOUNDBOXPHOTO = 59;

  private static final int LAYOUT_FRAGMENTSPPLANXUNHOME = 60;

  private static final int LAYOUT_FRAGMENTTIANMAP = 61;

  private static final int LAYOUT_FRAGMENTUPGRADE = 62;

  private static final int LAYOUT_FRAGMENTWEEKHEART = 63;

  private static final int LAYOUT_FRAGMENTYEARHEART = 64;

  /**
   * Names beginning with ITEM_ follow on from the fragment ids without a gap, and all of them fall
   * in the second block. This one is 65, and (65 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMD40BARRAGE = 65;

  private static final int LAYOUT_ITEMD40WALLPAPER = 66;

  private static final int LAYOUT_ITEMFULLDELBTDEVICEMUSIC = 67;

  private static final int LAYOUT_ITEMFULLDELHISTORYDEVICE = 68;

  private static final int LAYOUT_ITEMHEARTRATEANALYSIS = 69;

  private static final int LAYOUT_ITEMHEARTRATEANALYSISNEW = 70;

  private static final int LAYOUT_ITEMHEARTSCOPE = 71;

  private static final int LAYOUT_ITEMMENUDEVICELIST = 72;

  private static final int LAYOUT_ITEMMENUHORIZONTAL = 73;

  private static final int LAYOUT_ITEMMENULIST = 74;

  private static final int LAYOUT_ITEMMODIFYCOLOR = 75;

  private static final int LAYOUT_ITEMMUSIC = 76;

  private static final int LAYOUT_ITEMPHOTODEVICEIMAGE = 77;

  private static final int LAYOUT_ITEMSCREENPROTECTION = 78;

  private static final int LAYOUT_ITEMSCREENSAVERSELECT = 79;

  private static final int LAYOUT_ITEMTRANSHLIST = 80;

  private static final int LAYOUT_ITEMTRANSLIST = 81;

  /**
   * The LAYOUT_LAYOUT prefix comes from layouts whose own resource name already starts with
   * layout_. For example, the resource layout_anc_model becomes LAYOUT_ plus LAYOUTANCMODEL. The
   * doubled word is part of the naming pattern, not a separate kind of entry.
   */
  private static final int LAYOUT_LAYOUTANCMODEL = 82;

  private static final int LAYOUT_LAYOUTANCMODELNEW = 83;

  private static final int LAYOUT_LAYOUTBATTERYALLNEW = 84;

  private static final int LAYOUT_LAYOUTD12ALLCONNECTED = 85;

  private static final int LAYOUT_LAYOUTD12EARBUDSCONNECTED = 86;

  private static final int LAYOUT_LAYOUTD12STOREHOUSECONNECTED = 87;

  /**
   * The highest internal id, 88, equals the number of layouts in this module. It also matches the
   * initial capacity given to both lookup tables. With 88, routing gives (88 - 1) / 50 = 1, so
   * only two switch methods are needed.
   */
  private static final int LAYOUT_LAYOUTHESSESTOREHOUSECONNECTED = 88;

  /**
   * Keyed by R.layout resource id with the internal LAYOUT_ constant as the value. The initial
   * capacity of 88 matches the number of put calls below, so filling it needs no growth. A lookup
   * for a key that was never put returns 0, and getDataBinder treats that as "not handled here".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(88);

  static {
    // Filled once, when the class is initialised, and only read afterwards. Each put links one
    // resource id to one internal id. A layout that has a binding class but no entry here is never
    // constructed by this mapper; getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_photo, LAYOUT_ACTIVITYCROPPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_connected_earbuds, LAYOUT_DIALOGCONNECTEDEARBUDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_heart_scope, LAYOUT_DIALOGHEARTSCOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_load_resource, LAYOUT_DIALOGLOADRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_photo_choice, LAYOUT_DIALOGPHOTOCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_screensaver_delete, LAYOUT_DIALOGSCREENSAVERDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_switch, LAYOUT_DIALOGSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_transmit_music, LAYOUT_DIALOGTRANSMITMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_a_map, LAYOUT_FRAGMENTAMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_device, LAYOUT_FRAGMENTADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_device, LAYOUT_FRAGMENTAIDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apple, LAYOUT_FRAGMENTAPPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_device, LAYOUT_FRAGMENTCOMMONDEVICE);
    // Resource ids and internal ids are unrelated numbers. Only this table connects them, so the
    // order of these puts does not affect lookups. What matters is that each internal id appears
    // once and matches the case that builds the same layout's binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compart_setting_new, LAYOUT_FRAGMENTCOMPARTSETTINGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_d12_home, LAYOUT_FRAGMENTD12HOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_d12_home_new, LAYOUT_FRAGMENTD12HOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_d40_barrage, LAYOUT_FRAGMENTD40BARRAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_d40_home, LAYOUT_FRAGMENTD40HOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_d40_wallpaper, LAYOUT_FRAGMENTD40WALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_day_heart, LAYOUT_FRAGMENTDAYHEART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dev_settings_details, LAYOUT_FRAGMENTDEVSETTINGSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_earphone_connect, LAYOUT_FRAGMENTEARPHONECONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_earphone_history_record, LAYOUT_FRAGMENTEARPHONEHISTORYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_earphone_home, LAYOUT_FRAGMENTEARPHONEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eq, LAYOUT_FRAGMENTEQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_glasses_guide, LAYOUT_FRAGMENTGLASSESGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_glasses_home, LAYOUT_FRAGMENTGLASSESHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_glasses_photo, LAYOUT_FRAGMENTGLASSESPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_glasses_photo_setting, LAYOUT_FRAGMENTGLASSESPHOTOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_google_map, LAYOUT_FRAGMENTGOOGLEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_data, LAYOUT_FRAGMENTHEALTHDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heart_blood_oxy, LAYOUT_FRAGMENTHEARTBLOODOXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heart_rate_data, LAYOUT_FRAGMENTHEARTRATEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hesse_home, LAYOUT_FRAGMENTHESSEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hrv, LAYOUT_FRAGMENTHRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jlearbuds_compart_setting, LAYOUT_FRAGMENTJLEARBUDSCOMPARTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jlearbuds_home_modify, LAYOUT_FRAGMENTJLEARBUDSHOMEMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jlearbuds_home_new, LAYOUT_FRAGMENTJLEARBUDSHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jlearbuds_key_setting, LAYOUT_FRAGMENTJLEARBUDSKEYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jlearbuds_other_setting, LAYOUT_FRAGMENTJLEARBUDSOTHERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_led_setting, LAYOUT_FRAGMENTLEDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_light_leakage_test, LAYOUT_FRAGMENTLIGHTLEAKAGETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_music, LAYOUT_FRAGMENTLOCALMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lxearbuds_device_info, LAYOUT_FRAGMENTLXEARBUDSDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_color, LAYOUT_FRAGMENTMODIFYCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_month_heart, LAYOUT_FRAGMENTMONTHHEART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music_management, LAYOUT_FRAGMENTMUSICMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_none_device, LAYOUT_FRAGMENTNONEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_setting, LAYOUT_FRAGMENTNOTIFICATIONSETTING);
    // The last put that maps to an id in the first block, 50. Everything after this line maps to
    // 51 or above and is served by the second switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_setting_new, LAYOUT_FRAGMENTOTHERSETTINGNEW);
    // First entry routed to the second method. R.layout.fragment_photo_item maps to 51, and
    // getDataBinder computes (51 - 1) / 50 = 1 for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_item, LAYOUT_FRAGMENTPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_scan, LAYOUT_FRAGMENTQRSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screen_protection, LAYOUT_FRAGMENTSCREENPROTECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_bottom_main, LAYOUT_FRAGMENTSEARCHBOTTOMMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_bottom_ring, LAYOUT_FRAGMENTSEARCHBOTTOMRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_device, LAYOUT_FRAGMENTSEARCHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sound_box_dail, LAYOUT_FRAGMENTSOUNDBOXDAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sound_box_home, LAYOUT_FRAGMENTSOUNDBOXHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sound_box_photo, LAYOUT_FRAGMENTSOUNDBOXPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spp_lan_xun_home, LAYOUT_FRAGMENTSPPLANXUNHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tian_map, LAYOUT_FRAGMENTTIANMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upgrade, LAYOUT_FRAGMENTUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_week_heart, LAYOUT_FRAGMENTWEEKHEART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_year_heart, LAYOUT_FRAGMENTYEARHEART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_d40_barrage, LAYOUT_ITEMD40BARRAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_d40_wallpaper, LAYOUT_ITEMD40WALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_full_del_bt_device_music, LAYOUT_ITEMFULLDELBTDEVICEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_full_del_history_device, LAYOUT_ITEMFULLDELHISTORYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_heart_rate_analysis, LAYOUT_ITEMHEARTRATEANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_heart_rate_analysis_new, LAYOUT_ITEMHEARTRATEANALYSISNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_heart_scope, LAYOUT_ITEMHEARTSCOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_device_list, LAYOUT_ITEMMENUDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_horizontal, LAYOUT_ITEMMENUHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_list, LAYOUT_ITEMMENULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_modify_color, LAYOUT_ITEMMODIFYCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music, LAYOUT_ITEMMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_device_image, LAYOUT_ITEMPHOTODEVICEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screen_protection, LAYOUT_ITEMSCREENPROTECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screensaver_select, LAYOUT_ITEMSCREENSAVERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trans_h_list, LAYOUT_ITEMTRANSHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trans_list, LAYOUT_ITEMTRANSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_anc_model, LAYOUT_LAYOUTANCMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_anc_model_new, LAYOUT_LAYOUTANCMODELNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_battery_all_new, LAYOUT_LAYOUTBATTERYALLNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_d12_all_connected, LAYOUT_LAYOUTD12ALLCONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_d12_earbuds_connected, LAYOUT_LAYOUTD12EARBUDSCONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_d12_storehouse_connected, LAYOUT_LAYOUTD12STOREHOUSECONNECTED);
    // The final entry, mapping to 88. After this static block runs, the table holds 88 keys. That
    // count must match the constants, the switch cases and the tag map in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hesse_storehouse_connected, LAYOUT_LAYOUTHESSESTOREHOUSECONNECTED);
  }

  /**
   * Builds bindings for internal ids 1 through 50. Every case first compares the tag with its
   * layout's exact tag string and throws IllegalArgumentException on a mismatch. Otherwise it
   * constructs the binding class from the component and the root view. The tag has already been
   * checked for null by the caller, so the only failure here is a wrong tag.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
      switch(internalId) {
                      // The comparison is literal.equals(tag). A tag that is a different String,
                      // or is not a String at all, makes equals return false and reaches the
                      // throw. So a view inflated from another layout, or tagged by other code, is
                      // rejected before any binding is built.
                      case  LAYOUT_ACTIVITYCROPPHOTO:   {
                if (!"layout/activity_crop_photo_0".equals(tag)) {
                  // The message includes the received tag through string concatenation, so a
                  // non-String tag is shown by its toString. This exception type is separate from
                  // the RuntimeException thrown for a null tag, which lets the two failures be
                  // told apart.
                  throw new IllegalArgumentException("The tag for activity_crop_photo is invalid. Received: " + tag);
                }
                // Only reached after the tag matches, so the binding class is built just for a
                // view inflated from activity_crop_photo. The component argument is passed
                // straight through from getDataBinder and may be null; this method does not check
                // it.
                return new ActivityCropPhotoBindingImpl(component, view);
              }
                  case  LAYOUT_DIALOGCONNECTEDEARBUDS:   {
                if (!"layout/dialog_connected_earbuds_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for dialog_connected_earbuds is invalid. Received: " + tag);
                }
                return new DialogConnectedEarbudsBindingImpl(component, view);
              }
                  case  LAYOUT_DIALOGHEARTSCOPE:   {
                if (!"layout/dialog_heart_scope_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for dialog_heart_scope is invalid. Received: " + tag);
                }
                return new DialogHeartScopeBindingImpl(component, view);
              }
                  case  LAYOUT_DIALOGLOADRESOURCE:   {
                if (!"layout/dialog_load_resource_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for dialog_load_resource is invalid. Received: " + tag);
                }
                return new DialogLoadResourceBindingImpl(component, view);
              }
                  case  LAYOUT_DIALOGPHOTOCHOICE:   {
                if (!"layout/dialog_photo_choice_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for dialog_photo_choice is invalid. Received: " + tag);
                }
                return new DialogPhotoChoiceBindingImpl(component, view);
              }
                  case  LAYOUT_DIALOGSCREENSAVERDELETE:   {
                if (!"layout/dialog_screensaver_delete_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for dialog_screensaver_delete is invalid. Received: " + tag);
                }
                return new DialogScreensaverDeleteBindingImpl(component, view);
              }
                  // Same pattern as the other cases: internal id 7 is reached when getDataBinder
                  // was given R.layout.dialog_switch, and the view tag must read exactly
                  // layout/dialog_switch_0.
                  case  LAYOUT_DIALOGSWITCH:   {
                if (!"layout/dialog_switch_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for dialog_switch is invalid. Received: " + tag);
                }
                return new DialogSwitchBindingImpl(component, view);
              }
                  case  LAYOUT_DIALOGTRANSMITMUSIC:   {
                if (!"layout/dialog_transmit_music_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for dialog_transmit_music is invalid. Received: " + tag);
                }
                return new DialogTransmitMusicBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTAMAP:   {
                if (!"layout/fragment_a_map_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_a_map is invalid. Received: " + tag);
                }
                return new FragmentAMapBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTADDDEVICE:   {
                if (!"layout/fragment_add_device_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_add_device is invalid. Received: " + tag);
                }
                return new FragmentAddDeviceBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTAIDEVICE:   {
                if (!"layout/fragment_ai_device_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_ai_device is invalid. Received: " + tag);
                }
                return new FragmentAiDeviceBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTAPPLE:   {
                if (!"layout/fragment_apple_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_apple is invalid. Received: " + tag);
                }
                return new FragmentAppleBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTCOMMONDEVICE:   {
                if (!"layout/fragment_common_device_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_common_device is invalid. Received: " + tag);
                }
                return new FragmentCommonDeviceBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTCOMPARTSETTINGNEW:   {
                if (!"layout/fragment_compart_setting_new_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_compart_setting_new is invalid. Received: " + tag);
                }
                return new FragmentCompartSettingNewBindingImpl(component, view);
              }
                  // Internal id 15 accepts only layout/fragment_d12_home_0. Because the match is
                  // exact, a view tagged layout/fragment_d12_home_new_0 with this id is rejected
                  // here. That layout is built only by the case for id 16.
                  case  LAYOUT_FRAGMENTD12HOME:   {
                if (!"layout/fragment_d12_home_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_d12_home is invalid. Received: " + tag);
                }
                return new FragmentD12HomeBindingImpl(component, view);
              }
                  // Sibling of the case above. Both bindings coexist, and which one is built
                  // depends solely on the layout resource id passed to getDataBinder, not on the
                  // view's contents.
                  case  LAYOUT_FRAGMENTD12HOMENEW:   {
                if (!"layout/fragment_d12_home_new_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_d12_home_new is invalid. Received: " + tag);
                }
                return new FragmentD12HomeNewBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTD40BARRAGE:   {
                if (!"layout/fragment_d40_barrage_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_d40_barrage is invalid. Received: " + tag);
                }
                return new FragmentD40BarrageBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTD40HOME:   {
                if (!"layout/fragment_d40_home_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_d40_home is invalid. Received: " + tag);
                }
                return new FragmentD40HomeBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTD40WALLPAPER:   {
                if (!"layout/fragment_d40_wallpaper_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_d40_wallpaper is invalid. Received: " + tag);
                }
                return new FragmentD40WallpaperBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTDAYHEART:   {
                if (!"layout/fragment_day_heart_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_day_heart is invalid. Received: " + tag);
                }
                return new FragmentDayHeartBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTDEVSETTINGSDETAILS:   {
                if (!"layout/fragment_dev_settings_details_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_dev_settings_details is invalid. Received: " + tag);
                }
                return new FragmentDevSettingsDetailsBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTEARPHONECONNECT:   {
                if (!"layout/fragment_earphone_connect_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_earphone_connect is invalid. Received: " + tag);
                }
                return new FragmentEarphoneConnectBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTEARPHONEHISTORYRECORD:   {
                if (!"layout/fragment_earphone_history_record_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_earphone_history_record is invalid. Received: " + tag);
                }
                return new FragmentEarphoneHistoryRecordBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTEARPHONEHOME:   {
                if (!"layout/fragment_earphone_home_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_earphone_home is invalid. Received: " + tag);
                }
                return new FragmentEarphoneHomeBindingImpl(component, view);
              }
                  // Worked route: R.layout.fragment_eq maps to 25, (25 - 1) / 50 = 0 selects this
                  // method, and the tag layout/fragment_eq_0 passes. An FragmentEqBindingImpl is
                  // returned for the view.
                  case  LAYOUT_FRAGMENTEQ:   {
                if (!"layout/fragment_eq_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_eq is invalid. Received: " + tag);
                }
                return new FragmentEqBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTGLASSESGUIDE:   {
                if (!"layout/fragment_glasses_guide_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_glasses_guide is invalid. Received: " + tag);
                }
                return new FragmentGlassesGuideBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTGLASSESHOME:   {
                if (!"layout/fragment_glasses_home_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_glasses_home is invalid. Received: " + tag);
                }
                return new FragmentGlassesHomeBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTGLASSESPHOTO:   {
                if (!"layout/fragment_glasses_photo_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_glasses_photo is invalid. Received: " + tag);
                }
                return new FragmentGlassesPhotoBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTGLASSESPHOTOSETTING:   {
                if (!"layout/fragment_glasses_photo_setting_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_glasses_photo_setting is invalid. Received: " + tag);
                }
                return new FragmentGlassesPhotoSettingBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTGOOGLEMAP:   {
                if (!"layout/fragment_google_map_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_google_map is invalid. Received: " + tag);
                }
                return new FragmentGoogleMapBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTHEALTHDATA:   {
                if (!"layout/fragment_health_data_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_health_data is invalid. Received: " + tag);
                }
                return new FragmentHealthDataBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTHEARTBLOODOXY:   {
                if (!"layout/fragment_heart_blood_oxy_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_heart_blood_oxy is invalid. Received: " + tag);
                }
                return new FragmentHeartBloodOxyBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTHEARTRATEDATA:   {
                if (!"layout/fragment_heart_rate_data_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_heart_rate_data is invalid. Received: " + tag);
                }
                return new FragmentHeartRateDataBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTHESSEHOME:   {
                if (!"layout/fragment_hesse_home_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_hesse_home is invalid. Received: " + tag);
                }
                return new FragmentHesseHomeBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTHRV:   {
                if (!"layout/fragment_hrv_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_hrv is invalid. Received: " + tag);
                }
                return new FragmentHrvBindingImpl(component, view);
              }
                  // The jlearbuds layouts take ids 36 to 40, all in the first block. Each one has
                  // its own tag literal, so swapping two of these case bodies would make a valid
                  // view fail its tag check.
                  case  LAYOUT_FRAGMENTJLEARBUDSCOMPARTSETTING:   {
                if (!"layout/fragment_jlearbuds_compart_setting_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_jlearbuds_compart_setting is invalid. Received: " + tag);
                }
                return new FragmentJlearbudsCompartSettingBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTJLEARBUDSHOMEMODIFY:   {
                if (!"layout/fragment_jlearbuds_home_modify_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_jlearbuds_home_modify is invalid. Received: " + tag);
                }
                return new FragmentJlearbudsHomeModifyBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTJLEARBUDSHOMENEW:   {
                if (!"layout/fragment_jlearbuds_home_new_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_jlearbuds_home_new is invalid. Received: " + tag);
                }
                return new FragmentJlearbudsHomeNewBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTJLEARBUDSKEYSETTING:   {
                if (!"layout/fragment_jlearbuds_key_setting_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_jlearbuds_key_setting is invalid. Received: " + tag);
                }
                return new FragmentJlearbudsKeySettingBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTJLEARBUDSOTHERSETTING:   {
                if (!"layout/fragment_jlearbuds_other_setting_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_jlearbuds_other_setting is invalid. Received: " + tag);
                }
                return new FragmentJlearbudsOtherSettingBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTLEDSETTING:   {
                if (!"layout/fragment_led_setting_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_led_setting is invalid. Received: " + tag);
                }
                return new FragmentLedSettingBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTLIGHTLEAKAGETEST:   {
                if (!"layout/fragment_light_leakage_test_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_light_leakage_test is invalid. Received: " + tag);
                }
                return new FragmentLightLeakageTestBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTLOCALMUSIC:   {
                if (!"layout/fragment_local_music_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_local_music is invalid. Received: " + tag);
                }
                return new FragmentLocalMusicBindingImpl(component, view);
              }
                  // Internal id 44. As in every case here, the layout name inside the error
                  // message is the bare resource name without the layout/ prefix or the _0 suffix.
                  case  LAYOUT_FRAGMENTLXEARBUDSDEVICEINFO:   {
                if (!"layout/fragment_lxearbuds_device_info_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_lxearbuds_device_info is invalid. Received: " + tag);
                }
                return new FragmentLxearbudsDeviceInfoBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTMODIFYCOLOR:   {
                if (!"layout/fragment_modify_color_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_modify_color is invalid. Received: " + tag);
                }
                return new FragmentModifyColorBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTMONTHHEART:   {
                if (!"layout/fragment_month_heart_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_month_heart is invalid. Received: " + tag);
                }
                return new FragmentMonthHeartBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTMUSICMANAGEMENT:   {
                if (!"layout/fragment_music_management_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_music_management is invalid. Received: " + tag);
                }
                return new FragmentMusicManagementBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTNONEDEVICE:   {
                if (!"layout/fragment_none_device_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_none_device is invalid. Received: " + tag);
                }
                return new FragmentNoneDeviceBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTNOTIFICATIONSETTING:   {
                if (!"layout/fragment_notification_setting_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_notification_setting is invalid. Received: " + tag);
                }
                return new FragmentNotificationSettingBindingImpl(component, view);
              }
                  // Last case of the first method, internal id 50. Adding a layout with id 51 or
                  // higher here would never be reached, because getDataBinder sends those ids to
                  // the second method.
                  case  LAYOUT_FRAGMENTOTHERSETTINGNEW:   {
                if (!"layout/fragment_other_setting_new_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_other_setting_new is invalid. Received: " + tag);
                }
                return new FragmentOtherSettingNewBindingImpl(component, view);
              }
      }
    // Reached only if internalId is not one of the 50 case labels above. Given the routing in
    // getDataBinder, that happens only when the constants and case labels have drifted apart; the
    // caller then receives null.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 through 88. It uses the same check-then-construct pattern
   * as the first method: an exact tag match or an IllegalArgumentException, then a new binding
   * from the component and view.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
      switch(internalId) {
                      // First case of this block. The layout fragment_photo_item has id 51, and
                      // (51 - 1) / 50 = 1, which is why it is here and not in the first method.
                      case  LAYOUT_FRAGMENTPHOTOITEM:   {
                if (!"layout/fragment_photo_item_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_photo_item is invalid. Received: " + tag);
                }
                return new FragmentPhotoItemBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTQRSCAN:   {
                if (!"layout/fragment_qr_scan_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_qr_scan is invalid. Received: " + tag);
                }
                return new FragmentQrScanBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTSCREENPROTECTION:   {
                if (!"layout/fragment_screen_protection_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_screen_protection is invalid. Received: " + tag);
                }
                return new FragmentScreenProtectionBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTSEARCHBOTTOMMAIN:   {
                if (!"layout/fragment_search_bottom_main_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_search_bottom_main is invalid. Received: " + tag);
                }
                return new FragmentSearchBottomMainBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTSEARCHBOTTOMRING:   {
                if (!"layout/fragment_search_bottom_ring_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_search_bottom_ring is invalid. Received: " + tag);
                }
                return new FragmentSearchBottomRingBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTSEARCHDEVICE:   {
                if (!"layout/fragment_search_device_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_search_device is invalid. Received: " + tag);
                }
                return new FragmentSearchDeviceBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTSOUNDBOXDAIL:   {
                if (!"layout/fragment_sound_box_dail_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_sound_box_dail is invalid. Received: " + tag);
                }
                return new FragmentSoundBoxDailBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTSOUNDBOXHOME:   {
                if (!"layout/fragment_sound_box_home_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_sound_box_home is invalid. Received: " + tag);
                }
                return new FragmentSoundBoxHomeBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTSOUNDBOXPHOTO:   {
                if (!"layout/fragment_sound_box_photo_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_sound_box_photo is invalid. Received: " + tag);
                }
                return new FragmentSoundBoxPhotoBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTSPPLANXUNHOME:   {
                if (!"layout/fragment_spp_lan_xun_home_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_spp_lan_xun_home is invalid. Received: " + tag);
                }
                return new FragmentSppLanXunHomeBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTTIANMAP:   {
                if (!"layout/fragment_tian_map_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_tian_map is invalid. Received: " + tag);
                }
                return new FragmentTianMapBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTUPGRADE:   {
                if (!"layout/fragment_upgrade_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_upgrade is invalid. Received: " + tag);
                }
                return new FragmentUpgradeBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTWEEKHEART:   {
                if (!"layout/fragment_week_heart_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_week_heart is invalid. Received: " + tag);
                }
                return new FragmentWeekHeartBindingImpl(component, view);
              }
                  case  LAYOUT_FRAGMENTYEARHEART:   {
                if (!"layout/fragment_year_heart_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for fragment_year_heart is invalid. Received: " + tag);
                }
                return new FragmentYearHeartBindingImpl(component, view);
              }
                  // Item layouts start here at 65. Their bindings are checked and built the same
                  // way as fragment layouts; this mapper treats no kind of layout differently.
                  case  LAYOUT_ITEMD40BARRAGE:   {
                if (!"layout/item_d40_barrage_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for item_d40_barrage is invalid. Received: " + tag);
                }
                return new ItemD40BarrageBindingImpl(component, view);
              }
                  case  LAYOUT_ITEMD40WALLPAPER:   {
                if (!"layout/item_d40_wallpaper_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for item_d40_wallpaper is invalid. Received: " + tag);
                }
                return new ItemD40WallpaperBindingImpl(component, view);
              }
                  case  LAYOUT_ITEMFULLDELBTDEVICEMUSIC:   {
                if (!"layout/item_full_del_bt_device_music_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for item_full_del_bt_device_music is invalid. Received: " + tag);
                }
                return new ItemFullDelBtDeviceMusicBindingImpl(component, view);
              }
                  case  LAYOUT_ITEMFULLDELHISTORYDEVICE:   {
                if (!"layout/item_full_del_history_device_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for item_full_del_history_device is invalid. Received: " + tag);
                }
                return new ItemFullDelHistoryDeviceBindingImpl(component, view);
              }
                  // Internal id 69 accepts only layout/item_heart_rate_analysis_0. The _new
                  // variant, 70, is handled by the next case and has its own tag literal.
                  case  LAYOUT_ITEMHEARTRATEANALYSIS:   {
                if (!"layout/item_heart_rate_analysis_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for item_heart_rate_analysis is invalid. Received: " + tag);
                }
                return new ItemHeartRateAnalysisBindingImpl(component, view);
              }
                  case  LAYOUT_ITEMHEARTRATEANALYSISNEW:   {
                if (!"layout/item_heart_rate_analysis_new_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for item_heart_rate_analysis_new is invalid. Received: " + tag);
                }
                return new ItemHeartRateAnalysisNewBindingImpl(component, view);
              }
                  case  LAYOUT_ITEMHEARTSCOPE:   {
                if (!"layout/item_heart_scope_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for item_heart_scope is invalid. Received: " + tag);
                }
                return new ItemHeartScopeBindingImpl(component, view);
              }
                  case  LAYOUT_ITEMMENUDEVICELIST:   {
                if (!"layout/item_menu_device_list_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for item_menu_device_list is invalid. Received: " + tag);
                }
                return new ItemMenuDeviceListBindingImpl(component, view);
              }
                  case  LAYOUT_ITEMMENUHORIZONTAL:   {
                if (!"layout/item_menu_horizontal_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for item_menu_horizontal is invalid. Received: " + tag);
                }
                return new ItemMenuHorizontalBindingImpl(component, view);
              }
                  case  LAYOUT_ITEMMENULIST:   {
                if (!"layout/item_menu_list_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for item_menu_list is invalid. Received: " + tag);
                }
                return new ItemMenuListBindingImpl(component, view);
              }
                  case  LAYOUT_ITEMMODIFYCOLOR:   {
                if (!"layout/item_modify_color_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for item_modify_color is invalid. Received: " + tag);
                }
                return new ItemModifyColorBindingImpl(component, view);
              }
                  case  LAYOUT_ITEMMUSIC:   {
                if (!"layout/item_music_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for item_music is invalid. Received: " + tag);
                }
                return new ItemMusicBindingImpl(component, view);
              }
                  case  LAYOUT_ITEMPHOTODEVICEIMAGE:   {
                if (!"layout/item_photo_device_image_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for item_photo_device_image is invalid. Received: " + tag);
                }
                return new ItemPhotoDeviceImageBindingImpl(component, view);
              }
                  case  LAYOUT_ITEMSCREENPROTECTION:   {
                if (!"layout/item_screen_protection_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for item_screen_protection is invalid. Received: " + tag);
                }
                return new ItemScreenProtectionBindingImpl(component, view);
              }
                  case  LAYOUT_ITEMSCREENSAVERSELECT:   {
                if (!"layout/item_screensaver_select_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for item_screensaver_select is invalid. Received: " + tag);
                }
                return new ItemScreensaverSelectBindingImpl(component, view);
              }
                  // Tags item_trans_h_list and item_trans_list differ only by the h_ segment.
                  // Exact string comparison keeps ids 80 and 81 from accepting each other's views.
                  case  LAYOUT_ITEMTRANSHLIST:   {
                if (!"layout/item_trans_h_list_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for item_trans_h_list is invalid. Received: " + tag);
                }
                return new ItemTransHListBindingImpl(component, view);
              }
                  case  LAYOUT_ITEMTRANSLIST:   {
                if (!"layout/item_trans_list_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for item_trans_list is invalid. Received: " + tag);
                }
                return new ItemTransListBindingImpl(component, view);
              }
                  // Ids 82 and 83 are the anc_model pair. Each checks its own tag, so a view
                  // inflated from layout_anc_model_new is rejected if it arrives with id 82.
                  case  LAYOUT_LAYOUTANCMODEL:   {
                if (!"layout/layout_anc_model_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for layout_anc_model is invalid. Received: " + tag);
                }
                return new LayoutAncModelBindingImpl(component, view);
              }
                  case  LAYOUT_LAYOUTANCMODELNEW:   {
                if (!"layout/layout_anc_model_new_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for layout_anc_model_new is invalid. Received: " + tag);
                }
                return new LayoutAncModelNewBindingImpl(component, view);
              }
                  case  LAYOUT_LAYOUTBATTERYALLNEW:   {
                if (!"layout/layout_battery_all_new_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for layout_battery_all_new is invalid. Received: " + tag);
                }
                return new LayoutBatteryAllNewBindingImpl(component, view);
              }
                  case  LAYOUT_LAYOUTD12ALLCONNECTED:   {
                if (!"layout/layout_d12_all_connected_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for layout_d12_all_connected is invalid. Received: " + tag);
                }
                return new LayoutD12AllConnectedBindingImpl(component, view);
              }
                  case  LAYOUT_LAYOUTD12EARBUDSCONNECTED:   {
                if (!"layout/layout_d12_earbuds_connected_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for layout_d12_earbuds_connected is invalid. Received: " + tag);
                }
                return new LayoutD12EarbudsConnectedBindingImpl(component, view);
              }
                  case  LAYOUT_LAYOUTD12STOREHOUSECONNECTED:   {
                if (!"layout/layout_d12_storehouse_connected_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for layout_d12_storehouse_connected is invalid. Received: " + tag);
                }
                return new LayoutD12StorehouseConnectedBindingImpl(component, view);
              }
                  // Last case, internal id 88: (88 - 1) / 50 = 1. The next layout added to this
                  // module would take id 89 and also belong in this method, until ids pass 100.
                  case  LAYOUT_LAYOUTHESSESTOREHOUSECONNECTED:   {
                if (!"layout/layout_hesse_storehouse_connected_0".equals(tag)) {
                  throw new IllegalArgumentException("The tag for layout_hesse_storehouse_connected is invalid. Received: " + tag);
                }
                return new LayoutHesseStorehouseConnectedBindingImpl(component, view);
              }
      }
    // Reached only for an internal id that has no case in this method. With consistent tables,
    // getDataBinder never routes such an id here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout id that was never put. For example, a layout from
    // one of the dependency modules yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The guard relies on internal ids starting at 1. A missing layout yields 0 and skips straight
    // to the final return null, without reading the tag at all.
    if(localizedLayoutId > 0) {
      // Read only once the layout is known to belong to this module. Views from other modules'
      // layouts are never asked for a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        // Raised before any tag comparison, so a layout of this module inflated without its tag
        // fails with this message. The IllegalArgumentException from the switch methods is kept
        // for tags that are present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids start at 1 and are handled in blocks of 50 per method.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // With ids 1 to 88, methodIndex can only be 0 or 1. Id 50 gives 0 and id 51 gives 1. An id
      // of 101 or more would give 2, which has no case here, so the call would fall through to
      // null.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned when the layout is not in INTERNAL_LAYOUT_ID_LOOKUP, or when the computed
    // methodIndex has no case. A view that fails the tag check never reaches this line, because an
    // exception is thrown instead.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup. This also guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form: 0 means the layout is not from this module, and the
    // method returns null without touching the views.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag comes from views[0] alone. If views[0] is null, getTag throws a
      // NullPointerException, because only the array itself was checked above.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same exception and message as in the single-view form, so a missing tag fails the same
        // way whichever overload is used.
        throw new RuntimeException("view must have a tag");
      }
      // No case labels are listed in this switch, so for every layout in this table the method
      // returns null once the tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag returns 0 early, so HashMap.get is never called with a null key. The caller
      // receives the same 0 as for an unknown tag.
      return 0;
    }
    // HashMap.get returns null for a tag not in the table. That includes a correct layout name
    // with a different numeric suffix than _0, since only _0 keys are stored.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing; returning tmpVal directly for a missing key would
    // throw a NullPointerException. A missing tag maps to 0, which is not used as a real resource
    // id.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven add calls below, so the list does not grow. A new
    // ArrayList is built on every call, so callers can change it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // Each entry is a fresh instance of another module's or library's mapper, added in a fixed
    // order. This class does not cache those instances.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    // Two mappers come from sibling dhf.lib packages, base and bluetooth. The remaining five come
    // from data binding and adapter libraries used by this module.
    result.add(new dhf.lib.base.DataBinderMapperImpl());
    result.add(new dhf.lib.bluetooth.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable name table. Java runs a nested class's static initialiser only
   * when it is first used, so the table is built on the first convertBrIdToString call and not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 55 matches the keys 0 to 54 put below, one name for each id with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(55);

    static {
      // The puts are in name order, not numeric order: 1 and 2 come before 0. SparseArray keeps
      // its keys sorted internally, so the order of insertion does not affect get.
      sKeys.put(1, "SearchBottomMainModel");
      sKeys.put(2, "SearchBottomRingModel");
      // Id 0 carries the name _all. It is stored like any other entry, so convertBrIdToString(0)
      // returns that string and not null.
      sKeys.put(0, "_all");
      sKeys.put(3, "ancModel");
      sKeys.put(4, "appleViewModel");
      sKeys.put(5, "bloodOxyViewModel");
      sKeys.put(6, "context");
      sKeys.put(7, "currentChoiceCountdown");
      sKeys.put(8, "d12HomeViewModel");
      sKeys.put(9, "deviceConnectViewModel");
      sKeys.put(10, "deviceName");
      sKeys.put(11, "deviceSettingViewModel");
      sKeys.put(12, "earphoneConnectViewModel");
      sKeys.put(13, "earphoneHistoryRecordViewModel");
      sKeys.put(14, "earphoneHomeViewModel");
      sKeys.put(15, "eqViewModel");
      sKeys.put(16, "hadAllPermission");
      sKeys.put(17, "hasCustomVolume");
      sKeys.put(18, "hasHighAndLow");
      sKeys.put(19, "heartRateViewModel");
      sKeys.put(20, "heartViewModel");
      sKeys.put(21, "hessEHomeViewModel");
      sKeys.put(22, "hesseHomeViewModel");
      sKeys.put(23, "historyDevice");
      sKeys.put(24, "info");
      sKeys.put(25, "isCircle");
      sKeys.put(26, "isConnected");
      sKeys.put(27, "isConnecting");
      sKeys.put(28, "isEmptyMusic");
      sKeys.put(29, "isSelectAiMusic");
      sKeys.put(30, "jlearbudsHomeViewModel");
      sKeys.put(31, "last");
      sKeys.put(32, "localMusic");
      sKeys.put(33, "mD12Device");
      sKeys.put(34, "mHESSEDevice");
      // Ids 21 and 22 hold two names that differ only in letter case, hessEHomeViewModel and
      // hesseHomeViewModel. They are separate entries, and each id returns its own spelling.
      sKeys.put(35, "musicInfo");
      sKeys.put(36, "musicManagement");
      sKeys.put(37, "musicString");
      sKeys.put(38, "noiseString");
      sKeys.put(39, "noneDeviceViewModel");
      sKeys.put(40, "notificationSettingViewModel");
      sKeys.put(41, "permissionViewModel");
      sKeys.put(42, "progress");
      sKeys.put(43, "screenProtection");
      sKeys.put(44, "screenProtectionCountdown");
      sKeys.put(45, "searchDeviceViewModel");
      sKeys.put(46, "selectType");
      sKeys.put(47, "showChargingOta");
      sKeys.put(48, "showEarbudsOta");
      sKeys.put(49, "showHrv");
      sKeys.put(50, "showOxy");
      sKeys.put(51, "showSport");
      sKeys.put(52, "upgradeViewModel");
      sKeys.put(53, "version");
      // Highest id, 54. convertBrIdToString(55) and any negative id return null.
      sKeys.put(54, "versions");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId. It is built on first access under the
   * same lazy class-initialisation rule as InnerBrLookup, so a caller that never asks for a layout
   * id never pays for the 88 puts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, a requested capacity of 88 becomes a 128-slot table
     * with a resize threshold of 96. All 88 entries therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(88);

    static {
      // Each key is the same literal that the matching switch case compares against. A round trip
      // works like this: getLayoutId("layout/activity_crop_photo_0") gives
      // R.layout.activity_crop_photo, which INTERNAL_LAYOUT_ID_LOOKUP maps to 1. That id is routed
      // to the first method, whose tag check then passes.
      sKeys.put("layout/activity_crop_photo_0", R.layout.activity_crop_photo);
      sKeys.put("layout/dialog_connected_earbuds_0", R.layout.dialog_connected_earbuds);
      sKeys.put("layout/dialog_heart_scope_0", R.layout.dialog_heart_scope);
      sKeys.put("layout/dialog_load_resource_0", R.layout.dialog_load_resource);
      sKeys.put("layout/dialog_photo_choice_0", R.layout.dialog_photo_choice);
      sKeys.put("layout/dialog_screensaver_delete_0", R.layout.dialog_screensaver_delete);
      sKeys.put("layout/dialog_switch_0", R.layout.dialog_switch);
      sKeys.put("layout/dialog_transmit_music_0", R.layout.dialog_transmit_music);
      sKeys.put("layout/fragment_a_map_0", R.layout.fragment_a_map);
      sKeys.put("layout/fragment_add_device_0", R.layout.fragment_add_device);
      sKeys.put("layout/fragment_ai_device_0", R.layout.fragment_ai_device);
      sKeys.put("layout/fragment_apple_0", R.layout.fragment_apple);
      sKeys.put("layout/fragment_common_device_0", R.layout.fragment_common_device);
      sKeys.put("layout/fragment_compart_setting_new_0", R.layout.fragment_compart_setting_new);
      sKeys.put("layout/fragment_d12_home_0", R.layout.fragment_d12_home);
      sKeys.put("layout/fragment_d12_home_new_0", R.layout.fragment_d12_home_new);
      sKeys.put("layout/fragment_d40_barrage_0", R.layout.fragment_d40_barrage);
      sKeys.put("layout/fragment_d40_home_0", R.layout.fragment_d40_home);
      sKeys.put("layout/fragment_d40_wallpaper_0", R.layout.fragment_d40_wallpaper);
      sKeys.put("layout/fragment_day_heart_0", R.layout.fragment_day_heart);
      sKeys.put("layout/fragment_dev_settings_details_0", R.layout.fragment_dev_settings_details);
      sKeys.put("layout/fragment_earphone_connect_0", R.layout.fragment_earphone_connect);
      sKeys.put("layout/fragment_earphone_history_record_0", R.layout.fragment_earphone_history_record);
      sKeys.put("layout/fragment_earphone_home_0", R.layout.fragment_earphone_home);
      // Key and value name the same layout, so this map is the reverse of the tag literals in the
      // switch methods. Renaming a layout means changing its tag in both places, or getLayoutId
      // and the tag check disagree.
      sKeys.put("layout/fragment_eq_0", R.layout.fragment_eq);
      sKeys.put("layout/fragment_glasses_guide_0", R.layout.fragment_glasses_guide);
      sKeys.put("layout/fragment_glasses_home_0", R.layout.fragment_glasses_home);
      sKeys.put("layout/fragment_glasses_photo_0", R.layout.fragment_glasses_photo);
      sKeys.put("layout/fragment_glasses_photo_setting_0", R.layout.fragment_glasses_photo_setting);
      sKeys.put("layout/fragment_google_map_0", R.layout.fragment_google_map);
      sKeys.put("layout/fragment_health_data_0", R.layout.fragment_health_data);
      sKeys.put("layout/fragment_heart_blood_oxy_0", R.layout.fragment_heart_blood_oxy);
      sKeys.put("layout/fragment_heart_rate_data_0", R.layout.fragment_heart_rate_data);
      sKeys.put("layout/fragment_hesse_home_0", R.layout.fragment_hesse_home);
      sKeys.put("layout/fragment_hrv_0", R.layout.fragment_hrv);
      sKeys.put("layout/fragment_jlearbuds_compart_setting_0", R.layout.fragment_jlearbuds_compart_setting);
      sKeys.put("layout/fragment_jlearbuds_home_modify_0", R.layout.fragment_jlearbuds_home_modify);
      sKeys.put("layout/fragment_jlearbuds_home_new_0", R.layout.fragment_jlearbuds_home_new);
      sKeys.put("layout/fragment_jlearbuds_key_setting_0", R.layout.fragment_jlearbuds_key_setting);
      sKeys.put("layout/fragment_jlearbuds_other_setting_0", R.layout.fragment_jlearbuds_other_setting);
      sKeys.put("layout/fragment_led_setting_0", R.layout.fragment_led_setting);
      sKeys.put("layout/fragment_light_leakage_test_0", R.layout.fragment_light_leakage_test);
      sKeys.put("layout/fragment_local_music_0", R.layout.fragment_local_music);
      sKeys.put("layout/fragment_lxearbuds_device_info_0", R.layout.fragment_lxearbuds_device_info);
      sKeys.put("layout/fragment_modify_color_0", R.layout.fragment_modify_color);
      sKeys.put("layout/fragment_month_heart_0", R.layout.fragment_month_heart);
      sKeys.put("layout/fragment_music_management_0", R.layout.fragment_music_management);
      sKeys.put("layout/fragment_none_device_0", R.layout.fragment_none_device);
      sKeys.put("layout/fragment_notification_setting_0", R.layout.fragment_notification_setting);
      sKeys.put("layout/fragment_other_setting_new_0", R.layout.fragment_other_setting_new);
      // This map has no notion of the fifty-per-method blocks. Entries for the second block follow
      // straight on, and block routing happens only later, in getDataBinder.
      sKeys.put("layout/fragment_photo_item_0", R.layout.fragment_photo_item);
      sKeys.put("layout/fragment_qr_scan_0", R.layout.fragment_qr_scan);
      sKeys.put("layout/fragment_screen_protection_0", R.layout.fragment_screen_protection);
      sKeys.put("layout/fragment_search_bottom_main_0", R.layout.fragment_search_bottom_main);
      sKeys.put("layout/fragment_search_bottom_ring_0", R.layout.fragment_search_bottom_ring);
      sKeys.put("layout/fragment_search_device_0", R.layout.fragment_search_device);
      sKeys.put("layout/fragment_sound_box_dail_0", R.layout.fragment_sound_box_dail);
      sKeys.put("layout/fragment_sound_box_home_0", R.layout.fragment_sound_box_home);
      sKeys.put("layout/fragment_sound_box_photo_0", R.layout.fragment_sound_box_photo);
      sKeys.put("layout/fragment_spp_lan_xun_home_0", R.layout.fragment_spp_lan_xun_home);
      sKeys.put("layout/fragment_tian_map_0", R.layout.fragment_tian_map);
      sKeys.put("layout/fragment_upgrade_0", R.layout.fragment_upgrade);
      sKeys.put("layout/fragment_week_heart_0", R.layout.fragment_week_heart);
      sKeys.put("layout/fragment_year_heart_0", R.layout.fragment_year_heart);
      sKeys.put("layout/item_d40_barrage_0", R.layout.item_d40_barrage);
      sKeys.put("layout/item_d40_wallpaper_0", R.layout.item_d40_wallpaper);
      sKeys.put("layout/item_full_del_bt_device_music_0", R.layout.item_full_del_bt_device_music);
      sKeys.put("layout/item_full_del_history_device_0", R.layout.item_full_del_history_device);
      sKeys.put("layout/item_heart_rate_analysis_0", R.layout.item_heart_rate_analysis);
      sKeys.put("layout/item_heart_rate_analysis_new_0", R.layout.item_heart_rate_analysis_new);
      sKeys.put("layout/item_heart_scope_0", R.layout.item_heart_scope);
      sKeys.put("layout/item_menu_device_list_0", R.layout.item_menu_device_list);
      sKeys.put("layout/item_menu_horizontal_0", R.layout.item_menu_horizontal);
      sKeys.put("layout/item_menu_list_0", R.layout.item_menu_list);
      sKeys.put("layout/item_modify_color_0", R.layout.item_modify_color);
      sKeys.put("layout/item_music_0", R.layout.item_music);
      sKeys.put("layout/item_photo_device_image_0", R.layout.item_photo_device_image);
      sKeys.put("layout/item_screen_protection_0", R.layout.item_screen_protection);
      sKeys.put("layout/item_screensaver_select_0", R.layout.item_screensaver_select);
      sKeys.put("layout/item_trans_h_list_0", R.layout.item_trans_h_list);
      sKeys.put("layout/item_trans_list_0", R.layout.item_trans_list);
      sKeys.put("layout/layout_anc_model_0", R.layout.layout_anc_model);
      sKeys.put("layout/layout_anc_model_new_0", R.layout.layout_anc_model_new);
      sKeys.put("layout/layout_battery_all_new_0", R.layout.layout_battery_all_new);
      sKeys.put("layout/layout_d12_all_connected_0", R.layout.layout_d12_all_connected);
      sKeys.put("layout/layout_d12_earbuds_connected_0", R.layout.layout_d12_earbuds_connected);
      sKeys.put("layout/layout_d12_storehouse_connected_0", R.layout.layout_d12_storehouse_connected);
      // Last of the 88 keys. A tag that is not listed here makes getLayoutId return 0, even if the
      // layout itself exists.
      sKeys.put("layout/layout_hesse_storehouse_connected_0", R.layout.layout_hesse_storehouse_connected);
    }
  }
}
