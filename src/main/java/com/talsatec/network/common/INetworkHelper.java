package com.talsatec.network.common;

/**
 * What requests need from the app: its User-Agent and the session token formatted for an
 * Authorization header.
 */
public interface INetworkHelper {
    String getUserAgent();

    /**
     * Already formatted, so it goes straight into the Authorization header.
     */
    String getFormattedEncodedToken();
}
