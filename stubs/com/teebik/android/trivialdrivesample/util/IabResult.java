// Stand-in for the store's answer to a purchase: a response code, 0 being the store's OK.
package com.teebik.android.trivialdrivesample.util;

public class IabResult {
    private final int response;

    public IabResult(int response) {
        this.response = response;
    }

    public boolean isSuccess() {
        return response == 0;
    }
}
