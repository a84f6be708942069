/*
 * Holds one int id per bindable name, counted up from 0 to 87 in the character-code order of the
 * names. Views and observables name a property by one of these ids. The names and values match
 * com.ixnevo.earbuds.BR one for one, so the two classes can be used for each other.
 */
package dhf.lib.base;

public class BR {
  /**
   * Id 0 belongs to _all. In the Android data binding library, notifying this id signals that any
   * property may have changed.
   */
  public static final int _all = 0;

  /**
   * Capitalised names sort ahead of lowercase ones by character code, which is why
   * SearchBottomMainModel and SearchBottomRingModel hold ids 1 and 2 ahead of
   * addCustomPopViewModel.
   */
  public static final int SearchBottomMainModel = 1;

  public static final int SearchBottomRingModel = 2;

  public static final int addCustomPopViewModel = 3;

  public static final int ancModel = 4;

  public static final int appleViewModel = 5;

  public static final int bean = 6;

  public static final int bindViewModel = 7;

  public static final int bloodOxyViewModel = 8;

  public static final int click = 9;

  public static final int context = 10;

  public static final int currentChoiceCountdown = 11;

  public static final int d12HomeViewModel = 12;

  public static final int deviceConnectViewModel = 13;

  public static final int deviceName = 14;

  public static final int deviceSettingViewModel = 15;

  public static final int deviceTypeListViewModel = 16;

  public static final int dialogNotificationViewModel = 17;

  public static final int earphoneConnectViewModel = 18;

  public static final int earphoneHistoryRecordViewModel = 19;

  public static final int earphoneHomeViewModel = 20;

  public static final int earphoneMineViewModel = 21;

  public static final int eqViewModel = 22;

  public static final int hadAllPermission = 23;

  public static final int hasCustomVolume = 24;

  public static final int hasHighAndLow = 25;

  public static final int heartRateViewModel = 26;

  public static final int heartViewModel = 27;

  public static final int helpAndFeedbackViewModel = 28;

  /**
   * This name and hesseHomeViewModel below differ only in case and carry separate ids, 29 and 30,
   * so they are not interchangeable.
   */
  public static final int hessEHomeViewModel = 29;

  public static final int hesseHomeViewModel = 30;

  public static final int historyDevice = 31;

  public static final int info = 32;

  public static final int isCircle = 33;

  public static final int isConnected = 34;

  public static final int isConnecting = 35;

  public static final int isEmptyMusic = 36;

  public static final int isSelectAiMusic = 37;

  public static final int isTourist = 38;

  public static final int jlearbudsHomeViewModel = 39;

  /**
   * last is just a property name with id 40; the table ends at whiteNoiseVipViewModel, 87.
   */
  public static final int last = 40;

  public static final int localMusic = 41;

  public static final int loginViewModel = 42;

  public static final int mD12Device = 43;

  public static final int mHESSEDevice = 44;

  public static final int memberInfo = 45;

  public static final int modifyPwdViewModel = 46;

  public static final int musicInfo = 47;

  public static final int musicManagement = 48;

  public static final int musicString = 49;

  public static final int noImage = 50;

  public static final int noiseString = 51;

  public static final int noneDeviceViewModel = 52;

  public static final int notificationSettingViewModel = 53;

  public static final int notificationViewModel = 54;

  public static final int orderDetails = 55;

  public static final int orderViewModel = 56;

  public static final int permissionViewModel = 57;

  public static final int phoneNumber = 58;

  public static final int popupWindowViewModel = 59;

  public static final int position = 60;

  public static final int problemTypeListViewModel = 61;

  public static final int progress = 62;

  public static final int screenProtection = 63;

  public static final int screenProtectionCountdown = 64;

  public static final int searchDeviceViewModel = 65;

  public static final int selectType = 66;

  public static final int settingViewModel = 67;

  public static final int showChargingOta = 68;

  public static final int showEarbudsOta = 69;

  public static final int showHrv = 70;

  public static final int showOxy = 71;

  public static final int showSport = 72;

  public static final int smsCodeViewModel = 73;

  public static final int title = 74;

  public static final int toolbarViewModel = 75;

  public static final int toolsViewModel = 76;

  public static final int upgradeViewModel = 77;

  public static final int url = 78;

  public static final int userInfo = 79;

  public static final int version = 80;

  public static final int versions = 81;

  public static final int vipMember = 82;

  public static final int vipPackage = 83;

  public static final int welcomeViewModel = 84;

  public static final int whiteNoiseFreeViewModel = 85;

  public static final int whiteNoiseViewModel = 86;

  /**
   * A new name placed earlier in sort order would renumber every id after it, so callers must rely
   * on these constants, not on their numbers.
   */
  public static final int whiteNoiseVipViewModel = 87;
}
