/*
 * Declares the app's remote operations as RxJava Observables that emit each call's result to a
 * subscriber. The operations cover login and registration, device binding and images, popup
 * windows and screensavers, AI chat and music, recordings, translation, noise sounds, and VIP
 * orders and payment. Injection builds an HttpDataSourceImpl from a Retrofit-created
 * CommonApiService and places it beside the local source in MyRepository, so this interface is the
 * network half of that repository. Paged results arrive wrapped in BasePageResponseData. Many
 * write operations emit only a bare String, Integer, Boolean or Object instead of a bean. Several
 * names are overloaded (loginByCode, loginByPassword, loginByDeviceIdOther, getNoiselist,
 * addRecording, getDeviceFaceSize), and Java picks the variant at compile time from the static
 * types of the arguments; for example, getNoiselist(5) widens 5 to long and takes the unpaged
 * version, while a NoiseListRequest argument takes the paged one.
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;

/**
 * 网络服务接口
 */
public interface HttpDataSource {

    //获取语言文件
    Observable<LanguageUrlBean> getLanguageFile();
    
    /**
     * Takes no arguments, so the emitted list cannot be narrowed through this call; a caller that
     * needs a subset filters the list after it arrives.
     */
    Observable<List<YwIndexBean>> getYwIndex();

    //查询所有的系统图片
    Observable<List<PhotoImageBean>> getListPhoto(String mac);

    //查询所有的系统图片
    Observable<List<ScreenListBean>> getScreenList(ScreenListRequest request);

    //查询设备图片
    Observable<DevicePicBean> queryDevicePic(DevicePicRequest devicePicRequest);

    //根据类型查询设备
    Observable<ArrayList<DeviceTypeBean>> getDeviceByType(int deviceType);

    //获取设备配置文件
    Observable<String> getDeviceSettingFile(int pid, int vid);

    //设备绑定MAC地址
    Observable<Object> deviceBindMac(DeviceBindMacRequest request);

    //获取号码认证密钥
    Observable<String> getAuthNumberSecretKey();

    //保存蓝牙连接日志
    Observable<Integer> saveBlueLog(SaveBlueToothLogRequest blueToothLog);

    //查询背景图片
    Observable<List<WallpaperBean>> getOrnamentScreenList(DeviceColorBean request);

    //查询设备颜色
    Observable<ArrayList<DeviceColorsBean>> getColors(int pid, int vid);

    //获取绑定颜色
    Observable<BindColorBean> getBindColor(DeviceColorBean request);

    //绑定颜色
    Observable<String> bindColor(BindColorRequest bindColorRequest);

    //查询地图开关
    Observable<MapSwitchBean> getMapSwitch();

    //注册
    Observable<String> register(RegisterRequest registerRequest);

    //保存背景图片
    Observable<Object> saveOrnamentScreen(WallpaperRequest request);

    //授予会员
    Observable<String> grantMembership();

    //查询当前账户下所有绑定设备的图片
    Observable<ArrayList<DevicePicBean>> queryALLDevicePic(AllDevicePicRequest allDevicePicRequest);

    //重置登录密码
    Observable<String> forgetPassword(ForgetPwdRequest forgetPwdRequest);

    //注销账号
    Observable<String> destroyAccount(DestroyAccountRequest request);

    //注销UUID账号
    Observable<String> destroyUuidAccount();

    //通过设备ID登录
    Observable<String> loginByDeviceId(String deviceId);

    //vip套餐列表
    Observable<ArrayList<VipMemberBean>> getVipMemberPackages();

    //获取活动列表
    Observable<ArrayList<AdvertisementBean>> getActivitys();

    //保存用户配网绑定的设备
    Observable<BindBean> saveUserBindDevice(BindDeviceRequest bindDeviceRequest);

    //判断设备是否被绑定
    Observable<IsBindDeviceBean> isBindDevice(IsBindDeviceRequest isBindDeviceRequest);

    //获取Banner
    Observable<ArrayList<BannerBean>> getBanner(BannerRequest bannerRequest);

    //保存上传图片的所有信息
    Observable<String> saveUpdateScreen(UploadScreenRequest uploadScreenRequest);

    //查询所有的互动
    Observable<List<BarrageBean>> findBarrageList(String mac);

    //保存互动内容
    Observable<Integer> saveBarrage(BarrageRequest barrageRequest);

    //删除指定互动内容
    Observable<Integer> deleteBarrage(int id);

    //修改指定互动内容
    Observable<Integer> updateBarrage(UpdateBarrageRequest updateBarrageRequest);

    //保存图片
    Observable<Integer> savePhoto(PhotoSaveRequest photoSaveRequest);

    //设置用户配置
    Observable<Integer> setUserConfig(int configType);

    //查询设备类型
    Observable<VipTypeBean> getDeviceType(VipTypeRequest vipTypeRequest);

    //查询弹窗页面图片的配置
    Observable<PopupWindowBean> getCustomPop(long id);

    //查询网络弹窗作品列表
    Observable<BasePageResponseData<NetworkPopupWindowBean>> queryNetworkPopupWindowList(NetPopupWindowListRequest popupWindowListRequest);

    //上传自定义弹窗
    Observable<String> uploadCustomPop(UploadCustomPopRequest uploadCustomPopRequest);

    //上传头像
    Observable<String> uploadAvatar(File file);

    //检测版本更新
    Observable<CheckAppVersionBean> checkAppVersion(int versionCode);

    //查询OTA信息
    Observable<OtaFileMsgBean> queryOtaMsg(OtaRequest otaRequest);

    //查询自定义弹窗作品
    Observable<DefineItemsBean> queryDefineWindowsWorks(QueryDefineWindowsRequest queryDefineWindowsRequest);

    //查询弹窗主题
    Observable<ArrayList<PopupWindowThemeBean>> queryDeviceWindowsTheme();

    //保存自定义弹窗信息
    Observable<Integer> saveDefineWindows(SaveDefineWindowsRequest saveDefineWindowsRequest);

    //保存/发布/分享自定义组件信息
    Observable<Integer> publishDefineWindows(PublishDefineWindowsRequest publishDefineWindowsRequest);

    //删除指定设备用户定制的弹窗配置信息
    Observable<Integer> deleteDefineWindows(int id);

    //查询官方主题资源分页信息
    Observable<PopupWindowItemsBean> queryOfficialWindowsByTheme(QueryOfficialThemeRequest queryOfficialThemeRequest);

    //查询官方最新资源分页信息
    Observable<PopupWindowItemsBean> queryOfficialWindowsByNewest(QueryOfficialNewestRequest queryOfficialNewestRequest);

    //查询发布的主题资源分页信息
    Observable<PopupWindowItemsBean> queryDiscoveryWindowsByTheme(QueryDiscoverThemeRequest queryDiscoverThemeRequest);

    //查询发布的最新资源分页信息
    Observable<PopupWindowItemsBean> queryDiscoveryWindowsByNewest(QueryDiscoverNewestRequest queryDiscoverNewestRequest);

    //下载皮肤
    Observable<Integer> downloadPopupWindow(UsePopupWindowRequest usePopupWindowRequest);

    //使用皮肤
    Observable<Integer> usePopupWindow(UsePopupWindowRequest usePopupWindowRequest);

    //查询我的皮肤信息
    Observable<UserPopupWindowInfoBean> getUserPopupWindowInfo(UserPopupWindowInfoRequest userPopupWindowInfoRequest);

    //删除我的皮肤
    Observable<Integer> deleteUserPopupWindow(UserPopupWindowDeleteRequest userPopupWindowDeleteRequest);

    //保存意见或意见反馈
    Observable<Boolean> saveAppFeedback(SaveAppFeedbackRequest requestData);

    //获取当前客户意见-分页
    Observable<BasePageResponseData<FeedbackDetailBean>> getAPPMyFeedback(MyFeedbackListRequest requestData);

    //获取客户意见详情
    Observable<FeedbackDetailBean> getAPPMyFeedbackInfo(int id);

    //查询问题类型
    Observable<ArrayList<FeedbackTypeBean>> getFeedbackTypeList(String language);

    //查询bin文件OTA信息
    Observable<OtaFileMsgBean> queryBinOtaMsg(OtaRequest otaRequest);

    //保存OTA日志
    Observable<String> saveOtaLog(SaveOtaLogRequest saveOtaLogRequest);

    //查询指定语言的常见问题列表
    Observable<ArrayList<CommonProblemBean>> getAppProblemList(String language);

    //根据id查询指定应用问题详情
    Observable<String> getAppProblemById(int id);

    //获取菜单列表
    Observable<ArrayList<MenuBean>> getAppMenuList();

    //保存智能体聊天数据
    Observable<Integer> saveAiMessages(SaveAiMessagesRequest saveAiMessagesRequest);

    //获取音色列表
    Observable<ArrayList<AiSpeakerBean>> getAiSpeakers();

    //获取智能体角色列表
    Observable<ArrayList<AiRoleBean>> getAiRoleList();

    //查询默认模型的配置
    Observable<AiModelBean> getDefaultModel(String aiName);

    //清除历史对话
    Observable<Integer> deleteConversation(DeleteConversationRequest deleteConversationRequest);

    //获取智能体历史消息列表
    Observable<ArrayList<AiHistoryMessageBean>> getHistoryMessageList();

    //获取智能体历史消息日志
    Observable<AiHistoryMessageByRoleBean> getHistoryMessageLog(HistoryMessageLogRequest historyMessageLogRequest);

    //查询系统支持的配置开关
    Observable<AppSwitchSettingsBean> getAppSwitchSettings();

    //获取提词内容
    Observable<AiPrompterBean> getAiPrompter(Integer business);
    //分页查询录音列表
    Observable<BasePageResponseData<RecordBean>> getRecordList(Recording recording);
    /**
     * 方法说明: 获取翻译文本列表
     */
    Observable<List<TranslateTextBean>> getTransTextList();

    /**
     * 方法说明: 请求单词翻译列表
     */
    Observable<List<TranslateFromToBean>> getTransList();

    /**
     * 方法说明: 请求所有支持的语言
     */
    Observable<List<TransLanguagesBean>> getTransLanguagesList();

    /**
     * 方法说明: 查询所有组的列表
     */
    Observable<List<TranslateGroupListBean>> getTransGroupList();

    /**
     * 方法说明: 新建一个组
     */
    Observable<String> addGroup(String title);

    /**
     * 方法说明: 编辑一个组
     */
    Observable<String> editGroup(TranslateGroupListBean bean);

    /**
     * 方法说明: 查询噪音标签列表
     */
    Observable<List<NoiseTagBean>> getNoiseTags();

    //通过查询TYPEID查询所有噪音
    Observable<List<NoiseBean>> getNoiselist(long typeId);

    //查询噪音详情
    Observable<NoiseBean> getNoiseDetailById(long id);

    /**
     * 方法说明: 查询噪音分类
     */
    Observable<List<NoiseTypeBean>> getCategory();

    /**
     * 分页查询噪音列表
     *
     * @param request NoiseListRequest
     */
    Observable<BasePageResponseData<NoiseBean>> getNoiselist(NoiseListRequest request);

    //按标记查询屏保
    Observable<String> queryScreensaverByFlag(@Body LocalScreensaverRequest allDevicePicRequest);

    //通过支付宝创建订单
    Observable<VipOrderByAliBean> createVipOrderByAli(int deviceName, String currency);

    //领取会员
    Observable<Integer> receiveUserMember(QrcodeVipRequest qrcodeVipRequest);

    //添加录音
    Observable<Integer> addRecording(RecordRequest request);

    //添加录音新接口
    Observable<Integer> addRecordingNew(RecordRequest request);

    //重新生成摘要
    Observable<Integer> againSummary(SummaryTextRequest summaryTextRequest);

    //获取摘要文本
    Observable<String> getSummaryText(SummaryTextRequest summaryTextRequest);

    //获取用户配置
    Observable<UserCloudInfoBean> getUserConfig();

    //删除录音
    Observable<String> deleteRecording(int id);

    //删除多条录音
    Observable<String> deleteRecordings(String ids);

    //获取录音详情
    Observable<RecordBean> getRecording(int id);

    //创建新的音乐 生成id
    Observable<AiMusicCreateResultBean> generateAudioAsync(AiMusicCreateNeedBean aiMusicCreateNeedBean);

    //音乐上传
    Observable<Object> aiMusicUploadFromUrl(String taskId);

    //获取创建音乐的时候需要的参数
    Observable<AiMusicAuthBean> getAiMusicSDKAuth(Map<String, Object> map);

    //获取今日推荐的音乐
    Observable<ArrayList<AiMusicBean>> getTodayMusicList(AiMusicAuthBean aiMusicAuthBean);

    //获取热歌榜的音乐
    Observable<ArrayList<AiMusicBean>> getHotMusicList(AiMusicAuthBean aiMusicAuthBean);

    //获取当前生成中的歌
    Observable<ArrayList<AiMusicBean>> getUncompletedList();

    //获取创建音乐示例
    Observable<ArrayList<AiMusicExampleBean>> getAiMusicExample();

    /*****
     * 音乐服务接口
     */
    //一键登录 返回jwt
    Observable<String> loginByDeviceIdOther(String uuid, String loginType);

    //获取用户的歌曲列表
    Observable<ArrayList<AiMusicBean>> getMyMusicList(AiMusicAuthBean aiMusicAuthBean);

    //标记播放次数
    Observable<Object> updatePlayCount(String songId);

    //删除失败的歌
    Observable<Object> deleteFailedSong(String taskId);

    //获取豆包授权
    Observable<DouBaoAuthorizationBean> getAiDoubaoKey();

    //获取OSS的签名
    @Deprecated
    Observable<OssAuthorizationBean> getOssAuthorization();

    //获取OSS的签名（新）
    Observable<OssAuthorizationBean> getOssAuthorizationNew();

    //获取用户云存储信息
    Observable<UserCloudStorageBean> getUserUserCloudStorage();

    //更新用户存储空间
    Observable<Integer> updateUserUserCloudStorag(Long fileSize);

    //用户信息查询接口
    Observable<UserInfo> getUserInfo();

    //用户信息更新接口
    Observable<UserInfo> updateUserInfo(UserInfo userInfo);

    /**
     * 检测用户是否存在
     *
     * @param account 账号
     * @return 用户是否存在的响应结果
     */

    Observable<Boolean> queryAccountIsExist(String account);

    /**
     * 发送验证码
     *
     * @param areaCode 区号
     * @param type   验证类型
     * @return 表示验证结果的 Observable
     */
    Observable<String> sendCode(String areaCode, String type, String account);

    /**
     * 验证用户账号密码
     *
     * @param username     账号
     * @param password   密码
     * @param areaCode 区号
     * @return 表示验证结果的 Observable
     */
    Observable<String> loginByPassword(String username, String password, String areaCode);

    /**
     * 扣减会员时长
     *
     * @return 表示操作结果的 Observable
     */
    Observable<String> minusUserMemberTime(MinusTimeRequest deviceId);

    /**
     * 查询会员时长
     *
     * @return 表示操作结果的 Observable
     */
    Observable<UserMemberTimeBean> findUserMemberTime(MinusTimeRequest deviceId);

    /**
     * 通过设备ID登录
     *
     * @param deviceId      设备ID
     * @param pid  设备 pid
     * @param vid      设备 vid
     * @param channel 渠道
     * @return 表示操作结果的 Observable
     */
    Observable<String> loginByDeviceIdOther(String deviceId, int pid, int vid, String channel);

    /**
     * 通过微信创建订单
     *
     * @param orderNo    订单号
     * @param deviceName 设备名称
     * @param deviceType 设备类型
     * @return 表示微信订单信息的 Observable
     */
    Observable<VipOrderByWeChatBean> createVipOrderByWeChat(int orderNo, String deviceName, int deviceType);

    /**
     * 通过PayPal创建订单
     *
     * @param orderNo    订单号
     * @param deviceName 设备名称
     * @param deviceType 币种
     * @return 表示PayPal订单信息的 Observable
     */
    Observable<VipOrderByPaypal> createVipOrderByPaypal(int orderNo, String deviceName, int deviceType);

    /**
     * PayPal 订单支付
     *
     * @param transactionId 交易ID
     * @return 表示支付结果的 Observable
     */
    Observable<String> payPalCapture(String transactionId);

    /**
     * PayPal 订单查询
     *
     * @param orderId 订单ID
     * @return 表示订单查询结果的 Observable
     */
    Observable<String> payPalQuery(String orderId);

    /**
     * Emits one Integer and takes no request object, so the quota's scope comes from whatever
     * identity the implementation attaches to the call, not from the caller.
     */
    Observable<Integer> getUserCallQuota();

    /**
     * 轮询调用接口获取支付结果接口
     *
     * @param orderId 订单ID
     * @return 表示订单查询结果的 Observable
     */
    Observable<Integer> syncWeChatOrder(String orderId);

    /**
     * 修改账号id或账号绑定（邮箱绑定手机，手机绑定邮箱）
     *
     * @param id     用户ID
     * @param number 手机号码
     * @return 表示账号修改结果的 Observable
     */
    Observable<Boolean> modifyAccount(String id, String number);

    /**
     * 快速注册
     *
     * @param username       账号
     * @param code 验证码
     * @return 表示注册结果的 Observable
     */
    Observable<String> quickRegistration(String username, String code);

    /**
     * 重置弹窗
     *
     * @param request 重置请求
     * @return 表示重置结果的 Observable
     */
    Observable<Boolean> resetPop(ResetPopRequest request);

    /**
     * 修改登录密码
     *
     * @param request 修改密码请求
     * @return 表示密码修改结果的 Observable
     */
    Observable<Boolean> modifyPassword(ModifyPwdRequest request);

    /**
     * 方法说明: 删除组
     *
     * @param id id
     */
    Observable<String> deleteGroup(int id);

    /**
     * 方法说明: 保存录音
     *
     * @param bean 需要保存的bean
     */
    Observable<Integer> addRecording(RecordBean bean);

    //验证码登录
    Observable<String> loginByCode(String username, String code, String areaCode, String thirdId, String loginType);

    //验证码登录
    Observable<String> loginByCode(String username, String code, String areaCode, String skipCodeCheck);

    //验证码登录
    Observable<String> loginByCode(String username, String code, String areaCode);

    //密码登录
    Observable<String> loginByPassword(String username, String password, String areaCode, String thirdId, String loginType);

    //微信登录
    Observable<String> loginByWechat(String uuid, String loginType, String nickName, String avatar);

    //谷歌登录
    Observable<String> loginByGoogle(String uuid, String loginType);

    //获取留言列表
    Observable<YBQMessageBean> getYBQMessageList();

    //获取我的消息通知
    Observable<List<NotificationBean>> getMyMsgNotification();

    //已读
    Observable<Integer> readMyMsgNotification(Integer id);

    //校验账号
    Observable<Boolean> validateAccount(String account);

    /**
     * 获取第三方用户绑定信息列表
     */
    Observable<ArrayList<AccountBindBean>> getBindList();

    /**
     * 第三方账户绑定
     */
    Observable<Boolean> getThirdAccount(ThirdAccountRequest param);

    /**
     * 解绑第三方账户
     */
    Observable<Integer> unBindThirdAccount(UnBindThirdAccountRequest param);

    /**
     * 获取设备位置
     */
    Observable<String> getDevicePosition(String longitude, String latitude);

    /**
     * 上传反馈图片
     */
    Observable<String> uploadFeedbackImg(File file);

    /**
     * Longitude comes before latitude here, as in getDevicePosition, but these are doubles and
     * that method takes Strings. Swapping the two arguments still compiles, so the order must be
     * checked by hand at each call.
     */
    Observable<WeatherBean> getWeatherData(double longitude, double latitude);

    //号码认证获取手机号
    Observable<String> getMobileByALi(TakeNumberRequest takeNumberRequest);

    /**
     * 获取vip会员套餐
     */
    Observable<ArrayList<NewVipMemberBean>> findMemberTimeList(int deviceType);


    /**
     * Overload keyed on a HeadphonesWithScreenBean, such as an element emitted by
     * getHeadphonesWithScreenDevices. A bare null argument would not compile, because both
     * overloads accept it and neither is more specific.
     */
    Observable<DeviceFaceSizeBean> getDeviceFaceSize(HeadphonesWithScreenBean headphonesWithScreenBean);

    /**
     * Overload keyed on a DeviceFaceSizeRequest; it emits the same DeviceFaceSizeBean type as the
     * HeadphonesWithScreenBean variant above.
     */
    Observable<DeviceFaceSizeBean> getDeviceFaceSize(DeviceFaceSizeRequest request);

    /**
     * Each element of this list can be passed directly to
     * getDeviceFaceSize(HeadphonesWithScreenBean) to fetch that device's face size.
     */
    Observable<ArrayList<HeadphonesWithScreenBean>> getHeadphonesWithScreenDevices();

    /**
     * 获取设备类型
     */
    Observable<Integer> getDevicesType(int pid, int vid);

    /**
     * 会员入口开关
     */
    Observable<Boolean> getMemberEntrySwitch();

    /**
     * 广告
     */
    Observable<Advertising> getAdvertising();

    /**
     * 获取系统屏保
     */
    Observable<ScreensaversBean> getSystemScreensaverPhoto(SystemScreensaverRequest request);

    /**
     * 获取弹窗详情
     */
    Observable<PopupWindowBean> getPopupWindowDetail(int id);

    /**
     * 获取当前屏保
     */
    Observable<ScreensaverBean> getCurrentScreensaverPhoto(CurrentScreensaverRequest request);

    /**
     * 获取下载信息
     */
    Observable<AiMusicBean> getDownInfo(AiMusicAuthBean aiMusicAuthBean);

    /**
     * 查询我的订单列表
     */
    Observable<ArrayList<OrderDetailsBean>> getOrderList();

    /**
     * 查询指定订单号详情
     */
    Observable<OrderDetailsBean> getOrderDetailById(int id);

    /***
     * 上传自定义滚屏图片
     */
    Observable<String> uploadCustomScreensaver(UploadScreensaverRequest request);

    /**
     * 获取AI音乐价格列表
     */
     Observable<ArrayList<AiMusicPriceBean>> getAiMusicPriceList();

    /**
     * 查询MAC对应的屏幕信息
     */
    Observable<MacScreenBean> getMacScreen(MacScreenRequest request);
}
