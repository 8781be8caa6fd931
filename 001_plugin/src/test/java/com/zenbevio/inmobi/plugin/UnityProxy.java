/*
 * Records what the plugin sends to the game, and offers static helpers that read back the SDK's
 * logged calls and the overlay placed on screen.
 */
package com.zenbevio.inmobi.plugin;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Plays Unity's AndroidJavaProxy: a listener of any interface that logs each callback under the tag
 * "Unity" and keeps it as text, "name" or "name[arguments]", in the order it came. Its static
 * helpers read back what the stand-ins were handed and put on screen.
 */
public final class UnityProxy {
    /**
     * Synchronized, because ad callbacks arrive on threads other than the test's.
     */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    public <T> T listener(Class<T> type) {
        // The handler returns null for every call, so only interfaces whose methods return void or
        // an object can be recorded. A method with no arguments gets null args and is stored as
        // its bare name.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String call = method.getName() + (args == null ? "" : Arrays.toString(args));
            Log.d("Unity", type.getSimpleName() + "." + call);
            calls.add(call);
            return null;
        }));
    }

    /** Waits up to five seconds for the count of callbacks that arrive on their own threads. */
    public List<String> await(int count) throws InterruptedException {
        // At most 50 sleeps of 100 ms, so the wait is capped at five seconds. It returns early
        // once count calls are in.
        for (int i = 0; i < 50 && calls.size() < count; i++) {
            Thread.sleep(100);
        }
        // A copy, so later callbacks cannot change the list the caller compares.
        return new ArrayList<>(calls);
    }

    /** What a stand-in was handed, in order: the messages logged under its tag. */
    public static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** The full-screen layout that the last banner was put in. */
    public static LinearLayout lastOverlay(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the last child of the content view, so it relies on the banner's layout being the
        // most recently added view.
        return (LinearLayout) content.getChildAt(content.getChildCount() - 1);
    }
}
