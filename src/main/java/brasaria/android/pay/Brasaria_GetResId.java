/*
 * Returns the text of a string resource found by name in the app's own package.
 */
package brasaria.android.pay;

import android.content.Context;

public class Brasaria_GetResId {
    public static String GetString(Context con, String name) {
        return con.getString(con.getResources().getIdentifier(name, "string", con.getPackageName()));
    }
}
