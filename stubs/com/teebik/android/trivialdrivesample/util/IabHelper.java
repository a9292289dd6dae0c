// Stand-in for the store's billing helper. No store is here, so each purchase flow (request
// 10001) ends unpaid, answered through the platform's billing broadcast.
package com.teebik.android.trivialdrivesample.util;

import android.content.Context;
import android.content.Intent;

import com.teebik.platform.comm.BillingReceiver;

public class IabHelper {
    private static final int BILLING_UNAVAILABLE = 3;

    private final Context context;

    public IabHelper(Context context) {
        this.context = context;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 10001) {
            return false;
        }
        context.sendBroadcast(new Intent(BillingReceiver.ACTION)
                .putExtra("response", BILLING_UNAVAILABLE));
        return true;
    }
}
