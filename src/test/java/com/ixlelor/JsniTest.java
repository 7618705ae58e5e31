/*
 * Tests how MainActivity's page bridge routes messages, using a launched activity under
 * Robolectric: the launch steps, the permission prompt, the stored register flag, analytics
 * events, vibration, dropped malformed messages, callback quoting, the exit report and the release
 * logging settings. ShadowMobclickAgent stands in for MobclickAgent.onEvent and records each event
 * map by id. TalkingData, Tracking, ATSDK and UMeng calls are checked through their Logcat lines
 * via ShadowLog.
 */
package com.ixlelor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.widget.TextView;

import com.bwyxa.mmsx.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

@Config(shadows = JsniTest.ShadowMobclickAgent.class)
public class JsniTest extends LaunchedTest {
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        /**
         * Static and never cleared, so entries survive across tests and a later event with the
         * same id overwrites an earlier one. badMessagesAreDropped relies on no test recording
         * "dropped".
         */
        static final Map<String, Map<String, String>> events = new HashMap<>();

        @Implementation
        protected static void onEvent(Context context, String eventId, Map<String, String> map) {
            events.put(eventId, map);
        }
    }

    @Test
    public void launchOpensPageUnderSplashAsksPermissionsAndStoresFlag() {
        launch();
        assertEquals("file:///android_asset/index.html", webView.getLastLoadedUrl());
        TextView close = activity.findViewById(R.id.toponTextView);
        assertEquals("关闭", close.getText().toString());
        // The close word's parent must be the content frame's last child, that is, the splash
        // layer sits above the WebView and the banner container.
        assertEquals(close.getParent(), content.getChildAt(content.getChildCount() - 1));
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The launch is expected to have written registed=true to the "LRegisted" preferences.
        assertTrue(activity.getSharedPreferences("LRegisted", Context.MODE_PRIVATE).getBoolean("registed", false));
    }

    @Test
    public void grantedPermissionsAreNotAskedFor() {
        // Both permissions are granted before launch, so the activity must not request either one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launch();
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void otherEventsGoToUMengAndTalkingDataAsText() {
        launch();
        send("{\"name\":\"levelUp\",\"data\":{\"level\":3,\"mode\":\"hard\"}}");
        // Values reach UMeng as text: the number 3 arrives as "3".
        assertEquals(Map.of("level", "3", "mode", "hard"), ShadowMobclickAgent.events.get("levelUp"));
        assertTrue(ShadowLog.getLogsForTag("TalkingDataGA").stream().anyMatch(log -> log.msg.startsWith("onEvent levelUp ")
                && log.msg.contains("level=3") && log.msg.contains("mode=hard")));
    }

    @Test
    public void zhendongVibrates() {
        launch();
        sendEvent("zhendong");
        assertTrue(shadowOf(activity.getSystemService(android.os.Vibrator.class)).isVibrating());
    }

    @Test
    public void badMessagesAreDropped() {
        launch();
        // These are truncated JSON, a message without data, and data that is not an object. None
        // of them may produce an event, a TalkingData log or a page callback.
        send("{\"name\":");
        send("{\"name\":\"dropped\"}");
        send("{\"name\":\"dropped\",\"data\":3}");
        // Runs any posted main-looper work first, so an event that was deferred would still be
        // caught.
        idle();
        assertFalse(ShadowMobclickAgent.events.containsKey("dropped"));
        assertEquals(0, ShadowLog.getLogsForTag("TalkingDataGA").stream().filter(log -> log.msg.startsWith("onEvent")).count());
        assertNull(webView.getLastEvaluatedJavascript());
    }

    @Test
    public void java2JsEventCallsThePageCallback() {
        launch();
        Jsni.java2JsEvent("hello \"page\"");
        // JSONObject.quote escapes the inner quotes, so the whole message reaches the page as a
        // single JavaScript string argument.
        assertEquals("java2JsEvent(\"hello \\\"page\\\"\")", webView.getLastEvaluatedJavascript());
    }

    @Test
    public void destroyReportsExit() {
        launch();
        controller.destroy();
        // Destroying the activity runs MainActivity.onDestroy, and the test expects exactly one
        // exitSdk log line after that.
        assertEquals(1, logged("Tracking", "exitSdk"));
    }

    @Test
    public void releaseLaunchLogsNoDeviceInfoYetGivesIt() {
        launch();
        assertFalse(UMConfigure.isDebugLog());
        // Release settings: UMeng debug logging is off and TopOn network debugging is set to false
        // during launch.
        assertEquals(1, logged("ATSDK", "setNetworkLogDebug false"));
        assertTrue(ShadowLog.getLogsForTag("UMeng").isEmpty());
        // The UMeng tag stays silent until getTestDeviceInfo is called. After the call it must
        // hold exactly the id and mac lines, in that order, matching the returned array.
        String[] info = UMeng.getTestDeviceInfo(activity);
        assertEquals(List.of("id:" + info[0], "mac:" + info[1]),
                ShadowLog.getLogsForTag("UMeng").stream().map(log -> log.msg).toList());
    }
}
