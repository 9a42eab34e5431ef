/*
 * Starts the web container and the bottom terms screen under Robolectric and checks them through
 * the shadow of the WebView each one holds. A page load is finished by hand through the shadow's
 * WebViewClient, and routeData pulls the JSON handed to the page out of the last evaluated script.
 * The tests share PrefsHelper instances, a system property, ApiConstants statics and the default
 * EventBus. So each test puts back what it changes: the logout test drops the cached PrefsHelper
 * instances, and the address test restores both URL constants, the saved web_url and the property,
 * and stops its servers.
 */
package com.telvimex.iih.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telvimex.iih.Home.ChangeUrlActivity;
import com.telvimex.iih.Login.LoginActivity;
import com.telvimex.iih.R;
import com.telvimex.iih.data.api.ApiConstants;
import com.telvimex.iih.data.api.App.SignIn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import app.event.PageInfo;
import app.net.ServerAddress;
import app.util.PrefsHelper;
import stubs.server.BackendServer;

/** The H5 container and the terms page: the route each loads, the data handed to the page, a page call back into the app, and the saved web address. */
@RunWith(RobolectricTestRunner.class)
public class WebScreenTest {
    /**
     * Filled by onEvent only while this object is registered on the default EventBus, which only
     * the terms test does.
     */
    final List<PageInfo> events = new ArrayList<>();

    @Subscribe
    public void onEvent(PageInfo info) {
        events.add(info);
    }

    @Test
    public void containerLoadsItsRouteAndHandsThePageItsData() {
        // The stored user is where partyId in the page's data comes from.
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).putString("userRawString", "{\"partyId\":\"p1\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "productCenter").putExtra("params", "{\"reqOrdId\":\"o1\"}");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebFragment fragment = (WebFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The fragment's webView is a container; the android WebView is its first child, and that
        // is what the shadow reads.
        android.webkit.WebView page = (android.webkit.WebView) fragment.webView.getChildAt(0);
        ShadowWebView shadow = shadowOf(page);
        assertEquals(ServerAddress.server() + "/18092/#/productCenter", shadow.getLastLoadedUrl());

        // The shadow's loadUrl only records the address, so the test calls onPageFinished itself
        // to make the page receive its data.
        shadow.getWebViewClient().onPageFinished(page, shadow.getLastLoadedUrl());
        JSONObject data = routeData(shadow);
        assertEquals("p1", data.getString("partyId"));
        assertEquals("o1", data.getString("reqOrdId"));
        // isDevicePerson is in neither input, so the container adds N on its own.
        assertEquals("N", data.getString("isDevicePerson"));
        // The fragment itself is the object the page's script reaches as cloud.
        assertSame(fragment, shadow.getJavascriptInterface("cloud"));
    }

    /** The JSON the page was handed through routeData. */
    static JSONObject routeData(ShadowWebView shadow) {
        String script = shadow.getLastEvaluatedJavascript();
        // On failure, the message shows the whole script.
        assertTrue(script, script.startsWith("javascript:routeData(\""));
        // Drops the prefix and the last two characters (the closing quote and parenthesis), then
        // turns each backslash-quote back into a quote: javascript:routeData("{\"a\":\"1\"}")
        // gives {"a":"1"}.
        return JSON.parseObject(script.substring("javascript:routeData(\"".length(), script.length() - 2).replace("\\\"", "\""));
    }

    /** From a page: its exitLogin call clears the session and opens the login screen in place of the others. */
    @Test
    public void pagesExitLoginGoesToTheLoginScreen() {
        PrefsHelper prefs = PrefsHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("userRawString", "{\"partyId\":\"p1\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", "mine");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebFragment fragment = (WebFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);

        fragment.exitLogin("");
        // The user entry is overwritten with an empty string, not removed; a removed key would
        // read as null here.
        assertEquals("", prefs.preferences.getString("userRawString", null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK is what lets the login screen replace the screens below it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // the logged-out state stays in this process: the tests after this one start a new one
        PrefsHelper.instances.clear();
    }

    @Test
    public void termsPageLoadsItsRouteAndAnswersThePage() {
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).putString("userRawString", "{\"partyId\":\"p1\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPopBottomActivity.class)
                .putExtra("url", "registerClause").putExtra("params", "{\"loadStr\":\"loading terms\"}");
        WebPopBottomActivity activity = Robolectric.buildActivity(WebPopBottomActivity.class, intent).setup().get();
        // This screen holds its webView directly, with no fragment in between.
        android.webkit.WebView page = (android.webkit.WebView) activity.webView.getChildAt(0);
        ShadowWebView shadow = shadowOf(page);

        assertEquals(ServerAddress.server() + "/18092/#/registerClause", shadow.getLastLoadedUrl());
        // The loadStr param is shown as the loading text.
        assertEquals("loading terms", activity.tvLoaddingStr.getText().toString());

        // When the page has loaded it is handed the stored user merged with the screen's params.
        shadow.getWebViewClient().onPageFinished(page, shadow.getLastLoadedUrl());
        assertEquals("loading terms", routeData(shadow).getString("loadStr"));

        // The page's "refuse" goes back through the bridge object: the login screen hears event 27.
        assertSame(activity, shadow.getJavascriptInterface("cloud"));
        // Registered only around goBack and unregistered in finally, so a failing call cannot
        // leave this object subscribed for later tests.
        EventBus.getDefault().register(this);
        try {
            // Called directly, as the page's script would call it through cloud.
            activity.goBack("{\"resultStr\":\"refuse\"}");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, events.size());
        // The event's pageSize field carries the code.
        assertEquals(27, events.get(0).pageSize);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savedServerAddressIsWhereTheNextPageLoadsFrom() throws Exception {
        // Port 0 lets each server take a free port; the first is the API host through iih.server,
        // the second only stands as the typed web address.
        BackendServer server = BackendServer.start(0), second = BackendServer.start(0);
        System.setProperty("iih.server", server.url());
        // Kept so the finally block can put these statics back for the tests that follow.
        String webUrl = ApiConstants.WEB_URL, hospitalWebUrl = ApiConstants.HOSPITAL_WEB_URL;
        try {
            ChangeUrlActivity screen = Robolectric.buildActivity(ChangeUrlActivity.class).setup().get();
            // The typed address ends with the same /18092/#/ that the container puts after the
            // server.
            screen.editText.setText(second.url() + "/18092/#/");
            screen.button.performClick();
            // requests keep their own host: the sign-in reaches the first server only
            SignIn.as("13800000001", "nurse1234");
            // The token is written only on the server that handled the sign-in.
            assertTrue(BackendServer.find(server.users, "partyId", "10001").has("deviceTokenByUm"));
            assertFalse(BackendServer.find(second.users, "partyId", "10001").has("deviceTokenByUm"));
            // Pages now load from the second server, so the typed address moves web pages only.
            assertEquals(second.url() + "/18092/#/productCenter", loadedUrl("productCenter"));

            // the next start of the app reads the saved address back
            ApiConstants.HOSPITAL_WEB_URL = hospitalWebUrl;
            RuntimeEnvironment.getApplication().onCreate();
            assertEquals(second.url() + "/18092/#/MyTeamList", loadedUrl("MyTeamList"));
        } finally {
            ApiConstants.WEB_URL = webUrl;
            ApiConstants.HOSPITAL_WEB_URL = hospitalWebUrl;
            // Dropping the saved address keeps later tests from loading from a stopped server.
            PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().remove("web_url").commit();
            server.stop();
            second.stop();
            System.clearProperty("iih.server");
        }
    }

    /** The address the web container loads for a route. */
    static String loadedUrl(String route) {
        // An empty params extra gives the page no screen data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", route).putExtra("params", "");
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        WebFragment fragment = (WebFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fl_container);
        String url = shadowOf((android.webkit.WebView) fragment.webView.getChildAt(0)).getLastLoadedUrl();
        // Destroying the activity leaves no live container behind after each call.
        controller.pause().stop().destroy();
        return url;
    }
}
