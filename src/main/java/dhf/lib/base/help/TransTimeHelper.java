/*
 * Tracks the logged-in user's remaining translation time as a process-wide singleton. It holds the
 * latest UserMemberTimeBean in LiveData, seeded from cached JSON when the instance is created.
 * findUserMemberTime refreshes that value from the server and also writes it back to the cache.
 * Usage recorded per type in CacheUtil is uploaded through minusUserMemberTime. After a successful
 * upload the type's counter is zeroed and the balance is fetched again.
 */
package dhf.lib.base.help;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.bean.UserMemberTimeBean;
import dhf.lib.base.request.MinusTimeRequest;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.KLog;

public class TransTimeHelper {
    private static String TAG = "TransTimeHelper";
    private volatile static TransTimeHelper instance;
    public MutableLiveData<UserMemberTimeBean> userMemberTimeBeanMLD = new MutableLiveData<>();
    MyRepository model = Injection.provideMyRepository();

    public static TransTimeHelper getInstance() {
        // Double-checked locking on a volatile field creates one instance. postValue delivers the
        // cached bean later on the main thread, so getValue right after the first call can still
        // return null.
        if (instance == null) {
            synchronized (TransTimeHelper.class) {
                if (instance == null) {
                    instance = new TransTimeHelper();
                    try {
                        String vipTransTime = CacheUtil.getVipTransTime();
                        if (!TextUtils.isEmpty(vipTransTime)) {
                            instance.userMemberTimeBeanMLD.postValue(JSON.parseObject(vipTransTime, UserMemberTimeBean.class));
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
        return instance;
    }

    //===============用户 翻译 时间 检查 相关================
    public boolean isCanTrans(int timeLong) {
        // 根据剩余翻译时长判断是否能够翻译
        if (BaseApplication.getBaseInstance().getDhfSwitch().noNeedVipTimeToUseTrans()) {
            // When the switch says no member time is needed, every request is allowed.
            return true;
        }
        int vipRestTime = getTransRestTime();
        // The comparison is strict: a balance of 60 allows timeLong 59 but refuses 60. With no
        // balance loaded, the balance counts as 0 and any non-negative request is refused.
        return (vipRestTime - timeLong) > 0;
    }

    public int getTransRestTime() {
        if (userMemberTimeBeanMLD != null && userMemberTimeBeanMLD.getValue() != null) {
            // The balance is the sum of two fields. For example, memberTime 100 plus member 20
            // gives 120.
            return userMemberTimeBeanMLD.getValue().getMemberTime() + userMemberTimeBeanMLD.getValue().getMember();
        }
        // With no value loaded, this starts a fetch and returns 0 for now. Callers get the real
        // balance only after the posted value arrives.
        findUserMemberTime();
        return 0;
    }

    public void setTransTime(int type, int time) {
        CacheUtil.setTransTime(type, time);
    }

    public void updateTransTime() {
        // Scans types 1 through 6 and sends one upload for each nonzero counter.
        for (int i = 1; i <= 6; i++) {
            int transTime = CacheUtil.getTransTime(i);
            if (transTime != 0) {
                minusUserMemberTime(i, transTime);
            }
        }
    }

    public void minusUserMemberTime(int type, int timeLong) {
        // Without a logged-in user, nothing is sent and the counters stay cached.
        if (model.userInfoLiveData.getValue() == null) {
            return;
        }
        CacheUtil.getCurrentLanguage();
        long userid = model.userInfoLiveData.getValue().getId();
        model.minusUserMemberTime(new MinusTimeRequest(1, userid, type, timeLong))
                .subscribe(
                        new MyDisposableObserver<String>() {
                            @Override
                            public void onNext(String o) {
                                KLog.d(TAG, type + "：上传翻译时长" + timeLong + "秒 成功");
                                // Both a normal reply and an empty reply count as success: the
                                // counter for this type is reset, then the balance is refreshed.
                                setTransTime(type, 0);
                                findUserMemberTime();
                            }

                            @Override
                            public void onNullData() {
                                super.onNullData();
                                KLog.d(TAG, type + "：上传翻译时长" + timeLong + "秒 成功");
                                setTransTime(type, 0);
                                findUserMemberTime();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the cached counter is left as it was, so a later
                                // updateTransTime sends it again.
                                super.onError(e);
                            }
                        }
                );
    }

    public void findUserMemberTime() {
        // Without a logged-in user, no request is made and the LiveData keeps its old value.
        if (model.userInfoLiveData.getValue() == null) {
            return;
        }
        CacheUtil.getCurrentLanguage();
        long userid = model.userInfoLiveData.getValue().getId();
        model.findUserMemberTime(new MinusTimeRequest(1, userid))
                .subscribe(
                        new MyDisposableObserver<UserMemberTimeBean>() {
                            @Override
                            public void onNext(UserMemberTimeBean userMemberTimeBean) {
                                KLog.d(TAG, "翻译时长" + JSON.toJSONString(userMemberTimeBean));
                                userMemberTimeBeanMLD.postValue(userMemberTimeBean);
                                // Cached as JSON so getInstance can seed the next process before
                                // any network reply.
                                CacheUtil.setVipTransTime(JSON.toJSONString(userMemberTimeBean));
                            }
                        }
                );
    }

}
