/*
 * Holds three string constants, all with the same value.
 */
package com.cysaro.plugin.body.entity;

public interface ConfigKeys {
    String KEY_ONE =  "2020cdeab8d54dc1843b69e305002562";

    String KEY_TWO =  "2020cdeab8d54dc1843b69e305002562";

    String KEY_THREE =  "2020cdeab8d54dc1843b69e305002562";
}
