/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.ixsatec.unisdk;

public class LoginResult {
}
