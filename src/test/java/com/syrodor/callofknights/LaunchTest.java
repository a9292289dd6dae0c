/*
 * Checks what the launch leaves in place and what Init("GameStart") sends to Unity. The first test
 * reads the view tree, the window and the SDK setup calls. The others parse the JSON payload of
 * ReInit and compare it with the app's string resources and the device's telephony id under
 * different permissions.
 */
package com.syrodor.callofknights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.view.Window;

import org.json.JSONObject;
import org.junit.Test;

import java.util.UUID;

public class LaunchTest extends LaunchedGame {

    @Test
    public void launchShowsUnityAloneAndInitialisesTheSdks() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The UnityPlayer view is the content's only child.
        assertSame(activity.mUnityPlayer, content.getChildAt(0));
        assertEquals(1, content.getChildCount());
        assertTrue(activity.mUnityPlayer.hasFocus());
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // Each setup call happens exactly once at launch, with these arguments.
        assertEquals("[setEnableDebug(true)]", sdk("setEnableDebug").toString());
        assertEquals("[openAutoSwitchHost(false)]", sdk("openAutoSwitchHost").toString());
        assertEquals("[initialize(" + activity + ", " + activity.getPackageName() + ", 1)]",
                sdk("initialize").toString());
        // The AppsFlyer library answers tracking with a conversion failure, and the activity logs
        // it under its own tag.
        assertTrue(log("AppsFlyer_4.8.18").get(0).startsWith("error getting conversion data"));
        // Launch sends deep-link data and tracks no event.
        assertEquals("[sendDeepLinkData]", log("AppsFlyer").toString());
        // Two receivers are registered at launch; GameHooksTest checks that destroy removes them.
        assertEquals(2, shadowOf(activity.getApplication()).getRegisteredReceivers().size());
    }

    @Test
    public void initSendsSdkInitedThenReInitWithTheResourceStrings() throws Exception {
        activity.Init("GameStart");
        // sdkInited, with an empty payload, is the second-to-last Unity line of Init.
        assertEquals("GameStart.sdkInited: ", log("Unity").get(log("Unity").size() - 2));
        JSONObject j = new JSONObject(unity("ReInit").get(0));
        assertEquals("1.0", j.getString("versionName"));
        assertEquals(activity.getString(R.string.Asset_url), j.getString("asset_url"));
        // Each name is both a string resource and a JSON key; getIdentifier looks the resource up
        // by name, and the key is the assertion message.
        for (String key : new String[] {"channel_id", "platform_type", "payment_type", "url",
                "log", "share_3rd", "enable_guest", "adjust"}) {
            int id = activity.getResources().getIdentifier(key, "string", activity.getPackageName());
            assertEquals(key, activity.getString(id), j.getString(key));
        }
        // Without the phone-state permission the device id is a random UUID.
        UUID.fromString(j.getString("deviceId"));
        // With the random id, isEmulator is "1".
        assertEquals("1", j.getString("isEmulator"));
    }

    @Test
    public void deviceIdIsTheTelephonyIdOnlyWithPhoneStateGrantedAndARealId() throws Exception {
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId("356938035643809");
        // Storage alone: the telephony id may not be read, as on a device.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both the app permission and the telephony manager's own check are denied, so the id
        // cannot be read.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(tm).setReadPhoneStatePermission(false);
        activity.Init("GameStart");
        // ReInit index 0 comes from the first Init.
        assertEquals("1", new JSONObject(unity("ReInit").get(0)).getString("isEmulator"));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(tm).setReadPhoneStatePermission(true);
        // Now the second Init may read the id set above.
        activity.Init("GameStart");
        shadowOf(tm).setDeviceId("000000000000000");
        activity.Init("GameStart");

        // ReInit index 1 is the second Init, the one with the permission and the first id; it
        // reports that id and isEmulator "0".
        JSONObject real = new JSONObject(unity("ReInit").get(1));
        assertEquals("356938035643809", real.getString("deviceId"));
        assertEquals("0", real.getString("isEmulator"));
        JSONObject emulator = new JSONObject(unity("ReInit").get(2));
        UUID.fromString(emulator.getString("deviceId"));
        assertEquals("1", emulator.getString("isEmulator"));
    }
}
