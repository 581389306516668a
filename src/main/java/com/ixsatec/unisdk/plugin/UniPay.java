/*
 * Singleton pay module whose pay does nothing until init has created a plugin from the "UniPay"
 * setting.
 */
package com.ixsatec.unisdk.plugin;

import com.ixsatec.unisdk.IPay;
import com.ixsatec.unisdk.PayParams;

public class UniPay extends PluginModule {
    private static final UniPay instance = new UniPay();

    public static UniPay getInstance() {
        return instance;
    }

    public void pay(PayParams params) {
        if (plugin != null) {
            ((IPay) plugin).pay(params);
        }
    }
}
