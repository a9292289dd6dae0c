// Stand-in for the platform SDK's store billing: it holds the store helper until released.
package com.teebik.billing;

import android.app.Activity;
import android.util.Log;

import com.teebik.android.trivialdrivesample.util.IabHelper;

public class BillingUtils {
    private IabHelper helper;

    public BillingUtils(Activity activity) {
        helper = new IabHelper(activity);
    }

    public IabHelper IabHelper() {
        return helper;
    }

    public void onDestory() {
        helper = null;
        Log.i("TeebikGameSDK", "BillingUtils.onDestory");
    }
}
