/*
 * Requests an order from the charge server and hands the answer back on the main thread.
 * start_getChargeInfo_new calls the listener's start on the caller's thread, so UI such as a
 * loading dialog can appear first. It then builds a JSON body from its string arguments and passes
 * it to post on a new worker thread. post reads the server's base address from the application's
 * meta-data, appends the path and exchanges JSON over HTTP. GetChargeInfo_Res arrives later
 * through a Handler on the main looper, never before start_getChargeInfo_new returns.
 */
package brasaria.android.channels.Info;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import brasaria.tools.android.logs.Logs;

/**
 * Asks the charge server, whose address is the manifest's meta-data brasaria_charge_url, for an order.
 */
public class Brasaria_GetChargeInfo {
    private final Context mContext;

    public interface GetChargeInfo_Listener {
        void start();

        /** status 0 when the server answered; code is the server's, 21000 when the order is made. */
        void GetChargeInfo_Res(int status, int code, JSONObject res);
    }

    public Brasaria_GetChargeInfo(Context con) {
        mContext = con;
    }

    /** Asks off the main thread and answers on it. */
    public void start_getChargeInfo_new(final String propId, final String propName, final String propCount,
                                        final String price, final String currencyType, final String virtualCoin,
                                        final String virtualCoinUnit, final String chargeUnitId, final String extra,
                                        final GetChargeInfo_Listener listener) {
        listener.start();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // Both fields stay -1 when anything fails. A network error gives status -1, code -1
            // and res null. If the answer parses but has no "code", status is already 0, so the
            // callback gets 0, -1 and the parsed answer.
            int status = -1, code = -1;
            JSONObject res = null;
            try {
                JSONObject req = new JSONObject().put("propId", propId).put("propName", propName)
                        .put("propCount", propCount).put("price", price).put("currencyType", currencyType)
                        .put("virtualCoin", virtualCoin).put("virtualCoinUnit", virtualCoinUnit)
                        .put("chargeUnitId", chargeUnitId).put("extra", extra);
                res = post(mContext, "charge", req);
                status = 0;
                code = res.getInt("code");
            } catch (Exception e) {
                Logs.e("msg", "start_getChargeInfo_new is error, e == " + e);
            }
            // The lambda posted to the main thread needs effectively final copies of the values
            // set inside the try.
            final int s = status, c = code;
            final JSONObject r = res;
            main.post(() -> listener.GetChargeInfo_Res(s, c, r));
        }).start();
    }

    /** Posts body to the charge server's path and returns its JSON answer; blocks, so call it off the main thread. */
    public static JSONObject post(Context con, String path, JSONObject body) throws Exception {
        String url = con.getPackageManager().getApplicationInfo(con.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getString("brasaria_charge_url");
        HttpURLConnection conn = (HttpURLConnection) new URL(url + path).openConnection();
        // Connect and read each wait up to 10 seconds, so a silent server delays the callback by
        // about 20 seconds.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        // The "\\A" delimiter makes the whole body one token. An empty body makes next throw
        // NoSuchElementException, and getInputStream throws IOException for HTTP error statuses.
        try (InputStream in = conn.getInputStream(); Scanner sc = new Scanner(in, "UTF-8")) {
            return new JSONObject(sc.useDelimiter("\\A").next());
        } finally {
            // Runs whether parsing succeeded or threw, so the connection is released on every
            // path.
            conn.disconnect();
        }
    }
}
