package com.vivo.ad.model;

/**
 * Stand-in for the vivo ad SDK's error of the splash and native ads.
 */
public class AdError {
    private final int mCode;
    private final String mMsg;

    public AdError(int code, String msg) {
        mCode = code;
        mMsg = msg;
    }

    @Override
    public String toString() {
        return "AdError{code=" + mCode + ", msg=" + mMsg + "}";
    }
}
