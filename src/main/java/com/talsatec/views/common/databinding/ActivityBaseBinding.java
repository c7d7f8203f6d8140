/*
 * Typed access to the views of the `activity_base` layout, a LinearLayout holding a fragment
 * container and an included toolbar. `inflate` builds the tree and hands it to `bind`. `bind`
 * looks up each required child by id, wraps the toolbar view in a ViewToolbarBinding, and throws
 * with the name of the first id it cannot find.
 */
package com.talsatec.views.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.views.common.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ViewToolbarBinding fragmentToolbar;

  private ActivityBaseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ViewToolbarBinding fragmentToolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.fragmentToolbar = fragmentToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so a non-null parent still supplies layout params,
    // and it is added only when `attachToParent` is true.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    // `id` is set before each lookup, so on a `break` it still holds the id that was not found.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Looked up second, so if both views are missing, the error names `fragmentContainer`.
      id = R.id.fragment_toolbar;
      View fragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentToolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_fragmentToolbar = ViewToolbarBinding.bind(fragmentToolbar);

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityBaseBinding((LinearLayout) rootView, fragmentContainer,
          binding_fragmentToolbar);
    }
    // `getResourceName` gives the full resource name, such as "package:id/fragment_toolbar", for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
