/*
 * Tests Pay and the billing broadcasts. Pay checks the order JSON and hands the product id to the
 * SDK. The SDK answers the store flow at once with a broadcast of response 3, which shows the
 * failure toast. A later broadcast of response 0 sends Unity the held order as PaySuccess.
 * Broadcasts of a status name take the third-party path instead.
 */
package com.syrodor.callofknights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;

public class PaymentTest extends LaunchedGame {
    /**
     * An order with every key present; ei holds nested JSON whose key c must be there, as the drop
     * test shows.
     */
    static final String ORDER = "{\"oid\":\"o-1\",\"ei\":\"{\\\"c\\\":\\\"r-9\\\"}\",\"rc\":\"4.99\","
            + "\"mu\":\"m\",\"vc\":\"500\",\"pd\":\"gems_500\",\"pid\":\"p\",\"pn\":\"Gems\","
            + "\"url\":\"http://localhost/pay\",\"gid\":\"s-3\",\"tt\":\"12\",\"si\":\"sig\"}";

    void pay(String order) {
        activity.Pay(order);
        // Idling runs what Pay and the broadcasts left on the main looper before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void storeAnswers(int response) {
        // Response 0 means paid; other values fail.
        broadcast(new Intent("com.teebik.platform.BILLING").putExtra("response", response));
    }

    @Test
    public void payWithEveryKeyPaysAndTheStandInAnswersUnpaid() {
        pay(ORDER);
        assertEquals("[setPaymentFinishCloseView(true)]", sdk("setPaymentFinishCloseView").toString());
        assertEquals("[setGameServer(" + activity + ", http://localhost/pay)]",
                sdk("setGameServer").toString());
        // The SDK's pay gets the pd value, gems_500, as the product id.
        assertTrue(sdk("pay(").get(0).endsWith(", gems_500)"));
        // The SDK's immediate unpaid answer, response 3, gives this toast, and no PaySuccess is
        // sent.
        assertEquals("Google payment is failed", toast());
        assertTrue(unity("PaySuccess").isEmpty());
    }

    @Test
    public void storeSuccessSendsTheOrder() throws Exception {
        pay(ORDER);
        // After the unpaid answer, a paid answer still finds the held order.
        storeAnswers(0);
        JSONObject j = new JSONObject(unity("PaySuccess").get(0));
        // oid, ei, rc and si arrive as m_orderId, m_extInfo, m_realisticCurrency and m_sign.
        assertEquals("{\"c\":\"r-9\"}", j.getString("m_extInfo"));
        assertEquals("o-1", j.getString("m_orderId"));
        assertEquals("4.99", j.getString("m_realisticCurrency"));
        assertEquals("sig", j.getString("m_sign"));
        assertEquals("1", j.getString("m_price"));
        // The success toast starts with a space.
        assertEquals(" Google payment is successful", toast());
    }

    @Test
    public void payMissingAKeyOrEiWithoutCIsDroppedAndKeepsTheOrder() throws Exception {
        pay(ORDER);
        // Missing si: dropped before the SDK.
        pay(ORDER.replace(",\"si\":\"sig\"", ""));
        // ei without c: also dropped, although its oid differs.
        pay(ORDER.replace("o-1", "o-2").replace("\\\"c\\\"", "\\\"x\\\""));
        assertEquals(1, sdk("pay(").size());
        storeAnswers(0);
        // The success reports o-1, so the dropped orders did not replace the held one.
        assertEquals("o-1", new JSONObject(unity("PaySuccess").get(0)).getString("m_orderId"));
    }

    @Test
    public void thirdPartyResults() {
        String[][] results = {{"CANCEL", "Demo: payment is cancelled"},
                {"FAIL", "Demo: payment is failed"}, {"WAIT", "Demo: payment is in progress"},
                {"SUCCESS", "Demo: payment is successful"}};
        for (String[] result : results) {
            broadcast(new Intent("com.teebik.platform.BILLING").putExtra("status", result[0]));
            assertEquals(result[1], toast());
        }
        // Of the four statuses, one sends PaySuccess, with an empty payload, since no order was
        // placed here.
        assertEquals(1, unity("PaySuccess").size());
        assertEquals("", unity("PaySuccess").get(0));
    }

    @Test
    public void storeActivityResultGoesToTheBillingHelper() {
        // Request 10001 is passed to the store helper, which answers unpaid.
        activity.onActivityResult(10001, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Google payment is failed", toast());
    }
}
