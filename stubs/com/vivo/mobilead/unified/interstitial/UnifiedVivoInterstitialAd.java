/* Stand-in for the vivo ad SDK's interstitial ad (no registry serves the SDK); see VivoAdManager. */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoInterstitialAd {
    private final Activity mActivity;
    private final AdParams mParams;
    private final UnifiedVivoInterstitialAdListener mListener;

    public UnifiedVivoInterstitialAd(Activity act, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        mActivity = act;
        mParams = params;
        mListener = listener;
    }

    public void loadAd() {
        VivoAdManager.getInstance().loadAd(mParams, mListener::onAdFailed, mListener::onAdReady);
    }

    public void showAd() {
        VivoAdManager.getInstance().showAd(mActivity, mListener::onAdClick, mListener::onAdClose);
        mListener.onAdShow();
    }
}
