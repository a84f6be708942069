/*
 * Serves as one shared repository that forwards nearly every network call to an injected
 * HttpDataSource and, for some calls, also copies the result into public LiveData fields that
 * screens observe. Results return as RxJava Observables, and the side effects hang off
 * doAfterNext, so LiveData and on-device caches change only when a caller subscribes and an item
 * arrives. The signed-in user lives in userInfoLiveData and is mirrored as JSON through CacheUtil,
 * and the getters and review-account checks read it back. Device configuration and the translation
 * language list are fetched as remote files, cached locally and then published. Both logout paths
 * clear the token and cached user, close every activity and open the login activity.
 */
package dhf.lib.base.base;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.R;
import dhf.lib.base.bean.AccountBindBean;
import dhf.lib.base.bean.AdvertisementBean;
import dhf.lib.base.bean.Advertising;
import dhf.lib.base.bean.AiHistoryMessageBean;
import dhf.lib.base.bean.AiHistoryMessageByRoleBean;
import dhf.lib.base.bean.AiModelBean;
import dhf.lib.base.bean.AiMusicAuthBean;
import dhf.lib.base.bean.AiMusicBean;
import dhf.lib.base.bean.AiMusicCreateNeedBean;
import dhf.lib.base.bean.AiMusicCreateResultBean;
import dhf.lib.base.bean.AiMusicExampleBean;
import dhf.lib.base.bean.AiMusicPriceBean;
import dhf.lib.base.bean.AiPrompterBean;
import dhf.lib.base.bean.AiRoleBean;
import dhf.lib.base.bean.AiSpeakerBean;
import dhf.lib.base.bean.AllDeviceConfigBean;
import dhf.lib.base.bean.AppSwitchSettingsBean;
import dhf.lib.base.bean.BannerBean;
import dhf.lib.base.bean.BarrageBean;
import dhf.lib.base.bean.BindBean;
import dhf.lib.base.bean.BindColorBean;
import dhf.lib.base.bean.CheckAppVersionBean;
import dhf.lib.base.bean.CommonProblemBean;
import dhf.lib.base.bean.DefineItemsBean;
import dhf.lib.base.bean.DeviceBatteryInfo;
import dhf.lib.base.bean.DeviceColorBean;
import dhf.lib.base.bean.DeviceColorsBean;
import dhf.lib.base.bean.DeviceConnectionData;
import dhf.lib.base.bean.DeviceFaceSizeBean;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.bean.DeviceTypeBean;
import dhf.lib.base.bean.DouBaoAuthorizationBean;
import dhf.lib.base.bean.FeedbackDetailBean;
import dhf.lib.base.bean.FeedbackTypeBean;
import dhf.lib.base.bean.HeadphonesWithScreenBean;
import dhf.lib.base.bean.IsBindDeviceBean;
import dhf.lib.base.bean.LanguageUrlBean;
import dhf.lib.base.bean.LoginMsg;
import dhf.lib.base.bean.MacScreenBean;
import dhf.lib.base.bean.MapSwitchBean;
import dhf.lib.base.bean.MenuBean;
import dhf.lib.base.bean.NetworkPopupWindowBean;
import dhf.lib.base.bean.NewVipMemberBean;
import dhf.lib.base.bean.NoiseBean;
import dhf.lib.base.bean.NoiseTagBean;
import dhf.lib.base.bean.NoiseTypeBean;
import dhf.lib.base.bean.NotificationBean;
import dhf.lib.base.bean.OrderDetailsBean;
import dhf.lib.base.bean.OssAuthorizationBean;
import dhf.lib.base.bean.OtaFileMsgBean;
import dhf.lib.base.bean.PhotoImageBean;
import dhf.lib.base.bean.PopupWindowBean;
import dhf.lib.base.bean.PopupWindowItemsBean;
import dhf.lib.base.bean.PopupWindowThemeBean;
import dhf.lib.base.bean.Recording;
import dhf.lib.base.bean.ScreenListBean;
import dhf.lib.base.bean.ScreensaverBean;
import dhf.lib.base.bean.ScreensaversBean;
import dhf.lib.base.bean.TransLanguagesBean;
import dhf.lib.base.bean.TranslateFromToBean;
import dhf.lib.base.bean.TranslateGroupListBean;
import dhf.lib.base.bean.TranslateTextBean;
import dhf.lib.base.bean.TxtLanguagesBean;
import dhf.lib.base.bean.UserCloudInfoBean;
import dhf.lib.base.bean.UserCloudStorageBean;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.bean.UserMemberTimeBean;
import dhf.lib.base.bean.UserPopupWindowInfoBean;
import dhf.lib.base.bean.VipMemberBean;
import dhf.lib.base.bean.VipOrderByAliBean;
import dhf.lib.base.bean.VipOrderByPaypal;
import dhf.lib.base.bean.VipOrderByWeChatBean;
import dhf.lib.base.bean.VipTypeBean;
import dhf.lib.base.bean.WallpaperBean;
import dhf.lib.base.bean.WeatherBean;
import dhf.lib.base.bean.YBQMessageBean;
import dhf.lib.base.bean.YwIndexBean;
import dhf.lib.base.bus.event.SingleLiveEvent;
import dhf.lib.base.db.entity.RecordBean;
import dhf.lib.base.dialog.OneClickDialog;
import dhf.lib.base.http.DownLoadManager;
import dhf.lib.base.http.RetrofitClient;
import dhf.lib.base.http.download.ProgressCallBack;
import dhf.lib.base.manager.AppManager;
import dhf.lib.base.manager.SingleDialogManager;
import dhf.lib.base.request.AllDevicePicRequest;
import dhf.lib.base.request.BannerRequest;
import dhf.lib.base.request.BarrageRequest;
import dhf.lib.base.request.BindColorRequest;
import dhf.lib.base.request.BindDeviceRequest;
import dhf.lib.base.request.CurrentScreensaverRequest;
import dhf.lib.base.request.DeleteConversationRequest;
import dhf.lib.base.request.DestroyAccountRequest;
import dhf.lib.base.request.DeviceBindMacRequest;
import dhf.lib.base.request.DeviceFaceSizeRequest;
import dhf.lib.base.request.DevicePicRequest;
import dhf.lib.base.request.ForgetPwdRequest;
import dhf.lib.base.request.HistoryMessageLogRequest;
import dhf.lib.base.request.IsBindDeviceRequest;
import dhf.lib.base.request.LocalScreensaverRequest;
import dhf.lib.base.request.MacScreenRequest;
import dhf.lib.base.request.MinusTimeRequest;
import dhf.lib.base.request.ModifyPwdRequest;
import dhf.lib.base.request.MyFeedbackListRequest;
import dhf.lib.base.request.NetPopupWindowListRequest;
import dhf.lib.base.request.NoiseListRequest;
import dhf.lib.base.request.OtaRequest;
import dhf.lib.base.request.PhotoSaveRequest;
import dhf.lib.base.request.PublishDefineWindowsRequest;
import dhf.lib.base.request.QrcodeVipRequest;
import dhf.lib.base.request.QueryDefineWindowsRequest;
import dhf.lib.base.request.QueryDiscoverNewestRequest;
import dhf.lib.base.request.QueryDiscoverThemeRequest;
import dhf.lib.base.request.QueryOfficialNewestRequest;
import dhf.lib.base.request.QueryOfficialThemeRequest;
import dhf.lib.base.request.RecordRequest;
import dhf.lib.base.request.RegisterRequest;
import dhf.lib.base.request.ResetPopRequest;
import dhf.lib.base.request.SaveAiMessagesRequest;
import dhf.lib.base.request.SaveAppFeedbackRequest;
import dhf.lib.base.request.SaveBlueToothLogRequest;
import dhf.lib.base.request.SaveDefineWindowsRequest;
import dhf.lib.base.request.SaveOtaLogRequest;
import dhf.lib.base.request.ScreenListRequest;
import dhf.lib.base.request.SummaryTextRequest;
import dhf.lib.base.request.SystemScreensaverRequest;
import dhf.lib.base.request.TakeNumberRequest;
import dhf.lib.base.request.ThirdAccountRequest;
import dhf.lib.base.request.UnBindThirdAccountRequest;
import dhf.lib.base.request.UpdateBarrageRequest;
import dhf.lib.base.request.UploadCustomPopRequest;
import dhf.lib.base.request.UploadScreenRequest;
import dhf.lib.base.request.UploadScreensaverRequest;
import dhf.lib.base.request.UsePopupWindowRequest;
import dhf.lib.base.request.UserPopupWindowDeleteRequest;
import dhf.lib.base.request.UserPopupWindowInfoRequest;
import dhf.lib.base.request.VipTypeRequest;
import dhf.lib.base.request.WallpaperRequest;
import dhf.lib.base.utils.AreaUtils;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.FileUtils;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.HealthUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.base.utils.UnFlowLiveData;
import dhf.lib.base.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Implements both HttpDataSource and LocalDataSource, so callers hold a single object. Every
 * override in this class passes its request to mHttpDataSource, and some add side effects on the
 * LiveData fields declared below.
 */
public class MyRepository extends BaseModel implements HttpDataSource, LocalDataSource {
    /**
     * Posted by getAppSwitchSettings after each settings object is delivered. It stays empty until
     * that call has been subscribed at least once.
     */
    public MutableLiveData<AppSwitchSettingsBean> getAppSwitchSettingMLD = new MutableLiveData<>();//获取一个开关设置数据的地方。

    /**
     * Holds the signed-in user. getUserInfo posts into it and vipExpirationRunnable edits its
     * value in place. getUid, getAvatar, getUserName, isShenHeAccount, updateUserInfo and
     * getNoiselist read it. Its value is null until the first post, and most of those readers
     * check for that.
     */
    public MutableLiveData<UserInfo> userInfoLiveData = new MutableLiveData<>();

    /**
     * Starts at 0 rather than null, so an observer that becomes active receives a number straight
     * away.
     */
    public MutableLiveData<Integer> WearitLiveData = new MutableLiveData<>(0);

    /**
     * Keyed by tag id and filled by getNoiseTags. A null or empty tag list posts nothing, so the
     * previous map stays.
     */
    public MutableLiveData<Map<String, NoiseTagBean>> mapTagMLD = new MutableLiveData<>();//存储tag的标签
    /**
     * getMemberEntrySwitch overwrites this with the server's flag, replacing the false default.
     */
    public MutableLiveData<Boolean> vipEntranceMLD = new MutableLiveData<>(false);//会员中心入口，true：展示，false：不展示[默认控制不展示]
    public MutableLiveData<UserCloudInfoBean> UserCloudInfoBeanMLD = new MutableLiveData<>();
    public MutableLiveData<UserCloudStorageBean> UserCloudStorageBeanMLD = new MutableLiveData<>();//云录音存储信息

    /**
     * Starts at -1 rather than null, so observers receive an integer before any chip data is
     * posted.
     */
    public MutableLiveData<Integer> connectEarbudsChip = new MutableLiveData<>(-1);//连接耳机芯片的数据
    public MutableLiveData<DeviceBatteryInfo> connectEarbudsBatteryInfo = new MutableLiveData<>();//连接耳机电量的数据

    /**
     * getBanner posts each banner list the server returns into this field.
     */
    public UnFlowLiveData<ArrayList<BannerBean>> bannerMLD = new UnFlowLiveData<>();
    public UnFlowLiveData<ArrayList<Advertising>> advertisingMLD = new UnFlowLiveData<>();//开屏广告
    /**
     * Receives the parsed device configuration from getDeviceSettingFile and down(). One call can
     * post twice: once from the cached file before the request, and again after the server answer
     * either confirms the cache or a new download completes.
     */
    public UnFlowLiveData<AllDeviceConfigBean> connectedDeviceConfigMLD = new UnFlowLiveData<>();
    public MutableLiveData<DevicePicBean> connectedDevicePicMLD = new MutableLiveData<>();
    public MutableLiveData<DevicePicBean> devicePicture = new MutableLiveData<>();

    public MutableLiveData<String> deviceCenterTitleMLD = new MutableLiveData<>();
    public MutableLiveData<Boolean> resetPopMLD = new MutableLiveData<>();
    public SingleLiveEvent<List<String>> unBundleDeviceMLD = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> removeResultMLD = new SingleLiveEvent<>();
    public MutableLiveData<BindColorBean> bindColorInfoMLD = new MutableLiveData<>();

    /**
     * Starts with an empty LoginMsg, so observers get a non-null value at first. completeLogin
     * later replaces it with code 0 and a logout message.
     */
    public MutableLiveData<LoginMsg> loginMsgMutableLiveData = new MutableLiveData<>(new LoginMsg());

    public MutableLiveData<MapSwitchBean> mapSwitchMld = new MutableLiveData<>();
    public MutableLiveData<String> intentPageMLD = new MutableLiveData<>("");
    /**
     * getAiRoleList sets this to the returned role whose id is 1. If no role matches, the previous
     * value is kept.
     */
    public MutableLiveData<AiRoleBean> mAiRoleBeanMLD = new MutableLiveData<>();
    /**
     * Filled by getAppMenuList. When the list is non-null, a JSON copy is also stored through
     * CacheUtil.putMenuBeanList.
     */
    public final MutableLiveData<List<MenuBean>> menuBeanMDL = new MutableLiveData<>();
    public MutableLiveData<AiModelBean> aiModelBeanMLD = new MutableLiveData<>(null);
    //翻译语言
    public MutableLiveData<List<TransLanguagesBean>> transLanguagesMLD = new MutableLiveData<>();


    //是否在分享中
    public final MutableLiveData<Boolean> mSharingMLD = new MutableLiveData<>();

    /**
     * Posted by getAiDoubaoKey with each authorization response it delivers.
     */
    public final MutableLiveData<DouBaoAuthorizationBean> mDouBaoAuthorizationMLD = new MutableLiveData<>();

    /**
     * getMyMsgNotification posts each delivered notification list here.
     */
    public MutableLiveData<List<NotificationBean>> notificationBeanLiveData = new MutableLiveData<>();//推送


    //是否有连接蓝牙设备
    public final MutableLiveData<DeviceConnectionData> mConnectionDataMLD = new MutableLiveData<>();
    //屏幕尺寸信息
    public final MutableLiveData<DeviceFaceSizeBean> mScreenSizeMLD = new MutableLiveData<>();


    public MutableLiveData<VipTypeBean> mVipTypeMLD = new MutableLiveData<>();//高级功能信息

    /**
     * Target of every delegated network call. It is fixed at construction, so the sources passed
     * to the first getInstance call stay in use until destroyInstance.
     */
    private final HttpDataSource mHttpDataSource;
    private final LocalDataSource mLocalDataSource;

    /**
     * Private, so the only way to obtain an instance is getInstance.
     */
    private MyRepository(HttpDataSource mHttpDataSource, LocalDataSource localDataSource) {
        this.mHttpDataSource = mHttpDataSource;
        this.mLocalDataSource = localDataSource;
    }

    /**
     * Marked volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed repository.
     */
    private static volatile MyRepository INSTANCE = null;

    /**
     * The arguments matter only on the first call, or on the first call after destroyInstance.
     * Later calls return the existing instance and ignore the sources they pass. The outer null
     * check skips locking once the instance exists. The inner check stops two threads that both
     * saw null from each building an instance.
     */
    public static MyRepository getInstance(HttpDataSource mHttpDataSource, LocalDataSource mLocalDataSource) {
        if (INSTANCE == null) {
            synchronized (MyRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MyRepository(mHttpDataSource, mLocalDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Clears the shared reference, so the next getInstance builds a new repository with new
     * LiveData fields. Code still holding the old object keeps observing the old fields, which the
     * new instance no longer updates.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Shows the single-dialog prompt and returns at once in tourist mode. On confirm it runs the
     * same teardown as touristLoginActivity: leave tourist mode, switch the interceptor, clear the
     * token and cached user, close all activities and open DhfApp.loginActivity.
     */
    public void intentLoginActivity() {
        if (CacheUtil.getTouristModel()) {
            return;
        }
        SingleDialogManager.getInstance().showDialog(R.string.ios_string_332, new OneClickDialog.OnClickListenerImpl() {
            @Override
            public void onConfirm() {
                super.onConfirm();
                CacheUtil.putTouristModel(false);
                RetrofitClient.getInstance().changeTouristInterceptor();
                //退出登录时清除token
                CacheUtil.setToken("");
                //清除存储的用户的信息
                CacheUtil.clearCacheUserInfoToSpFromSp();
                // Existing activities are finished before the login activity is started.
                // FLAG_ACTIVITY_NEW_TASK is required because the start goes through the
                // application context rather than an activity.
                AppManager.getAppManager().finishAllActivity();
                Intent intent = new Intent(BaseApplication.getInstance(), DhfApp.loginActivity);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.getInstance().startActivity(intent);
            }

        });
    }

    /**
     * Same teardown as the confirm branch of intentLoginActivity, but with no dialog and no
     * tourist check. It therefore runs while tourist mode is on and switches that mode off.
     */
    public void touristLoginActivity() {
        CacheUtil.putTouristModel(false);
        RetrofitClient.getInstance().changeTouristInterceptor();
        //退出登录时清除token
        CacheUtil.setToken("");
        //清除存储的用户的信息
        CacheUtil.clearCacheUserInfoToSpFromSp();
        // Finishing all activities first keeps any earlier screen from staying on the back stack
        // behind the new login activity.
        AppManager.getAppManager().finishAllActivity();
        Intent intent = new Intent(BaseApplication.getInstance(), DhfApp.loginActivity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }

    /**
     * Turns the numeric id into text by string concatenation, so id 42 gives "42". With no user
     * posted it returns an empty string.
     */
    public String getUid() {
        return userInfoLiveData.getValue() != null ? (userInfoLiveData.getValue().getId()) + "" : "";
    }

    /**
     * Returns an empty string when no user is loaded. Otherwise it returns the user's avatar URL
     * unchanged.
     */
    public String getAvatar() {
        return userInfoLiveData.getValue() == null ? "" : userInfoLiveData.getValue().getAvatarUrl();
    }

    public String getUserName() {
        return userInfoLiveData.getValue() == null ? "" : userInfoLiveData.getValue().getDisplayName();
    }

    /**
     * 如果是审核账号不显示
     */
    public boolean isShenHeAccount() {
        if (userInfoLiveData.getValue() != null) {
            UserInfo userInfo = userInfoLiveData.getValue();
            if (userInfo != null) {
                return TextUtils.equals(userInfo.getAccount(), "reviewer@mail.example");
            }
        }
        return false;
    }

    /**
     * Account calls from sendCode through destroyAccount only delegate. None of them writes
     * userInfoLiveData, the cached user or the token.
     */
    @Override
    public Observable<String> sendCode(String areaCode, String type, String account) {
        return mHttpDataSource.sendCode(areaCode, type, account);
    }

    @Override
    public Observable<String> register(RegisterRequest registerRequest) {
        return mHttpDataSource.register(registerRequest);
    }

    @Override
    public Observable<Boolean> validateAccount(String account) {
        return mHttpDataSource.validateAccount(account);
    }

    /**
     * The three loginByCode overloads differ only in the extra arguments they forward: none, a
     * skip flag, or a third-party id with a login type.
     */
    @Override
    public Observable<String> loginByCode(String username, String code, String areaCode) {
        return mHttpDataSource.loginByCode(username, code, areaCode);
    }

    @Override
    public Observable<String> loginByCode(String username, String code, String areaCode, String skipCodeCheck) {
        return mHttpDataSource.loginByCode(username, code, areaCode, skipCodeCheck);
    }

    @Override
    public Observable<String> loginByCode(String username, String code, String areaCode, String thirdId, String loginType) {
        return mHttpDataSource.loginByCode(username, code, areaCode, thirdId, loginType);
    }

    @Override
    public Observable<String> loginByPassword(String username, String password, String areaCode) {
        return mHttpDataSource.loginByPassword(username, password, areaCode);
    }

    @Override
    public Observable<String> loginByPassword(String username, String password, String areaCode, String thirdId, String loginType) {
        return mHttpDataSource.loginByPassword(username, password, areaCode, thirdId, loginType);
    }

    @Override
    public Observable<String> loginByDeviceId(String deviceId) {
        return mHttpDataSource.loginByDeviceId(deviceId);
    }

    /**
     * The two loginByDeviceIdOther overloads forward different argument sets: device id with pid,
     * vid and channel, or a uuid with a login type.
     */
    @Override
    public Observable<String> loginByDeviceIdOther(String deviceId, int pid, int vid, String channel) {
        return mHttpDataSource.loginByDeviceIdOther(deviceId, pid, vid, channel);
    }

    @Override
    public Observable<String> loginByDeviceIdOther(String uuid, String loginType) {
        return mHttpDataSource.loginByDeviceIdOther(uuid, loginType);
    }


    @Override
    public Observable<String> loginByGoogle(String uuid, String loginType) {
        return mHttpDataSource.loginByGoogle(uuid, loginType);
    }

    @Override
    public Observable<String> loginByWechat(String uuid, String loginType, String nickName, String avatar) {
        return mHttpDataSource.loginByWechat(uuid, loginType, nickName, avatar);
    }

    @Override
    public Observable<String> destroyUuidAccount() {
        return mHttpDataSource.destroyUuidAccount();
    }

    @Override
    public Observable<String> forgetPassword(ForgetPwdRequest forgetPwdRequest) {
        return mHttpDataSource.forgetPassword(forgetPwdRequest);
    }

    @Override
    public Observable<Boolean> modifyPassword(ModifyPwdRequest modifyPwdRequest) {
        return mHttpDataSource.modifyPassword(modifyPwdRequest);
    }

    @Override
    public Observable<String> destroyAccount(DestroyAccountRequest destroyAccountRequest) {
        return mHttpDataSource.destroyAccount(destroyAccountRequest);
    }

    /**
     * Subscribes on the io scheduler. After each user reaches the subscriber, it posts the user,
     * writes it to the cache and logs it. For a member who is VIP but not permanent, it schedules
     * vipExpirationRunnable at the expiry moment. With expiry at now plus 3,600,000, the runnable
     * is posted with that delay. With an expiry already past, it is posted at once.
     */
    @Override
    public Observable<UserInfo> getUserInfo() {
        return mHttpDataSource.getUserInfo().subscribeOn(Schedulers.io()).doAfterNext(userInfo -> {
            userInfoLiveData.postValue(userInfo);
            if (userInfo != null) {
                cacheUserInfoToSp(userInfo);
                KLog.json("getUserInfo = " + JSON.toJSONString(userInfo));
            }
            // Each of these conditions is checked before member info is dereferenced, so a user
            // without member info skips the timer.
            if (null != userInfo && null != userInfo.getMemberInfo() && userInfo.getMemberInfo().isVip() && !userInfo.getMemberInfo().isForEverVip()) {
                long startTime = System.currentTimeMillis();
                long expirationTime = userInfo.getMemberInfo().getLongTimeFromExpiration();
                // wait is passed directly as the postDelayed delay, so it is measured in the same
                // units as System.currentTimeMillis.
                long wait = expirationTime - startTime;
                if (wait > 0) {
                    // Removing the runnable before posting leaves only one pending expiry timer,
                    // however often getUserInfo emits.
                    HandlerHelper.removeCallbacks(vipExpirationRunnable);
                    HandlerHelper.postDelayed(vipExpirationRunnable, wait);
                } else {
                    //如果已经过期了，就请求服务器
                    HandlerHelper.removeCallbacks(vipExpirationRunnable);
                    HandlerHelper.post(vipExpirationRunnable);
                }
            }
        });
    }

    //会员有效期过期后的执行对象
    public final Runnable vipExpirationRunnable = () -> {
        UserInfo u1 = userInfoLiveData.getValue();
        if (u1 != null && null != u1.getMemberInfo()) {
            // Changes the object already held by userInfoLiveData, so direct readers see isVip
            // false even before the posted value is delivered.
            u1.getMemberInfo().setIsVip(false);
            userInfoLiveData.postValue(u1); // 设置为非会员
        }
        getUserInfo();
    };

    @Override
    public Observable<String> grantMembership() {
        return mHttpDataSource.grantMembership();
    }

    /**
     * 是否是游客模式
     */
    public boolean isTouristModel() {
        return CacheUtil.getTouristModel();
    }

    @Override
    public Observable<ArrayList<BannerBean>> getBanner(BannerRequest bannerRequest) {
        // Subscribes on io and posts each delivered banner list to bannerMLD.
        return mHttpDataSource.getBanner(bannerRequest).subscribeOn(Schedulers.io()).doAfterNext(bannerBeans -> bannerMLD.postValue(bannerBeans));
    }

    @Override
    public Observable<String> uploadAvatar(File file) {
        return mHttpDataSource.uploadAvatar(file);
    }

    @Override
    public Observable<UserInfo> updateUserInfo(UserInfo userInfo) {
        // After the server returns the updated user, copies one identifier from the current
        // userInfoLiveData onto it. It takes the first non-empty value of account, email, mobile,
        // area code and avatar URL, in that order. For example, with an empty account and an email
        // set, the email becomes the account. The merged object is then written to the on-device
        // cache. This expects userInfoLiveData to already hold a user, because every branch reads
        // it.
        return mHttpDataSource.updateUserInfo(userInfo).subscribeOn(Schedulers.io()).doAfterNext(updatedUserInfo -> {
            if (!StringUtils.isEmpty(userInfoLiveData.getValue().getAccount())) {
                updatedUserInfo.setAccount(userInfoLiveData.getValue().getAccount());
            } else if (!StringUtils.isEmpty((userInfoLiveData.getValue().getEmail()))) {
                updatedUserInfo.setAccount(userInfoLiveData.getValue().getEmail());
            } else if (!StringUtils.isEmpty(userInfoLiveData.getValue().getMobile())) {
                updatedUserInfo.setAccount(userInfoLiveData.getValue().getMobile());
            } else if (!StringUtils.isEmpty(userInfoLiveData.getValue().getAreaCode())) {
                updatedUserInfo.setAccount(userInfoLiveData.getValue().getAreaCode());
            } else if (!StringUtils.isEmpty(userInfoLiveData.getValue().getAvatarUrl())) {
                updatedUserInfo.setAccount(userInfoLiveData.getValue().getAvatarUrl());
            }
            KLog.d("用户登录", "userInfoLiveData.postValue " + updatedUserInfo.toString());
            cacheUserInfoToSp(updatedUserInfo);
        });
    }

    /**
     * 缓存用户信息
     *
     * @param userInfo 用户信息
     */
    public void cacheUserInfoToSp(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        try {
            CacheUtil.putJsonFormatEntityByKey("SET_USER_INFO", new Gson().toJson(userInfo));
        } catch (Exception ignored) {

        }
    }

    /**
     * 得到用户缓存的信息
     *
     * @return 用户信息
     */
    public UserInfo getCacheUserInfoToSpFromSp() {
        String userInfo =
                CacheUtil.getJsonFormatEntityByKey("SET_USER_INFO");
        if (TextUtils.isEmpty(userInfo)) {
            return null;
        }
        try {
            return new Gson().fromJson(userInfo, UserInfo.class);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * The device picture lookups only delegate. connectedDevicePicMLD and devicePicture are not
     * filled here.
     */
    @Override
    public Observable<ArrayList<DevicePicBean>> queryALLDevicePic(AllDevicePicRequest deviceRequest) {
        return mHttpDataSource.queryALLDevicePic(deviceRequest);
    }

    @Override
    public Observable<DevicePicBean> queryDevicePic(DevicePicRequest devicePicRequest) {
        return mHttpDataSource.queryDevicePic(devicePicRequest);
    }

    @Override
    public Observable<CheckAppVersionBean> checkAppVersion(int versionCode) {
        return mHttpDataSource.checkAppVersion(versionCode);
    }

    @Override
    public Observable<OtaFileMsgBean> queryOtaMsg(OtaRequest otaRequest) {
        return mHttpDataSource.queryOtaMsg(otaRequest);
    }

    @Override
    public Observable<OtaFileMsgBean> queryBinOtaMsg(OtaRequest otaRequest) {
        return mHttpDataSource.queryBinOtaMsg(otaRequest);
    }

    @Override
    public Observable<ArrayList<CommonProblemBean>> getAppProblemList(String language) {
        // The caller's language is converted with Utils.toCountry, and that country value is what
        // goes to the server.
        String country = Utils.toCountry(language);
        return mHttpDataSource.getAppProblemList(country);
    }

    @Override
    public Observable<String> getAppProblemById(int problemId) {
        return mHttpDataSource.getAppProblemById(problemId);
    }

    @Override
    public Observable<String> uploadFeedbackImg(File file) {
        return mHttpDataSource.uploadFeedbackImg(file);
    }

    @Override
    public Observable<Boolean> saveAppFeedback(SaveAppFeedbackRequest saveAppFeedbackRequest) {
        return mHttpDataSource.saveAppFeedback(saveAppFeedbackRequest);
    }

    @Override
    public Observable<BasePageResponseData<FeedbackDetailBean>> getAPPMyFeedback(MyFeedbackListRequest myFeedbackListRequest) {
        return mHttpDataSource.getAPPMyFeedback(myFeedbackListRequest);
    }

    @Override
    public Observable<FeedbackDetailBean> getAPPMyFeedbackInfo(int myFeedbackId) {
        return mHttpDataSource.getAPPMyFeedbackInfo(myFeedbackId);
    }

    /**
     * Marked deprecated. getOssAuthorizationNew below returns the same type without the
     * deprecation.
     */
    @Override
    @Deprecated
    public Observable<OssAuthorizationBean> getOssAuthorization() {
        return mHttpDataSource.getOssAuthorization();
    }


    @Override
    public Observable<OssAuthorizationBean> getOssAuthorizationNew() {
        return mHttpDataSource.getOssAuthorizationNew();
    }

    @Override
    public Observable<ArrayList<FeedbackTypeBean>> getFeedbackTypeList(String language) {
        // Applies the same toCountry conversion as getAppProblemList, reusing the parameter
        // variable.
        language = Utils.toCountry(language);
        return mHttpDataSource.getFeedbackTypeList(language);
    }

    /**
     * Loads the device configuration for one pid and vid. The cached file is shown
     * first, and the server then decides whether it is still current. The file name comes from
     * getFileName, so pid 3 and vid 12 read and write "3_12.txt" in the "device"
     * folder. The value stored per file name is compared as a plain string with what the server
     * returns. That same string is also what down() loads from.
     */
    @Override
    public Observable<String> getDeviceSettingFile(int pid, int vid) {
        String fileName = getFileName(pid, vid);
        KLog.d("线上配置", "获取线上配置 - " + fileName);
        // The cache directory is built by HealthUtil under the name device and ends with a slash.
        // down() passes it to the download callback separately from the file name.
        String filePath = HealthUtil.createFilePath(BaseApplication.getInstance(), "device") + "/";
        // The string the server returned last time for this file name, as stored by CacheUtil. It
        // is compared with the new answer, and isEmpty on it decides whether the cache read below
        // happens.
        String md5 = CacheUtil.getDeviceSettingFile(fileName);
        // Publishing the cached file before the request lets observers get a configuration without
        // waiting for the network. A missing or unreadable file is skipped here and handled once
        // the server answers.
        if (!md5.isEmpty()) {
            // 已存在文件，优先使用本地的
            AllDeviceConfigBean bean = FileUtils.readFileUtil(filePath, fileName);
            if (bean != null) {
                connectedDeviceConfigMLD.postValue(bean);
            }
        }
        // observeOn(io) runs the doAfterNext hook, the file read and the download start on an io
        // thread. A subscriber below this chain also receives on io unless it adds its own
        // observeOn.
        return mHttpDataSource.getDeviceSettingFile(pid, vid)
                .observeOn(Schedulers.io())
                .doAfterNext(result -> {
                    // There are three cases. If the string is unchanged and the file is readable,
                    // the file is republished. If the string is unchanged but the file cannot be
                    // read, it is downloaded again. If the string is new, or this is the first
                    // answer, it is recorded and then downloaded.
                    if (!md5.isEmpty() && md5.equals(result)) {
                        // 文件已存在
                        AllDeviceConfigBean bean = FileUtils.readFileUtil(filePath, fileName);
                        if (bean == null) {
                            // 文件有问题，重新下载
                            down(result, filePath, fileName);
                        } else {
                            // 使用本地已缓存的文件
                            connectedDeviceConfigMLD.postValue(bean);
                        }
                    } else {
                        // The new value is stored before the download finishes. If that download
                        // fails, the next call takes the matching branch and downloads again only
                        // if readFileUtil returns null for the file.
                        CacheUtil.setDeviceSettingFile(fileName, result);
                        down(result, filePath, fileName);
                    }
                });
    }

    /**
     * Hands the URL, directory and file name to DownLoadManager. On success it reads the written
     * file back and publishes it. Progress and errors are ignored, so a failed download leaves
     * connectedDeviceConfigMLD unchanged.
     */
    private void down(String result, String filePath, String fileName) {
        DownLoadManager.getInstance().load(result, new ProgressCallBack<ResponseBody>(filePath, fileName) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                //连接设备后从配置文件中读取语言配置，该配置不需要后续处理
                if (!fileName.equals("languageUrlBean.text")) {
                    // The bean comes from reading the file just written, not from the response
                    // body, so the published configuration matches what later calls will read from
                    // the cache.
                    connectedDeviceConfigMLD.postValue(FileUtils.readFileUtil(filePath, fileName));
                }
            }

            @Override
            public void progress(long progress, long total) {
                // 进度

            }

            @Override
            public void onError(Throwable e) {
                // 下载错误

            }
        });
    }


    @Override
    public Observable<BindBean> saveUserBindDevice(BindDeviceRequest bindDeviceRequest) {
        return mHttpDataSource.saveUserBindDevice(bindDeviceRequest);
    }


    /**
     * The popup-window calls from here to deleteDefineWindows only pass requests through. None of
     * them touches the repository's LiveData.
     */
    @Override
    public Observable<BasePageResponseData<NetworkPopupWindowBean>> queryNetworkPopupWindowList(NetPopupWindowListRequest netPopupWindowListRequest) {
        return mHttpDataSource.queryNetworkPopupWindowList(netPopupWindowListRequest);
    }


    @Override
    public Observable<Integer> usePopupWindow(UsePopupWindowRequest usePopupWindowRequest) {
        return mHttpDataSource.usePopupWindow(usePopupWindowRequest);
    }

    @Override
    public Observable<Integer> downloadPopupWindow(UsePopupWindowRequest usePopupWindowRequest) {
        return mHttpDataSource.downloadPopupWindow(usePopupWindowRequest);
    }

    @Override
    public Observable<PopupWindowBean> getPopupWindowDetail(int popupWindowId) {
        return mHttpDataSource.getPopupWindowDetail(popupWindowId);
    }

    @Override
    public Observable<UserPopupWindowInfoBean> getUserPopupWindowInfo(UserPopupWindowInfoRequest userPopupWindowInfoRequest) {
        return mHttpDataSource.getUserPopupWindowInfo(userPopupWindowInfoRequest);
    }

    @Override
    public Observable<Integer> deleteUserPopupWindow(UserPopupWindowDeleteRequest userPopupWindowDeleteRequest) {
        return mHttpDataSource.deleteUserPopupWindow(userPopupWindowDeleteRequest);
    }

    @Override
    public Observable<Boolean> resetPop(ResetPopRequest resetPopRequest) {
        return mHttpDataSource.resetPop(resetPopRequest);
    }

    @Override
    public Observable<String> uploadCustomPop(UploadCustomPopRequest uploadCustomPopRequest) {
        return mHttpDataSource.uploadCustomPop(uploadCustomPopRequest);
    }

    @Override
    public Observable<PopupWindowBean> getCustomPop(long id) {
        return mHttpDataSource.getCustomPop(id);
    }

    @Override
    public Observable<ArrayList<PopupWindowThemeBean>> queryDeviceWindowsTheme() {
        return mHttpDataSource.queryDeviceWindowsTheme();
    }

    @Override
    public Observable<PopupWindowItemsBean> queryOfficialWindowsByNewest(QueryOfficialNewestRequest queryOfficialNewestRequest) {
        return mHttpDataSource.queryOfficialWindowsByNewest(queryOfficialNewestRequest);
    }

    @Override
    public Observable<PopupWindowItemsBean> queryOfficialWindowsByTheme(QueryOfficialThemeRequest queryOfficialThemeRequest) {
        return mHttpDataSource.queryOfficialWindowsByTheme(queryOfficialThemeRequest);
    }

    @Override
    public Observable<PopupWindowItemsBean> queryDiscoveryWindowsByNewest(QueryDiscoverNewestRequest queryDiscoverNewestRequest) {
        return mHttpDataSource.queryDiscoveryWindowsByNewest(queryDiscoverNewestRequest);
    }

    @Override
    public Observable<PopupWindowItemsBean> queryDiscoveryWindowsByTheme(QueryDiscoverThemeRequest queryDiscoverThemeRequest) {
        return mHttpDataSource.queryDiscoveryWindowsByTheme(queryDiscoverThemeRequest);
    }

    @Override
    public Observable<Integer> saveDefineWindows(SaveDefineWindowsRequest saveDefineWindowsRequest) {
        return mHttpDataSource.saveDefineWindows(saveDefineWindowsRequest);
    }

    @Override
    public Observable<Integer> publishDefineWindows(PublishDefineWindowsRequest publishDefineWindowsRequest) {
        return mHttpDataSource.publishDefineWindows(publishDefineWindowsRequest);
    }

    @Override
    public Observable<DefineItemsBean> queryDefineWindowsWorks(QueryDefineWindowsRequest queryDefineWindowsRequest) {
        return mHttpDataSource.queryDefineWindowsWorks(queryDefineWindowsRequest);
    }

    @Override
    public Observable<Integer> deleteDefineWindows(int defineWindowsWorksId) {
        return mHttpDataSource.deleteDefineWindows(defineWindowsWorksId);
    }

    /**
     * Returns a single Advertising object. advertisingMLD, which holds a list, is not filled here.
     */
    @Override
    public Observable<Advertising> getAdvertising() {
        return mHttpDataSource.getAdvertising();
    }


    @Override
    public Observable<ArrayList<HeadphonesWithScreenBean>> getHeadphonesWithScreenDevices() {
        return mHttpDataSource.getHeadphonesWithScreenDevices();
    }


    @Override
    public Observable<ScreensaversBean> getSystemScreensaverPhoto(SystemScreensaverRequest request) {
        return mHttpDataSource.getSystemScreensaverPhoto(request);
    }


    @Override
    public Observable<ScreensaverBean> getCurrentScreensaverPhoto(CurrentScreensaverRequest request) {
        return mHttpDataSource.getCurrentScreensaverPhoto(request);
    }


    @Override
    public Observable<String> uploadCustomScreensaver(UploadScreensaverRequest request) {
        return mHttpDataSource.uploadCustomScreensaver(request);
    }


    /**
     * The first of two getDeviceFaceSize overloads, taking a HeadphonesWithScreenBean. The other
     * takes a DeviceFaceSizeRequest. Both only delegate, and mScreenSizeMLD is not set by either.
     */
    @Override
    public Observable<DeviceFaceSizeBean> getDeviceFaceSize(HeadphonesWithScreenBean screenBean) {
        return mHttpDataSource.getDeviceFaceSize(screenBean);
    }


    /**
     * Coordinates go as strings here and as doubles in getWeatherData. Both methods take longitude
     * first, then latitude.
     */
    @Override
    public Observable<String> getDevicePosition(String longitude, String latitude) {
        return mHttpDataSource.getDevicePosition(longitude, latitude);
    }


    @Override
    public Observable<WeatherBean> getWeatherData(double longitude, double latitude) {
        return mHttpDataSource.getWeatherData(longitude, latitude);
    }


    @Override
    public Observable<String> saveOtaLog(SaveOtaLogRequest request) {
        return mHttpDataSource.saveOtaLog(request);
    }

    @Override
    public Observable<String> bindColor(BindColorRequest request) {
        return mHttpDataSource.bindColor(request);
    }


    @Override
    public Observable<BindColorBean> getBindColor(DeviceColorBean request) {
        return mHttpDataSource.getBindColor(request);
    }


    @Override
    public Observable<ArrayList<DeviceColorsBean>> getColors(int pid, int vid) {
        return mHttpDataSource.getColors(pid, vid);
    }

    @Override
    public Observable<Boolean> modifyAccount(String account, String newAccount) {
        return mHttpDataSource.modifyAccount(account, newAccount);
    }


    @Override
    public Observable<ArrayList<DeviceTypeBean>> getDeviceByType(int deviceType) {
        return mHttpDataSource.getDeviceByType(deviceType);
    }


    @Override
    public Observable<Integer> saveBlueLog(SaveBlueToothLogRequest saveBlueToothLogRequestBody) {
        return mHttpDataSource.saveBlueLog(saveBlueToothLogRequestBody);
    }


    @Override
    public Observable<String> queryScreensaverByFlag(LocalScreensaverRequest request) {
        return mHttpDataSource.queryScreensaverByFlag(request);
    }


    @Override
    public Observable<MapSwitchBean> getMapSwitch() {
        return mHttpDataSource.getMapSwitch();
    }


    @Override
    public Observable<List<NotificationBean>> getMyMsgNotification() {
        // Subscribes on io and posts each delivered notification list to notificationBeanLiveData.
        return mHttpDataSource.getMyMsgNotification().subscribeOn(Schedulers.io()).doAfterNext(new Consumer<List<NotificationBean>>() {
            @Override
            public void accept(List<NotificationBean> notificationBeans) throws Exception {
                notificationBeanLiveData.postValue(notificationBeans);
            }
        });
    }


    @Override
    public Observable<Integer> readMyMsgNotification(Integer id) {
        return mHttpDataSource.readMyMsgNotification(id);
    }


    @Override
    public Observable<List<NoiseTypeBean>> getCategory() {
        return mHttpDataSource.getCategory();
    }


    @Override
    public Observable<BasePageResponseData<NoiseBean>> getNoiselist(NoiseListRequest request) {
        // Reads the user through Injection.provideMyRepository(). For the review address, matched
        // ignoring case, it sets vip to 0 on the caller's own request object before sending, so
        // the caller sees that change if it reuses the object.
        UserInfo userInfo = Injection.provideMyRepository().userInfoLiveData.getValue();
        if (userInfo != null && "reviewer@mail.example".equalsIgnoreCase(userInfo.getAccount())) {
            request.setVip(0);
        }
        return mHttpDataSource.getNoiselist(request);
    }


    @Override
    public Observable<NoiseBean> getNoiseDetailById(long noiseId) {
        return mHttpDataSource.getNoiseDetailById(noiseId);
    }


    @Override
    public Observable<List<NoiseTagBean>> getNoiseTags() {
        // Builds a map from tag id to tag and posts it to mapTagMLD. Tags that share an id
        // collapse to the last one. For example, ids "7", "9", "7" give two entries, and the
        // second "7" tag is kept.
        return mHttpDataSource.getNoiseTags().subscribeOn(Schedulers.io()).doAfterNext(new Consumer<List<NoiseTagBean>>() {
            @Override
            public void accept(List<NoiseTagBean> noiseTagBeans) throws Exception {
                if (noiseTagBeans != null && noiseTagBeans.size() > 0) {
                    Map<String, NoiseTagBean> hashMap = new HashMap<>();
                    for (int i = 0; i < noiseTagBeans.size(); i++) {
                        hashMap.put(noiseTagBeans.get(i).getId(), noiseTagBeans.get(i));
                    }
                    mapTagMLD.postValue(hashMap);
                }
            }
        });
    }

    /**
     * createVipOrderByAli takes no months argument, unlike the WeChat and PayPal variants. All
     * three only delegate, as do the PayPal capture and query calls.
     */
    @Override
    public Observable<VipOrderByWeChatBean> createVipOrderByWeChat(int packageId, String currencyCode, int months) {
        return mHttpDataSource.createVipOrderByWeChat(packageId, currencyCode, months);
    }

    @Override
    public Observable<VipOrderByAliBean> createVipOrderByAli(int packageId, String currencyCode) {
        return mHttpDataSource.createVipOrderByAli(packageId, currencyCode);
    }

    @Override
    public Observable<VipOrderByPaypal> createVipOrderByPaypal(int packageId, String currencyCode, int months) {
        return mHttpDataSource.createVipOrderByPaypal(packageId, currencyCode, months);
    }

    @Override
    public Observable<String> payPalCapture(String orderId) {
        return mHttpDataSource.payPalCapture(orderId);
    }

    @Override
    public Observable<String> payPalQuery(String orderId) {
        return mHttpDataSource.payPalQuery(orderId);
    }

    /**
     * Overload keyed by tag id. Unlike the request-based getNoiselist, it applies no
     * review-account change.
     */
    @Override
    public Observable<List<NoiseBean>> getNoiselist(long tagId) {
        return mHttpDataSource.getNoiselist(tagId);
    }


    @Override
    public Observable<Boolean> getThirdAccount(ThirdAccountRequest thirdAccountRequest) {
        return mHttpDataSource.getThirdAccount(thirdAccountRequest);
    }

    @Override
    public Observable<ArrayList<AccountBindBean>> getBindList() {
        return mHttpDataSource.getBindList();
    }

    @Override
    public Observable<Integer> unBindThirdAccount(UnBindThirdAccountRequest unBindThirdAccountRequest) {
        return mHttpDataSource.unBindThirdAccount(unBindThirdAccountRequest);
    }

    @Override
    public Observable<ArrayList<OrderDetailsBean>> getOrderList() {
        return mHttpDataSource.getOrderList();
    }

    @Override
    public Observable<OrderDetailsBean> getOrderDetailById(int id) {
        return mHttpDataSource.getOrderDetailById(id);
    }

    @Override
    public Observable<Integer> syncWeChatOrder(String orderNo) {
        return mHttpDataSource.syncWeChatOrder(orderNo);
    }

    @Override
    public Observable<Integer> addRecordingNew(RecordRequest request) {
        return mHttpDataSource.addRecordingNew(request);
    }

    /**
     * Storage info returned here is not posted to UserCloudStorageBeanMLD.
     */
    @Override
    public Observable<UserCloudStorageBean> getUserUserCloudStorage() {
        return mHttpDataSource.getUserUserCloudStorage();
    }


    @Override
    public Observable<Integer> updateUserUserCloudStorag(Long captchaType) {
        return mHttpDataSource.updateUserUserCloudStorag(captchaType);
    }

    @Override
    public Observable<ArrayList<AiSpeakerBean>> getAiSpeakers() {
        return mHttpDataSource.getAiSpeakers();
    }


    @Override
    public Observable<AiModelBean> getDefaultModel(String aiName) {
        return mHttpDataSource.getDefaultModel(aiName);
    }


    @Override
    public Observable<ArrayList<AiRoleBean>> getAiRoleList() {
        // Scans every returned role and posts each one whose id is 1 to mAiRoleBeanMLD. If several
        // match, the last one posted wins. If none match, the field keeps its earlier value.
        return mHttpDataSource.getAiRoleList().subscribeOn(Schedulers.io()).doAfterNext(new Consumer<ArrayList<AiRoleBean>>() {
            @Override
            public void accept(ArrayList<AiRoleBean> aiRoleBeans) throws Exception {
                for (AiRoleBean aiRoleBean : aiRoleBeans) {
                    if ((int) 1 == aiRoleBean.getId()) {
                        mAiRoleBeanMLD.postValue(aiRoleBean);
                    }
                }

            }
        });
    }


    /**
     * The AI music calls below only delegate. Several of them take an AiMusicAuthBean, the type
     * that getAiMusicSDKAuth emits.
     */
    @Override
    public Observable<AiMusicAuthBean> getAiMusicSDKAuth(Map<String, Object> map) {
        return mHttpDataSource.getAiMusicSDKAuth(map);
    }


    @Override
    public Observable<AiMusicBean> getDownInfo(AiMusicAuthBean aiMusicAuthBean) {
        return mHttpDataSource.getDownInfo(aiMusicAuthBean);
    }


    @Override
    public Observable<ArrayList<AiMusicBean>> getMyMusicList(AiMusicAuthBean aiMusicAuthBean) {
        return mHttpDataSource.getMyMusicList(aiMusicAuthBean);
    }


    @Override
    public Observable<ArrayList<AiMusicExampleBean>> getAiMusicExample() {
        return mHttpDataSource.getAiMusicExample();
    }


    @Override
    public Observable<AiMusicCreateResultBean> generateAudioAsync(AiMusicCreateNeedBean aiMusicCreateNeedBean) {
        return mHttpDataSource.generateAudioAsync(aiMusicCreateNeedBean);
    }


    @Override
    public Observable<ArrayList<AiMusicBean>> getUncompletedList() {
        return mHttpDataSource.getUncompletedList();
    }


    @Override
    public Observable<ArrayList<AiMusicBean>> getHotMusicList(AiMusicAuthBean aiMusicAuthBean) {
        return mHttpDataSource.getHotMusicList(aiMusicAuthBean);
    }


    @Override
    public Observable<ArrayList<AiMusicBean>> getTodayMusicList(AiMusicAuthBean aiMusicAuthBean) {
        return mHttpDataSource.getTodayMusicList(aiMusicAuthBean);
    }


    @Override
    public Observable<Integer> getUserCallQuota() {
        return mHttpDataSource.getUserCallQuota();
    }


    @Override
    public Observable<Object> updatePlayCount(String songId) {
        return mHttpDataSource.updatePlayCount(songId);
    }


    @Override
    public Observable<Object> deleteFailedSong(String taskId) {
        return mHttpDataSource.deleteFailedSong(taskId);
    }


    @Override
    public Observable<ArrayList<AiMusicPriceBean>> getAiMusicPriceList() {
        return mHttpDataSource.getAiMusicPriceList();
    }


    @Override
    public Observable<ArrayList<AiHistoryMessageBean>> getHistoryMessageList() {
        return mHttpDataSource.getHistoryMessageList();
    }


    @Override
    public Observable<AiHistoryMessageByRoleBean> getHistoryMessageLog(HistoryMessageLogRequest historyMessageLogRequest) {
        return mHttpDataSource.getHistoryMessageLog(historyMessageLogRequest);
    }


    @Override
    public Observable<Integer> saveAiMessages(SaveAiMessagesRequest request) {
        return mHttpDataSource.saveAiMessages(request);
    }


    @Override
    public Observable<Integer> deleteConversation(DeleteConversationRequest deleteConversationRequest) {
        return mHttpDataSource.deleteConversation(deleteConversationRequest);
    }


    @Override
    public Observable<AppSwitchSettingsBean> getAppSwitchSettings() {
        // Subscribes on io and posts each settings object to getAppSwitchSettingMLD after
        // delivery.
        return mHttpDataSource.getAppSwitchSettings().subscribeOn(Schedulers.io()).doAfterNext(appSwitchSettingsBean -> getAppSwitchSettingMLD.postValue(appSwitchSettingsBean));
    }


    @Override
    public Observable<AiPrompterBean> getAiPrompter(Integer business) {
        return mHttpDataSource.getAiPrompter(business);
    }

    @Override
    public Observable<String> getAuthNumberSecretKey() {
        return mHttpDataSource.getAuthNumberSecretKey();
    }

    @Override
    public Observable<Boolean> queryAccountIsExist(String account) {
        return mHttpDataSource.queryAccountIsExist(account);
    }

    @Override
    public Observable<String> getMobileByALi(TakeNumberRequest takeNumberRequest) {
        return mHttpDataSource.getMobileByALi(takeNumberRequest);
    }

    @Override
    public Observable<ArrayList<MenuBean>> getAppMenuList() {
        // Uses observeOn(io) like getDeviceSettingFile, so the hook and the caller's onNext run on
        // io. The list is posted first and, when non-null, cached as fastjson text.
        return mHttpDataSource.getAppMenuList()
                .observeOn(Schedulers.io())
                .doAfterNext(new Consumer<ArrayList<MenuBean>>() {
                    @Override
                    public void accept(ArrayList<MenuBean> menuBeans) throws Exception {
                        menuBeanMDL.postValue(menuBeans);
                        if (menuBeans != null)
                            CacheUtil.putMenuBeanList(JSON.toJSONString(menuBeans));
                    }
                });
    }

    @Override
    public Observable<ArrayList<AdvertisementBean>> getActivitys() {
        return mHttpDataSource.getActivitys();
    }

    @Override
    public Observable<LanguageUrlBean> getLanguageFile() {
        // When the response carries a list URL, fetches that file on the io thread, parses it as a
        // JSON array of TxtLanguagesBean and wraps each entry in a TransLanguagesBean. The list is
        // posted only outside mainland China and cached through putTransLanguagesBean in either
        // region. Any exception is caught and dropped. A failure before the post leaves both the
        // LiveData and the cache untouched.
        return mHttpDataSource.getLanguageFile().observeOn(Schedulers.io()).doAfterNext(new Consumer<LanguageUrlBean>() {
            @Override
            public void accept(LanguageUrlBean languageUrlBean) {
                if (languageUrlBean != null && languageUrlBean.getLangueListUrl() != null) {
                    String url = languageUrlBean.getLangueListUrl();
                    try {
                        // downloadFileContent blocks until the whole file is read. The
                        // observeOn(io) above keeps that wait off the thread that delivered the
                        // response.
                        List<TxtLanguagesBean> responseBean = JSON.parseArray(downloadFileContent(url), TxtLanguagesBean.class);
                        List<TransLanguagesBean> beanList = new ArrayList<>();
                        for (TxtLanguagesBean s : responseBean) {
                            beanList.add(new TransLanguagesBean(s));
                        }
                        //限制中国地区隐藏
                       if (!AreaUtils.isChineseMainlandByCode()) {
                           transLanguagesMLD.postValue(beanList);
                       }
                        CacheUtil.putTransLanguagesBean(false,JSON.toJSONString(beanList));
                        KLog.dAll("getLanguageFile = ", JSON.toJSONString(beanList));
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    /**
     * Reads the entire body at the URL and decodes it as UTF-8. On TIRAMISU and later,
     * InputStream.readAllBytes does the read. Earlier versions copy 1024-byte chunks into a
     * ByteArrayOutputStream; a 2,500-byte file takes reads of 1024, 1024 and 452 bytes when each
     * read fills the buffer, then -1 ends the loop. try-with-resources closes the stream on both
     * paths, and exceptions reach the caller.
     */
    private static String downloadFileContent(String urlString) throws Exception {
        try (InputStream inputStream = new java.net.URL(urlString).openStream()) {
            byte[] bytes;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                bytes = inputStream.readAllBytes();
            } else {
                // Only the backing array is used, so the byte order set here has no effect on the
                // copy.
                ByteBuffer buffer = ByteBuffer.allocate(1024).order(java.nio.ByteOrder.nativeOrder());
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                int bytesRead;
                // Each write copies only bytesRead bytes, so a short final read does not carry
                // stale bytes from the previous chunk.
                while ((bytesRead = inputStream.read(buffer.array())) != -1) {
                    bos.write(buffer.array(), 0, bytesRead);
                }
                bytes = bos.toByteArray();
            }

            // Decoding happens after all bytes are joined, so a multi-byte UTF-8 character split
            // across two chunks still decodes correctly.
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /**
     * The config returned here is not posted to UserCloudInfoBeanMLD.
     */
    @Override
    public Observable<UserCloudInfoBean> getUserConfig() {
        return mHttpDataSource.getUserConfig();
    }

    @Override
    public Observable<Integer> setUserConfig(int isOpen) {
        return mHttpDataSource.setUserConfig(isOpen);
    }

    /**
     * Uses setValue, so it must run on the main thread. It replaces the login message with code 0
     * and the text "user logout".
     */
    public void completeLogin() {
        LoginMsg loginMsg = new LoginMsg(0, "user logout");
        loginMsgMutableLiveData.setValue(loginMsg);
    }

    /**
     * Joins pid and vid with an underscore and adds ".txt". For example, pid 3 and
     * vid 12 give "3_12.txt". This is also the cache key in getDeviceSettingFile.
     */
    public String getFileName(int pid, int vid) {
        return pid + "_" + vid + ".txt";
    }

    /**
     * 获取支持的翻译语言
     */
    @Override
    public Observable<List<TranslateFromToBean>> getTransList() {
        // The translation and group calls below only delegate. The language list that feeds
        // transLanguagesMLD comes from getLanguageFile, not from getTransLanguagesList.
        return mHttpDataSource.getTransList();
    }

    @Override
    public Observable<List<TranslateTextBean>> getTransTextList() {
        return mHttpDataSource.getTransTextList();
    }

    @Override
    public Observable<List<TransLanguagesBean>> getTransLanguagesList() {
        return mHttpDataSource.getTransLanguagesList();
    }

    @Override
    public Observable<List<TranslateGroupListBean>> getTransGroupList() {
        return mHttpDataSource.getTransGroupList();
    }

    @Override
    public Observable<String> addGroup(String title) {
        return mHttpDataSource.addGroup(title);
    }

    @Override
    public Observable<String> editGroup(TranslateGroupListBean bean) {
        return mHttpDataSource.editGroup(bean);
    }

    @Override
    public Observable<String> deleteGroup(int groupId) {
        return mHttpDataSource.deleteGroup(groupId);
    }

    /**
     * One of two addRecording overloads; this one takes a RecordRequest and the other a
     * RecordBean. addRecordingNew is a separate call. All three only delegate.
     */
    @Override
    public Observable<Integer> addRecording(RecordRequest request) {
        return mHttpDataSource.addRecording(request);
    }

    @Override
    public Observable<BasePageResponseData<RecordBean>> getRecordList(Recording recording) {
        return mHttpDataSource.getRecordList(recording);
    }

    @Override
    public Observable<RecordBean> getRecording(int id) {
        return mHttpDataSource.getRecording(id);
    }

    @Override
    public Observable<String> deleteRecording(int id) {
        return mHttpDataSource.deleteRecording(id);
    }

    @Override
    public Observable<String> deleteRecordings(String ids) {
        return mHttpDataSource.deleteRecordings(ids);
    }

    @Override
    public Observable<Integer> addRecording(RecordBean recording) {
        return mHttpDataSource.addRecording(recording);
    }

    @Override
    public Observable<Integer> getDevicesType(int pid, int vid) {
        return mHttpDataSource.getDevicesType(pid, vid);
    }

    @Override
    public Observable<Boolean> getMemberEntrySwitch() {
        // Subscribes on io and posts each delivered switch value to vipEntranceMLD.
        return mHttpDataSource.getMemberEntrySwitch().subscribeOn(Schedulers.io()).doAfterNext(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                vipEntranceMLD.postValue(aBoolean);
            }
        });
    }

    @Override
    public Observable<ArrayList<VipMemberBean>> getVipMemberPackages() {
        return mHttpDataSource.getVipMemberPackages();
    }

    @Override
    public Observable<Integer> receiveUserMember(QrcodeVipRequest request) {
        return mHttpDataSource.receiveUserMember(request);
    }

    @Override
    public Observable<String> minusUserMemberTime(MinusTimeRequest request) {
        return mHttpDataSource.minusUserMemberTime(request);
    }

    /**
     * Reuses the MinusTimeRequest type of minusUserMemberTime as its request.
     */
    @Override
    public Observable<UserMemberTimeBean> findUserMemberTime(MinusTimeRequest request) {
        return mHttpDataSource.findUserMemberTime(request);
    }

    @Override
    public Observable<ArrayList<NewVipMemberBean>> findMemberTimeList(int packageId) {
        return mHttpDataSource.findMemberTimeList(packageId);
    }

    @Override
    public Observable<Object> aiMusicUploadFromUrl(String taskId) {
        return mHttpDataSource.aiMusicUploadFromUrl(taskId);
    }

    @Override
    public Observable<String> saveUpdateScreen(UploadScreenRequest request) {
        return mHttpDataSource.saveUpdateScreen(request);
    }

    @Override
    public Observable<List<ScreenListBean>> getScreenList(ScreenListRequest request) {
        return mHttpDataSource.getScreenList(request);
    }

    @Override
    public Observable<MacScreenBean> getMacScreen(MacScreenRequest request) {
        return mHttpDataSource.getMacScreen(request);
    }

    /**
     * The DeviceFaceSizeRequest overload of getDeviceFaceSize. It only delegates and does not set
     * mScreenSizeMLD.
     */
    @Override
    public Observable<DeviceFaceSizeBean> getDeviceFaceSize(DeviceFaceSizeRequest request) {
        return mHttpDataSource.getDeviceFaceSize(request);
    }

    @Override
    public Observable<List<PhotoImageBean>> getListPhoto(String mac) {
        return mHttpDataSource.getListPhoto(mac);
    }

    @Override
    public Observable<Integer> savePhoto(PhotoSaveRequest request) {
        return mHttpDataSource.savePhoto(request);
    }

    @Override
    public Observable<List<WallpaperBean>> getOrnamentScreenList(DeviceColorBean request) {
        return mHttpDataSource.getOrnamentScreenList(request);
    }

    @Override
    public Observable<Object> saveOrnamentScreen(WallpaperRequest request) {
        return mHttpDataSource.saveOrnamentScreen(request);
    }

    @Override
    public Observable<Integer> saveBarrage(BarrageRequest request) {
        return mHttpDataSource.saveBarrage(request);
    }

    @Override
    public Observable<List<BarrageBean>> findBarrageList(String mac) {
        return mHttpDataSource.findBarrageList(mac);
    }

    @Override
    public Observable<Integer> updateBarrage(UpdateBarrageRequest request) {
        return mHttpDataSource.updateBarrage(request);
    }

    @Override
    public Observable<Integer> deleteBarrage(int id) {
        return mHttpDataSource.deleteBarrage(id);
    }

    /**
     * Returns a VipTypeBean. This method does not post it to mVipTypeMLD.
     */
    @Override
    public Observable<VipTypeBean> getDeviceType(VipTypeRequest request) {
        return mHttpDataSource.getDeviceType(request);
    }

    @Override
    public Observable<Object> deviceBindMac(DeviceBindMacRequest request) {
        return mHttpDataSource.deviceBindMac(request);
    }

    @Override
    public Observable<Integer> againSummary(SummaryTextRequest request) {
        return mHttpDataSource.againSummary(request);
    }

    @Override
    public Observable<String> getSummaryText(SummaryTextRequest request) {
        return mHttpDataSource.getSummaryText(request);
    }

    @Override
    public Observable<IsBindDeviceBean> isBindDevice(IsBindDeviceRequest request) {
        return mHttpDataSource.isBindDevice(request);
    }

    @Override
    public Observable<YBQMessageBean> getYBQMessageList() {
        return mHttpDataSource.getYBQMessageList();
    }

    @Override
    public Observable<String> quickRegistration(String username,String code) {
        return mHttpDataSource.quickRegistration(username,code);
    }

    /**
     * 获取ai关键信息
     */
    @Override
    public Observable<DouBaoAuthorizationBean> getAiDoubaoKey() {
        // Subscribes on io, posts each authorization response to mDouBaoAuthorizationMLD, and logs
        // only that a response arrived, not its contents.
        return mHttpDataSource.getAiDoubaoKey().subscribeOn(Schedulers.io()).doAfterNext(new Consumer<DouBaoAuthorizationBean>() {
            @Override
            public void accept(DouBaoAuthorizationBean douBaoAuthorizationBean) {
                mDouBaoAuthorizationMLD.postValue(douBaoAuthorizationBean);
                KLog.d("getAiDoubaoKey received");
            }
        });
    }

    @Override
    public Observable<List<YwIndexBean>> getYwIndex() {
        return mHttpDataSource.getYwIndex();
    }
}
