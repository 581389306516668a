/*
 * Receives the Application calls UniApplication forwards through UniSDK; RecordingProxy implements
 * it for the tests.
 */
package com.ixsatec.unisdk;

import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationListener {
    void onProxyAttachBaseContext(Context base);
    void onProxyCreate();
    void onProxyConfigurationChanged(Configuration newConfig);
    void onProxyTerminate();
}
