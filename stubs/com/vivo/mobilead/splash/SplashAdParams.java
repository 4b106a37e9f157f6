/*
 * Keeps only the position id, with null turned into an empty string, plus the title and
 * description. setFetchTimeout, setBackUrlInfo and setSplashOrientation ignore their arguments.
 */
package com.vivo.mobilead.splash;

import com.vivo.mobilead.model.BackUrlInfo;

/**
 * Stand-in for the vivo ad SDK's request parameters of a splash ad.
 */
public class SplashAdParams {
    final String mPositionId;
    final String mAppTitle;
    final String mAppDesc;

    private SplashAdParams(Builder builder) {
        mPositionId = builder.mPositionId == null ? "" : builder.mPositionId;
        mAppTitle = builder.mAppTitle;
        mAppDesc = builder.mAppDesc;
    }

    public static class Builder {
        private final String mPositionId;
        private String mAppTitle = "";
        private String mAppDesc = "";

        public Builder(String positionId) {
            mPositionId = positionId;
        }

        public Builder setFetchTimeout(int timeoutMillis) {
            return this;
        }

        public Builder setAppTitle(String title) {
            mAppTitle = title;
            return this;
        }

        public Builder setAppDesc(String desc) {
            mAppDesc = desc;
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
