/*
 * Stand-in for the bridge to the game, whose runtime can't be had here:
 * it writes what the game would receive to the Android log, tag "Extersion".
 */
package com.AneAndroid;

import android.util.Log;

import com.ixsatec.unisdk.SDKParams;

import java.util.Map;

public class Extersion {
    private static final String TAG = "Extersion";

    public static void response(String moduleName, String funName, Map<String, String> map) {
        Log.i(TAG, "response " + moduleName + " " + funName + " " + map);
    }

    public static void SetPlugin(SDKParams params) {
        Log.i(TAG, "SetPlugin " + params);
    }
}
