/*
 * Binds user_details_header, whose top element is itself a UserDetailsHeaderView and which has no
 * children looked up by id. The binding therefore wraps only the root, and bind just null-checks
 * and casts it.
 */
package com.talsatec.kiosk_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsatec.kiosk_android.R;
import com.talsatec.views.common.userDetails.UserDetailsHeaderView;

public final class UserDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final UserDetailsHeaderView rootView;

  private UserDetailsHeaderBinding(@NonNull UserDetailsHeaderView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public UserDetailsHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailsHeaderBinding bind(@NonNull View rootView) {
    // The explicit check is needed because no child lookup would otherwise fail on a null root,
    // and the annotation alone does not stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a UserDetailsHeaderView.
    return new UserDetailsHeaderBinding((UserDetailsHeaderView) rootView);
  }
}
