/*
 * Implements HttpDataSource as one shared instance that forwards each request to the
 * CommonApiService it was built with. Each data method follows the same path. It passes or builds
 * the request, calls the matching apiService method, and maps the result through a fresh
 * ResponseHandler so the Observable emits the payload type in the method's signature. It then
 * composes the chain with RxUtils.schedulersTransformer(). A few methods shape their input first:
 * the two file uploads wrap a File as a multipart part, and modifyAccount and addGroup build
 * request objects from plain arguments. The only shared state is the static instance and the
 * service it holds; no method caches results.
 */
package dhf.lib.base.base;

import dhf.lib.base.DhfApp;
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
import dhf.lib.base.bean.AppSwitchSettingsBean;
import dhf.lib.base.bean.BannerBean;
import dhf.lib.base.bean.BarrageBean;
import dhf.lib.base.bean.BindBean;
import dhf.lib.base.bean.BindColorBean;
import dhf.lib.base.bean.CheckAppVersionBean;
import dhf.lib.base.bean.CommonProblemBean;
import dhf.lib.base.bean.DefineItemsBean;
import dhf.lib.base.bean.DeviceColorBean;
import dhf.lib.base.bean.DeviceColorsBean;
import dhf.lib.base.bean.DeviceFaceSizeBean;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.bean.DeviceTypeBean;
import dhf.lib.base.bean.DouBaoAuthorizationBean;
import dhf.lib.base.bean.FeedbackDetailBean;
import dhf.lib.base.bean.FeedbackTypeBean;
import dhf.lib.base.bean.HeadphonesWithScreenBean;
import dhf.lib.base.bean.IsBindDeviceBean;
import dhf.lib.base.bean.LanguageUrlBean;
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
import dhf.lib.base.db.entity.RecordBean;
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
import dhf.lib.base.request.UpdateAccountRequest;
import dhf.lib.base.request.UpdateBarrageRequest;
import dhf.lib.base.request.UploadCustomPopRequest;
import dhf.lib.base.request.UploadScreenRequest;
import dhf.lib.base.request.UploadScreensaverRequest;
import dhf.lib.base.request.UsePopupWindowRequest;
import dhf.lib.base.request.UserPopupWindowDeleteRequest;
import dhf.lib.base.request.UserPopupWindowInfoRequest;
import dhf.lib.base.request.VipTypeRequest;
import dhf.lib.base.request.WallpaperRequest;
import dhf.lib.base.utils.RxUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * http 数据源实现类.
 */

public class HttpDataSourceImpl implements HttpDataSource {
    /**
     * The one shared instance. It is volatile so that a thread reading it outside the lock in
     * getInstance sees a fully built object, which the double-checked test depends on.
     * destroyInstance sets it back to null.
     */
    private static volatile HttpDataSourceImpl INSTANCE;
    /**
     * The service every data method forwards to. It is set once in the constructor and never
     * reassigned, so switching to another service takes destroyInstance followed by getInstance.
     */
    private CommonApiService apiService;

    /**
     * Uses double-checked locking. The outer null test skips the lock once the instance exists,
     * and the inner test stops two threads that both saw null from each building one. The
     * apiService argument is used only by the call that creates the instance; later calls ignore
     * it and return the existing object, even if they pass a different service. A null service is
     * stored as given, and every data method then throws NullPointerException when called.
     */
    public static HttpDataSourceImpl getInstance(CommonApiService apiService) {
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Clears the shared reference without taking the lock. Objects already handed out keep their
     * old service. The next getInstance call builds a fresh instance around the service passed to
     * it.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Private, so the only way to get an instance is getInstance.
     */
    private HttpDataSourceImpl(CommonApiService apiService) {
        this.apiService = apiService;
    }


    /**
     * Parameter order is areaCode, type, account, while the loginByCode overloads put areaCode
     * after the username and code. All three are Strings, so a call in the wrong order still
     * compiles.
     */
    @Override
    public Observable<String> sendCode(String areaCode, String type, String account) {
        // This is the chain every data method repeats. The service call is mapped by a new
        // ResponseHandler, so the Observable emits the type named in the signature, String here.
        // compose then applies the RxUtils transformer to the already-mapped Observable, so
        // whatever it adds also covers the handler step. An exception thrown inside the handler
        // reaches the subscriber as onError, as RxJava's map does, rather than being thrown from
        // this method.
        return apiService.sendCode(areaCode, type, account)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * The RegisterRequest is forwarded untouched. The emitted String is whatever the handler
     * extracts from the reply.
     */
    @Override
    public Observable<String> register(RegisterRequest request) {
        return apiService.register(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits a Boolean built by the handler. queryAccountIsExist further down also takes a single
     * account String and emits a Boolean, but it calls a different service method.
     */
    @Override
    public Observable<Boolean> validateAccount(String account) {
        return apiService.validateAccount(account)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<String> loginByCode(String username, String code, String areaCode) {
        // Three-argument form. The four-argument overload below adds skipCodeCheck after areaCode,
        // and the five-argument one adds thirdId and loginType.
        return apiService.loginByCode(username, code, areaCode)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * skipCodeCheck is a String, not a boolean, and is forwarded exactly as the caller gives it.
     */
    @Override
    public Observable<String> loginByCode(String username, String code, String areaCode, String skipCodeCheck) {
        return apiService.loginByCode(username, code, areaCode, skipCodeCheck)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * thirdId and loginType are both Strings that follow areaCode. Passing them in the wrong order
     * compiles and sends each value in the other's slot. The five-argument loginByPassword uses
     * the same trailing pair in the same order.
     */
    @Override
    public Observable<String> loginByCode(String username, String code, String areaCode, String thirdId, String loginType) {
        return apiService.loginByCode(username, code, areaCode, thirdId, loginType)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Uses the same username, secret, areaCode order as the three-argument loginByCode, with the
     * password in the code position.
     */
    @Override
    public Observable<String> loginByPassword(String username, String password, String areaCode) {
        return apiService.loginByPassword(username, password, areaCode)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Mirrors the five-argument loginByCode, with a password where that one takes a code.
     */
    @Override
    public Observable<String> loginByPassword(String username, String password, String areaCode, String thirdId, String loginType) {
        return apiService.loginByPassword(username, password, areaCode, thirdId, loginType)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Sends only the deviceId. The four-argument loginByDeviceIdOther below sends the same kind of
     * id plus pid, vid and channel.
     */
    @Override
    public Observable<String> loginByDeviceId(String deviceId) {
        return apiService.loginByDeviceId(deviceId)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<String> loginByDeviceIdOther(String deviceId, int pid, int vid, String channel) {
        // The two ints, pid and vid, sit between two Strings. Swapping them compiles
        // silently and sends each value in the other's field.
        return apiService.loginByDeviceIdOther(deviceId, pid, vid, channel)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<String> loginByDeviceIdOther(String uuid, String loginType) {
        // Two-argument overload of loginByDeviceIdOther. uuid comes before loginType, and both
        // are Strings.
        return apiService.loginByDeviceIdOther(uuid, loginType)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes the same uuid-then-loginType pair as the two-argument loginByDeviceIdOther but
     * forwards to a different service method.
     */
    @Override
    public Observable<String> loginByGoogle(String uuid, String loginType) {
        return apiService.loginByGoogle(uuid, loginType)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes four Strings in order: uuid, loginType, nickName, avatar. The first two match
     * loginByGoogle; the last two are extra profile values forwarded as given.
     */
    @Override
    public Observable<String> loginByWechat(String uuid, String loginType, String nickName, String avatar) {
        return apiService.loginByWechat(uuid, loginType, nickName, avatar)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes no argument, unlike destroyAccount, which sends a DestroyAccountRequest. Nothing in
     * this class identifies which account the call acts on.
     */
    @Override
    public Observable<String> destroyUuidAccount() {
        return apiService.destroyUuidAccount()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits a String, while modifyPassword below emits a Boolean. Callers must handle the two
     * results differently.
     */
    @Override
    public Observable<String> forgetPassword(ForgetPwdRequest request) {
        return apiService.forgetPassword(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes a ModifyPwdRequest built by the caller. This class does not check its fields.
     */
    @Override
    public Observable<Boolean> modifyPassword(ModifyPwdRequest request) {
        return apiService.modifyPassword(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * The DestroyAccountRequest is forwarded as given, and the result is emitted as a String.
     */
    @Override
    public Observable<String> destroyAccount(DestroyAccountRequest request) {
        return apiService.destroyAccount(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes no argument. updateUserInfo below also emits a UserInfo, but that one is the object
     * the handler produces from the reply, not the one the caller sent.
     */
    @Override
    public Observable<UserInfo> getUserInfo() {
        return apiService.getUserInfo()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes no argument and emits a String. Any choice of user or plan is left to the service
     * call.
     */
    @Override
    public Observable<String> grantMembership() {
        return apiService.grantMembership()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits an ArrayList of BannerBean for the given BannerRequest.
     */
    @Override
    public Observable<ArrayList<BannerBean>> getBanner(BannerRequest request) {
        return apiService.getBanner(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<String> uploadAvatar(File file) {
        RequestBody avatar = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), avatar);
        return apiService.uploadAvatar(part)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * The caller's UserInfo is sent as the request body. The emitted UserInfo is a separate value
     * produced by the handler.
     */
    @Override
    public Observable<UserInfo> updateUserInfo(UserInfo userInfo) {
        return apiService.updateUserInfo(userInfo)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits a list of DevicePicBean. queryDevicePic below uses its own request type and emits a
     * single bean.
     */
    @Override
    public Observable<ArrayList<DevicePicBean>> queryALLDevicePic(AllDevicePicRequest request) {
        return apiService.queryALLDevicePic(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<DevicePicBean> queryDevicePic(DevicePicRequest request) {
        return apiService.queryDevicePic(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * versionCode is a primitive int, so it cannot be null. It is forwarded as given.
     */
    @Override
    public Observable<CheckAppVersionBean> checkAppVersion(int versionCode) {
        return apiService.checkAppVersion(versionCode)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Both OTA queries take the same OtaRequest type and emit OtaFileMsgBean. They differ only in
     * the service method, queryOtaMsg here and queryBinOtaMsg below.
     */
    @Override
    public Observable<OtaFileMsgBean> queryOtaMsg(OtaRequest request) {
        return apiService.queryOtaMsg(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<OtaFileMsgBean> queryBinOtaMsg(OtaRequest request) {
        return apiService.queryBinOtaMsg(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * The language String is forwarded as given; getFeedbackTypeList takes the same kind of
     * argument. The list emitted is whatever the handler returns for that language.
     */
    @Override
    public Observable<ArrayList<CommonProblemBean>> getAppProblemList(String language) {
        return apiService.getAppProblemList(language)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Looks up a single problem by int id and emits it as a String, not as a CommonProblemBean.
     */
    @Override
    public Observable<String> getAppProblemById(int problemId) {
        return apiService.getAppProblemById(problemId)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<String> uploadFeedbackImg(File file) {
        RequestBody image = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), image);
        return apiService.uploadFeedbackImg(part)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits a Boolean from the handler for the submitted feedback.
     */
    @Override
    public Observable<Boolean> saveAppFeedback(SaveAppFeedbackRequest request) {
        return apiService.saveAppFeedback(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits a page wrapper around FeedbackDetailBean items. getAPPMyFeedbackInfo below fetches a
     * single item by int id instead.
     */
    @Override
    public Observable<BasePageResponseData<FeedbackDetailBean>> getAPPMyFeedback(MyFeedbackListRequest request) {
        return apiService.getAPPMyFeedback(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<FeedbackDetailBean> getAPPMyFeedbackInfo(int id) {
        return apiService.getAPPMyFeedbackInfo(id)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Both OSS methods emit OssAuthorizationBean. This one calls getOssAuthorization on the
     * service, and the next one calls getOssAuthorizationNew.
     */
    @Override
    public Observable<OssAuthorizationBean> getOssAuthorization() {
        return apiService.getOssAuthorization()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Deprecated
    @Override
    public Observable<OssAuthorizationBean> getOssAuthorizationNew() {
        return apiService.getOssAuthorizationNew()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits the feedback type list for the given language String, forwarded unchanged.
     */
    @Override
    public Observable<ArrayList<FeedbackTypeBean>> getFeedbackTypeList(String language) {
        return apiService.getFeedbackTypeList(language)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<String> getDeviceSettingFile(int pid, int vid) {
        String defaultVersion = "0.0.0.0";
        String version = defaultVersion.replace("V_", "");
        return apiService.getDeviceSettingFile(pid, vid, version)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits a BindBean for the BindDeviceRequest.
     */
    @Override
    public Observable<BindBean> saveUserBindDevice(BindDeviceRequest request) {
        return apiService.saveUserBindDevice(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits a page wrapper of NetworkPopupWindowBean, like the other paged queries in this class.
     */
    @Override
    public Observable<BasePageResponseData<NetworkPopupWindowBean>> queryNetworkPopupWindowList(NetPopupWindowListRequest request) {
        return apiService.queryNetworkPopupWindowList(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * usePopupWindow and downloadPopupWindow both take a UsePopupWindowRequest and emit an
     * Integer. They differ only in which service method they call.
     */
    @Override
    public Observable<Integer> usePopupWindow(UsePopupWindowRequest request) {
        return apiService.usePopupWindow(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<Integer> downloadPopupWindow(UsePopupWindowRequest request) {
        return apiService.downloadPopupWindow(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes an int id. getCustomPop below takes a long windowId, yet both emit a PopupWindowBean.
     */
    @Override
    public Observable<PopupWindowBean> getPopupWindowDetail(int id) {
        return apiService.getPopupWindowDetail(id)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits one UserPopupWindowInfoBean for the request.
     */
    @Override
    public Observable<UserPopupWindowInfoBean> getUserPopupWindowInfo(UserPopupWindowInfoRequest request) {
        return apiService.getUserPopupWindowInfo(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits an Integer for the delete request.
     */
    @Override
    public Observable<Integer> deleteUserPopupWindow(UserPopupWindowDeleteRequest request) {
        return apiService.deleteUserPopupWindow(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits a Boolean rather than the Integer most other popup calls return.
     */
    @Override
    public Observable<Boolean> resetPop(ResetPopRequest request) {
        return apiService.resetPop(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Sends a request object rather than a multipart part, unlike the two file uploads above, and
     * emits a String.
     */
    @Override
    public Observable<String> uploadCustomPop(UploadCustomPopRequest request) {
        return apiService.uploadCustomPop(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * windowId is a long. An int argument widens to it silently.
     */
    @Override
    public Observable<PopupWindowBean> getCustomPop(long windowId) {
        return apiService.getCustomPop(windowId)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes no argument and emits the list of popup themes.
     */
    @Override
    public Observable<ArrayList<PopupWindowThemeBean>> queryDeviceWindowsTheme() {
        return apiService.queryDeviceWindowsTheme()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * The four window queries, official and discovery by newest and by theme, each take their own
     * request type. All four emit a PopupWindowItemsBean.
     */
    @Override
    public Observable<PopupWindowItemsBean> queryOfficialWindowsByNewest(QueryOfficialNewestRequest request) {
        return apiService.queryOfficialWindowsByNewest(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<PopupWindowItemsBean> queryOfficialWindowsByTheme(QueryOfficialThemeRequest request) {
        return apiService.queryOfficialWindowsByTheme(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<PopupWindowItemsBean> queryDiscoveryWindowsByNewest(QueryDiscoverNewestRequest request) {
        return apiService.queryDiscoveryWindowsByNewest(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<PopupWindowItemsBean> queryDiscoveryWindowsByTheme(QueryDiscoverThemeRequest request) {
        return apiService.queryDiscoveryWindowsByTheme(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Saving and publishing both emit an Integer, from separate request types.
     */
    @Override
    public Observable<Integer> saveDefineWindows(SaveDefineWindowsRequest request) {
        return apiService.saveDefineWindows(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Forwards to publishDenfineWindows on the service. Because the two names differ, a text
     * search for one will not find the other.
     */
    @Override
    public Observable<Integer> publishDefineWindows(PublishDefineWindowsRequest request) {
        return apiService.publishDenfineWindows(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits a DefineItemsBean for the given query.
     */
    @Override
    public Observable<DefineItemsBean> queryDefineWindowsWorks(QueryDefineWindowsRequest request) {
        return apiService.queryDefineWindowsWorks(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes the window id as a primitive int.
     */
    @Override
    public Observable<Integer> deleteDefineWindows(int windowsId) {
        return apiService.deleteDefineWindows(windowsId)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Forwards to getHeadphonesWithDevices on the service, a different name from this method's.
     */
    @Override
    public Observable<ArrayList<HeadphonesWithScreenBean>> getHeadphonesWithScreenDevices() {
        return apiService.getHeadphonesWithDevices()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits ScreensaversBean, plural. getCurrentScreensaverPhoto below emits the singular
     * ScreensaverBean.
     */
    @Override
    public Observable<ScreensaversBean> getSystemScreensaverPhoto(SystemScreensaverRequest request) {
        return apiService.getSystemScreensaverPhoto(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<ScreensaverBean> getCurrentScreensaverPhoto(CurrentScreensaverRequest request) {
        return apiService.getCurrentScreensaverPhoto(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Sends an UploadScreensaverRequest object rather than a multipart file, and emits a String.
     */
    @Override
    public Observable<String> uploadCustomScreensaver(UploadScreensaverRequest request) {
        return apiService.uploadCustomScreensaver(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Sends the caller's HeadphonesWithScreenBean directly as the request. The other
     * getDeviceFaceSize overload further down takes a DeviceFaceSizeRequest, and both emit
     * DeviceFaceSizeBean. Java picks the overload from the argument's static type, so a bare null
     * argument does not compile as ambiguous.
     */
    @Override
    public Observable<DeviceFaceSizeBean> getDeviceFaceSize(HeadphonesWithScreenBean headphonesWithScreenBean) {
        return apiService.getDeviceFaceSize(headphonesWithScreenBean)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes no argument and emits an Advertising value.
     */
    @Override
    public Observable<Advertising> getAdvertising() {
        return apiService.getAdvertising()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Longitude comes first and both are Strings. getWeatherData below takes the same order, as
     * doubles.
     */
    @Override
    public Observable<String> getDevicePosition(String longitude, String latitude) {
        return apiService.getDevicePosition(longitude, latitude)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Longitude first, then latitude, the same order as getDevicePosition.
     */
    @Override
    public Observable<WeatherBean> getWeatherData(double longitude, double latitude) {
        return apiService.getWeatherData(longitude, latitude)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits a String for the OTA log request.
     */
    @Override
    public Observable<String> saveOtaLog(SaveOtaLogRequest request) {
        return apiService.saveOtaLog(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Sends a BindColorRequest. getBindColor below reads with a DeviceColorBean as its request
     * type and emits a BindColorBean.
     */
    @Override
    public Observable<String> bindColor(BindColorRequest request) {
        return apiService.bindColor(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * DeviceColorBean is also the request type for getOrnamentScreenList further down.
     */
    @Override
    public Observable<BindColorBean> getBindColor(DeviceColorBean request) {
        return apiService.getBindColor(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<ArrayList<DeviceColorsBean>> getColors(int pid, int vid) {
        // Same pid-then-vid order as getDeviceSettingFile. Both are ints, so a swap
        // compiles.
        return apiService.getColors(pid, vid)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }


    /**
     * Builds an UpdateAccountRequest from account, then userName. Both are Strings, so swapping
     * the arguments compiles and sends each value in the other's field. Emits a Boolean.
     */
    @Override
    public Observable<Boolean> modifyAccount(String account, String userName) {
        UpdateAccountRequest request = new UpdateAccountRequest(account, userName);
        return apiService.modifyAccount(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * deviceType is a primitive int. The emitted list holds DeviceTypeBean items.
     */
    @Override
    public Observable<ArrayList<DeviceTypeBean>> getDeviceByType(int deviceType) {
        return apiService.getDeviceByType(deviceType)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits an Integer for the Bluetooth log request.
     */
    @Override
    public Observable<Integer> saveBlueLog(SaveBlueToothLogRequest request) {
        return apiService.saveBlueLog(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * The four translation lookups take no arguments and emit a plain List rather than an
     * ArrayList.
     */
    @Override
    public Observable<List<TranslateFromToBean>> getTransList() {
        return apiService.getTransList()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<List<TranslateTextBean>> getTransTextList() {
        return apiService.getTransTextList()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<List<TransLanguagesBean>> getTransLanguagesList() {
        return apiService.getTransLanguagesList()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<List<TranslateGroupListBean>> getTransGroupList() {
        return apiService.getTransGroupList()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Only the title is set on the new TranslateGroupListBean; every other field keeps whatever
     * default the bean's constructor leaves. editGroup below sends the caller's bean exactly as
     * given.
     */
    @Override
    public Observable<String> addGroup(String title) {
        TranslateGroupListBean groupListBean = new TranslateGroupListBean();
        groupListBean.setTitle(title);
        return apiService.addGroup(groupListBean)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<String> editGroup(TranslateGroupListBean groupListBean) {
        return apiService.editGroup(groupListBean)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Deletes by primitive int id and emits a String.
     */
    @Override
    public Observable<String> deleteGroup(int id) {
        return apiService.deleteGroup(id)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * There are three ways to add a recording: this one with a RecordRequest, the overload below
     * with a RecordBean, and addRecordingNew with a RecordRequest. All three emit an Integer.
     */
    @Override
    public Observable<Integer> addRecording(RecordRequest request) {
        return apiService.addRecording(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes a Recording and emits a page of RecordBean, the same entity type used by the local
     * database package.
     */
    @Override
    public Observable<BasePageResponseData<RecordBean>> getRecordList(Recording recording) {
        return apiService.getRecordList(recording)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Fetches one RecordBean by primitive int id.
     */
    @Override
    public Observable<RecordBean> getRecording(int id) {
        return apiService.getRecording(id)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<String> deleteRecording(int id) {
        return apiService.deleteRecording(id)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * The ids String is forwarded as given; nothing here splits, joins or checks it.
     * deleteRecording above takes one int id instead.
     */
    @Override
    public Observable<String> deleteRecordings(String ids) {
        return apiService.deleteRecordings(ids)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Chosen over the RecordRequest overload when the argument's static type is RecordBean.
     */
    @Override
    public Observable<Integer> addRecording(RecordBean recordBean) {
        return apiService.addRecording(recordBean)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Forwards pid and vid unchanged to the service's getDevicesType.
     */
    @Override
    public Observable<Integer> getDevicesType(int pid, int vid) {
        // Takes pid and vid and emits a single Integer. getDeviceByType takes only deviceType
        // and emits a list of DeviceTypeBean.
        return apiService.getDevicesType(pid, vid)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits a String for the flag query, not a screensaver bean.
     */
    @Override
    public Observable<String> queryScreensaverByFlag(LocalScreensaverRequest request) {
        return apiService.queryScreensaverByFlag(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes no argument and emits a MapSwitchBean.
     */
    @Override
    public Observable<MapSwitchBean> getMapSwitch() {
        return apiService.getMapSwitch()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes no argument and emits a List of NotificationBean.
     */
    @Override
    public Observable<List<NotificationBean>> getMyMsgNotification() {
        return apiService.getMyMsgNotification()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * The id is a boxed Integer, so a null passes through to the service unchanged.
     */
    @Override
    public Observable<Integer> readMyMsgNotification(Integer id) {
        return apiService.readMyMsgNotification(id)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes no argument and emits a Boolean.
     */
    @Override
    public Observable<Boolean> getMemberEntrySwitch() {
        return apiService.getMemberEntrySwitch()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes no argument and emits an ArrayList of VipMemberBean.
     */
    @Override
    public Observable<ArrayList<VipMemberBean>> getVipMemberPackages() {
        return apiService.getVipMemberPackages()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits the noise categories as a List of NoiseTypeBean.
     */
    @Override
    public Observable<List<NoiseTypeBean>> getCategory() {
        return apiService.getCategory()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Paged form of the noise list. The overload further down takes a long id and emits a plain
     * List with no page wrapper.
     */
    @Override
    public Observable<BasePageResponseData<NoiseBean>> getNoiselist(NoiseListRequest request) {
        return apiService.getNoiselist(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * The id is a primitive long.
     */
    @Override
    public Observable<NoiseBean> getNoiseDetailById(long id) {
        return apiService.getNoiseDetailById(id)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes no argument and emits a List of NoiseTagBean.
     */
    @Override
    public Observable<List<NoiseTagBean>> getNoiseTags() {
        return apiService.getNoiseTags()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Argument order is type, subject, payment, that is int, String, int, so swapping type and
     * payment compiles. createVipOrderByPaypal takes the same three, while createVipOrderByAli has
     * no payment argument.
     */
    @Override
    public Observable<VipOrderByWeChatBean> createVipOrderByWeChat(int type, String subject, int payment) {
        return apiService.createVipOrderByWeChat(type, subject, payment)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes only type and subject; no payment value is sent.
     */
    @Override
    public Observable<VipOrderByAliBean> createVipOrderByAli(int type, String subject) {
        return apiService.createVipOrderByAli(type, subject)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes the same argument order as createVipOrderByWeChat but emits a VipOrderByPaypal.
     */
    @Override
    public Observable<VipOrderByPaypal> createVipOrderByPaypal(int type, String subject, int payment) {
        return apiService.createVipOrderByPaypal(type, subject, payment)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * payPalCapture and payPalQuery take the same order-number String and differ only in the
     * service method they call.
     */
    @Override
    public Observable<String> payPalCapture(String orderNum) {
        return apiService.payPalCapture(orderNum)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<String> payPalQuery(String orderNum) {
        return apiService.payPalQuery(orderNum)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Selected over the paged overload when the argument is a long. An int argument also widens to
     * this overload.
     */
    @Override
    public Observable<List<NoiseBean>> getNoiselist(long id) {
        return apiService.getNoiselist(id)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits a Boolean for the third-party account request.
     */
    @Override
    public Observable<Boolean> getThirdAccount(ThirdAccountRequest thirdAccountRequest) {
        return apiService.getThirdAccount(thirdAccountRequest)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes no argument and emits an ArrayList of AccountBindBean.
     */
    @Override
    public Observable<ArrayList<AccountBindBean>> getBindList() {
        return apiService.getBindList()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits an Integer for the unbind request.
     */
    @Override
    public Observable<Integer> unBindThirdAccount(UnBindThirdAccountRequest thirdAccountRequest) {
        return apiService.unBindThirdAccount(thirdAccountRequest)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * getOrderList takes no argument. getOrderDetailById below fetches one OrderDetailsBean by int
     * id.
     */
    @Override
    public Observable<ArrayList<OrderDetailsBean>> getOrderList() {
        return apiService.getOrderList()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<OrderDetailsBean> getOrderDetailById(int id) {
        return apiService.getOrderDetailById(id)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * The order number String is forwarded as given, and an Integer is emitted.
     */
    @Override
    public Observable<Integer> syncWeChatOrder(String orderNo) {
        return apiService.syncWeChatOrder(orderNo)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Uses the same RecordRequest type as addRecording above but a different service method.
     */
    @Override
    public Observable<Integer> addRecordingNew(RecordRequest request) {
        return apiService.addRecordingNew(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes no argument and emits a UserCloudStorageBean.
     */
    @Override
    public Observable<UserCloudStorageBean> getUserUserCloudStorage() {
        return apiService.getUserUserCloudStorage()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * capacity is a boxed Long, so a null is forwarded unchanged. No unit is set or converted
     * here.
     */
    @Override
    public Observable<Integer> updateUserUserCloudStorag(Long capacity) {
        return apiService.updateUserUserCloudStorag(capacity)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * getUserConfig takes no argument. setUserConfig below sends a single int screenId and emits
     * an Integer.
     */
    @Override
    public Observable<UserCloudInfoBean> getUserConfig() {
        return apiService.getUserConfig()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<Integer> setUserConfig(int screenId) {
        return apiService.setUserConfig(screenId)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes no argument and emits an ArrayList of AiSpeakerBean.
     */
    @Override
    public Observable<ArrayList<AiSpeakerBean>> getAiSpeakers() {
        return apiService.getAiSpeakers()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * aiName is forwarded as given, and one AiModelBean is emitted.
     */
    @Override
    public Observable<AiModelBean> getDefaultModel(String aiName) {
        return apiService.getDefaultModel(aiName)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes no argument and emits an ArrayList of AiRoleBean.
     */
    @Override
    public Observable<ArrayList<AiRoleBean>> getAiRoleList() {
        return apiService.getAiRoleList()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<AiMusicAuthBean> getAiMusicSDKAuth(@Body Map<String, Object> body) {
        return apiService.getAiMusicSDKAuth(body)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * AiMusicAuthBean is the request type for getDownInfo, getMyMusicList, getHotMusicList and
     * getTodayMusicList. Only getDownInfo emits a single AiMusicBean; the others emit lists.
     */
    @Override
    public Observable<AiMusicBean> getDownInfo(AiMusicAuthBean aiMusicAuthBean) {
        return apiService.getDownInfo(aiMusicAuthBean)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<ArrayList<AiMusicBean>> getMyMusicList(AiMusicAuthBean aiMusicAuthBean) {
        return apiService.getMyMusicList(aiMusicAuthBean)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes no argument and emits an ArrayList of AiMusicExampleBean.
     */
    @Override
    public Observable<ArrayList<AiMusicExampleBean>> getAiMusicExample() {
        return apiService.getAiMusicExample()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits an AiMusicCreateResultBean for the creation request. getUncompletedList below takes no
     * argument and returns AiMusicBean items.
     */
    @Override
    public Observable<AiMusicCreateResultBean> generateAudioAsync(AiMusicCreateNeedBean aiMusicCreateNeedBean) {
        return apiService.generateAudioAsync(aiMusicCreateNeedBean)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<ArrayList<AiMusicBean>> getUncompletedList() {
        return apiService.getUncompletedList()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<ArrayList<AiMusicBean>> getHotMusicList(AiMusicAuthBean aiMusicAuthBean) {
        return apiService.getHotMusicList(aiMusicAuthBean)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<ArrayList<AiMusicBean>> getTodayMusicList(AiMusicAuthBean aiMusicAuthBean) {
        return apiService.getTodayMusicList(aiMusicAuthBean)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes no argument and emits an ArrayList of AiMusicPriceBean.
     */
    @Override
    public Observable<ArrayList<AiMusicPriceBean>> getAiMusicPriceList() {
        return apiService.getAiMusicPriceList()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes no argument and emits an Integer.
     */
    @Override
    public Observable<Integer> getUserCallQuota() {
        return apiService.getUserCallQuota()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits Object, so the payload has no static type. updatePlayCount, deleteFailedSong and
     * aiMusicUploadFromUrl all need a cast, or their value ignored, by the caller.
     */
    @Override
    public Observable<Object> updatePlayCount(String songId) {
        return apiService.updatePlayCount(songId)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<Object> deleteFailedSong(String taskId) {
        return apiService.deleteFailedSong(taskId)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes no argument and emits the history list. getHistoryMessageLog below narrows the query
     * with a HistoryMessageLogRequest and emits one AiHistoryMessageByRoleBean.
     */
    @Override
    public Observable<ArrayList<AiHistoryMessageBean>> getHistoryMessageList() {
        return apiService.getHistoryMessageList()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<AiHistoryMessageByRoleBean> getHistoryMessageLog(HistoryMessageLogRequest request) {
        return apiService.getHistoryMessageLog(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * saveAiMessages and deleteConversation each take their own request type and both emit an
     * Integer.
     */
    @Override
    public Observable<Integer> saveAiMessages(SaveAiMessagesRequest request) {
        return apiService.saveAiMessages(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<Integer> deleteConversation(DeleteConversationRequest request) {
        return apiService.deleteConversation(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes no argument and emits an AppSwitchSettingsBean.
     */
    @Override
    public Observable<AppSwitchSettingsBean> getAppSwitchSettings() {
        return apiService.getAppSwitchSettings()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<AiPrompterBean> getAiPrompter(Integer business) {
        // The business value is a boxed Integer. A null is forwarded unchanged, unlike
        // findMemberTimeList, which takes a primitive int.
        return apiService.getAiPrompter(business)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<String> getAuthNumberSecretKey() {
        return apiService.getAuthNumberSecretKey()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes a single account String and emits a Boolean, like validateAccount above, but through a
     * separate service method.
     */
    @Override
    public Observable<Boolean> queryAccountIsExist(String account) {
        return apiService.queryAccountIsExist(account)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes a TakeNumberRequest and emits a String.
     */
    @Override
    public Observable<String> getMobileByALi(TakeNumberRequest request) {
        return apiService.getMobileByALi(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Reads the static DhfApp.channel at the moment this method runs and passes it as the only
     * argument. A later change to channel does not affect an Observable already built, and a null
     * channel is forwarded as is.
     */
    @Override
    public Observable<ArrayList<MenuBean>> getAppMenuList() {
        return apiService.getAppMenuList(DhfApp.channel)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes no argument and emits an ArrayList of AdvertisementBean.
     */
    @Override
    public Observable<ArrayList<AdvertisementBean>> getActivitys() {
        return apiService.getActivitys()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes no argument and emits a LanguageUrlBean.
     */
    @Override
    public Observable<LanguageUrlBean> getLanguageFile() {
        return apiService.getLanguageFile()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits an Integer for the QrcodeVipRequest.
     */
    @Override
    public Observable<Integer> receiveUserMember(QrcodeVipRequest request) {
        return apiService.receiveUserMember(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * minusUserMemberTime and findUserMemberTime share the MinusTimeRequest type. This one emits a
     * String, and the next one emits a UserMemberTimeBean.
     */
    @Override
    public Observable<String> minusUserMemberTime(MinusTimeRequest request) {
        return apiService.minusUserMemberTime(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<UserMemberTimeBean> findUserMemberTime(MinusTimeRequest request) {
        return apiService.findUserMemberTime(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * version is a primitive int, so unlike the boxed Integer of getAiPrompter it can never be
     * null.
     */
    @Override
    public Observable<ArrayList<NewVipMemberBean>> findMemberTimeList(int version) {
        return apiService.findMemberTimeList(version)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * The taskId String is forwarded as given, and the result is an untyped Object.
     */
    @Override
    public Observable<Object> aiMusicUploadFromUrl(String taskId) {
        return apiService.aiMusicUploadFromUrl(taskId)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * saveUpdateScreen emits a String. getScreenList below emits a List of ScreenListBean.
     */
    @Override
    public Observable<String> saveUpdateScreen(UploadScreenRequest request) {
        return apiService.saveUpdateScreen(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<List<ScreenListBean>> getScreenList(ScreenListRequest request) {
        return apiService.getScreenList(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes a MacScreenRequest and emits one MacScreenBean.
     */
    @Override
    public Observable<MacScreenBean> getMacScreen(MacScreenRequest request) {
        return apiService.getMacScreen(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * The request-object overload of getDeviceFaceSize, chosen when the argument's static type is
     * DeviceFaceSizeRequest.
     */
    @Override
    public Observable<DeviceFaceSizeBean> getDeviceFaceSize(DeviceFaceSizeRequest request) {
        return apiService.getDeviceFaceSize(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * The mac String is forwarded unchanged; findBarrageList takes the same kind of argument.
     */
    @Override
    public Observable<List<PhotoImageBean>> getListPhoto(String mac) {
        return apiService.getListPhoto(mac)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits an Integer for the PhotoSaveRequest.
     */
    @Override
    public Observable<Integer> savePhoto(PhotoSaveRequest request) {
        return apiService.savePhoto(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Reuses DeviceColorBean as the request, like getBindColor. saveOrnamentScreen below sends a
     * WallpaperRequest and emits an untyped Object.
     */
    @Override
    public Observable<List<WallpaperBean>> getOrnamentScreenList(DeviceColorBean request) {
        return apiService.getOrnamentScreenList(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<Object> saveOrnamentScreen(WallpaperRequest request) {
        return apiService.saveOrnamentScreen(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * The barrage calls take different inputs: saveBarrage and updateBarrage take request objects,
     * findBarrageList a mac String, and deleteBarrage an int id.
     */
    @Override
    public Observable<Integer> saveBarrage(BarrageRequest request) {
        return apiService.saveBarrage(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits a List of BarrageBean for the given mac.
     */
    @Override
    public Observable<List<BarrageBean>> findBarrageList(String mac) {
        return apiService.findBarrageList(mac)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits an Integer for the update request.
     */
    @Override
    public Observable<Integer> updateBarrage(UpdateBarrageRequest request) {
        return apiService.updateBarrage(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Deletes by primitive int id and emits an Integer.
     */
    @Override
    public Observable<Integer> deleteBarrage(int id) {
        return apiService.deleteBarrage(id)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes a VipTypeRequest and emits a VipTypeBean. It is separate from getDevicesType, which
     * takes pid and vid, and from getDeviceByType, which takes one int.
     */
    @Override
    public Observable<VipTypeBean> getDeviceType(VipTypeRequest request) {
        return apiService.getDeviceType(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits an untyped Object for the bind request.
     */
    @Override
    public Observable<Object> deviceBindMac(DeviceBindMacRequest request) {
        return apiService.deviceBindMac(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * againSummary and getSummaryText take the same SummaryTextRequest type. The first emits an
     * Integer, the second a String.
     */
    @Override
    public Observable<Integer> againSummary(SummaryTextRequest request) {
        return apiService.againSummary(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public Observable<String> getSummaryText(SummaryTextRequest request) {
        return apiService.getSummaryText(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Emits one IsBindDeviceBean for the request.
     */
    @Override
    public Observable<IsBindDeviceBean> isBindDevice(IsBindDeviceRequest request) {
        return apiService.isBindDevice(request)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes no argument and emits one YBQMessageBean, not a list.
     */
    @Override
    public Observable<YBQMessageBean> getYBQMessageList() {
        return apiService.getYBQMessageList()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes username then code, both Strings, so a swap compiles.
     */
    @Override
    public Observable<String> quickRegistration(String username, String code) {
        return apiService.quickRegistration(username, code)
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes no argument and emits a DouBaoAuthorizationBean.
     */
    @Override
    public Observable<DouBaoAuthorizationBean> getAiDoubaoKey() {
        return apiService.getAiDoubaoKey()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }

    /**
     * Takes no argument and emits a List of YwIndexBean.
     */
    @Override
    public Observable<List<YwIndexBean>> getYwIndex() {
        return apiService.getYwIndex()
                .map(new ResponseHandler<>())
                .compose(RxUtils.schedulersTransformer());
    }
}
