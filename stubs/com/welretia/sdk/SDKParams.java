// Stand-in for the Welretia SDK core (the host that loads this channel plug-in): not its real code.
package com.welretia.sdk;

import java.util.HashMap;
import java.util.Map;

/** The game's key/value settings for the channel. */
public class SDKParams {
    private final Map<String, String> params;

    public SDKParams(Map<String, String> params) {
        this.params = new HashMap<>(params);
    }

    public boolean contains(String key) {
        return params.containsKey(key);
    }

    /** The value for key, or null when it is missing. */
    public String getString(String key) {
        return params.get(key);
    }
}
