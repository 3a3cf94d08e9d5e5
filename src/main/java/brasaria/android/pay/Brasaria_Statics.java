/*
 * Holds the game's listeners in static fields and routes payment results to mChargingResult. The
 * order and prop ids come from the ChargeInfo stored in Brasaria_Entry_Model. mChargingResult and
 * mChargeInfo must both be set before either report, or it throws NullPointerException.
 */
package brasaria.android.pay;

import brasaria.android.info.ChargeInfo;

/**
 * The game's listeners, and the reports that the channel makes to them.
 */
public class Brasaria_Statics {
    public static boolean IsExecute;
    public static CallBackListener mCallBackListener;
    public static ChargingResult mChargingResult;
    public static SpreadsCallBack mSpreadsCallBack;

    public interface CallBackListener {
        void Brasaria_InitSuccess();
    }

    public interface ChargingResult {
        void Brasaria_PaymentSuccess(int code, String orderId, String propId);

        void Brasaria_PaymentFail(int code, String orderId, String propId);
    }

    public interface SpreadsCallBack {
        void Brasaria_Spreads(int type, String... values);
    }

    public static void PaymentSuccess() {
        ChargeInfo info = Brasaria_Entry_Model.getInstance().mChargeInfo;
        // Success is reported here with code 100.
        mChargingResult.Brasaria_PaymentSuccess(100, info.getOrderId(), info.getPropId());
    }

    public static void PaymentFail(int code) {
        ChargeInfo info = Brasaria_Entry_Model.getInstance().mChargeInfo;
        // The order id is null when mChargeInfo never received one from the server.
        mChargingResult.Brasaria_PaymentFail(code, info.getOrderId(), info.getPropId());
    }

    public static void exitGame() {
        // Finishes the activity stored in Brasaria_Entry_Model, which must be set first.
        Brasaria_Entry_Model.mActivity.finish();
    }
}
