/*
 * Robolectric harness shared with UniSDKTest: launch builds the activity the manifest names as
 * launcher and runs it through setup.
 */
package com.ixsatec.unisdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the app, sends it the game's messages ("messages", split at ';'), prints the log. See README. */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no launcher activity is declared, so the
        // next line needs one in the manifest.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start, postCreate, resume and visible, so the activity's onCreate
        // has run before the caller continues.
        return Robolectric.buildActivity(activity, intent).setup();
    }

    @Test
    public void run() throws ClassNotFoundException {
        launch();
        // An unset property gives [""], which is skipped; "a; ;b" sends "a" and "b", trimmed,
        // because blank pieces count as empty.
        for (String message : System.getProperty("messages", "").split(";")) {
            if (!SDKTools.isNullOrEmpty(message)) {
                UniSDK.getInstance().dispatchEvent(message.trim());
            }
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }
}
