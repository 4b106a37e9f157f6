package com.vivo.mobilead.model;

/**
 * Stand-in for the vivo ad SDK's return link (where a landing page sends the user back to); the
 * stand-in opens no landing page, so it keeps nothing.
 */
public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
