/*
 * Shows a toast, either on a given context or on the game activity stored in Brasaria_Entry_Model,
 * which must be set beforehand.
 */
package brasaria.android.view;

import android.content.Context;
import android.widget.Toast;

import brasaria.android.pay.Brasaria_Entry_Model;

public class Brasaria_Toast {
    public static void makeText(Context con, String text, int duration) {
        Toast.makeText(con, text, duration).show();
    }

    public static void makeText_ex(String text, int duration) {
        makeText(Brasaria_Entry_Model.mActivity, text, duration);
    }
}
