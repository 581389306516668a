/*
 * Robolectric tests that launch the app before each test, drive UniSDK with the game's JSON
 * messages and lifecycle calls, and check the exact log lines that SingleOperateCenter, Extersion
 * and RecordingProxy write.
 */
package com.ixsatec.unisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;

import cn.m4399.operate.SingleOperateCenter;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UniSDKTest {
    /**
     * Pay message with price 600 in the game's unit; the pay test expects it to reach billing as
     * amount 6.
     */
    private static final String PAY =
            "{\"moduleName\":\"SDK\",\"funName\":\"Pay\",\"json\":{\"price\":600,\"productName\":\"Gold\"}}";

    private ActivityController<? extends android.app.Activity> controller;

    @Before
    public void launch() throws Exception {
        controller = AppLauncher.launch();
    }

    /* UniSDK and the billing stand-in are singletons: each test starts from new ones */
    @After
    public void reset() throws Exception {
        setStatic(UniSDK.class, "instance", null);
        setStatic(SingleOperateCenter.class, "paid", false);
    }

    /**
     * Reflection reaches private static fields, and a null first argument to Field.set is how a
     * static field is written.
     */
    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Joins the messages of one tag, each followed by '\n', so "" means that tag logged nothing.
     */
    private static String log(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    @Test
    public void startLoadsSettingsAndSetsUpBilling() {
        assertSame(controller.get(), UnityActivity.Instance);
        // Equality means init is logged exactly once, with the same gameKey the settings hold.
        assertEquals("init gameKey=demo_game_key gameName=Demo Game\n", log("SingleOperateCenter"));
    }

    @Test
    public void proxiesNamedInMetaDataGetTheApplicationCalls() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        // Both entries name RecordingProxy; the expected log shows every call twice, once per
        // entry.
        meta.putString("UNI_APPLICATION_PROXY_NAME", ".RecordingProxy");
        meta.putString("UniSDK_Game_Application", "com.morefun.unisdk.RecordingProxy");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = meta;
        UniApplication proxied = new UniApplication();
        proxied.attachBaseContext(app.getBaseContext());
        proxied.onCreate();
        proxied.onConfigurationChanged(new Configuration());
        proxied.onTerminate();
        assertEquals("attach\nattach\ncreate\ncreate\nconfiguration\nconfiguration\nterminate\nterminate\n",
                log("RecordingProxy"));
    }

    @Test
    public void payReachesBillingAndAnswersUnpaidOrPaid() throws Exception {
        // The first pay runs with paid false and the second with paid true, so the answers come
        // back as onFailure, then onSuccess.
        UniSDK.getInstance().dispatchEvent(PAY);
        setStatic(SingleOperateCenter.class, "paid", true);
        UniSDK.getInstance().dispatchEvent(PAY);
        assertTrue(log("SingleOperateCenter").contains("recharge amount=6 product=Gold\n"));
        assertEquals("response SDK Pay {result=onFailure}\nresponse SDK Pay {result=onSuccess}\n", log("Extersion"));
    }

    @Test
    public void exitAnswersTrue() {
        UniSDK.getInstance().dispatchEvent("{\"moduleName\":\"SDK\",\"funName\":\"ExitSDK\",\"json\":{}}");
        assertEquals("response SDK ExitSDK {result=true}\n", log("Extersion"));
    }

    @Test
    public void sdkParamsMessageHandsSettingsToGame() {
        // A plain string, not JSON, asks for the settings; (?s) lets .* span any newlines in the
        // printed settings.
        UniSDK.getInstance().dispatchEvent("Uni_SdkParams");
        assertTrue(log("Extersion").matches("(?s)SetPlugin \\{.*gameKey=demo_game_key.*\\}\n"));
    }

    @Test
    public void malformedMessagesAreNotDispatchedAndOtherModulesReachNoBilling() {
        // Three bad cases: not JSON, no moduleName, and a module other than SDK. Only the third is
        // expected under tag heros, and none reaches Extersion.
        UniSDK.getInstance().dispatchEvent("not json");
        UniSDK.getInstance().dispatchEvent("{\"funName\":\"Pay\",\"json\":{\"price\":600}}");
        UniSDK.getInstance().dispatchEvent("{\"moduleName\":\"Other\",\"funName\":\"Pay\",\"json\":{\"price\":600}}");
        assertEquals("Other Pay {\"price\":600}\n", log("heros"));
        assertEquals("", log("Extersion"));
    }

    @Test
    public void lifecycleReachesCallbacksAndDestroyEndsBilling() {
        final StringBuilder calls = new StringBuilder();
        // A dynamic proxy records each IActivityCallback method name in call order without
        // implementing any of them.
        UniSDK.getInstance().setActivityCallback((IActivityCallback) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {IActivityCallback.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        calls.append(method.getName()).append(' ');
                        return null;
                    }
                }));
        UnityActivity activity = (UnityActivity) controller.get();
        // These protected callbacks are reachable because the test shares UnityActivity's package.
        activity.onActivityResult(1, 0, null);
        activity.onNewIntent(new Intent());
        activity.onBackPressed();
        // restart() reports onRestart and then onStart, as the expected list shows; destroy also
        // ends billing, which the last SingleOperateCenter line checks.
        controller.pause().stop().restart().resume().pause().stop().destroy();
        assertEquals("onActivityResult onNewIntent onBackPressed onPause onStop onRestart onStart onResume "
                + "onPause onStop onDestroy ", calls.toString());
        assertTrue(log("SingleOperateCenter").endsWith("destroy\n"));
    }

    @Test
    public void channelAndVersionsComeFromSettings() {
        UniSDK sdk = UniSDK.getInstance();
        // Expected values match the test configuration; with no channel entry added to the APK,
        // the SDK channel is expected to equal the current channel.
        assertEquals(1001, sdk.getCurrChannel());
        assertEquals("4399", sdk.getCurrChannelName());
        assertEquals("1.0", sdk.getSDKVersion());
        assertEquals("1.0.0", sdk.getGameVersion());
        assertEquals(1001, sdk.getSDKChannel());
    }

    @Test
    public void sdkChannelComesFromTheApkEntry() throws Exception {
        // Builds a throwaway APK holding only the channel entry and points sourceDir at it, so the
        // channel is read from that entry's name.
        File apk = File.createTempFile("channel", ".apk");
        apk.deleteOnExit();
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
        zip.putNextEntry(new ZipEntry("META-INF/unichannel_27"));
        // close also finishes the zip and writes its central directory, which ZipFile needs to
        // list entries.
        zip.close();
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = apk.getPath();
        assertEquals(27, UniSDK.getInstance().getSDKChannel());
    }

    @Test
    public void runOnMainThreadPostsToTheMainLooper() {
        final Looper[] ranOn = new Looper[1];
        // The runnable is posted, not run inline: it does not run until the main looper is idled.
        UniSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ranOn[0] = Looper.myLooper();
            }
        });
        assertNull(ranOn[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper(), ranOn[0]);
    }
}
