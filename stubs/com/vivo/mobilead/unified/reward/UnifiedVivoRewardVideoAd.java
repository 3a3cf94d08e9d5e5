/*
 * Stand-in for the vivo ad SDK's reward video ad (no registry serves the SDK); see VivoAdManager.
 * The video starts when the ad shows; closing it ends the video and earns the reward.
 */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    private final AdParams mParams;
    private final UnifiedVivoRewardVideoAdListener mListener;
    private MediaListener mMediaListener;

    public UnifiedVivoRewardVideoAd(Activity act, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        mParams = params;
        mListener = listener;
    }

    public void setMediaListener(MediaListener listener) {
        mMediaListener = listener;
    }

    public void loadAd() {
        VivoAdManager.getInstance().loadAd(mParams, mListener::onAdFailed, mListener::onAdReady);
    }

    public void showAd(Activity act) {
        VivoAdManager.getInstance().showAd(act, mListener::onAdClick, () -> {
            mMediaListener.onVideoCompletion();
            mListener.onRewardVerify();
            mListener.onAdClose();
        });
        mListener.onAdShow();
        mMediaListener.onVideoStart();
    }
}
