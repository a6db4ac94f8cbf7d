// Stand-in for vivo push UPSNotificationMessage (not served): a notification with its custom params.
package com.vivo.push.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UPSNotificationMessage implements Serializable {
    private final HashMap<String, String> params = new HashMap<>();

    public Map<String, String> getParams() {
        return params;
    }
}
