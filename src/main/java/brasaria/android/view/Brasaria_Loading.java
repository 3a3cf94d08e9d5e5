/*
 * Keeps at most one progress dialog on screen: showing a new one first dismisses the previous one,
 * and stopping does nothing when none is shown.
 */
package brasaria.android.view;

import android.app.Activity;
import android.app.ProgressDialog;

public class Brasaria_Loading {
    private static ProgressDialog mDialog;

    public static void show_Loading(Activity act, String msg, boolean cancelable) {
        stop_Loading();
        mDialog = ProgressDialog.show(act, null, msg, true, cancelable);
    }

    public static void stop_Loading() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
