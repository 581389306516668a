/*
 * A plugin that also takes payments; UniPay casts its plugin to it.
 */
package com.ixsatec.unisdk;

public interface IPay extends IPlugin {
    void pay(PayParams data);
}
