/* Stand-in for the vivo ad SDK's config (no registry serves the SDK): only the media id is used. */
package com.vivo.mobilead.model;

public class VAdConfig {
    private String mMediaId;

    public String getMediaId() {
        return mMediaId;
    }

    public static class Builder {
        private final VAdConfig mConfig = new VAdConfig();

        public Builder setMediaId(String mediaId) {
            mConfig.mMediaId = mediaId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setCustomController(VCustomController controller) {
            return this;
        }

        public VAdConfig build() {
            return mConfig;
        }
    }
}
