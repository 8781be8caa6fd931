package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's player: only the activity that the plugin reads by reflection. The game (here
 * an example or a test) sets it.
 */
public class UnityPlayer {
    /**
     * Nothing in this stub assigns this field, unlike Unity's player, which sets it for the game's
     * activity. The host has to set it itself.
     */
    public static Activity currentActivity;
}
