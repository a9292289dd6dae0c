/*
 * Tests how the platform's notices and the sdkLogin/sdkLogout calls reach the SDK and Unity. A
 * notice is a broadcast with an int state. The signed-in account lives in the SharedPreferences
 * "teebik_login", which these tests write and read directly.
 */
package com.syrodor.callofknights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class SignInTest extends LaunchedGame {

    void notice(int state) {
        broadcast(new Intent("com.teebik.platform.NOTICE").putExtra("state", state));
    }

    /**
     * The same preference file that the SDK's LoginUtil reads token and uid from.
     */
    SharedPreferences account() {
        return activity.getSharedPreferences("teebik_login", Context.MODE_PRIVATE);
    }

    @Test
    public void loginSuccessSendsTheStoredAccount() throws Exception {
        // commit writes at once, before the notice reads it.
        account().edit().putString("token", "t-42").putString("uid", "u-7").commit();
        notice(0);
        // State 0 sends the stored token and uid as token and user_id.
        JSONObject j = new JSONObject(unity("LoginSuccess").get(0));
        assertEquals("t-42", j.getString("token"));
        assertEquals("u-7", j.getString("user_id"));
    }

    @Test
    public void noticesReachTheSdk() {
        notice(1);
        // States 1 and 9 both ask for a regular login.
        notice(9);
        assertEquals(2, sdk("regularLogin(").size());
        notice(2);
        assertEquals("[reportEvent(GAME_REGISTER, null)]", sdk("reportEvent").toString());
        // State 6 starts a guest login and shows the upgrade toast.
        notice(6);
        assertEquals(1, sdk("guestLogin(").size());
        assertEquals("Upgrade successfully", toast());
        for (int state : new int[] {3, 10, 11, 10003}) {
            notice(state);
        }
        // None of these notices sends Unity a message.
        assertTrue(log("Unity").stream().noneMatch(m -> m.startsWith("GameStart.")));
    }

    @Test
    public void logoutNoticeHidesTheBarThenTellsUnity() {
        ShadowLog.clear();
        notice(4);
        // After state 4, log index 1 hides the bar and index 2 tells Unity, in that order.
        assertEquals("invisibleNavigationbar(" + activity + ")",
                ShadowLog.getLogs().get(1).msg);
        assertEquals("GameStart.LogoutSuccess: ", ShadowLog.getLogs().get(2).msg);
    }

    @Test
    public void sdkLoginAsksTheSdk() {
        activity.sdkLogin("x");
        assertEquals("[login(" + activity + ")]", sdk("login").toString());
    }

    @Test
    public void sdkLogoutForgetsTheAccountAndTellsUnityAtOnce() {
        account().edit().putString("token", "t-42").putString("uid", "u-7").commit();
        // Logout needs no notice: the account is cleared and Unity told without a broadcast.
        activity.sdkLogout("x");
        assertTrue(account().getAll().isEmpty());
        assertEquals(1, unity("LogoutSuccess").size());
    }
}
