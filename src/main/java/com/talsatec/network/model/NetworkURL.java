package com.talsatec.network.model;

/**
 * The addresses of one server: REST API, GraphQL endpoint, password-reset page and privacy policy.
 */
public final class NetworkURL {

    private final String apiURL;
    private final String apiGraphQLURL;
    private final String apiResetPasswordURL;
    private final String apiPrivacyURL;

    /**
     * No checks: each value is stored as given, null included.
     */
    public NetworkURL(String apiURL, String apiGraphQLURL, String apiResetPasswordURL, String apiPrivacyURL) {
        this.apiURL = apiURL;
        this.apiGraphQLURL = apiGraphQLURL;
        this.apiResetPasswordURL = apiResetPasswordURL;
        this.apiPrivacyURL = apiPrivacyURL;
    }

    /**
     * The four addresses of a server whose base address is baseUrl (ending with "/").
     */
    public static NetworkURL at(String baseUrl) {
        return new NetworkURL(baseUrl, baseUrl + "graphql", baseUrl + "password/reset", baseUrl + "privacy");
    }

    public String getApiURL() {
        return apiURL;
    }

    public String getApiGraphQLURL() {
        return apiGraphQLURL;
    }

    public String getApiResetPasswordURL() {
        return apiResetPasswordURL;
    }

    public String getApiPrivacyURL() {
        return apiPrivacyURL;
    }
}
