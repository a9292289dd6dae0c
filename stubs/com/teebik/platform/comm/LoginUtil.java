// Stand-in for the platform SDK: the signed-in account that it keeps on the device, in the
// SharedPreferences "teebik_login" under "token" and "uid".
package com.teebik.platform.comm;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginUtil {
    private static final LoginUtil INSTANCE = new LoginUtil();

    public static LoginUtil getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences account(Context context) {
        return context.getSharedPreferences("teebik_login", Context.MODE_PRIVATE);
    }

    public String getToken(Context context) {
        return account(context).getString("token", "");
    }

    public String getUid(Context context) {
        return account(context).getString("uid", "");
    }

    public void logout(Context context) {
        account(context).edit().clear().apply();
    }
}
