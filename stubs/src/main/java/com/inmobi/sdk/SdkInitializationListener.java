package com.inmobi.sdk;

/**
 * Stand-in for the InMobi SDK's init callback: a null error means the SDK started.
 */
public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
