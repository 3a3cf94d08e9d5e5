/*
 * Reports whether the device has a connected active network. getInstance builds a new wrapper on
 * every call rather than sharing one.
 */
package brasaria.tools.android.phoneinfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DK_GetPhoneInfo {
    private final Context mContext;

    private DK_GetPhoneInfo(Context con) {
        mContext = con;
    }

    public static DK_GetPhoneInfo getInstance(Context con) {
        return new DK_GetPhoneInfo(con);
    }

    public boolean NetworkIsAvailable() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network, such as in airplane mode, info is null and the answer is false.
        return info != null && info.isConnected();
    }
}
