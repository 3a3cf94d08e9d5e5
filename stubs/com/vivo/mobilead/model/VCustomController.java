/* Stand-in for the vivo ad SDK's data-permission controller (no registry serves the SDK). */
package com.vivo.mobilead.model;

public abstract class VCustomController {
    public abstract boolean isCanUseWriteExternal();

    public abstract boolean isCanUsePhoneState();

    public abstract String getImei();

    public abstract boolean isCanUseApplist();

    public boolean isCanUseLocation() {
        return true;
    }

    public abstract VLocation getLocation();

    public abstract boolean isCanUseWifiState();

    public abstract boolean isCanPersonalRecommend();

    public abstract boolean isCanUseImsi();
}
