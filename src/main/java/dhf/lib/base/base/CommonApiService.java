/*
 * Declares the app's HTTP API as a Retrofit service interface, where each abstract method maps to
 * one POST endpoint and returns an RxJava Observable that emits a BaseResponse wrapping the
 * payload type. Retrofit sends the request only when the Observable is subscribed, so nothing is
 * sent by simply calling a method. Arguments are encoded in three ways: by the converter as a
 * JSON-style body (@Body), as form fields (@FormUrlEncoded with @Field), or as a multipart upload
 * (@Multipart with @Part). Each method tags its request with a url_type header whose value is
 * either url_type_user or url_type_device; the interface attaches the header but does not act on
 * it.
 */
package dhf.lib.base.base;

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

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface CommonApiService {

    //SDK鉴权认证
    @Headers("url_type:url_type_user")
    @POST("userapi/getAiMusicSDKAuth")
    Observable<BaseResponse<AiMusicAuthBean>> getAiMusicSDKAuth(@Body Map<String, Object> body);

    //获取热门音乐
    @Headers("url_type:url_type_user")
    @POST("userapi/getHotMusicList")
    Observable<BaseResponse<ArrayList<AiMusicBean>>> getHotMusicList(@Body AiMusicAuthBean authBean);

    //获取我的创作
    @Headers("url_type:url_type_user")
    @POST("userapi/getMyMusicList")
    Observable<BaseResponse<ArrayList<AiMusicBean>>> getMyMusicList(@Body AiMusicAuthBean authBean);

    //获取今日歌单
    @Headers("url_type:url_type_user")
    @POST("userapi/getTodayMusicList")
    Observable<BaseResponse<ArrayList<AiMusicBean>>> getTodayMusicList(@Body AiMusicAuthBean authBean);

    //获取未完单歌单
    @Headers("url_type:url_type_user")
    @POST("userapi/getUncompletedList")
    Observable<BaseResponse<ArrayList<AiMusicBean>>> getUncompletedList();

    //获取Ai创作的歌曲
    @Headers("url_type:url_type_user")
    @POST("userapi/generateAudioAsync")
    Observable<BaseResponse<AiMusicCreateResultBean>> generateAudioAsync(@Body AiMusicCreateNeedBean createNeedBean);

    //获取音乐下载信息
    @Headers("url_type:url_type_user")
    @POST("userapi/getDownInfo")
    Observable<BaseResponse<AiMusicBean>> getDownInfo(@Body AiMusicAuthBean authBean);

    //开始上传
    @FormUrlEncoded
    @Headers("url_type:url_type_user")
    @POST("/userapi/aiMusicUploadFromUrl")
    Observable<BaseResponse<Object>> aiMusicUploadFromUrl(@Field("taskId") String taskId);

    //删除失败的歌曲
    @FormUrlEncoded
    @Headers("url_type:url_type_user")
    @POST("/userapi/deleteFailedSong")
    Observable<BaseResponse<Object>> deleteFailedSong(@Field("taskId") String taskId);

    //上报播放次数
    @FormUrlEncoded
    @Headers("url_type:url_type_user")
    @POST("/userapi/updatePlayCount")
    Observable<BaseResponse<Object>> updatePlayCount(@Field("songId") String songId);

    //获取AI音乐示例
    @Headers("url_type:url_type_user")
    @POST("/userapi/AiMusicExample/getAiMusicExample")
    Observable<BaseResponse<ArrayList<AiMusicExampleBean>>> getAiMusicExample();

    //获取AI音乐价格列表
    @Headers("url_type:url_type_user")
    @POST("userapi/AiMusicMember/getAiMusicPriceList")
    Observable<BaseResponse<ArrayList<AiMusicPriceBean>>> getAiMusicPriceList();

    //上传头像
    @Multipart
    @Headers("url_type:url_type_user")
    @POST("userapi/userbody/update/avatarUrl")
    Observable<BaseResponse<String>> uploadAvatar(@Part MultipartBody.Part file);

    //修改用户信息
    @Headers("url_type:url_type_user")
    @POST("userapi/userbody/update/userinfo")
    Observable<BaseResponse<UserInfo>> updateUserInfo(@Body UserInfo userInfo);

    //修改账号
    @Headers("url_type:url_type_user")
    @POST("/userapi/userbody/update/account")
    Observable<BaseResponse<Boolean>> modifyAccount(@Body UpdateAccountRequest updateAccountRequest);

    //修改密码
    @Headers("url_type:url_type_user")
    @POST("userapi/account/passwd/change")
    Observable<BaseResponse<Boolean>> modifyPassword(@Body ModifyPwdRequest modifyPwdRequest);

    //获取个人信息
    @Headers("url_type:url_type_user")
    @POST("userapi/userbody/get")
    Observable<BaseResponse<UserInfo>> getUserInfo();

    //获取当前绑定列表
    @Headers("url_type:url_type_user")
    @POST("userapi/userBind/getBindList")
    Observable<BaseResponse<ArrayList<AccountBindBean>>> getBindList();

    //获取三方登录状态
    @Headers("url_type:url_type_user")
    @POST("userapi/userBind/getThirdAccount")
    Observable<BaseResponse<Boolean>> getThirdAccount(@Body ThirdAccountRequest thirdAccountRequest);

    //获取广告
    @Headers("url_type:url_type_user")
    @POST("userapi/ad/getAdvertising")
    Observable<BaseResponse<Advertising>> getAdvertising();

    /**
     * Has no parameters, so Retrofit sends a POST with an empty body and only the url_type header.
     * Because the path starts with a slash, it resolves from the host root rather than under the
     * base URL's path. The payload is decoded into a list of AdvertisementBean, so the server's
     * JSON field names must match that bean for its values to be filled.
     */
    @Headers("url_type:url_type_user")
    @POST("/userapi/ad/getActivitys")
    Observable<BaseResponse<ArrayList<AdvertisementBean>>> getActivitys();

    //找回密码
    @Headers("url_type:url_type_user")
    @POST("userapi/account/passwd/forget")
    Observable<BaseResponse<String>> forgetPassword(@Body ForgetPwdRequest forgetPwdRequest);

    //领取会员
    @Headers("url_type:url_type_user")
    @POST("/userapi/userbody/grantMembership")
    Observable<BaseResponse<String>> grantMembership();

    //检查App版本
    @FormUrlEncoded
    @Headers("url_type:url_type_user")
    @POST("userapi/appUpgrade/getLatestVersion")
    Observable<BaseResponse<CheckAppVersionBean>> checkAppVersion(@Field("version") int version);

    //获取OSS授权(老接口)
    @Deprecated
    @Headers("url_type:url_type_user")
    @POST("STSAuthorization")
    Observable<BaseResponse<OssAuthorizationBean>> getOssAuthorization();

    //获取OSS授权(新接口)
    @Headers("url_type:url_type_user")
    @POST("STSAuthorizationNew")
    Observable<BaseResponse<OssAuthorizationBean>> getOssAuthorizationNew();

    //保存用户意见
    @Headers("url_type:url_type_user")
    @POST("saveAppFeedback")
    Observable<BaseResponse<Boolean>> saveAppFeedback(@Body SaveAppFeedbackRequest saveAppFeedbackRequest);

    //获取我的反馈列表
    @Headers("url_type:url_type_user")
    @POST("getAPPMyFeedback")
    Observable<BaseResponse<BasePageResponseData<FeedbackDetailBean>>> getAPPMyFeedback(@Body MyFeedbackListRequest myFeedbackListRequest);

    //获取我的反馈详情
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("getAPPMyFeedbackInfo")
    Observable<BaseResponse<FeedbackDetailBean>> getAPPMyFeedbackInfo(@Field("id") int id);

    //上传意见图片
    @Headers("url_type:url_type_user")
    @Multipart
    @POST("uploadFeedbackImg")
    Observable<BaseResponse<String>> uploadFeedbackImg(@Part MultipartBody.Part file);

    /**
     * 获取UUID登录验证
     */
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("userapi/uuid/login")
    Observable<BaseResponse<String>> loginByDeviceIdOther(@Field("uuid") String uuid, @Field("pid") int pid, @Field("vid") int vid, @Field("channel") String channel);

    /**
     * 获取UUID登录验证
     */
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("userapi/uuid/login")
    Observable<BaseResponse<String>> loginByWechat(@Field("uuid") String uuid, @Field("loginType") String loginType
            , @Field("nickName") String nickName, @Field("avatar") String avatar);

    /**
     * 获取UUID登录验证
     */
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("userapi/uuid/login")
    Observable<BaseResponse<String>> loginByDeviceId(@Field("uuid") String uuid);

    /**
     * 获取UUID登录验证
     */
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("userapi/uuid/login")
    Observable<BaseResponse<String>> loginByDeviceIdOther(@Field("uuid") String uuid, @Field("loginType") String loginType);

    /**
     * 获取谷歌UUID登录验证
     */
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("userapi/uuid/login")
    Observable<BaseResponse<String>> loginByGoogle(@Field("uuid") String uuid, @Field("loginType") String loginType);

    /**
     * 获取SSID登录验证
     */
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("userapi/public/account/login?os.type=2&locale=zh_CN")
    Observable<BaseResponse<String>> loginByPassword(@Field("username") String username, @Field("password") String password
            , @Field("areaCode") String country);

    /**
     * 获取SSID登录验证
     */
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("userapi/public/account/login?os.type=2&locale=zh_CN")
    Observable<BaseResponse<String>> loginByPassword(@Field("username") String username, @Field("password") String password
            , @Field("areaCode") String country, @Field("thirdId") String thirdId, @Field("loginType") String loginType);


    /**
     * 获取SSID登录验证
     */
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("userapi/public/verifymsg/login")
    Observable<BaseResponse<String>> loginByCode(@Field("username") String username, @Field("code") String code
            , @Field("areaCode") String country);

    /**
     * 获取SSID登录验证
     */
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("userapi/public/verifymsg/login")
    Observable<BaseResponse<String>> loginByCode(@Field("username") String username, @Field("code") String code
            , @Field("areaCode") String country, @Field("skipCodeCheck") String skipCodeCheck);

    /**
     * 获取SSID登录验证
     */
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("userapi/public/verifymsg/login")
    Observable<BaseResponse<String>> loginByCode(@Field("username") String username, @Field("code") String code
            , @Field("areaCode") String country, @Field("thirdId") String thirdId, @Field("loginType") String loginType);

    /**
     * 注册
     */
    @Headers("url_type:url_type_user")
    @POST("userapi/public/account/reg")
    Observable<BaseResponse<String>> register(@Body RegisterRequest request);

    /**
     * 快速注册
     */
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("messageapi/verify/quickRegistration")
    Observable<BaseResponse<String>> quickRegistration(@Field("username") String username, @Field("code") String code);

    /**
     * 校验用户名
     */
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("/userapi/account/accountIsExist")
    Observable<BaseResponse<Boolean>> queryAccountIsExist(@Field("username") String username);

    /**
     * 用户名：邮箱：国际电话格式
     */
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("userapi/public/account/validateAccount")
    Observable<BaseResponse<Boolean>> validateAccount(@Field("account") String account);

    /**
     * 获取手机验证码
     */
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("messageapi/verify/create")
    Observable<BaseResponse<String>> sendCode(@Field("areaCode") String areaCode, @Field("type") String type, @Field("account") String account);

    /**
     * 获取主菜单栏
     */
    @Headers("url_type:url_type_user")
    @POST("/userapi/appMenu/getAppMenuList")
    Observable<BaseResponse<ArrayList<MenuBean>>> getAppMenuList();

    /**
     * 获取主菜单栏
     */
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("/userapi/appMenu/getAppMenuListNew")
    Observable<BaseResponse<ArrayList<MenuBean>>> getAppMenuList(@Field("appStoreName") String appStoreName);


    //获取问题列表
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("getAppProblemList")
    Observable<BaseResponse<ArrayList<CommonProblemBean>>> getAppProblemList(@Field("language") String language);

    //根据编号获取问题
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("getAppProblemById")
    Observable<BaseResponse<String>> getAppProblemById(@Field("id") int id);

    //获取反馈类型列表
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("getAPPFeedbackTypeList")
    Observable<BaseResponse<ArrayList<FeedbackTypeBean>>> getFeedbackTypeList(@Field("language") String language);

    /**
     * 获取AuthNumber秘钥
     */
    @Headers("url_type:url_type_user")
    @POST("/userapi/account/getAppSecretKey")
    Observable<BaseResponse<String>> getAuthNumberSecretKey();

    //获取国际化文件
    @Headers("url_type:url_type_user")
    @POST("userapi/getLanguageUrl")
    Observable<BaseResponse<LanguageUrlBean>> getLanguageFile();

    //通过号码认证获取手机号
    @Headers("url_type:url_type_user")
    @POST("/userapi/account/getMobile")
    Observable<BaseResponse<String>> getMobileByALi(@Body TakeNumberRequest takeNumberRequest);

    //获取banner接口
    @Headers("url_type:url_type_user")
    @POST("userapi/banner/get/new")
    Observable<BaseResponse<ArrayList<BannerBean>>> getBanner(@Body BannerRequest bannerRequest);


    //解绑三方平台
    @Headers("url_type:url_type_user")
    @POST("userapi/userBind/unBindThirdAccount")
    Observable<BaseResponse<Integer>> unBindThirdAccount(@Body UnBindThirdAccountRequest unBindThirdAccountRequest);


    /**
     * 注销账号
     */
    @Headers("url_type:url_type_user")
    @POST("userapi/account/destory")
    Observable<BaseResponse<String>> destroyAccount(@Body DestroyAccountRequest destroyAccountRequest);

    /**
     * 注销UUID账号
     */
    @Headers("url_type:url_type_user")
    @POST("userapi/account/destoryByUuid")
    Observable<BaseResponse<String>> destroyUuidAccount();


// ****************************************翻译******************************************************

    @Headers("url_type:url_type_user")
    @POST("/userapi/translat/switchLanguagesList")
    Observable<BaseResponse<List<TranslateFromToBean>>> getTransList();

    /**
     * Posts to the same languagesList path as getTransTextList below, so the server returns the
     * same response to both. The only difference is the element type the converter decodes it
     * into, here TransLanguagesBean. Fields that are absent from the chosen bean are ignored.
     * Changing this path leaves the other method still calling the old endpoint.
     */
    @Headers("url_type:url_type_user")
    @POST("/userapi/translat/languagesList")
    Observable<BaseResponse<List<TransLanguagesBean>>> getTransLanguagesList();

    /**
     * Reuses the languagesList endpoint above but decodes each element as TranslateTextBean.
     * Retrofit picks the converter from the declared generic return type, so these two methods can
     * read different fields out of one response without extra code. Keep the two paths in step if
     * the endpoint ever moves.
     */
    @Headers("url_type:url_type_user")
    @POST("/userapi/translat/languagesList")
    Observable<BaseResponse<List<TranslateTextBean>>> getTransTextList();


//****************************************云知音**********************************************************************

    /**
     * 获取会话组
     */
    @Headers("url_type:url_type_user")
    @POST("/userapi/translat/groups")
    Observable<BaseResponse<List<TranslateGroupListBean>>> getTransGroupList();

    /**
     * 添加会话组
     */
    @Headers("url_type:url_type_user")
    @POST("/userapi/translat/addGroup")
    Observable<BaseResponse<String>> addGroup(@Body TranslateGroupListBean translateGroupListBean);

    /**
     * 删除会话组
     */
    @FormUrlEncoded
    @Headers("url_type:url_type_user")
    @POST("/userapi/translat/deleteGroup")
    Observable<BaseResponse<String>> deleteGroup(@Field("id") int id);

    /**
     * 编辑会话组
     */
    @Headers("url_type:url_type_user")
    @POST("/userapi/translat/updateGroup")
    Observable<BaseResponse<String>> editGroup(@Body TranslateGroupListBean translateGroupListBean);

    /**
     * 添加录音文件
     */
    @Headers("url_type:url_type_user")
    @POST("userapi/translat/addRecording")
    Observable<BaseResponse<Integer>> addRecording(@Body RecordRequest recordingAddBean);

    /**
     * 添加录音文件
     */
    @Headers("url_type:url_type_user")
    @POST("userapi/translat/addRecording")
    Observable<BaseResponse<Integer>> addRecordingNew(@Body RecordRequest recordRequest);

    /**
     * 编辑录音文件
     */
    @Headers("url_type:url_type_user")
    @POST("userapi/translat/updateRecording")
    Observable<BaseResponse<Integer>> addRecording(@Body RecordBean recordingAddBean);

    /**
     * 获取录音文件详情
     */
    @FormUrlEncoded
    @Headers("url_type:url_type_user")
    @POST("/userapi/translat/getRecording")
    Observable<BaseResponse<RecordBean>> getRecording(@Field("id") int id);

    /**
     * 获取录音文件列表
     */
    @Headers("url_type:url_type_user")
    @POST("/userapi/translat/recordings")
    Observable<BaseResponse<BasePageResponseData<RecordBean>>> getRecordList(@Body Recording recordingListBean);

    /**
     * 删除多个录音文件
     */
    @FormUrlEncoded
    @Headers("url_type:url_type_user")
    @POST("/userapi/translat/deleteRecordings")
    Observable<BaseResponse<String>> deleteRecordings(@Field("ids") String ids);

    /**
     * 删除录音文件
     */
    @FormUrlEncoded
    @Headers("url_type:url_type_user")
    @POST("/userapi/translat/deleteRecording")
    Observable<BaseResponse<String>> deleteRecording(@Field("id") int id);

    /**
     * 重新总结
     */
    @Headers("url_type:url_type_user")
    @POST("userapi/translat/againSummary")
    Observable<BaseResponse<Integer>> againSummary(@Body SummaryTextRequest summaryRequest);

    /**
     * 获取总结文件
     */
    @Headers("url_type:url_type_user")
    @POST("/userapi/translat/getSummaryText")
    Observable<BaseResponse<String>> getSummaryText(@Body SummaryTextRequest summaryRequest);

    //获取首页数据
    @Headers("url_type:url_type_user")
    @POST("/userapi/indexPage/indexYw")
    Observable<BaseResponse<List<YwIndexBean>>> getYwIndex();


// ****************************************白噪音******************************************************

    /**
     * 获取白噪音标签
     */
    @Headers("url_type:url_type_user")
    @POST("/userapi/noise/getTags")
    Observable<BaseResponse<List<NoiseTagBean>>> getNoiseTags();

    /**
     * 获取白噪音列表
     */
    @Headers("url_type:url_type_user")
    @POST("/userapi/noise/list")
    Observable<BaseResponse<BasePageResponseData<NoiseBean>>> getNoiselist(@Body NoiseListRequest request);

    /**
     * 获取白噪音分类
     */
    @Headers("url_type:url_type_user")
    @POST("/userapi/noise/getCategory")
    Observable<BaseResponse<List<NoiseTypeBean>>> getCategory();

    /**
     * 获取推荐白噪音
     */
    @FormUrlEncoded
    @Headers("url_type:url_type_user")
    @POST("/userapi/noise/getRecommendedNoise")
    Observable<BaseResponse<List<NoiseBean>>> getNoiselist(@Field("id") long usageId);

    /**
     * 根据ID获取白噪音详情
     */
    @FormUrlEncoded
    @Headers("url_type:url_type_user")
    @POST("/userapi/noise/getNoiseDetailById")
    Observable<BaseResponse<NoiseBean>> getNoiseDetailById(@Field("id") long id);


    //获取设备类型
    @Headers("url_type:url_type_device")
    @FormUrlEncoded
    @POST("api/device/getDevicesType")
    Observable<BaseResponse<Integer>> getDevicesType(@Field("pid") int pid, @Field("vid") int vid);

    //根据类型获取设备列表
    @Headers("url_type:url_type_device")
    @FormUrlEncoded
    @POST("/api/device/getDeviceByType")
    Observable<BaseResponse<ArrayList<DeviceTypeBean>>> getDeviceByType(@Field("deviceType") int deviceType);

    //获取配置文件
    @Headers("url_type:url_type_device")
    @FormUrlEncoded
    @POST("api/device/getDeviceSetting")
    Observable<BaseResponse<String>> getDeviceSettingFile(@Field("pid") int pid, @Field("vid") int vid, @Field("otaVersion") String previousVersion);

    /**
     * 根据vid、pid获取设备背壳颜色列表
     */
    @Headers("url_type:url_type_device")
    @FormUrlEncoded
    @POST("device/color/getColors")
    Observable<BaseResponse<ArrayList<DeviceColorsBean>>> getColors(@Field("pid") int pid, @Field("vid") int vid);


    //获取表情列表
    @Headers("url_type:url_type_device")
    @FormUrlEncoded
    @POST("api/device/findBarrageList")
    Observable<BaseResponse<List<BarrageBean>>> findBarrageList(@Field("mac") String mac);

    //存储表情
    @Headers("url_type:url_type_device")
    @POST("api/device/saveBarrage")
    Observable<BaseResponse<Integer>> saveBarrage(@Body BarrageRequest barrageRequest);


    //更新表情
    @Headers("url_type:url_type_device")
    @POST("api/device/updateBarrage")
    Observable<BaseResponse<Integer>> updateBarrage(@Body UpdateBarrageRequest updateBarrageRequest);

    //删除表情
    @Headers("url_type:url_type_device")
    @FormUrlEncoded
    @POST("api/device/deleteBarrage")
    Observable<BaseResponse<Integer>> deleteBarrage(@Field("id") int id);


    //获取设备绑定的背壳颜色
    @Headers("url_type:url_type_device")
    @POST("device/color/getbindColor")
    Observable<BaseResponse<BindColorBean>> getBindColor(@Body DeviceColorBean deviceColorBean);


    //配置设备背壳颜色
    @Headers("url_type:url_type_device")
    @POST("device/color/bindColor")
    Observable<BaseResponse<String>> bindColor(@Body BindColorRequest bindColorRequest);

    //绑定设备
    @Headers("url_type:url_type_device")
    @POST("api/device/saveUserBindDeviceNew")
    Observable<BaseResponse<BindBean>> saveUserBindDevice(@Body BindDeviceRequest bindDeviceRequest);

    //查询设备是否绑定过
    @Headers("url_type:url_type_device")
    @POST("/api/device/isBindDevice")
    Observable<BaseResponse<IsBindDeviceBean>> isBindDevice(@Body IsBindDeviceRequest isBindDeviceRequest);

    //获取所有设备图片
    @Headers("url_type:url_type_device")
    @POST("api/device/find/picture")
    Observable<BaseResponse<ArrayList<DevicePicBean>>> queryALLDevicePic(@Body AllDevicePicRequest allDevicePicRequest);

    //获取设备图片
    @Headers("url_type:url_type_device")
    @POST("api/device/find/picture")
    Observable<BaseResponse<DevicePicBean>> queryDevicePic(@Body DevicePicRequest devicePicRequest);


    //Ota升级信息
    @Headers("url_type:url_type_device")
    @POST("api/ota/version/check/update")
    Observable<BaseResponse<OtaFileMsgBean>> queryOtaMsg(@Body OtaRequest otaRequest);

    //Ota bin文件升级信息
    @Headers("url_type:url_type_device")
    @POST("api/ota/version/check/bin/update")
    Observable<BaseResponse<OtaFileMsgBean>> queryBinOtaMsg(@Body OtaRequest otaRequest);

    //获取我的消息通知
    @Headers("url_type:url_type_user")
    @POST("/userapi/msgNotification/getMyMsgNotification")
    Observable<BaseResponse<List<NotificationBean>>> getMyMsgNotification();

    //标记消息通知已读
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("/userapi/msgNotification/readMsgNotification")
    Observable<BaseResponse<Integer>> readMyMsgNotification(@Field("id") int id);


    //保存OTA日志
    @Headers("url_type:url_type_device")
    @POST("api/device/saveOtaLog")
    Observable<BaseResponse<String>> saveOtaLog(@Body SaveOtaLogRequest otaRequest);

    //收集蓝牙连接记录
    @Headers("url_type:url_type_device")
    @POST("/api/device/saveAppLog")
    Observable<BaseResponse<Integer>> saveBlueLog(@Body SaveBlueToothLogRequest saveBlueToothLogRequest);

    //获取天气数据
    @Headers("url_type:url_type_device")
    @FormUrlEncoded
    @POST("api/weather/query")
    Observable<BaseResponse<WeatherBean>> getWeatherData(@Field("longitude") double longitude, @Field("latitude") double latitude);

    //获取豆包会话参数
    @Headers("url_type:url_type_user")
    @POST("/userapi/aiChat/getAiDoubaoKey")
    Observable<BaseResponse<DouBaoAuthorizationBean>> getAiDoubaoKey();

    //获取AI提示词
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("/userapi/aiChat/getAiPrompter")
    Observable<BaseResponse<AiPrompterBean>> getAiPrompter(@Field("business") Integer business);

    //保存AI会话消息
    @Headers("url_type:url_type_user")
    @POST("userapi/aiChat/saveAiMessages")
    Observable<BaseResponse<Integer>> saveAiMessages(@Body SaveAiMessagesRequest request);

    //获取用户云配置
    @Headers("url_type:url_type_user")
    @POST("/user/userConfig/get")
    Observable<BaseResponse<UserCloudInfoBean>> getUserConfig();

    //设置云存储开关
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("/userapi/trade/updateUserUserCloudStorag")
    Observable<BaseResponse<Integer>> setUserConfig(@Field("cloudStorageSwitch") int cloudStorageSwitch);

    //更新云存储录音时长
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("/userapi/trade/updateUserUserCloudStorage")
    Observable<BaseResponse<Integer>> updateUserUserCloudStorag(@Field("recordTime") Long recordTime);

    //获取用户云存储信息
    @Headers("url_type:url_type_user")
    @POST("/userapi/trade/getUserUserCloudStorage")
    Observable<BaseResponse<UserCloudStorageBean>> getUserUserCloudStorage();

    //获取App开关设置
    @Headers("url_type:url_type_user")
    @POST("userapi/appSetting/getAppSwitchSettings")
    Observable<BaseResponse<AppSwitchSettingsBean>> getAppSwitchSettings();

    //获取地图开关
    @Headers("url_type:url_type_user")
    @POST("/userapi/appSetting/getMapSwitch")
    Observable<BaseResponse<MapSwitchBean>> getMapSwitch();

    /**
     * Returns its payload as a boxed Boolean, which can be null. A caller that unboxes it straight
     * into a boolean without a null check would throw NullPointerException. Like the other methods
     * with no parameters, it sends an empty POST body, and its leading slash makes the path
     * resolve from the host root.
     */
    @Headers("url_type:url_type_user")
    @POST("/userapi/appSetting/getMemberEntrySwitch")
    Observable<BaseResponse<Boolean>> getMemberEntrySwitch();

    //获取指定AI的默认模型
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("userapi/appSetting/getDefaultModel")
    Observable<BaseResponse<AiModelBean>> getDefaultModel(@Field("aiName") String aiName);

    //删除AI会话
    @Headers("url_type:url_type_user")
    @POST("userapi/aiChat/deleteConversation")
    Observable<BaseResponse<Integer>> deleteConversation(@Body DeleteConversationRequest deleteConversationRequest);

    //获取AI历史会话列表
    @Headers("url_type:url_type_user")
    @POST("userapi/aiChat/getHistoryMessageList")
    Observable<BaseResponse<ArrayList<AiHistoryMessageBean>>> getHistoryMessageList();

    //获取AI历史会话记录
    @Headers("url_type:url_type_user")
    @POST("userapi/aiChat/getHistoryMessageLog")
    Observable<BaseResponse<AiHistoryMessageByRoleBean>> getHistoryMessageLog(@Body HistoryMessageLogRequest request);

    //AI获取角色列表
    @Headers("url_type:url_type_user")
    @POST("userapi/aiChat/appRoleList")
    Observable<BaseResponse<ArrayList<AiRoleBean>>> getAiRoleList();

    //AI获取角色音色列表
    @Headers("url_type:url_type_user")
    @POST("userapi/aiChat/getAiSpeakers")
    Observable<BaseResponse<ArrayList<AiSpeakerBean>>> getAiSpeakers();

    //获取设备位置
    @Headers("url_type:url_type_device")
    @FormUrlEncoded
    @POST("api/device/getDevicePosition")
    Observable<BaseResponse<String>> getDevicePosition(@Field("lon") String lon,@Field("lat") String lat);


    /*************************屏保相关***********************************************************************************/

    //根据vid、pid获取系统壁纸
    @Headers("url_type:url_type_device")
    @POST("device/screensaver/screensaverPage")
    Observable<BaseResponse<ScreensaversBean>> getSystemScreensaverPhoto(@Body SystemScreensaverRequest systemScreensaverRequest);

    //获取屏保
    @Headers("url_type:url_type_device")
    @POST("device/screensaver/getDenfineScreensaver")
    Observable<BaseResponse<ScreensaverBean>> getCurrentScreensaverPhoto(@Body CurrentScreensaverRequest currentScreensaverRequest);

    //获取屏保和锁屏图片
    @Headers("url_type:url_type_device")
    @POST("device/screensaver/getDenfineScreensaver")
    Observable<BaseResponse<MacScreenBean>> getMacScreen(@Body MacScreenRequest macScreenRequest);

    //将自定义壁纸应用到设备当中
    @Headers("url_type:url_type_device")
    @POST("device/screensaver/saveOrUpdateUserScreensaver")
    Observable<BaseResponse<String>> uploadCustomScreensaver(@Body UploadScreensaverRequest screensaverRequest);

    //获取本地屏保
    @Headers("url_type:url_type_device")
    @POST("device/screensaver/getLoaclScreensaver")
    Observable<BaseResponse<String>> queryScreensaverByFlag(@Body LocalScreensaverRequest localScreensaverRequest);

    //获取装饰壁纸列表
    @Headers("url_type:url_type_device")
    @POST("device/screensaver/getOrnamentScreenList")
    Observable<BaseResponse<List<WallpaperBean>>> getOrnamentScreenList(@Body DeviceColorBean deviceColorBean);

    //保存装饰壁纸
    @Headers("url_type:url_type_device")
    @POST("device/screensaver/saveOrnamentScreen")
    Observable<BaseResponse<Object>> saveOrnamentScreen(@Body WallpaperRequest wallpaperRequest);


    /*************************自定义弹窗***********************************************************************************/

    /**
     * 获取弹窗风格类型
     */
    @Headers("url_type:url_type_device")
    @POST("device/windows/getDeviceWindowsTheme")
    Observable<BaseResponse<ArrayList<PopupWindowThemeBean>>> queryDeviceWindowsTheme();

    /**
     * 获取自定义弹窗作品
     */
    @Headers("url_type:url_type_device")
    @POST("device/windows/getDenfineWindowsWorks")
    Observable<BaseResponse<DefineItemsBean>> queryDefineWindowsWorks(@Body QueryDefineWindowsRequest defineWindowsRequest);

    /**
     * 设置自定义弹窗
     */
    @Headers("url_type:url_type_device")
    @POST("device/windows/saveDenfineWindows")
    Observable<BaseResponse<Integer>> saveDefineWindows(@Body SaveDefineWindowsRequest windowsRequest);


    /**
     * 下载弹窗到设备
     */
    @Headers("url_type:url_type_device")
    @POST("device/windows/downWindows")
    Observable<BaseResponse<Integer>> downloadPopupWindow(@Body UsePopupWindowRequest windowsRequest);

    /**
     * 使用弹窗
     */
    @Headers("url_type:url_type_device")
    @POST("device/windows/usagedWindows")
    Observable<BaseResponse<Integer>> usePopupWindow(@Body UsePopupWindowRequest windowsRequest);

    /**
     * 根据ID获取弹窗详情
     */
    @Headers("url_type:url_type_device")
    @FormUrlEncoded
    @POST("device/windows/getWindowsInfoById")
    Observable<BaseResponse<PopupWindowBean>> getPopupWindowDetail(@Field("id") int id);

    /**
     * 发布自定义弹窗
     */
    @Headers("url_type:url_type_device")
    @POST("device/windows/publishDenfineWindows")
    Observable<BaseResponse<Integer>> publishDenfineWindows(@Body PublishDefineWindowsRequest windowsRequest);

    /**
     * 云端删除自定义弹窗
     */
    @Headers("url_type:url_type_device")
    @FormUrlEncoded
    @POST("device/windows/deleteWindows")
    Observable<BaseResponse<Integer>> deleteDefineWindows(@Field("id") int id);

    /**
     * 获取自定义弹窗
     */
    @Headers("url_type:url_type_device")
    @FormUrlEncoded
    @POST("device/windows/getDenfineWindows")
    Observable<BaseResponse<PopupWindowBean>> getCustomPop(@Field("uid") long uid);

    /**
     * 保存自定义弹窗
     */
    @Headers("url_type:url_type_device")
    @POST("device/windows/saveOrUpdateDenfineWindows")
    Observable<BaseResponse<String>> uploadCustomPop(@Body UploadCustomPopRequest customPopRequest);

    /**
     * 获取系统/发现弹窗接口
     */
    @Headers("url_type:url_type_device")
    @POST("device/windows/getOfficialWindows")
    Observable<BaseResponse<PopupWindowItemsBean>> queryOfficialWindowsByNewest(@Body QueryOfficialNewestRequest activePagination);

    /**
     * 获取系统弹窗接口
     */
    @Headers("url_type:url_type_device")
    @POST("device/windows/getOfficialWindows")
    Observable<BaseResponse<PopupWindowItemsBean>> queryOfficialWindowsByTheme(@Body QueryOfficialThemeRequest officialThemeRequest);

    /**
     * 通过风格ID获取弹窗列表
     */
    @Headers("url_type:url_type_device")
    @POST("device/windows/getDiscoveryWindows")
    Observable<BaseResponse<PopupWindowItemsBean>> queryDiscoveryWindowsByTheme(@Body QueryDiscoverThemeRequest discoveryRequest);

    /**
     * 获取发现弹窗列表
     */
    @Headers("url_type:url_type_device")
    @POST("device/windows/getDiscoveryWindows")
    Observable<BaseResponse<PopupWindowItemsBean>> queryDiscoveryWindowsByNewest(@Body QueryDiscoverNewestRequest activePagination);

    /**
     * 获取设备弹窗
     */
    @Headers("url_type:url_type_device")
    @POST("device/windows/getDownAndUsageWindows")
    Observable<BaseResponse<UserPopupWindowInfoBean>> getUserPopupWindowInfo(@Body UserPopupWindowInfoRequest activePagination);

    //删除设备弹窗
    @Headers("url_type:url_type_device")
    @POST("device/windows/deleteDownWindows")
    Observable<BaseResponse<Integer>> deleteUserPopupWindow(@Body UserPopupWindowDeleteRequest request);

    /**
     * 网络弹窗列表
     */
    @Headers("url_type:url_type_device")
    @POST("device/windows/getInternetWindows")
    Observable<BaseResponse<BasePageResponseData<NetworkPopupWindowBean>>> queryNetworkPopupWindowList(@Body NetPopupWindowListRequest activePagination);

    //通知设备恢复出厂弹窗
    @Headers("url_type:url_type_device")
    @POST("device/windows/restoreDefault")
    Observable<BaseResponse<Boolean>> resetPop(@Body ResetPopRequest resetPopRequest);

    /*************************鲜花会员***********************************************************************************/

    /**
     * 获取小红花缩略列表
     */
    @Headers("url_type:url_type_user")
    @POST("/userapi/trade/member/list")
    Observable<BaseResponse<ArrayList<VipMemberBean>>> getVipMemberPackages();

    /**
     * 获取小红花缩略列表
     */
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("/userapi/trade/findMemberTimeList")
    Observable<BaseResponse<ArrayList<NewVipMemberBean>>> findMemberTimeList(@Field("packageType") int packageType);

    /**
     * 获取用户会员时长
     */
    @Headers("url_type:url_type_user")
    @POST("/userapi/trade/time/findUserMemberTime")
    Observable<BaseResponse<UserMemberTimeBean>> findUserMemberTime(@Body MinusTimeRequest minusTimeRequest);

    /**
     * 扣减用户会员时长
     */
    @Headers("url_type:url_type_user")
    @POST("/userapi/trade/time/minusUserMemberTime")
    Observable<BaseResponse<String>> minusUserMemberTime(@Body MinusTimeRequest minusTimeRequest);

    /**
     * 领取二维码会员
     */
    @Headers("url_type:url_type_user")
    @POST("/userapi/userbody/receiveUserMember")
    Observable<BaseResponse<Integer>> receiveUserMember(@Body QrcodeVipRequest qrcodeVipRequest);

    /**
     * 返回云总分钟数
     */
    @Headers("url_type:url_type_user")
    @POST("userapi/trade/getUserCallQuota")
    Observable<BaseResponse<Integer>> getUserCallQuota();

    /**
     * 获取设备时长
     */
    @Headers("url_type:url_type_user")
    @POST("userapi/web/device/getDeviceType")
    Observable<BaseResponse<VipTypeBean>> getDeviceType(@Body VipTypeRequest vipTypeRequest);

    /**
     * 获取照片列表
     */
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("userapi/dazhi/listPhoto")
    Observable<BaseResponse<List<PhotoImageBean>>> getListPhoto(@Field("mac") String mac);

    /**
     * 保存照片
     */
    @Headers("url_type:url_type_user")
    @POST("userapi/dazhi/savePhoto")
    Observable<BaseResponse<Integer>> savePhoto(@Body PhotoSaveRequest photoSaveRequest);

    /**
     * 获取带屏设备列表
     */
    @Headers("url_type:url_type_device")
    @POST("api/device/getScreenDevice")
    Observable<BaseResponse<ArrayList<HeadphonesWithScreenBean>>> getHeadphonesWithDevices();


    /**
     * 绑定设备
     */
    @Headers("url_type:url_type_user")
    @POST("userapi/userbody/deviceBindMac")
    Observable<BaseResponse<Object>> deviceBindMac(@Body DeviceBindMacRequest deviceBindMacRequest);


    /**
     * 获取首页消息
     */
    @Headers("url_type:url_type_user")
    @POST("/userapi/indexPage/index")
    Observable<BaseResponse<YBQMessageBean>> getYBQMessageList();

    /**
     * 获取设备表盘尺寸
     */
    @Headers("url_type:url_type_device")
    @POST("device/SizeManagement/getDeviceFaceSize")
    Observable<BaseResponse<DeviceFaceSizeBean>> getDeviceFaceSize(@Body DeviceFaceSizeRequest deviceFaceSizeRequest);

    /**
     * 获取设备表盘尺寸
     */
    @Headers("url_type:url_type_device")
    @POST("device/SizeManagement/getDeviceFaceSize")
    Observable<BaseResponse<DeviceFaceSizeBean>> getDeviceFaceSize(@Body HeadphonesWithScreenBean bean);

    /**
     * 获取屏保列表
     */
    @Headers("url_type:url_type_device")
    @POST("device/screensaver/daZhiScreensaverList")
    Observable<BaseResponse<List<ScreenListBean>>> getScreenList(@Body ScreenListRequest screenListRequest);

    /**
     * 保存屏幕应用列表和最新
     */
    @Headers("url_type:url_type_device")
    @POST("device/screensaver/saveOrUpdateUserDaZhiScreensaver")
    Observable<BaseResponse<String>> saveUpdateScreen(@Body UploadScreenRequest uploadScreenRequest);

    //获取wechat支付订单号
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("/userapi/trade/order/wxCreate")
    Observable<BaseResponse<VipOrderByWeChatBean>> createVipOrderByWeChat(@Field("memberId") int memberId,
                                                                          @Field("payMethod") String aliPay,
                                                                          @Field("productType") int productType
    );

    //获取aliPay支付订单号
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("/userapi/trade/order/aliCreate")
    Observable<BaseResponse<VipOrderByAliBean>> createVipOrderByAli(@Field("memberId") int memberId, @Field("payMethod") String aliPay);

    //同步wechat订单
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("userapi/trade/wxSyncOrder")
    Observable<BaseResponse<Integer>> syncWeChatOrder(@Field("orderCode") String orderCode);

    //获取paypal支付订单号
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("/userapi/trade/order/payPalCreate")
    Observable<BaseResponse<VipOrderByPaypal>> createVipOrderByPaypal(@Field("memberId") int memberId, @Field("payMethod") String aliPay
            , @Field("productType") int productType);

    //paypal订单扣款
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("/userapi/trade/order/payPalCapture")
    Observable<BaseResponse<String>> payPalCapture(@Field("orderCode") String orderCode);

    //查询支付结果
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("/userapi/trade/payment/query")
    Observable<BaseResponse<String>> payPalQuery(@Field("orderCode") String orderCode);

    //获取订单详情
    @Headers("url_type:url_type_user")
    @FormUrlEncoded
    @POST("userapi/trade/order/detail")
    Observable<BaseResponse<OrderDetailsBean>> getOrderDetailById(@Field("orderId") int orderId);

    //获取订单列表
    @Headers("url_type:url_type_user")
    @POST("userapi/trade/order/list")
    Observable<BaseResponse<ArrayList<OrderDetailsBean>>> getOrderList();
}
