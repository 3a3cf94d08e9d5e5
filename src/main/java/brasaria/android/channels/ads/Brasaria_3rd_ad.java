/*
 * Connects the host's ad calls to the vivo mobile ad SDK through static methods that read IDs,
 * start the SDK, and load interstitial and reward video ads. initApplication stores the
 * Application that initAD later hands to VivoAdManager, so it must run first. initAD then reads
 * the three IDs from manifest meta-data before any show call uses them. Each show call builds a
 * new ad object, loads it, shows it from the SDK's ready callback, and returns "success" at once.
 * Outcomes reach the host only through Brasaria_Base_AD.mBrasaria_Base_AD_CallBackListener, which
 * every callback checks for null before calling.
 */
package brasaria.android.channels.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import brasaria.android.channels.ad.Brasaria_Base_AD;
import brasaria.android.pay.Brasaria_Entry_Model;

public class Brasaria_3rd_ad {
    public final static String VER = "4.2.0.0";
    public final static String Tag = "brasaria_ad";

    /**
     * Set by initApplication; initvivoad passes this field, not its own parameter, to the SDK, so
     * it is null if initApplication was never called.
     */
    private static Application mApplication;
    /**
     * Holds the most recent interstitial, replaced on each showSplashAD call; the shared
     * interstitialAdListener reads it when an ad becomes ready.
     */
    private static UnifiedVivoInterstitialAd vivoInterstitialAd;
    /**
     * Holds the most recent reward video ad, replaced on each showVideoAD call.
     */
    private static UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    private static Handler mHandler;

    //中插广告
    private static String INTERSTITIAL_POS_ID;
    /**
     * Filled by initAD with the first eight characters stripped; until then they are null, and a
     * show call made earlier passes null to AdParams.Builder.
     */
    private static String VIDEO_POS_ID;
    private static String ad_appId;

    /**
     * Needs no setup at attachBaseContext time and always returns "success".
     */
    public static String initattachBaseContext(Context base) {
        return "success";
    }

    public static String initApplication(Application app) {
        mApplication = app;
        return "success";
    }

    public static String initAD(final Activity act) {
        Log.i(Tag, "Brasaria_AD_vivo, initAD...");
        try {
            // GET_META_DATA is required here, otherwise appInfo.metaData would be null.
            ApplicationInfo appInfo = act.getPackageManager().getApplicationInfo(act.getPackageName(), PackageManager.GET_META_DATA);
            // substring(8) drops a fixed eight-character prefix, so "abcdefgh1234" becomes "1234".
            // A missing key makes getString return null and throws. The catch logs it, the
            // remaining IDs are not read, and initvivoad still runs with whatever ad_appId holds.
            INTERSTITIAL_POS_ID = appInfo.metaData.getString("INTERSTITIAL_POS_ID").substring(8);
            VIDEO_POS_ID = appInfo.metaData.getString("VIDEO_POS_ID").substring(8);
            ad_appId = appInfo.metaData.getString("ad_appId").substring(8);
            Log.i(Tag, "Brasaria_AD_vivo initAD, INTERSTITIAL_POS_ID == " + INTERSTITIAL_POS_ID + ", VIDEO_POS_ID == " + VIDEO_POS_ID + ", ad_appId == " + ad_appId);
        } catch (Exception e) {
            Log.e(Tag, "Brasaria_AD_vivo, initAD is fail, e == " + e);
        }
        initvivoad(mApplication);

        //硬件加速
        act.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        mHandler = new Handler();
        return "success";
    }

    private static void initvivoad(Application application) {
        Log.i(Tag, "initvivoad...");

        // The media ID comes from ad_appId, so this must follow the meta-data read in initAD. SDK
        // debug mode is off.
        VAdConfig vAdConfig = new VAdConfig.Builder()
                .setMediaId(ad_appId)
                .setDebug(false)
                .setCustomController(new VCustomController() {
                    // Answers the SDK's permission queries: it allows external storage writes,
                    // phone state, app list, Wi-Fi state, IMSI and personalised recommendations.
                    // It supplies no IMEI or location and leaves the location permission to the
                    // superclass default.
                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseApplist() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return super.isCanUseLocation();
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }

                    @Override
                    public boolean isCanPersonalRecommend() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseImsi() {
                        return true;
                    }
                })
                .build();

        // The init result is only logged; the show calls neither wait for it nor check it.
        VInitCallback callback = new VInitCallback() {
            @Override
            public void suceess() {
                Log.d(Tag, "VivoAdManager suceess");
            }

            @Override
            public void failed(VivoAdError vivoAdError) {
                Log.e(Tag, "VivoAdError failed: " + vivoAdError.toString());
            }
        };

        VivoAdManager.getInstance().init(mApplication, vAdConfig, callback);
    }

    /**
     * Loads an interstitial on INTERSTITIAL_POS_ID, built on Brasaria_Entry_Model.mActivity rather
     * than act, and interstitialAdListener shows it once ready. The returned "success" only means
     * the load was started.
     */
    public static String showSplashAD(final Activity act) {
        Log.i(Tag, "Brasaria_AD_vivo, showSplashAD...");

        AdParams.Builder builder = new AdParams.Builder(INTERSTITIAL_POS_ID);
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(Brasaria_Entry_Model.mActivity, builder.build(), interstitialAdListener);
        vivoInterstitialAd.loadAd();

        return "success";
    }

    /**
     * Loads a reward video on VIDEO_POS_ID. The listener below shows it when ready and forwards
     * failure, click and close. The Show event at playback start comes from mediaListener instead.
     */
    public static String showVideoAD(final Activity act) {
        Log.i(Tag, "Brasaria_AD_vivo, showVideoAD...");

        AdParams.Builder builder = new AdParams.Builder(VIDEO_POS_ID);
        // Loads with Brasaria_Entry_Model.mActivity, but onAdReady shows on the act passed in.
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(Brasaria_Entry_Model.mActivity, builder.build(), new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                // The field is read when the callback fires, so if a later call has replaced it,
                // the newer ad is the one shown.
                if (vivoRewardVideoAd != null){
                    vivoRewardVideoAd.showAd(act);
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.i(Tag, "vivoAdError... == " + vivoAdError);
                if(Brasaria_Base_AD.mBrasaria_Base_AD_CallBackListener != null)
                    Brasaria_Base_AD.mBrasaria_Base_AD_CallBackListener.PreparedFailed();
            }

            @Override
            public void onAdClick() {
                Log.d(Tag, "onAdClick");
                Log.d(Tag, "onAdClose");
                if(Brasaria_Base_AD.mBrasaria_Base_AD_CallBackListener != null)
                    Brasaria_Base_AD.mBrasaria_Base_AD_CallBackListener.Clicked();
            }

            @Override
            public void onAdShow() {
                Log.d(Tag, "onAdShow");
            }

            @Override
            public void onAdClose() {
                Log.d(Tag, "onAdClose");
                if(Brasaria_Base_AD.mBrasaria_Base_AD_CallBackListener != null)
                    Brasaria_Base_AD.mBrasaria_Base_AD_CallBackListener.Closed();
            }

            @Override
            public void onRewardVerify() {
                Log.d(Tag, "onRewardVerify");
            }
        });
        // Set before loadAd, so playback events are already routed when the ad is ready and shown.
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();

        return "success";
    }

    /**
     * 中插回调
     */
    private static UnifiedVivoInterstitialAdListener interstitialAdListener =
            new UnifiedVivoInterstitialAdListener() {
                // This one listener serves every interstitial and is created at class load. It
                // holds no ad of its own and acts on whatever vivoInterstitialAd holds when each
                // callback fires.
                @Override
                public void onAdReady() {
                    Log.d(Tag, "onAdReady");
                    if (vivoInterstitialAd != null) {
                        vivoInterstitialAd.showAd();
                    }
                }

                @Override
                public void onAdShow() {
                    Log.i(Tag, "Brasaria_AD_vivo, onAdShow");
                    if(Brasaria_Base_AD.mBrasaria_Base_AD_CallBackListener != null)
                        Brasaria_Base_AD.mBrasaria_Base_AD_CallBackListener.Show();
                }

                @Override
                public void onAdClose() {
                    Log.i(Tag, "Brasaria_AD_vivo, onAdClosed");
                    if(Brasaria_Base_AD.mBrasaria_Base_AD_CallBackListener != null)
                        Brasaria_Base_AD.mBrasaria_Base_AD_CallBackListener.Closed();
                }

                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    Log.d(Tag, "onAdFailed: " + vivoAdError.toString());
                    if(Brasaria_Base_AD.mBrasaria_Base_AD_CallBackListener != null)
                        Brasaria_Base_AD.mBrasaria_Base_AD_CallBackListener.PreparedFailed();
                }

                @Override
                public void onAdClick() {
                    Log.i(Tag, "Brasaria_AD_vivo, onAdClick");
                    if(Brasaria_Base_AD.mBrasaria_Base_AD_CallBackListener != null)
                        Brasaria_Base_AD.mBrasaria_Base_AD_CallBackListener.Clicked();
                }
            };

    /**
     * Serves as the reward video's playback listener. onVideoStart is its Show signal, and
     * onVideoError reports PreparedFailed just as a load failure does. Pause, play, completion and
     * caching are only logged.
     */
    private static MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i(Tag, "onVideoStart...");
            if(Brasaria_Base_AD.mBrasaria_Base_AD_CallBackListener != null)
                Brasaria_Base_AD.mBrasaria_Base_AD_CallBackListener.Show();
        }

        @Override
        public void onVideoPause() {
            Log.d(Tag, "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(Tag, "onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.i(Tag, "onVideoError...error == " + vivoAdError);
            if(Brasaria_Base_AD.mBrasaria_Base_AD_CallBackListener != null)
                Brasaria_Base_AD.mBrasaria_Base_AD_CallBackListener.PreparedFailed();
        }

        @Override
        public void onVideoCompletion() {
           Log.i(Tag, "onVideoCompletion...");
        }

        @Override
        public void onVideoCached() {
            Log.d(Tag, "onVideoCached");
        }
    };

    /**
     * Only logs; no ad objects are released here.
     */
    public static void onDestroy(Activity act) {
        Log.i(Tag, "Brasaria_AD_vivo, onDestroy...");
    }
}
