package com.syrodor.callofknights;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: `mvn test -Dtest=Launch`. Robolectric hosts the app as Android would: it starts the
 * manifest's MAIN/LAUNCHER activity (create, start, resume, made visible), then the game makes its first call,
 * Init("GameStart"). The log goes to standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** Starts the package's launcher activity as Android does, and returns its controller. */
    @SuppressWarnings("unchecked")
    static ActivityController<UnityPlayerActivity> launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>)
                Class.forName(intent.getComponent().getClassName());
        return (ActivityController<UnityPlayerActivity>)
                Robolectric.buildActivity(launcher, intent).create().start().resume().visible();
    }

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        launch().get().Init("GameStart");
    }
}
