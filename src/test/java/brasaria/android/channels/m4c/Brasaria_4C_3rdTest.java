/*
 * Robolectric tests of the payment channel Brasaria_4C_3rd against a local charge server started
 * on PORT before each test and stopped after it. setUp installs listeners that turn init, spread
 * and payment reports into strings in events, then runs the channel's three start-up calls. pay
 * fills ChargeInfo as the game would, starts a payment and polls until a report arrives. login,
 * waitFor and logged drive the main looper and inspect the payment logs the server received.
 * Outcomes are chosen beforehand through VivoUnionSDK.setNextLogin and setNextPay.
 */
package brasaria.android.channels.m4c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import brasaria.android.info.ChargeInfo;
import brasaria.android.pay.Brasaria_Entry_Model;
import brasaria.android.pay.Brasaria_Statics;
import brasaria.server.Brasaria_ChargeServer;

@RunWith(RobolectricTestRunner.class)
public class Brasaria_4C_3rdTest {
    private static final int PORT = 18765; // the manifest's brasaria_charge_url
    private final List<String> events = new ArrayList<>();
    private Application app;
    private Activity act;

    @Before
    public void setUp() throws Exception {
        // A fresh server starts for each test. Its mPayLogs list is static and keeps earlier
        // tests' logs, so logged matches by order id rather than by count.
        Brasaria_ChargeServer.start(PORT);
        app = RuntimeEnvironment.getApplication();
        act = Robolectric.buildActivity(Activity.class).setup().get();
        Brasaria_Entry_Model.mActivity = act;
        Brasaria_Statics.mCallBackListener = () -> events.add("InitSuccess");
        Brasaria_Statics.mSpreadsCallBack = (type, values) -> events.add(type + " " + String.join(",", values));
        Brasaria_Statics.mChargingResult = new Brasaria_Statics.ChargingResult() {
            public void Brasaria_PaymentSuccess(int code, String orderId, String propId) {
                events.add("Success " + code + " " + orderId + " " + propId);
            }

            public void Brasaria_PaymentFail(int code, String orderId, String propId) {
                events.add("Fail " + code + " " + orderId + " " + propId);
            }
        };
        Brasaria_4C_3rd.channelattachBaseContext(app, app);
        Brasaria_4C_3rd.channelApplicationInit(app, app);
        assertArrayEquals(new String[]{"pcvivo"}, Brasaria_4C_3rd.channelInit(act));
    }

    @After
    public void tearDown() {
        Brasaria_ChargeServer.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about 5 seconds in all. Each pass idles the
        // main looper, so results that worker threads post through a Handler are delivered. The
        // final assert fails the test on timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void login(String uid) {
        VivoUnionSDK.setNextLogin("player", uid, "token");
        Brasaria_4C_3rd.login_3rd(act);
        // The login answer arrives 3 seconds after the call, so the clock is advanced that far.
        // Clearing events leaves later asserts seeing only what follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        events.clear();
    }

    /** Fills the charge info as the game does, pays, and returns the last report. */
    private String pay(String propId, String price) throws InterruptedException {
        ChargeInfo info = new ChargeInfo();
        info.setPropId(propId);
        info.setPropName("Gem");
        info.setPropDes("A gem");
        info.setPropCount("1");
        info.setCurrencyPrice(price);
        info.setCurrencyType("CNY");
        // pay puts the info where the game puts it, in the Brasaria_Entry_Model singleton.
        Brasaria_Entry_Model.getInstance().mChargeInfo = info;
        events.clear();
        Brasaria_4C_3rd.StartPay("unit1");
        waitFor(() -> !events.isEmpty());
        // waitFor stops at the first report, so this is normally the only entry.
        return events.get(events.size() - 1);
    }

    private static boolean logged(String orderId) {
        // Iterating a Collections.synchronizedList, here through a stream, must hold the list's
        // lock, because the server thread may add to it at the same time.
        synchronized (Brasaria_ChargeServer.mPayLogs) {
            return Brasaria_ChargeServer.mPayLogs.stream().anyMatch(l -> orderId.equals(l.optString("orderId")));
        }
    }

    @Test
    public void channelStartUpReportsInitSuccess() {
        assertEquals(List.of("InitSuccess"), events);
    }

    @Test
    public void loginAnswersUidAfterThreeSecondsOrEmptyWhenCancelled() {
        VivoUnionSDK.setNextLogin("player", "uid5", "token");
        Brasaria_4C_3rd.login_3rd(act);
        // At 2900 ms nothing has arrived; the next 100 ms reaches 3 seconds and delivers "10002
        // uid5".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(List.of("InitSuccess"), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(List.of("InitSuccess", "10002 uid5"), events);

        // No login is preset this time, and the answer is immediate with an empty uid.
        Brasaria_4C_3rd.login_3rd(act);
        assertEquals("10002 ", events.get(2));
    }

    @Test
    public void paySavesOrderAndReportsSuccess() throws Exception {
        VivoUnionSDK.setNextPay(0, true);
        String result = pay("p1", "600");
        // A loading dialog was shown during the request and has been dismissed by the time the
        // report arrives.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        String orderId = Brasaria_Entry_Model.getInstance().mChargeInfo.getOrderId();
        assertEquals("Success 100 " + orderId + " p1", result);
        // The order is saved under its id as propId|propName|price|count.
        assertEquals("p1|Gem|600|1", Brasaria_4C_Charging.getPropInfo(act, orderId));
        // The payment-success log is sent on its own thread, so the test waits for the server to
        // receive it.
        waitFor(() -> logged(orderId));
    }

    @Test
    public void payStopsWithoutNetworkOnServerErrorOrUnreadableAnswer() throws Exception {
        // A price of "0" makes the server answer code 21001. The channel reports that code with an
        // empty order id, hence the two spaces, and toasts it.
        assertEquals("Fail 21001  p1", pay("p1", "0"));
        assertEquals("The order could not be made, code: 21001", ShadowToast.getTextOfLatestToast());

        Brasaria_ChargeServer.stop();
        // This replacement answers /charge with code 21000 but no orderId. praseToChargeInfo
        // returns null for such an answer, and the expected report is code 106 with an empty order
        // id.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/charge", ex -> {
            byte[] body = "{\"code\":21000}".getBytes("UTF-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            assertEquals("Fail 106  p1", pay("p1", "600"));
        } finally {
            server.stop(0);
            // The original server is restarted in finally so the later steps and tearDown find it
            // running.
            Brasaria_ChargeServer.start(PORT);
        }

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the payment is expected to stop before any order is requested.
        // The order id is null because pay's fresh ChargeInfo never received one.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("Fail -5 null p1", pay("p1", "600"));
        assertEquals("No network: please turn on the network and try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payUnpaidFailsAndUnknownLooksUpMissedOrders() throws Exception {
        login("uid7");
        // No outcome is preset for this payment, and it ends as Fail 103.
        String result = pay("p1", "600");
        assertEquals("Fail 103 " + Brasaria_Entry_Model.getInstance().mChargeInfo.getOrderId() + " p1", result);

        // Outcome -100 with true ends as Success 101, and -100 with false as Fail 102.
        // reportOrderComplete in between clears the order found paid.
        VivoUnionSDK.setNextPay(-100, true);
        result = pay("p2", "300");
        assertEquals("Success 101 " + Brasaria_Entry_Model.getInstance().mChargeInfo.getOrderId() + " p2", result);
        Brasaria_4C_3rd.reportOrderComplete(act, "true");

        VivoUnionSDK.setNextPay(-100, false);
        result = pay("p2", "300");
        assertEquals("Fail 102 " + Brasaria_Entry_Model.getInstance().mChargeInfo.getOrderId() + " p2", result);
    }

    @Test
    public void missedOrdersKnownAreQueuedUnknownReportedComplete() throws Exception {
        // One order is saved locally and two paid orders are then left missed for uid6: "known1",
        // which is in the local store, and "unknown1", which is not.
        Brasaria_4C_Charging.saveOrder(act, "known1", "p3", "Gem", "600", "2");
        VivoUnionSDK.setNextPay(-1, true);
        VivoUnionSDK.payV2(act, new VivoPayInfo.Builder().setCpOrderNo("known1").setExtUid("uid6").build(), (c, o) -> { });
        VivoUnionSDK.setNextPay(-1, true);
        VivoUnionSDK.payV2(act, new VivoPayInfo.Builder().setCpOrderNo("unknown1").setExtUid("uid6").build(), (c, o) -> { });

        login("uid6");
        // mReSubmitArray_vivo is static and may hold entries from earlier tests, so the newest
        // entry is read.
        JSONObject queued = Brasaria_4C_Charging.mReSubmitArray_vivo.getJSONObject(
                Brasaria_4C_Charging.mReSubmitArray_vivo.length() - 1);
        assertEquals("known1 p3", queued.getString("orderId") + " " + queued.getString("propId"));
        waitFor(() -> logged("known1"));
        List<String> missed = new ArrayList<>();
        VivoUnionSDK.registerMissOrderEventHandler(app, l -> l.forEach(o -> missed.add(o.getCpOrderNumber())));
        VivoUnionSDK.queryMissOrderResult("uid6");
        // Only known1 remains missed after login, so the unknown order was already reported
        // complete.
        assertEquals(List.of("known1"), missed);

        // Completing the queued order removes it from the missed list and from the local order
        // store.
        Brasaria_4C_3rd.reportOrderComplete(act, "true");
        missed.clear();
        VivoUnionSDK.queryMissOrderResult("uid6");
        assertEquals(List.of(), missed);
        assertNull(Brasaria_4C_Charging.getPropInfo(act, "known1"));
    }

    @Test
    public void exitConfirmEndsGameAndCancelOnlyCloses() {
        // Exit shows a confirm dialog. The negative button only closes it, and the positive button
        // finishes the activity.
        Brasaria_4C_3rd.Exit(act);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(act.isFinishing());

        assertTrue(Brasaria_4C_3rd.Exit(act));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(act.isFinishing());
    }

    @Test
    public void idCardInfoAnswersAdult() {
        Brasaria_4C_3rd.getIdCardInfo(act);
        // Index 0 holds InitSuccess from setUp, so the id-card answer is the second event,
        // reported as type 10001 with values 1, 1 and 100.
        assertEquals("10001 1,1,100", events.get(1));
    }
}
