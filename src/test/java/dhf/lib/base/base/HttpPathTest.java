/*
 * Runs the app's repository calls under Robolectric against a backend started once for the class.
 * Each call's Observable is subscribed with a recording observer, and the test polls until that
 * observer reports. Before every test the token, cached user, tourist flag and any single dialog
 * are reset, so session state from one test does not reach the next. The tests cover a login token
 * reused for a profile call, an error code against an empty result, an expired session handled
 * through a dialog, a refused connection, and the https base URL used when the api.host system
 * property is cleared. Tests that change api.host put it back in a finally block.
 */
package dhf.lib.base.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.login.LoginActivityDhf;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import dhf.lib.base.R;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.bean.OtaFileMsgBean;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.fragment.WebFragment;
import dhf.lib.base.http.ResponseThrowable;
import dhf.lib.base.http.RetrofitClient;
import dhf.lib.base.manager.SingleDialogManager;
import dhf.lib.base.request.OtaRequest;
import dhf.lib.base.utils.CacheUtil;

/**
 * The HTTP path every job rests on: MyRepository (as Injection joins it) → HttpDataSourceImpl →
 * CommonApiService through RetrofitClient (TokenInterceptor, MultipleBaseUrlInterceptor) against the
 * backend stand-in, and how ResponseHandler / MyDisposableObserver treat the answers.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpPathTest {
    private static final String DEMO = "13800000001";

    /** Records what the app's observer base class hands on; super.onError keeps the app's own messages. */
    static class Recorder<T> extends MyDisposableObserver<T> {
        volatile T value;
        volatile Throwable error;
        volatile boolean nullData;
        volatile boolean done;

        @Override
        public void onNext(T t) {
            value = t;
            done = true;
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            // The base class handles the error before done is set, so whatever it starts
            // synchronously (a toast or a dialog) has begun by the time the test reads the result.
            super.onError(e);
            done = true;
        }

        @Override
        public void onNullData() {
            nullData = true;
        }
    }

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void freshSession() {
        CacheUtil.setToken("");
        CacheUtil.clearCacheUserInfoToSpFromSp();
        CacheUtil.putTouristModel(false);
        // A dialog left showing by an earlier test would keep the manager's show flag set, and the
        // refused-connection test asserts that flag is false.
        SingleDialogManager.getInstance().dismissDialog();
    }

    private static <T> Recorder<T> await(io.reactivex.Observable<T> call) {
        Recorder<T> r = new Recorder<>();
        call.subscribe(r);
        // The test fails with "no answer" if neither onNext nor onError runs within 10 seconds.
        assertTrue("no answer", AppTestSupport.waitFor(() -> r.done, 10000));
        return r;
    }

    private static String login() {
        Recorder<String> r = await(Injection.provideMyRepository().loginByPassword(DEMO, "demo1234", "86"));
        assertNull(r.error);
        return r.value;
    }

    @Test
    public void loginTokenIsSentWithLaterCallsAndTheUserIsCached() {
        MyRepository repo = Injection.provideMyRepository();
        String token = login();
        assertFalse(token == null || token.isEmpty());
        // The token is stored in the cache before the profile call so that the call goes out as
        // the logged-in user.
        CacheUtil.setToken(token);

        Recorder<UserInfo> r = await(repo.getUserInfo());
        assertNull(r.error);
        assertEquals(DEMO, r.value.getAccount());
        // the repository posts the user and keeps it in the preference cache for the next start
        AppTestSupport.waitFor(() -> repo.userInfoLiveData.getValue() != null, 3000);
        assertEquals(DEMO, repo.userInfoLiveData.getValue().getAccount());
        assertEquals(DEMO, repo.getCacheUserInfoToSpFromSp().getAccount());
    }

    @Test
    public void errorCodeShowsItsMessageAndEmptyResultCallsOnNullData() {
        MyRepository repo = Injection.provideMyRepository();
        Recorder<String> wrong = await(repo.loginByPassword(DEMO, "not-the-password", "86"));
        assertTrue(wrong.error instanceof ResponseThrowable);
        // The wrong password comes back as a ResponseThrowable carrying 200103, and the toast
        // shown must be the app's string for that code.
        assertEquals(200103, ((ResponseThrowable) wrong.error).code);
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 2000);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_code_200103), ShadowToast.getTextOfLatestToast());
        assertFalse(wrong.nullData);

        // firmware already at the newest version: status 200 without a result → onNullData, no message
        ShadowToast.reset();
        OtaRequest request = new OtaRequest();
        request.setPid(20);
        request.setVid(2);
        request.setOtaVersion("1.0.0.2");
        Recorder<OtaFileMsgBean> latest = await(repo.queryOtaMsg(request));
        assertTrue(latest.nullData);
        assertNull(latest.value);
        // A condition that never holds turns waitFor into a 200 ms pause, which gives a late toast
        // time to appear before the test asserts there is none.
        AppTestSupport.waitFor(() -> false, 200);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredSessionAsksToLogInAgainThenClearsTheSessionAndOpensLogin() {
        MyRepository repo = Injection.provideMyRepository();
        // The token, the cached user and the VIP type are all set here so the test can check later
        // that confirming the dialog clears each of them.
        CacheUtil.setToken("token-from-a-finished-session");
        CacheUtil.putJsonFormatEntityByKey("SET_USER_INFO", "{\"account\":\"" + DEMO + "\"}");
        CacheUtil.setVipType("1");
        Bundle data = new Bundle();
        data.putString("url", "about:blank");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra(ContentActivity.FRAGMENT_TAG, WebFragment.class.getCanonicalName())
                .putExtra(ContentActivity.FRAGMENT_DATA, data);
        // A started ContentActivity hosting a WebFragment on about:blank gives the expired-session
        // dialog an activity to attach to; the test then looks the dialog up by tag in that
        // activity.
        ContentActivity page = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();

        Recorder<UserInfo> r = await(repo.getUserInfo());
        // The backend answers the old token with code 201010.
        assertEquals(201010, ((ResponseThrowable) r.error).code);
        AppTestSupport.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("OneClickDialog") != null, 3000);
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("OneClickDialog");
        assertNotNull("login-expired dialog", dialog);
        // nothing is cleared until the user confirms
        assertEquals("token-from-a-finished-session", CacheUtil.getToken());

        View confirm = dialog.getDialog().findViewById(R.id.tv_confirm);
        confirm.performClick();
        // Confirming the dialog finishes the page. The cleared values are only checked after this
        // wait, because the clearing and the finish happen together.
        AppTestSupport.waitFor(() -> page.isFinishing(), 2000);

        assertEquals("", CacheUtil.getToken());
        assertNull(repo.getCacheUserInfoToSpFromSp());
        assertEquals("", CacheUtil.getVipType());
        assertTrue(page.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivityDhf.class.getName(), next.getComponent().getClassName());
        // The login screen is started with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void networkFailureReachesTheCallerWithoutMessageOrLogout() throws IOException {
        MyRepository repo = Injection.provideMyRepository();
        CacheUtil.setToken("some-token");
        String host = System.getProperty("api.host");
        int closedPort;
        // Binding port 0 gets a free port from the system, and try-with-resources closes it again,
        // so the call below goes to a port with nothing listening on it.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        ShadowToast.reset();
        System.setProperty("api.host", "http://127.0.0.1:" + closedPort + "/");
        Recorder<UserInfo> r;
        try {
            r = await(repo.getUserInfo());
        } finally {
            // api.host is restored even if await fails, so later tests still reach the backend.
            System.setProperty("api.host", host);
        }
        // The raw IOException reaches the caller without nullData being set, no toast appears, no
        // dialog opens and the token stays as it was.
        assertTrue(r.error instanceof IOException);
        assertFalse(r.nullData);
        AppTestSupport.waitFor(() -> false, 200);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(SingleDialogManager.getInstance().show);
        assertEquals("some-token", CacheUtil.getToken());
    }

    /** Without the api.host setting, the app's own API hosts are called over https. */
    @Test
    public void withoutTheApiHostSettingCallsGoOverHttps() throws IOException {
        String host = System.getProperty("api.host");
        String[] sent = new String[1];
        System.clearProperty("api.host");
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new MultipleBaseUrlInterceptor())
                    .addInterceptor(chain -> {
                        sent[0] = chain.request().url().toString();
                        return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                                .code(204).message("").body(ResponseBody.create(null, "")).build();
                    })
                    .build();
            // The URL_TYPE_KEY header set to URL_TYPE_USER tells MultipleBaseUrlInterceptor which
            // API host to use for this request.
            client.newCall(new Request.Builder().url(RetrofitClient.baseUrl + "userapi/login")
                    .header(MultipleBaseUrlInterceptor.URL_TYPE_KEY, MultipleBaseUrlInterceptor.URL_TYPE_USER)
                    .build()).execute().close();
        } finally {
            System.setProperty("api.host", host);
        }
        assertTrue(RetrofitClient.baseUrl, RetrofitClient.baseUrl.startsWith("https://"));
        assertTrue(sent[0], sent[0].startsWith("https://"));
    }
}
