/*
 * Both setters ignore their argument here, while the vivo SDK applies them to the ad request.
 */
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

/**
 * Stand-in for the vivo ad SDK's request parameters of the unified ads.
 */
public class AdParams {
    private final String mPositionId;

    private AdParams(Builder builder) {
        mPositionId = builder.mPositionId == null ? "" : builder.mPositionId;
    }

    public String getPositionId() {
        return mPositionId;
    }

    public static class Builder {
        private final String mPositionId;

        public Builder(String positionId) {
            mPositionId = positionId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
