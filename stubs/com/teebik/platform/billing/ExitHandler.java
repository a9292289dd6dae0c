// Stand-in for the platform SDK's exit handling: it holds nothing here, and logs its release.
package com.teebik.platform.billing;

import android.app.Activity;
import android.util.Log;

public class ExitHandler {
    private static final ExitHandler INSTANCE = new ExitHandler();

    public static ExitHandler getInstance() {
        return INSTANCE;
    }

    public void onDestory(Activity activity) {
        Log.i("TeebikGameSDK", "ExitHandler.onDestory");
    }
}
