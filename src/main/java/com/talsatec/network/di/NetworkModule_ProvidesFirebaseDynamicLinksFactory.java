/*
 * Supplies FirebaseDynamicLinks to Dagger by delegating to the shared NetworkModule object.
 * Because it takes no inputs, one stateless factory instance can serve every request.
 */
package com.talsatec.network.di;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesFirebaseDynamicLinksFactory implements Factory<FirebaseDynamicLinks> {
  @Override
  public FirebaseDynamicLinks get() {
    return providesFirebaseDynamicLinks();
  }

  public static NetworkModule_ProvidesFirebaseDynamicLinksFactory create() {
    // The holder class is initialized only on first access here, so JVM class initialization
    // creates the single instance lazily and thread-safely.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseDynamicLinks providesFirebaseDynamicLinks() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesFirebaseDynamicLinks());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvidesFirebaseDynamicLinksFactory INSTANCE = new NetworkModule_ProvidesFirebaseDynamicLinksFactory();
  }
}
