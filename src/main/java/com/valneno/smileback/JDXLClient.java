package com.valneno.smileback;

import com.valneno.smileback.net.JDNetwork;

/**
 * Base URLs of the oldest screens: the Ruby API, the web site and the message socket of the
 * current environment, as JDNetwork gives them (so JDNetwork.urlConfig points them elsewhere too).
 * BASE_API and BASE_URL have no trailing slash, because callers append paths that start with "/".
 */
public class JDXLClient {
    public static final String BASE_API = base(JDNetwork.Base.RUBY);
    public static final String BASE_URL = base(JDNetwork.Base.WEB);
    public static final String WebSocket_Url = JDNetwork.INSTANCE.baseURL(JDNetwork.Base.SOCKET);

    private static String base(JDNetwork.Base base) {
        String url = JDNetwork.INSTANCE.baseURL(base);
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
