package brasaria.android.pay;

import android.app.Activity;

import brasaria.android.info.ChargeInfo;

/**
 * The game's activity, and the charge info of the pay under way.
 */
public class Brasaria_Entry_Model {
    public static Activity mActivity;
    private static final Brasaria_Entry_Model mInstance = new Brasaria_Entry_Model();

    public ChargeInfo mChargeInfo;

    public static Brasaria_Entry_Model getInstance() {
        return mInstance;
    }
}
