// Stand-in for the platform SDK: the details of a third-party payment, which the game reads none of.
package com.teebik.platform.bean;

public class BillingResult {
}
