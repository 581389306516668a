/*
 * A marker interface with no methods; implementing it requires nothing.
 */
package com.ixsatec.unisdk;

public interface SdkCallback {
}
