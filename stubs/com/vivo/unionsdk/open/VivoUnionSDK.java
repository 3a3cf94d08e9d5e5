/*
 * Stand-in for the vivo union SDK (no registry serves it): no store, account or pay service is reached.
 * Login answers the account that a test set for it, else cancel, and only once the SDK was started
 * with the privacy agreement passed. Pay answers unpaid (-1) unless a test set the next pay's answer.
 * A paid order stays a missed order of its uid until reportOrderComplete names its trans no.
 * Exit is a plain confirm/cancel dialog.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VivoUnionSDK {
    private static VivoConfigInfo sConfig;
    private static MissOrderEventHandler sMissOrderHandler;
    private static VivoAccountCallback sAccountCallback;
    private static final Map<String, List<OrderResultInfo>> sMissOrders = new HashMap<>();
    private static int sTransNo;
    private static String[] sNextAccount;
    private static int sNextPayCode = -1;
    private static boolean sNextPayPaid;

    /** For tests: the account that the next login answers with. */
    public static void setNextLogin(String userName, String uid, String authToken) {
        sNextAccount = new String[]{userName, uid, authToken};
    }

    /** For tests: the code that the next pay answers with, and whether its money was taken. */
    public static void setNextPay(int code, boolean paid) {
        sNextPayCode = code;
        sNextPayPaid = paid;
    }

    public static void initSdk(Context con, String appId, boolean debug, VivoConfigInfo config) {
        sConfig = config;
    }

    public static void registerMissOrderEventHandler(Context con, MissOrderEventHandler handler) {
        sMissOrderHandler = handler;
    }

    public static void registerAccountCallback(Activity act, VivoAccountCallback callback) {
        sAccountCallback = callback;
    }

    public static void login(Activity act) {
        String[] account = sNextAccount;
        sNextAccount = null;
        if (account != null && sConfig != null && sConfig.mPassPrivacy) {
            sAccountCallback.onVivoAccountLogin(account[0], account[1], account[2]);
        } else {
            sAccountCallback.onVivoAccountLoginCancel();
        }
    }

    public static void payV2(Activity act, VivoPayInfo info, VivoPayCallback callback) {
        int code = sNextPayCode;
        OrderResultInfo order = new OrderResultInfo(info.mCpOrderNo, "T" + (++sTransNo));
        if (sNextPayPaid) {
            missOrders(info.mExtUid).add(order);
        }
        sNextPayCode = -1;
        sNextPayPaid = false;
        callback.onVivoPayResult(code, order);
    }

    /** Hands the uid's missed orders, none or more, to the missed-order handler. */
    public static void queryMissOrderResult(String uid) {
        sMissOrderHandler.process(new ArrayList<>(missOrders(uid)));
    }

    public static void reportOrderComplete(List<String> transNos, boolean resubmit) {
        for (List<OrderResultInfo> orders : sMissOrders.values()) {
            orders.removeIf(o -> transNos.contains(o.getTransNo()));
        }
    }

    public static void exit(Activity act, VivoExitCallback callback) {
        new AlertDialog.Builder(act).setMessage("Exit the game?")
                .setPositiveButton("Exit", (d, w) -> callback.onExitConfirm())
                .setNegativeButton("Cancel", (d, w) -> callback.onExitCancel())
                .show();
    }

    private static List<OrderResultInfo> missOrders(String uid) {
        return sMissOrders.computeIfAbsent(uid, k -> new ArrayList<>());
    }
}
