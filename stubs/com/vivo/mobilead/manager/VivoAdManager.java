/*
 * Stand-in for the vivo ad SDK's manager (no registry serves the SDK): no ad service is reached.
 * Init fails without a media id; a load fails before init or without a position id, else the ad is
 * ready at once; a shown ad is a plain dialog whose button is the click and whose closing is the close.
 */
package com.vivo.mobilead.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;

import java.util.function.Consumer;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager sInstance = new VivoAdManager();
    private String mMediaId;

    public static VivoAdManager getInstance() {
        return sInstance;
    }

    public void init(Application app, VAdConfig config, VInitCallback callback) {
        mMediaId = config.getMediaId();
        if (mMediaId == null || mMediaId.isEmpty()) {
            callback.failed(new VivoAdError(40001, "no media id"));
        } else {
            callback.suceess();
        }
    }

    /** Loads an ad: fails before init or without a position id, else it is ready at once. */
    public void loadAd(AdParams params, Consumer<VivoAdError> failed, Runnable ready) {
        if (mMediaId == null || mMediaId.isEmpty()) {
            failed.accept(new VivoAdError(40002, "ad SDK not initialised"));
        } else if (params.getPositionId() == null || params.getPositionId().isEmpty()) {
            failed.accept(new VivoAdError(40003, "no position id"));
        } else {
            ready.run();
        }
    }

    /** Shows the ad as a dialog; its button reports the click, its closing the close. */
    public void showAd(Activity act, Runnable click, Runnable close) {
        new AlertDialog.Builder(act).setMessage("Ad")
                .setPositiveButton("Open", (d, w) -> click.run())
                .setOnDismissListener(d -> close.run())
                .show();
    }
}
