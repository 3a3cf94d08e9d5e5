/*
 * Stand-in for the game SDK's own charge server: a small HTTP server on 127.0.0.1.
 * POST /charge with the prop's JSON makes an order: code 21000, the order id, charge type "1" and the
 * vivo channel data (a signature over the order and price, and the notify address); a request with no
 * prop id or no whole price above 0 answers code 21001. POST /paylog keeps a payment-success log.
 */
package brasaria.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

public class Brasaria_ChargeServer {
    /** The payment-success logs received, oldest first. */
    public static final List<JSONObject> mPayLogs = Collections.synchronizedList(new ArrayList<>());
    private static final AtomicInteger mOrderCount = new AtomicInteger();
    private static HttpServer mServer;

    public static void start(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/charge", ex -> answer(ex, charge(read(ex), port)));
        mServer.createContext("/paylog", ex -> {
            mPayLogs.add(read(ex));
            answer(ex, "{\"code\":21000}");
        });
        mServer.start();
    }

    public static void stop() {
        mServer.stop(0);
    }

    private static String charge(JSONObject req, int port) {
        try {
            int price = Integer.parseInt(req.getString("price"));
            if (req.getString("propId").isEmpty() || price <= 0) {
                return "{\"code\":21001}";
            }
            String orderId = "BR" + System.currentTimeMillis() + mOrderCount.incrementAndGet();
            byte[] md5 = MessageDigest.getInstance("MD5").digest((orderId + "&" + price).getBytes("UTF-8"));
            JSONObject channelData = new JSONObject()
                    .put("vivoSignaSture", String.format("%032x", new BigInteger(1, md5)))
                    .put("vivoNotifyUrl", "http://127.0.0.1:" + port + "/notify");
            return new JSONObject().put("code", 21000).put("orderId", orderId).put("chargeType", "1")
                    .put("channelData", channelData).toString();
        } catch (Exception e) {
            return "{\"code\":21001}";
        }
    }

    private static JSONObject read(HttpExchange ex) {
        try (Scanner sc = new Scanner(ex.getRequestBody(), "UTF-8")) {
            return new JSONObject(sc.useDelimiter("\\A").next());
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private static void answer(HttpExchange ex, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
