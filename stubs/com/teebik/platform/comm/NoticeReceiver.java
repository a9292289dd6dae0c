// Stand-in for the platform SDK: its notices arrive as the broadcast "com.teebik.platform.NOTICE"
// with the int extra "state", and each is handed to the listener.
package com.teebik.platform.comm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.teebik.platform.listener.NoticeListener;

public class NoticeReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.teebik.platform.NOTICE";

    private final Context context;
    private final NoticeListener listener;

    public NoticeReceiver(Context context, NoticeListener listener) {
        this.context = context;
        this.listener = listener;
        context.registerReceiver(this, new IntentFilter(ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.noticeResult(intent.getIntExtra("state", -1));
    }

    public void onDestory() {
        context.unregisterReceiver(this);
    }
}
