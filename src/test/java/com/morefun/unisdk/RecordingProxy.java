/*
 * Each method ignores its argument and logs one fixed word under tag RecordingProxy, so the test
 * can compare the joined words against the expected call order.
 */
package com.morefun.unisdk;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.ixsatec.unisdk.IApplicationListener;

/** An application proxy for the tests: logs each call it gets. */
public class RecordingProxy implements IApplicationListener {
    public void onProxyAttachBaseContext(Context base) { Log.d("RecordingProxy", "attach"); }
    public void onProxyCreate() { Log.d("RecordingProxy", "create"); }
    public void onProxyConfigurationChanged(Configuration newConfig) { Log.d("RecordingProxy", "configuration"); }
    public void onProxyTerminate() { Log.d("RecordingProxy", "terminate"); }
}
