// Stand-in for the store's purchase record: no purchase is made here.
package com.teebik.android.trivialdrivesample.util;

public class Purchase {
}
