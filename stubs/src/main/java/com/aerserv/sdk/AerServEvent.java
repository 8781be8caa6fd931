package com.aerserv.sdk;

/**
 * Stand-in for the AerServ SDK's ad events.
 */
public enum AerServEvent {
    AD_LOADED, AD_FAILED, AD_IMPRESSION, LOAD_TRANSACTION, SHOW_TRANSACTION, AD_CLICKED,
    AD_LEFT_APPLICATION, AD_COLLAPSED, AD_EXPANDED, AD_DISMISSED, VC_READY, VC_REWARDED
}
