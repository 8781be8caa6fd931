package com.aerserv.sdk;

import java.util.List;

/**
 * Stand-in for the AerServ SDK's event callback: the event and its untyped arguments.
 */
public interface AerServEventListener {
    void onAerServEvent(AerServEvent event, List<Object> args);
}
