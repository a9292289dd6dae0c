/*
 * Drives the launched activity through role-data reports, lifecycle callbacks, input, event
 * tracking and the debug-log switch, then checks what reached the engine view and the SDKs. Each
 * test starts from a fresh activity launched in LaunchedGame's @Before. The checks read the log
 * lines written under the tags "Unity", "TeebikGameSDK", "AppsFlyer" and "game", in the order the
 * calls happened.
 */
package com.syrodor.callofknights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

public class GameHooksTest extends LaunchedGame {

    @Test
    public void enterServerAndLevelUpReportTheirEvents() {
        // Arguments are type, role id, name, a number string, another string, a group string and
        // server id; only the type, the role id and the server id show up in the expected reports.
        activity.setRoleData("EnterServer", "r-1", "Ann", "1060", "0", "g", "s-1");
        activity.setRoleData("LevelUp", "r-1", "Ann", "1001", "0", "g", "s-1");
        activity.setRoleData("LevelUp", "r-1", "Ann", "1101", "0", "g", "s-2");
        // Each reporting call yields a reportEvent followed by reportGamePlay(activity, server,
        // role), so three calls give six entries; the three LevelUp/EnterServer calls map to
        // VALIDE_USER, CREATE_ROLE and SENIOR_USER in call order.
        assertEquals("[reportEvent(VALIDE_USER, null), reportGamePlay(" + activity + ", s-1, r-1),"
                + " reportEvent(CREATE_ROLE, null), reportGamePlay(" + activity + ", s-1, r-1),"
                + " reportEvent(SENIOR_USER, null), reportGamePlay(" + activity + ", s-2, r-1)]",
                sdk("report").toString());
    }

    @Test
    public void otherRoleDataReportsNothing() {
        // Even "CreateRole" is not a reporting type; only the types in the test above reach the
        // SDK.
        for (String type : new String[] {"Pay", "Guide", "CreateRole"}) {
            activity.setRoleData(type, "r-1", "Ann", "1060", "0", "g", "s-1");
        }
        assertTrue(sdk("report").isEmpty());
    }

    @Test
    public void lifecycleReachesUnityAndTheNavigationBar() {
        // Clearing drops the launch's own lines, so Unity index 0 is this test's pause.
        ShadowLog.clear();
        controller.pause().resume();
        // Request code 18888 with either result sends nothing to Unity, since the Unity lines
        // below skip straight from resume to configurationChanged.
        activity.onActivityResult(18888, Activity.RESULT_CANCELED, null);
        activity.onActivityResult(18888, Activity.RESULT_OK, null);
        controller.configurationChange(new Configuration());
        activity.onWindowFocusChanged(false);
        List<String> unity = log("Unity");
        // Index 2 is checked apart because a Configuration prints its fields, so only its prefix
        // is fixed.
        assertEquals(List.of("pause", "resume", "windowFocusChanged: false"),
                List.of(unity.get(0), unity.get(1), unity.get(3)));
        assertTrue(unity.get(2).startsWith("configurationChanged"));
        assertEquals(1, sdk("invisibleNavigationbar").size());
        assertEquals(2, sdk("showNavigationbar").size());
        // The first SDK line after the clear is the hide call, so the bar is hidden before either
        // show call.
        assertTrue(log("TeebikGameSDK").get(0).startsWith("invisible"));
    }

    @Test
    public void destroyReleasesTheSdkAndQuitsUnity() {
        controller.pause().stop().destroy();
        // The two receivers that the launch registered are unregistered by destroy.
        assertEquals(Collections.emptyList(),
                shadowOf(activity.getApplication()).getRegisteredReceivers());
        // subList(size - 2, size) takes the last two SDK lines: billing is released before the
        // exit handler.
        assertEquals("[BillingUtils.onDestory, ExitHandler.onDestory]",
                log("TeebikGameSDK").subList(log("TeebikGameSDK").size() - 2,
                        log("TeebikGameSDK").size()).toString());
        List<String> unity = log("Unity");
        // quit is Unity's last line, after every pause or stop message.
        assertEquals("quit", unity.get(unity.size() - 1));
    }

    @Test
    public void inputGoesToUnity() {
        long now = SystemClock.uptimeMillis();
        // Arguments are down time, event time, action, x, y and meta state.
        MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        MotionEvent scroll = MotionEvent.obtain(now, now, MotionEvent.ACTION_SCROLL, 1, 1, 0);
        scroll.setSource(InputDevice.SOURCE_MOUSE);
        // Cleared after building the events so the Unity log holds only the five dispatches.
        ShadowLog.clear();
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        // This constructor builds an ACTION_MULTIPLE event that carries a character string.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(now, "abc", 0, 0)));
        assertTrue(activity.dispatchTouchEvent(touch));
        assertTrue(activity.dispatchGenericMotionEvent(scroll));
        List<String> unity = log("Unity");
        // Five dispatches give exactly five Unity lines, one per event.
        assertEquals(5, unity.size());
        assertTrue(unity.get(0).contains("ACTION_DOWN") && unity.get(1).contains("ACTION_UP"));
        assertTrue(unity.get(2).contains("ACTION_MULTIPLE"));
        // A MotionEvent prints as "MotionEvent { action=...", so the touch line is matched by
        // class name and the scroll by its action.
        assertTrue(unity.get(3).contains("MotionEvent") && unity.get(4).contains("ACTION_SCROLL"));
    }

    @Test
    public void trackEventReachesAppsFlyer() {
        UnityPlayerActivity.trackEvent(activity, "af_purchase", Collections.singletonMap("af_revenue", 5));
        // Index 1, because AppsFlyer index 0 is the sendDeepLinkData line logged at launch.
        assertEquals("trackEvent: af_purchase {af_revenue=5}", log("AppsFlyer").get(1));
    }

    @Test
    public void infoLogsOnlyAfterInitReadsDebug() throws Exception {
        // A new process starts with m_Debug false; the test sandbox keeps it from earlier tests.
        Field debug = UnityPlayerActivity.class.getDeclaredField("m_Debug");
        debug.setAccessible(true);
        // A null target sets the static field.
        debug.set(null, false);
        UnityPlayerActivity.printinfoLog("game", "before");
        activity.Init("GameStart");
        UnityPlayerActivity.printinfoLog("game", "after");
        // Only "after" is logged under "game", so the switch is read during Init.
        assertEquals("[after]", log("game").toString());
    }
}
