/*
 * Binds the form host layout: a root FrameLayout, a Compose view for the content, another for the
 * top bar, and a fragment container. Inflate always inflates without attaching and adds the root
 * by hand when asked. Bind then looks up each child by id and throws if any is absent.
 */
package com.talsatec.feature.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.feature.forms.R;

public final class ActivityFormHostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeViewContent;

  @NonNull
  public final ComposeView composeViewTopBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityFormHostBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeViewContent, @NonNull ComposeView composeViewTopBar,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.composeViewContent = composeViewContent;
    this.composeViewTopBar = composeViewTopBar;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that bind receives the layout's own
    // root. When attaching, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_form_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormHostBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. A break out of this block therefore leaves id naming
    // the first missing view, which the error message uses.
    missingId: {
      id = R.id.composeViewContent;
      ComposeView composeViewContent = ViewBindings.findChildViewById(rootView, id);
      if (composeViewContent == null) {
        break missingId;
      }

      id = R.id.compose_view_top_bar;
      ComposeView composeViewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (composeViewTopBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityFormHostBinding((FrameLayout) rootView, composeViewContent,
          composeViewTopBar, fragmentContainer);
    }
    // Turns the id into its resource name, so the message names the missing view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
