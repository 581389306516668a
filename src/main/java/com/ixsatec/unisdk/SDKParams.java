/*
 * Read-only view over the loaded settings Properties, where keys and values are strings.
 */
package com.ixsatec.unisdk;

import java.util.Properties;

public class SDKParams {
    private final Properties props;

    public SDKParams(Properties props) {
        this.props = props;
    }

    public boolean contains(String key) {
        return props.containsKey(key);
    }

    public String getString(String key) {
        return props.getProperty(key);
    }

    /**
     * Trims first, so " 1001 " gives 1001; a missing key throws NullPointerException, and
     * non-numeric text throws NumberFormatException.
     */
    public int getInt(String key) {
        return Integer.parseInt(getString(key).trim());
    }

    @Override
    public String toString() {
        return props.toString();
    }
}
