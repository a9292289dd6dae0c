// Stand-in for the platform SDK: payment outcomes arrive as the broadcast
// "com.teebik.platform.BILLING". With the string extra "status" (a BillingStatus name) it is a
// third-party payment; otherwise a store purchase, with the int extra "response" (0 is paid).
package com.teebik.platform.comm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.teebik.android.trivialdrivesample.util.IabResult;
import com.teebik.platform.bean.BillingResult;
import com.teebik.platform.billing.BillingStatus;
import com.teebik.platform.listener.BillingResultListener;

public class BillingReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.teebik.platform.BILLING";

    private final Context context;
    private final BillingResultListener listener;

    public BillingReceiver(Context context, BillingResultListener listener) {
        this.context = context;
        this.listener = listener;
        context.registerReceiver(this, new IntentFilter(ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String status = intent.getStringExtra("status");
        if (status != null) {
            listener.thirdPartyBillingResult(BillingStatus.valueOf(status), new BillingResult());
        } else {
            listener.billingResult(null, new IabResult(intent.getIntExtra("response", -1)));
        }
    }

    public void onDestory() {
        context.unregisterReceiver(this);
    }
}
