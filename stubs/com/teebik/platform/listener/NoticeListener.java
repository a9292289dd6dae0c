// Stand-in for the platform SDK: hears its notices (sign-in, register, logout, upgrade).
package com.teebik.platform.listener;

public interface NoticeListener {
    void noticeResult(int state);
}
