// Stand-in for the platform SDK: hears the outcome of a store or third-party payment.
package com.teebik.platform.listener;

import com.teebik.android.trivialdrivesample.util.IabResult;
import com.teebik.android.trivialdrivesample.util.Purchase;
import com.teebik.platform.bean.BillingResult;
import com.teebik.platform.billing.BillingStatus;

public interface BillingResultListener {
    void billingResult(Purchase purchase, IabResult result);

    void thirdPartyBillingResult(BillingStatus status, BillingResult result);
}
