/*
 * Forwards each Application lifecycle call to UniSDK after the framework's own handling, passing
 * this application where UniSDK takes it.
 */
package com.ixsatec.unisdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public class UniApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        // Calls super first, so the Application's base context is already set when UniSDK receives
        // it.
        super.attachBaseContext(base);
        UniSDK.getInstance().onApplicationAttachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        UniSDK.getInstance().onApplicationCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        UniSDK.getInstance().onApplicationConfigurationChanged(this, newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        UniSDK.getInstance().onApplicationTerminated();
    }
}
