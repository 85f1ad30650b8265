/*
 * Builds a signed form body for a web payment page and opens that page in WebActivity for a
 * result. It adds the user's ID and token when a user is present, then the product, payment
 * method, coupon and fixed flags, all as JSON. It passes the JSON text to RequestSigner.sign and
 * joins the returned map into a key=value&... string that is posted to the payment URL.
 */
package com.cynevel.hallo.ui.payment.channel;

import android.app.Activity;

import com.cynevel.hallo.R;
import com.cynevel.hallo.appinfo.HalloUserData;
import com.cynevel.hallo.net.RequestSigner;
import com.cynevel.hallo.ui.web.WebActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *  Title:
 *      CodaWebPayLauncher
 *  Description:
 *      Coda类型 Web购买商品页面的启动方法
 * </pre>
 */

public class CodaWebPayLauncher {

    public static void launch(Activity activity, int requestCode, String productId, String paymentKey, String couponId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A user ID of -1 means no user, so user_id and token are left out of the request.
            if (HalloUserData.getInstance().getUserId() != -1) {
                jsonObject.put("user_id", HalloUserData.getInstance().getUserId())
                        .put("token", HalloUserData.getInstance().getToken());
            }
            jsonObject.put("isClientPay", "1")
                    .put("pay_tag_id", productId)
                    .put("phone_num", "13800000000")
                    .put("way_to_pay", paymentKey)
                    .put("user_cashcoupon_id", couponId)
                    .put("return_url", "1")
                    .put("payType", PayType.PT_W.getValue() + "");
        } catch (JSONException e) {
            // A JSONException only prints its stack trace. Signing and launching still go ahead
            // with whatever fields were added before the error.
            e.printStackTrace();
        }
        HashMap<String, String> map = RequestSigner.sign(jsonObject.toString());
        Set<String> keys = map.keySet();
        StringBuilder sb = new StringBuilder();
        // The pairs follow the HashMap's iteration order, which is unspecified, and each value is
        // appended as is. For a map {a=1, b=2} the body is either a=1&b=2 or b=2&a=1, with no
        // trailing &.
        for (Iterator<String> it = keys.iterator(); it.hasNext(); ) {
            String key = it.next();
            sb.append(key)
                    .append("=")
                    .append(map.get(key));
            if (it.hasNext()) {
                sb.append("&");
            }
        }
        // The URL comes from the system property hallo.pay.url and falls back to the built-in
        // default when that property is unset.
        WebActivity.startForResult(activity, activity.getString(R.string.pay_title), System.getProperty("hallo.pay.url", "https://api.pay.example/codapay/codapayServlet"), sb.toString(), requestCode);
    }

    /**
     * Each payment type carries a fixed integer code. launch sends PT_W's code as the payType
     * string.
     */
    public enum PayType {
        PT_W(390), PT_U(391), NET_B(392);

        private int value;

        PayType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }
}
