// Stand-in for the platform SDK: the outcomes of a third-party payment.
package com.teebik.platform.billing;

public enum BillingStatus {
    SUCCESS, CANCEL, FAIL, WAIT
}
