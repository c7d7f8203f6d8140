/*
 * Stand-in for Intercom's Android SDK, whose dependency graph the registry does not serve.
 * Only the members the app calls; it records state and shows nothing.
 */
package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;

/**
 * Keeps one in-memory client holding the login and launcher state.
 */
public final class Intercom {

    public enum Visibility { VISIBLE, GONE }

    private static Intercom client;

    private final String apiKey;
    private final String appId;
    private Registration loggedInUser;
    private Visibility launcherVisibility = Visibility.GONE;

    private Intercom(String apiKey, String appId) {
        this.apiKey = apiKey;
        this.appId = appId;
    }

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        if (client == null) {
            client = new Intercom(apiKey, appId);
        }
    }

    public static synchronized Intercom client() {
        if (client == null) {
            throw new IllegalStateException("Intercom.initialize must be called before Intercom.client()");
        }
        return client;
    }

    /**
     * Answers onSuccess at once and never onFailure, while Intercom's SDK reports only after
     * contacting its servers.
     */
    public void loginIdentifiedUser(Registration registration, IntercomStatusCallback callback) {
        loggedInUser = registration;
        callback.onSuccess();
    }

    public void setLauncherVisibility(Visibility visibility) {
        launcherVisibility = visibility;
    }

    public void logout() {
        loggedInUser = null;
        launcherVisibility = Visibility.GONE;
    }
}
