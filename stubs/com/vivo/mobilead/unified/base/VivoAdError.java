package com.vivo.mobilead.unified.base;

/**
 * Stand-in for the vivo ad SDK's error of the unified (banner, interstitial, reward) ads.
 */
public class VivoAdError {
    /** The position id is empty, so no ad can fill it. */
    public static final int NO_POSITION_ID = 402;

    private final int mCode;
    private final String mMsg;

    public VivoAdError(int code, String msg) {
        mCode = code;
        mMsg = msg;
    }

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }

    @Override
    public String toString() {
        return "VivoAdError{code=" + mCode + ", msg=" + mMsg + "}";
    }
}
