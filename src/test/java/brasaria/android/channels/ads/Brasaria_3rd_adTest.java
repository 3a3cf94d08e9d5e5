/*
 * Robolectric tests that check which events Brasaria_3rd_ad reports to the ad listener. setUp
 * installs a listener that records event names, each test runs the three start-up calls, and then
 * it shows ads and compares the recorded sequence. Each shown ad is a dialog whose positive button
 * is the click and whose dismissal is the close. Tests therefore drive it through ShadowDialog and
 * idle the main looper before asserting.
 */
package brasaria.android.channels.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import brasaria.android.channels.ad.Brasaria_Base_AD;
import brasaria.android.pay.Brasaria_Entry_Model;

@RunWith(RobolectricTestRunner.class)
public class Brasaria_3rd_adTest {
    private final List<String> events = new ArrayList<>();
    private Application app;
    private Activity act;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        act = Robolectric.buildActivity(Activity.class).setup().get();
        Brasaria_Entry_Model.mActivity = act;
        // The listener field is static, so each test replaces the previous test's listener and
        // records into its own events list.
        Brasaria_Base_AD.mBrasaria_Base_AD_CallBackListener = new Brasaria_Base_AD.Brasaria_Base_AD_CallBackListener() {
            public void Show() { events.add("Show"); }
            public void Closed() { events.add("Closed"); }
            public void Clicked() { events.add("Clicked"); }
            public void PreparedFailed() { events.add("PreparedFailed"); }
        };
    }

    /**
     * Calls run in the order an app reaches them: base context, application, then activity.
     */
    private void initAd() {
        Brasaria_3rd_ad.initattachBaseContext(app);
        Brasaria_3rd_ad.initApplication(app);
        Brasaria_3rd_ad.initAD(act);
    }

    @Test
    public void interstitialShowsAndReportsClickAndClose() {
        initAd();
        Brasaria_3rd_ad.showSplashAD(act);
        AlertDialog ad = (AlertDialog) ShadowDialog.getLatestDialog();
        ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets callbacks posted to the main looper run before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        // The click comes before Closed because pressing the positive button also dismisses the
        // dialog.
        assertEquals(List.of("Show", "Clicked", "Closed"), events);
    }

    @Test
    public void rewardVideoShowsOnStartAndReportsClose() {
        initAd();
        Brasaria_3rd_ad.showVideoAD(act);
        // Dismissing without pressing the button gives a close with no click.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Show", "Closed"), events);
    }

    @Test
    public void adWithoutPositionIdOrMediaIdFailsToPrepare() {
        // With INTERSTITIAL_POS_ID changed in the package meta-data, the splash ad fails to
        // prepare while the video ad still shows.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("INTERSTITIAL_POS_ID", "brasaria");
        initAd();
        Brasaria_3rd_ad.showSplashAD(act);
        Brasaria_3rd_ad.showVideoAD(act);
        // The video dialog is never dismissed, so no Closed follows its Show.
        assertEquals(List.of("PreparedFailed", "Show"), events);

        events.clear();
        // Changing ad_appId and running the start-up calls again makes the video ad fail to
        // prepare as well.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("ad_appId", "brasaria");
        initAd();
        Brasaria_3rd_ad.showVideoAD(act);
        assertEquals(List.of("PreparedFailed"), events);
    }
}
