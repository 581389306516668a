/*
 * Receives the events EventDispatcher passes on from the activity's UI thread.
 */
package com.ixsatec.unisdk;

import org.json.JSONObject;

public interface IPlugin {
    void dispatchEvent(String moduleName, String funName, JSONObject json);
}
