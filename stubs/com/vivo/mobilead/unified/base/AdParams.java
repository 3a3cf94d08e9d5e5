/* Stand-in for the vivo ad SDK's ad params (no registry serves the SDK). */
package com.vivo.mobilead.unified.base;

public class AdParams {
    private final String mPositionId;

    private AdParams(String positionId) {
        mPositionId = positionId;
    }

    public String getPositionId() {
        return mPositionId;
    }

    public static class Builder {
        private final String mPositionId;

        public Builder(String positionId) {
            mPositionId = positionId;
        }

        public AdParams build() {
            return new AdParams(mPositionId);
        }
    }
}
