/*
 * Tests the app's request paths against a stub BackendServer that starts once for the class, and
 * the app reads its URL from the iih.server property. Recorder captures what a BaseRequestCallback
 * is told. await polls for completion while idling the main looper so replies can run. Other tests
 * feed raw replies straight into onSuccess to pin the success rule, and they also check
 * DisposableContainer and the AppUtils helpers.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telvimex.iih.data.Constants;
import com.telvimex.iih.data.api.App.IAppApiIpml;
import com.telvimex.iih.data.api.App.SignIn;
import com.telvimex.iih.model.response.BaseModel;
import com.telvimex.iih.model.response.RoleSkillModel;
import com.telvimex.iih.response.FirstLandingResponse;
import com.zhouyou.http.cache.model.CacheResult;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.api.AppUtils;
import io.reactivex.disposables.Disposables;
import io.reactivex.disposables.Disposable;
import stubs.server.BackendServer;

/**
 * The request stacks (app.net, and the old IAppApiIpml over HttpEngine) against the backend
 * replacement, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class NetStackTest {
    /**
     * Shared by every test and set up before any of them run.
     */
    static BackendServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("iih.server", server.url());
    }

    @AfterClass
    public static void stop() {
        server.stop();
        System.clearProperty("iih.server");
    }

    /** Records what a callback is told. */
    static class Recorder<T> extends BaseRequestCallback<T> {
        T result;
        int errorCode;
        String errorMsg;
        boolean completed;

        Recorder(String url) {
            super(url);
        }

        @Override
        public void doSuccess(T result) {
            this.result = result;
        }

        @Override
        public void onError(int code, String msg) {
            errorCode = code;
            errorMsg = msg;
            // Calls super so the base class's own error handling still runs.
            super.onError(code, msg);
        }

        @Override
        public void onComplete() {
            completed = true;
        }
    }

    static void await(Recorder<?> callback) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, before it fails with "no reply".
        for (int i = 0; i < 500 && !callback.completed; i++) {
            Thread.sleep(10);
            // Results posted to the main looper run only when it is idled here.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no reply", callback.completed);
    }

    @Test
    public void requestThroughAppUtilsReachesDoSuccessOrOnError() throws Exception {
        DisposableContainer netManager = new DisposableContainer();
        // The trailing {} makes an anonymous subclass, whose generic superclass keeps
        // RoleSkillModel readable at runtime.
        Recorder<RoleSkillModel> skills = new Recorder<RoleSkillModel>(Constants.API.ROLE_SKILL) {};
        AppUtils.executeHttpRequest(netManager, skills, new RequestParams());
        await(skills);
        // Status "000" marks success.
        assertEquals("000", skills.result.getStatus());
        assertFalse(skills.result.getSkillTypeList().isEmpty());

        // No logged-in user: the server answers status "999", which must come back as onError.
        Recorder<BaseModel> info = new Recorder<BaseModel>(Constants.API.USER_LOGIN_INFO2) {};
        AppUtils.executeHttpRequest(netManager, info, new RequestParams().addParams("token", "nobody"));
        await(info);
        assertNull(info.result);
        // The "999" status surfaces as code -3999, with a message and no result.
        assertEquals(-3999, info.errorCode);
        assertNotNull(info.errorMsg);
    }

    static FirstLandingResponse firstLanding(String phone) throws InterruptedException {
        Object reply = SignIn.reply(cb -> new IAppApiIpml().firstLanding(phone, "test", cb));
        // A missing reply fails here rather than as a cast error.
        assertNotNull("no reply", reply);
        return (FirstLandingResponse) reply;
    }

    @Test
    public void firstLandingThroughIAppApiIpmlForKnownAndUnknownPhone() throws Exception {
        FirstLandingResponse known = firstLanding("13800000001");
        assertEquals("000", known.getStatus());
        assertEquals("N", known.getIsFirstLogin());
        assertFalse(known.getAgreementUrl().isEmpty());

        // An unknown phone still gets status "000", only with isFirstLogin "Y".
        FirstLandingResponse unknown = firstLanding("13900000009");
        assertEquals("000", unknown.getStatus());
        assertEquals("Y", unknown.getIsFirstLogin());
    }

    @Test
    public void statusAndRetCodeRule() {
        // Read together: status "000" or RetCode "000000" alone succeeds. A failing status reports
        // desc even when RetMsg is present, and a failing RetCode reports RetMsg even under status
        // "000".
        String[][] cases = {
                // reply, expected error message (null = success)
                {"{\"status\":\"000\",\"desc\":\"ok\"}", null},
                {"{\"RetCode\":\"000000\"}", null},
                {"{\"status\":\"999\",\"desc\":\"bad\",\"RetMsg\":\"r\"}", "bad"},
                {"{\"status\":\"000\",\"RetCode\":\"100001\",\"RetMsg\":\"ret\"}", "ret"},
        };
        for (String[] c : cases) {
            Recorder<BaseModel> callback = new Recorder<BaseModel>("u") {};
            // The reply goes straight into onSuccess, with no network involved.
            callback.onSuccess(new CacheResult<>(false, c[0]));
            // The reply doubles as the assertion message, so a failing case names itself.
            assertEquals(c[0], c[1], callback.errorMsg);
            // A result is delivered exactly when no error is expected.
            assertEquals(c[0], c[1] == null, callback.result != null);
        }
        Recorder<BaseModel> broken = new Recorder<BaseModel>("u") {};
        broken.onSuccess(new CacheResult<>(false, "<html>"));
        // A reply that is not JSON reports code -2.
        assertEquals(-2, broken.errorCode);
        // NOTAUTO skips the rule: a "999" reply is still handed on.
        Recorder<BaseModel> raw = new Recorder<BaseModel>("u") {};
        raw.NOTAUTO();
        raw.onSuccess(new CacheResult<>(false, "{\"status\":\"999\"}"));
        assertEquals("999", raw.result.getStatus());
    }

    @Test
    public void containerDisposesWhatItHoldsAndWhatComesLate() {
        DisposableContainer container = new DisposableContainer();
        Disposable held = Disposables.empty();
        // add accepts while the container is live, and clear disposes what it holds.
        assertTrue(container.add(held));
        container.clear();
        assertTrue(held.isDisposed());
        container.dispose();
        Disposable late = Disposables.empty();
        // After dispose, add refuses and disposes the newcomer at once.
        assertFalse(container.add(late));
        assertTrue(late.isDisposed());
    }

    @Test
    public void helpersBehindTheRequests() {
        List<String> none = new ArrayList<>();
        assertTrue(AppUtils.isNullOrEmpty(none) && AppUtils.isNullOrEmpty(null));
        // Keys of the second object win, so b becomes 3 while a keeps its place.
        assertEquals("{\"a\":1,\"b\":3}", AppUtils.mergeJsonStrings("{\"a\":1,\"b\":2}", "{\"b\":3}"));
        assertTrue(AppUtils.isPhoneNumber("13800000001"));
        // Ten digits are rejected where eleven pass.
        assertFalse(AppUtils.isPhoneNumber("1380000000"));
        assertEquals(16, AppUtils.roundUpToPowerOfTwo(16));
        // A power of two stays as it is, and 17 rounds up to 32.
        assertEquals(32, AppUtils.roundUpToPowerOfTwo(17));
        // True for the login-expired message and false for a wrong-password one.
        assertTrue(AppUtils.handleAuthFailure("登录已过期"));
        assertFalse(AppUtils.handleAuthFailure("密码错误"));
    }
}
