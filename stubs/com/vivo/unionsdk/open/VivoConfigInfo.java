/* Stand-in for the vivo union SDK's start-up config (no registry serves the SDK). */
package com.vivo.unionsdk.open;

public class VivoConfigInfo {
    boolean mPassPrivacy;

    public void setPassPrivacy(boolean passPrivacy) {
        mPassPrivacy = passPrivacy;
    }
}
