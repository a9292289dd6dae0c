/*
 * Hosts the Unity player in an Android activity and connects it to TeebikGameSDK for login and
 * billing and to AppsFlyer for attribution. onCreate sets up the SDKs and wraps the two listener
 * fields in a NoticeReceiver and a BillingReceiver, then builds the UnityPlayer view. Lifecycle,
 * key and touch callbacks are forwarded to that player. Public methods such as Init, sdkLogin, Pay
 * and setRoleData take string arguments and drive the SDK, and results go back to the Unity object
 * "GameStart" through UnitySendMessage. Pay stores order fields that billingResultListener later
 * reads, so a purchase result only carries order data after Pay has run.
 */
package com.syrodor.callofknights;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Toast;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.teebik.android.trivialdrivesample.util.IabResult;
import com.teebik.android.trivialdrivesample.util.Purchase;
import com.teebik.billing.BillingUtils;
import com.teebik.platform.TeebikGameSDK;
import com.teebik.platform.bean.AppflyerEvent;
import com.teebik.platform.bean.BillingResult;
import com.teebik.platform.billing.BillingStatus;
import com.teebik.platform.billing.ExitHandler;
import com.teebik.platform.comm.BillingReceiver;
import com.teebik.platform.comm.LoginUtil;
import com.teebik.platform.comm.NoticeReceiver;
import com.teebik.platform.listener.BillingResultListener;
import com.teebik.platform.listener.NoticeListener;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityPlayerActivity extends Activity {

    /**
     * Created as the last step of onCreate. Every lifecycle and input override below uses it, so
     * none of them may run before onCreate finishes.
     */
    protected UnityPlayer mUnityPlayer;
    private BillingReceiver billingReceiver;
    private BillingUtils billingUtils;
    private NoticeReceiver noticeReceiver;

    /**
     * The m_ fields below are set only by Pay, and only after all of its JSON keys have parsed.
     * billingResultListener reads m_extInfo, m_orderId, m_realisticCurrency and m_sign back into
     * the PaySuccess payload.
     */
    private String m_extInfo;
    private String m_orderId;
    private String m_realisticCurrency;
    private String m_virtualCurrency;
    private String m_url;
    private String m_roleLevel;
    private String m_sign;
    private String m_productDesc;
    private String m_roleID;
    private String m_serverId;
    private String m_roleName;

    public static final int TYPE_SELECT_SERVER = 1;
    public static final int TYPE_CREATE_ROLE = 2;
    public static final int TYPE_ENTER_GAME = 3;
    public static final int TYPE_LEVEL_UP = 4;
    public static final int TYPE_EXIT_GAME = 5;

    /**
     * Replaced with a new empty list on every login success (notice state 0) and cleared in
     * setRoleData. It is null until the first login succeeds.
     */
    private ArrayList<Integer> uGInfo;
    private boolean User_Created = false;
    /**
     * Fixed at "1" and sent as "m_price" in the PaySuccess JSON. Nothing in this class assigns it
     * again.
     */
    private String m_price = "1";
    /**
     * Filled by reInit from the installed package's versionName. It keeps its previous value (""
     * at first) if that lookup fails.
     */
    public String m_versionName = "";
    /**
     * The same key is passed to both AppsFlyer init and startTracking.
     */
    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
    /**
     * Static and false until Init runs, so printinfoLog and printdebugLog print nothing before
     * then.
     */
    private static boolean m_Debug;

    /**
     * Set to this at the start of onCreate. Both listeners use it for LoginUtil lookups and
     * Toasts, so they depend on onCreate having run.
     */
    private Context context;
    /**
     * Receives login and account state codes from the SDK through noticeReceiver, and turns them
     * into Unity messages or follow-up SDK calls.
     */
    NoticeListener noticeListener = new NoticeListener() {
        @Override
        public void noticeResult(int state) {
            // Codes 3, 10, 11 and 10003 only log, and unknown codes fall to default with no
            // effect.
            switch (state) {
                case 0:
                    Log.e("teebikgameSDK", "--------------LOGINSUCCESS");
                    // Token and uid come from LoginUtil, not from the callback. The payload sent
                    // to Unity looks like {"token":"…","user_id":"…"}.
                    String token = LoginUtil.getInstance().getToken(
                            UnityPlayerActivity.this.context);
                    String user_id = LoginUtil.getInstance().getUid(
                            UnityPlayerActivity.this.context);
                    JSONObject j = new JSONObject();

                    Log.e("SDKuser_id", user_id);
                    try {
                        j.put("token", token);
                        j.put("user_id", user_id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    UnityPlayer.UnitySendMessage("GameStart", "LoginSuccess",
                            j.toString());

                    // Each successful login starts a fresh list, dropping anything gathered for an
                    // earlier session.
                    uGInfo = new ArrayList<Integer>();
                    break;
                case 1:
                    Log.e("teebikgameSDK", "--------------LOGINFAILED");
                    // A failed login (1) and a failed auto-login (9) both fall back to the SDK's
                    // regular login flow.
                    TeebikGameSDK.getInstance().regularLogin(
                            UnityPlayerActivity.this.context);
                    break;
                case 2:
                    Log.e("teebikgameSDK", "--------------REGISTERSUCCESS");
                    TeebikGameSDK.getInstance().reportEvent(AppflyerEvent.GAME_REGISTER, null);
                    break;
                case 10003:
                    Log.e("cancel login", "LOGINCANCEL");
                    break;
                case 3:
                    Log.e("Pay", "GAMESERVERNOTEXISI");
                    break;
                case 4:
                    Log.e("Logout", "EXITACCOUNT");
                    // Logout hides the navigation bar before telling Unity, and sends an empty
                    // string as the argument.
                    TeebikGameSDK.getInstance().invisibleNavigationbar(
                            UnityPlayerActivity.this.context);
                    UnityPlayer.UnitySendMessage("GameStart", "LogoutSuccess",
                            "");
                    break;

                case 9:
                    Log.e("teebikgameSDK", "--------------AUTO_LOGIN_FAILED");
                    TeebikGameSDK.getInstance().regularLogin(
                            UnityPlayerActivity.this.context);
                    break;

                case 10:
                    Log.e("公告", "Close!!!!!");
                    break;

                case 11:
                    Log.e("公告", "Error!!!!!");
                    break;

                case 6:

                    // State 6 starts a guest login and then shows an upgrade toast.
                    TeebikGameSDK.getInstance().guestLogin(
                            UnityPlayerActivity.this.context);
                    Toast.makeText(UnityPlayerActivity.this, "Upgrade successfully", Toast.LENGTH_SHORT)
                            .show();
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Handles both the in-app billing path (billingResult) and the third-party path
     * (thirdPartyBillingResult).
     */
    BillingResultListener billingResultListener = new BillingResultListener() {
        @Override
        public void billingResult(Purchase purchase,
                                  IabResult result) {
            Log.e("purchase", String.valueOf(purchase));

            // org.json drops a key whose value is null, so if Pay has not run these order fields
            // are missing from the payload.
            JSONObject j = new JSONObject();

            try {
                j.put("m_extInfo", m_extInfo);
                j.put("m_orderId", m_orderId);
                j.put("m_realisticCurrency", m_realisticCurrency);
                j.put("m_sign", m_sign);
                j.put("m_price", m_price);
                // PaySuccess is sent only on success. The toast below is shown either way, so a
                // failed purchase informs the user but not Unity.
                if (result.isSuccess()) {
                    UnityPlayer.UnitySendMessage("GameStart", "PaySuccess",
                            j.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.e("Purchase", String.valueOf(purchase));
            if (result.isSuccess()) {
                Toast.makeText(context, " Google payment is successful",
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Google payment is failed",
                        Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void thirdPartyBillingResult(BillingStatus status, BillingResult result) {
            Log.e("SDK-Pay", String.valueOf(status));
            // Only SUCCESS notifies Unity, and it sends an empty argument rather than the order
            // JSON that billingResult builds. CANCEL, FAIL and WAIT only show toasts.
            switch (status) {
                case SUCCESS:

                    Toast.makeText(context, "Demo: payment is successful",
                            Toast.LENGTH_SHORT).show();
                    UnityPlayer.UnitySendMessage("GameStart", "PaySuccess", "");
                    break;

                case CANCEL:
                    Toast.makeText(context, "Demo: payment is cancelled",
                            Toast.LENGTH_SHORT).show();
                    break;

                case FAIL:
                    Toast.makeText(context, "Demo: payment is failed",
                            Toast.LENGTH_SHORT).show();
                    break;

                case WAIT:
                    Toast.makeText(context, "Demo: payment is in progress",
                            Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        // Assigned first because the listener fields read this context in their callbacks.
        context = this;

        TeebikGameSDK.getInstance().setEnableDebug(true);
        // A window feature must be requested before any content view is set, so this comes ahead
        // of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        TeebikGameSDK.getInstance().openAutoSwitchHost(false);

        AppsFlyerLib.getInstance().getAppsFlyerUID(this);

        // Logs each attribute of the install conversion data and any failure messages. App-open
        // attribution is ignored.
        AppsFlyerConversionListener appsFlyerConversionListener = new AppsFlyerConversionListener() {

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {

            }

            @Override
            public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
                for (String attrName : conversionData.keySet()) {
                    Log.d("AppsFlyer_4.8.18", "attribute: " + attrName + " = " + conversionData.get(attrName));
                }
            }

            @Override
            public void onInstallConversionFailure(String errorMessage) {
                Log.d("AppsFlyer_4.8.18", "error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Log.d("AppsFlyer_4.8.18", "error onAttributionFailure : " + errorMessage);
            }
        };
        // AppsFlyer is initialised with the listener before tracking starts.
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, appsFlyerConversionListener, getApplicationContext());
        AppsFlyerLib.getInstance().startTracking(getApplication(), AF_DEV_KEY);


        TeebikGameSDK.getInstance().initialize(UnityPlayerActivity.this, "com.syrodor.callofknights", 1);
        Log.e("SDK", "-------------SDK初始化");

        Log.e("content", String.valueOf(UnityPlayerActivity.this));
        getWindow().setFormat(PixelFormat.RGBX_8888);

        // noticeListener starts receiving SDK notices only once this receiver exists, which is
        // before any login can be triggered through sdkLogin.
        noticeReceiver = new NoticeReceiver(
                UnityPlayerActivity.this, noticeListener);

        Log.e("SDK—Login", "登录初始化");

        AppsFlyerLib.getInstance().sendDeepLinkData(UnityPlayerActivity.this);

        // Built before billingReceiver and before Pay can run, since Pay passes it to the SDK and
        // onActivityResult uses its IabHelper.
        billingUtils = new BillingUtils(UnityPlayerActivity.this);

        billingReceiver = new BillingReceiver(UnityPlayerActivity.this,
                billingResultListener);

        // The Unity view is created last and takes focus, so key events reach this activity's
        // handlers.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

    }

    public void sdkLogin(String objValue) {
        Log.e("SDKLOGIN", objValue);
        // objValue is only logged. The outcome arrives later through noticeListener.
        TeebikGameSDK.getInstance().login(this);
    }

    public void sdkLogout(String objValue) {

        // LogoutSuccess is sent right away, without waiting for a notice from the SDK.
        LoginUtil.getInstance().logout(this);
        UnityPlayer.UnitySendMessage("GameStart", "LogoutSuccess", "");
    }

    public void Init(String objName) {
        Log.e("Init", "str" + objName);
        // Debug logging turns on only when the Debug string resource is exactly "true".
        m_Debug = getString(R.string.Debug).equals("true");
        // Unity receives sdkInited first and then, from reInit, the ReInit payload.
        UnityPlayer.UnitySendMessage("GameStart", "sdkInited", "");
        reInit();
    }

    public void reInit() {

        String deviceId;
        String isEmulator;
        // The telephony id is used only when phone-state permission is granted and isCellphone
        // returns false, and isEmulator is then "0". Otherwise the app's stored random UUID is sent
        // with "1", the same one on every call.
        if (ActivityCompat.checkSelfPermission(UnityPlayerActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && !isCellphone(UnityPlayerActivity.this)) {
            deviceId = getDeviceId(UnityPlayerActivity.this);
            isEmulator = "0";
        } else {
            deviceId = getDeviceUUID(UnityPlayerActivity.this);
            isEmulator = "1";
        }
        try {
            m_versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // Every field except deviceId, isEmulator and versionName comes straight from string
            // resources, so builds differ in them only through resources.
            JSONObject j = new JSONObject();
            j.put("deviceId", deviceId);
            j.put("channel_id", getString(R.string.channel_id));
            j.put("isEmulator", isEmulator);
            j.put("versionName", m_versionName);
            j.put("platform_type", getString(R.string.platform_type));
            j.put("payment_type", getString(R.string.payment_type));
            j.put("asset_url", getString(R.string.Asset_url));
            j.put("url", getString(R.string.url));
            j.put("log", getString(R.string.log));
            j.put("share_3rd", getString(R.string.share_3rd));
            j.put("enable_guest", getString(R.string.enable_guest));
            j.put("adjust", getString(R.string.adjust));

            Log.e("reInit", "UUID" + j.toString());
            Log.e("teebikgameSDK", "UUID" + j.toString());
            UnityPlayer.UnitySendMessage("GameStart", "ReInit", j.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void Pay(String objValue) {
        Log.e("SDK", "Pay1" + objValue);
        // Asks the SDK to close its payment view when the payment finishes.
        TeebikGameSDK.getInstance().setPaymentFinishCloseView(true);
        try {
            // getString throws JSONException for any missing key. That abandons the payment in the
            // catch below, leaving every m_ field unchanged and sending nothing to Unity.
            JSONObject jsonObject = new JSONObject(objValue);
            String orderId = jsonObject.getString("oid");
            String extInfo = jsonObject.getString("ei");
            String realisticCurrency = jsonObject.getString("rc");
            // The values of "mu", "pid" and "pn" are not kept, but the keys must still be present
            // or the parse fails.
            jsonObject.getString("mu");
            String virtualCurrency = jsonObject.getString("vc");
            String productDesc = jsonObject.getString("pd");
            jsonObject.getString("pid");
            jsonObject.getString("pn");
            String url = jsonObject.getString("url");
            String serverId = jsonObject.getString("gid");
            String roleLevel = jsonObject.getString("tt");
            String sign = jsonObject.getString("si");

            // "ei" must itself be a JSON object string with a "c" key. For example,
            // "{\"c\":\"42\"}" gives m_roleID "42".
            JSONObject ext = new JSONObject(extInfo);
            String roleId = ext.getString("c");
            m_url = url;
            m_extInfo = extInfo;
            m_orderId = orderId;
            m_realisticCurrency = realisticCurrency;
            m_virtualCurrency = virtualCurrency;
            m_productDesc = productDesc;
            m_sign = sign;
            m_roleLevel = roleLevel;
            m_roleID = roleId;
            m_serverId = serverId;

            Log.e("ext", String.valueOf(ext));
            Log.e("m_productId", productDesc);
            Log.e("m_roleID", m_roleID);
            Log.e("m_serverId", m_serverId);
            Log.e("m_url", m_url);
            Log.e("m_url", m_roleLevel);
            // The server URL is set before pay starts. The "pd" value is what is passed to pay as
            // the product.
            TeebikGameSDK.getInstance().setGameServer(UnityPlayerActivity.this, m_url);
            TeebikGameSDK.getInstance().pay(UnityPlayerActivity.this, billingUtils, productDesc);

            Log.e("支付回调地址", "支付回调");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getAppsFlyerUID(Context context) {
        AppsFlyerLib.getInstance().getAppsFlyerUID(this);
    }

    /**
     * The parameters shadow the fields of the same names, so this method never changes the stored
     * Pay fields.
     */
    public void setRoleData(String data_type, String m_roleID, String m_roleName,
                            String m_roleLevel, String m_vipLevel, String m_guildName, String m_serverId) {
        // Pay and Guide updates are ignored. Only EnterServer and LevelUp go on to reporting.
        if ("Pay".equals(data_type) || "Guide".equals(data_type)) {
            return;
        }
        Log.e("setRoleData",
                "setRoleData" + ", roleId:" + m_roleID
                        + ",roleName:" + m_roleName
                        + ",roleLevel:" + m_roleLevel
                        + ",m_serverId:" + m_serverId);

        // The level is parsed with Integer.parseInt, so a non-numeric level throws
        // NumberFormatException out of this method. For a LevelUp with "1001", CREATE_ROLE is
        // reported and then reportGamePlay.
        if ("EnterServer".equals(data_type) || "LevelUp".equals(data_type)) {

            if (data_type.equals("CreateRole")) {
                Log.e("SDK_CAll", "setRoleData CreateRole ");
                Log.e("SDK_CAll", "*** Enter User Created : " + User_Created);
                if (!User_Created) {
                    User_Created = true;
                    uGInfo.clear();
                }
            } else if (data_type.equals("LevelUp")) {
                Log.e("SDK_CAll", "***** LevelUp user *****");
                Log.i("SDK_Apps  Role", m_roleLevel);
                if (m_roleLevel != null && Integer.parseInt(m_roleLevel) == 1001) {

                    Log.i("SDK_Apps  Role", m_roleLevel);
                    TeebikGameSDK.getInstance().reportEvent(AppflyerEvent.CREATE_ROLE, null);

                } else if (m_roleLevel != null && Integer.parseInt(m_roleLevel) == 1003) {
                    // these levels report no event
                } else if (m_roleLevel != null && Integer.parseInt(m_roleLevel) == 1006) {
                } else if (m_roleLevel != null && Integer.parseInt(m_roleLevel) == 1010) {
                } else if (m_roleLevel != null && Integer.parseInt(m_roleLevel) == 12) {
                } else if (m_roleLevel != null && Integer.parseInt(m_roleLevel) == 1022) {
                } else if (m_roleLevel != null && Integer.parseInt(m_roleLevel) == 1024) {
                } else if (m_roleLevel != null && Integer.parseInt(m_roleLevel) == 1025) {
                } else if (m_roleLevel != null && Integer.parseInt(m_roleLevel) == 1030) {
                } else if (m_roleLevel != null && Integer.parseInt(m_roleLevel) == 1038) {
                } else if (m_roleLevel != null && Integer.parseInt(m_roleLevel) == 1040) {
                } else if (m_roleLevel != null && Integer.parseInt(m_roleLevel) == 1060) {
                }
            }

            // This check runs for both EnterServer and LevelUp. For example, LevelUp with "1060"
            // matches an empty branch above, then reports VALIDE_USER here and finally
            // reportGamePlay.
            if (m_roleLevel != null && Integer.parseInt(m_roleLevel) == 1060) {
                TeebikGameSDK.getInstance().reportEvent(AppflyerEvent.VALIDE_USER, null);
            } else if (m_roleLevel != null && Integer.parseInt(m_roleLevel) == 1101) {
                TeebikGameSDK.getInstance().reportEvent(AppflyerEvent.SENIOR_USER, null);
            }


            // Every EnterServer or LevelUp call reaches this report, whatever its level.
            TeebikGameSDK.getInstance().reportGamePlay(UnityPlayerActivity.this, m_serverId, m_roleID);
            return;
        }
    }

    /**
     * 界面销毁时调用
     */

    protected void onDestroy() {
        // The SDK receivers and billing helper are released before the Unity player quits, and
        // super.onDestroy runs last.
        billingUtils.onDestory();
        noticeReceiver.onDestory();
        billingReceiver.onDestory();
        ExitHandler.getInstance().onDestory(UnityPlayerActivity.this);
        mUnityPlayer.quit();

        super.onDestroy();
    }

    // Pause Unity

    protected void onPause() {
        super.onPause();
        // super.onPause runs first, then Unity pauses, and the SDK navigation bar is hidden while
        // the activity is in the background.
        mUnityPlayer.pause();
        TeebikGameSDK.getInstance().invisibleNavigationbar(UnityPlayerActivity.this);
    }

    // Resume Unity
    protected void onResume() {
        super.onResume();
        // onResume mirrors onPause: the player resumes and the navigation bar is shown again.
        mUnityPlayer.resume();
        TeebikGameSDK.getInstance().showNavigationbar(UnityPlayerActivity.this);

    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The two request-code checks are independent. super.onActivityResult always runs
        // afterwards.
        if (requestCode == 18888 &&
                resultCode == RESULT_OK) {
            TeebikGameSDK.getInstance().showNavigationbar(UnityPlayerActivity.this);

        }
        if (requestCode == 10001) {
            // Results for request code 10001 go to the IabHelper from billingUtils.
            billingUtils.IabHelper().handleActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Unity is told about configuration changes after the framework has handled them.
        mUnityPlayer.configurationChanged(configuration);
    }

    public void logSentFriendRequestEvent() {
        Log.e("Facebook", "sentFriendRequest");
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE events are injected here. Other key events go through super, which
        // can reach onKeyDown and onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);

        return super.dispatchKeyEvent(event);
    }

    /**
     * @param context
     * @return true 模拟器
     */

    public static boolean isCellphone(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);
        // A null telephony id gives false. The result is true only when the id equals the fixed
        // string compared here.
        String imei = telephonyManager.getDeviceId();
        if (imei != null && imei.equals("000000000000000")) {
            return true;
        }
        return false;
    }

    /**
     * @param context
     * @return DeviceID
     */
    public static String getDeviceId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);

        // Needs the phone-state permission, which reInit checks before calling this. The id may be
        // null.
        return telephonyManager.getDeviceId();
    }

    /**
     * @param context
     * @return DeviceUUID
     */
    public static String getDeviceUUID(Context context) {
        // Made once and kept in the app's preferences, so a device keeps its id across launches.
        SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String uuId = prefs.getString("uuid", null);
        if (uuId == null) {
            uuId = UUID.randomUUID().toString();
            // apply writes in the background, and the same value is returned right away.
            prefs.edit().putString("uuid", uuId).apply();
        }
        return uuId;

    }

    public static void printinfoLog(String tag, String message) {

        // Logs at error level, but only after Init has set m_Debug to true.
        if (m_Debug)
            Log.e(tag, message);
    }

    public static void printdebugLog(String tag, String message) {

        if (m_Debug)
            Log.d(tag, message);
    }

    public static void trackEvent(Context context, String eventName,
                                  Map eventValue) {
        // The event map is passed to AppsFlyer unchanged.
        AppsFlyerLib.getInstance().trackEvent(context, eventName, eventValue);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key up, key down, touch and generic motion events all go straight to the Unity player,
        // and its return value is reported as whether the event was handled.
        return mUnityPlayer.injectEvent(event);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

}
