/*
 * Singleton that hands each event to every plugin UniSDK lists, on the UI thread of the activity
 * given to init.
 */
package com.ixsatec.unisdk;

import android.app.Activity;

import org.json.JSONObject;

public class EventDispatcher {
    private static EventDispatcher instance;
    private Activity activity;

    public static EventDispatcher getInstance() {
        if (instance == null) {
            instance = new EventDispatcher();
        }
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    /**
     * Needs init first: with activity null this throws NullPointerException. The plugin list is
     * read when the runnable runs, not at this call.
     */
    public void dispatch(final String moduleName, final String funName, final JSONObject json) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IPlugin plugin : UniSDK.getInstance().getPlugins()) {
                    plugin.dispatchEvent(moduleName, funName, json);
                }
            }
        });
    }
}
