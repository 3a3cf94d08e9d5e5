package brasaria.android.channels.m4c;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import brasaria.android.channels.Info.Brasaria_GetChargeInfo;
import brasaria.android.pay.Brasaria_Entry_Model;
import brasaria.tools.android.logs.Logs;

/**
 * The orders sent to pay, kept until they are reported complete, and the payment-success log.
 */
public class Brasaria_4C_Charging {
    /** Missed orders found paid ({"orderId", "propId"} each), for the game to hand out and then report complete. */
    public static JSONArray mReSubmitArray_vivo = new JSONArray();

    private static SharedPreferences orders(Context con) {
        return con.getSharedPreferences("brasaria_orders", Context.MODE_PRIVATE);
    }

    public static void saveOrder(Context con, String orderId, String propId, String propName, String price,
                                 String count) {
        orders(con).edit().putString(orderId, propId + "|" + propName + "|" + price + "|" + count).apply();
    }

    /** "propId|propName|price|count" of a saved order, or null. */
    public static String getPropInfo(Context con, String orderId) {
        return orders(con).getString(orderId, null);
    }

    public static void removeOrder(Context con, String orderId) {
        orders(con).edit().remove(orderId).apply();
    }

    /** Reports a paid order to the charge server, off the main thread. */
    public static void sendPaymentSuccessLog(String orderId, String propId, String propName, int price,
                                             String count) {
        final Context con = Brasaria_Entry_Model.mActivity;
        new Thread(() -> {
            try {
                Brasaria_GetChargeInfo.post(con, "paylog", new JSONObject().put("orderId", orderId)
                        .put("propId", propId).put("propName", propName).put("price", price).put("count", count));
            } catch (Exception e) {
                Logs.e("msg", "sendPaymentSuccessLog is error, e == " + e);
            }
        }).start();
    }
}
