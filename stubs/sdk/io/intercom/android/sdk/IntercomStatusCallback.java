/*
 * Stand-in for Intercom's Android SDK, whose dependency graph the registry does not serve.
 */
package io.intercom.android.sdk;

public interface IntercomStatusCallback {
    void onSuccess();

    void onFailure(IntercomError intercomError);
}
