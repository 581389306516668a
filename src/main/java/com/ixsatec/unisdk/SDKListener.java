/*
 * Declares no methods; implementing it adds no obligations to a class.
 */
package com.ixsatec.unisdk;

public interface SDKListener {
}
