// Stand-in for the platform SDK. It signs nobody in and takes no payment: each call is logged
// under tag "TeebikGameSDK" with its arguments, and a payment ends unpaid.
package com.teebik.platform;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.teebik.billing.BillingUtils;
import com.teebik.platform.bean.AppflyerEvent;

import java.util.Map;

public class TeebikGameSDK {
    private static final TeebikGameSDK INSTANCE = new TeebikGameSDK();

    public static TeebikGameSDK getInstance() {
        return INSTANCE;
    }

    private static void log(String call, Object... args) {
        StringBuilder line = new StringBuilder(call).append('(');
        for (int i = 0; i < args.length; i++) {
            line.append(i == 0 ? "" : ", ").append(args[i]);
        }
        Log.i("TeebikGameSDK", line.append(')').toString());
    }

    public void setEnableDebug(boolean enable) {
        log("setEnableDebug", enable);
    }

    public void openAutoSwitchHost(boolean open) {
        log("openAutoSwitchHost", open);
    }

    public void initialize(Activity activity, String packageName, int type) {
        log("initialize", activity, packageName, type);
    }

    public void login(Activity activity) {
        log("login", activity);
    }

    public void regularLogin(Context context) {
        log("regularLogin", context);
    }

    public void guestLogin(Context context) {
        log("guestLogin", context);
    }

    public void reportEvent(AppflyerEvent event, Map<String, Object> values) {
        log("reportEvent", event, values);
    }

    public void reportGamePlay(Activity activity, String serverId, String roleId) {
        log("reportGamePlay", activity, serverId, roleId);
    }

    public void showNavigationbar(Context context) {
        log("showNavigationbar", context);
    }

    public void invisibleNavigationbar(Context context) {
        log("invisibleNavigationbar", context);
    }

    public void setPaymentFinishCloseView(boolean close) {
        log("setPaymentFinishCloseView", close);
    }

    public void setGameServer(Activity activity, String url) {
        log("setGameServer", activity, url);
    }

    /** No store is here: the purchase flow ends at once, as the store's unpaid answer. */
    public void pay(Activity activity, BillingUtils billingUtils, String productId) {
        log("pay", activity, billingUtils, productId);
        billingUtils.IabHelper().handleActivityResult(10001, Activity.RESULT_CANCELED, null);
    }
}
