/*
 * Binds the activity_main_with_drawer layout, whose root is a DrawerLayout containing a Compose
 * footer and a NavigationView. bind resolves the two children by id and reuses the root itself as
 * drawerLayout, so that field and getRoot return the same object. Any missing child makes bind
 * throw with that child's resource name.
 */
package com.talsatec.kiosk_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.talsatec.kiosk_android.R;

public final class ActivityMainWithDrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ComposeView composableFooter;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationView;

  private ActivityMainWithDrawerBinding(@NonNull DrawerLayout rootView,
      @NonNull ComposeView composableFooter, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.composableFooter = composableFooter;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainWithDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainWithDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_with_drawer, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainWithDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.composableFooter;
      ComposeView composableFooter = ViewBindings.findChildViewById(rootView, id);
      if (composableFooter == null) {
        break missingId;
      }

      // The drawer is the root, not a child, so it needs no lookup and can never be reported
      // missing. The cast fails with ClassCastException if the layout's top element is another
      // type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navigationView;
      // Only the root's descendants are searched, never the root itself.
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      return new ActivityMainWithDrawerBinding((DrawerLayout) rootView, composableFooter,
          drawerLayout, navigationView);
    }
    // The drawer step assigns no id, so a failure here names either composableFooter or
    // navigationView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
