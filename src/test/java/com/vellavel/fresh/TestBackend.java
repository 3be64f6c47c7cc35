package com.vellavel.fresh;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.vellavel.fresh.base.AppStatusConstant;
import com.vellavel.fresh.base.AppStatusManager;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.utils.OkGoUtil;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.backend.BackendServer;

/**
 * Test support: a fresh stand-in backend (seeded state) for each caller, with the app's calls pointed at
 * it through the `fresh.backend` setting, a signed-in session set up the way phone login leaves it, and a
 * wait for the answers to reach the main thread.
 */
public final class TestBackend {
    /** The seeded user with rows on every screen. */
    public static final String PHONE = "13800138000";
    private static BackendServer server;
    private static final TimeZone ZONE = TimeZone.getDefault();

    private TestBackend() {
    }

    public static synchronized BackendServer start() {
        if (server != null) server.stop();
        TimeZone.setDefault(ZONE);
        server = BackendServer.start(0);
        System.setProperty("fresh.backend", server.url());
        // OkGo's headers and the UserManager are process-wide: an earlier test's session must not leak
        OkGoUtil.clearHeader();
        UserManager.getInstance().clear();
        // the process as the splash screen leaves it, so a screen started directly doesn't relaunch the app
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
        // ButterKnife takes taps again from a main-looper post, which the end of an earlier test may have dropped
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // FileProvider keeps the roots it found under the first test's data folder; each test has its own
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** Signs the phone in on the backend and keeps the session as PhoneCodeActivity does after login. */
    public static JSONObject login(String phone) throws IOException {
        call("user", "sendVerifyCode", "phone=" + phone);
        JSONObject data = call("user", "phoneLoginOrRegister",
                "phone=" + phone + "&verifyCode=" + server.lastCode(phone) + "&deviceModel=").getJSONObject("data");
        OkGoUtil.addHeader("accessToken", data.getString("accessToken"));
        UserManager userManager = UserManager.getInstance();
        userManager.setLogin(true);
        userManager.setId(data.getIntValue("id"));
        userManager.setPhone(data.getString("phone"));
        userManager.setOrderNum(data.getIntValue("orderNum"));
        userManager.setAccessToken(data.getString("accessToken"));
        return data;
    }

    /** A backend call made by the test itself, outside the app (to set up or check state). */
    public static JSONObject call(String group, String method, String query) throws IOException {
        Request.Builder request = new Request.Builder()
                .url(server.url() + "/api/m.api?_gp=" + group + "&_mt=" + method + "&" + query);
        if (UserManager.getInstance().isLogin()) {
            request.header("accessToken", UserManager.getInstance().getAccessToken());
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }

    /**
     * Sets the clock's zone (shared by the app and the backend in this process) so that local time reads this
     * hour, minutes as they are: the seckill sessions and the delivery times then answer as at that hour.
     */
    public static void clockAt(int hour) {
        long utcHour = System.currentTimeMillis() / 3_600_000L % 24;
        int offset = (int) ((hour - utcHour + 36) % 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    /** Cuts the app's calls off (to a port where nothing listens), or points them at the backend again. */
    public static void network(boolean up) {
        System.setProperty("fresh.backend", up ? server.url() : "http://127.0.0.1:1");
    }

    /** Runs the main looper until the requests in flight have answered (OkGo calls back on it): 0.5 s, longer while calls run. */
    public static void idle() throws InterruptedException {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 20 || calls.runningCallsCount() > 0 && i < 400; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }
}
