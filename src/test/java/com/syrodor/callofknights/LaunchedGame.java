package com.syrodor.callofknights;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** Each test starts from the app launched as Launch does it; the stand-ins' log is what it saw. */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedGame {
    ActivityController<UnityPlayerActivity> controller;
    UnityPlayerActivity activity;

    @Before
    public void launch() throws Exception {
        controller = Launch.launch();
        activity = controller.get();
    }

    static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /** The payloads that Unity got for method, in order. */
    static List<String> unity(String method) {
        String call = "GameStart." + method + ": ";
        return log("Unity").stream().filter(m -> m.startsWith(call))
                .map(m -> m.substring(call.length())).collect(Collectors.toList());
    }

    /** The platform SDK's calls whose line starts with call, as its stand-in logged them. */
    static List<String> sdk(String call) {
        return log("TeebikGameSDK").stream().filter(m -> m.startsWith(call))
                .collect(Collectors.toList());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    void broadcast(Intent intent) {
        activity.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
