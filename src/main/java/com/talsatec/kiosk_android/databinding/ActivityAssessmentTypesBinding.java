/*
 * Holds typed references to the views of the activity_assessment_types layout: a ConstraintLayout
 * root, a ComposeView for the top bar and a FragmentContainerView. Both inflate overloads lead
 * into bind. bind looks up each child by id and either returns a complete binding or throws naming
 * the first missing id, so a caller never receives a binding with a null required field.
 */
package com.talsatec.kiosk_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.kiosk_android.R;

public final class ActivityAssessmentTypesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeViewTopBar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivityAssessmentTypesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewTopBar, @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.composeViewTopBar = composeViewTopBar;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssessmentTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssessmentTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it
    // without adding the view. Attaching happens separately below, so bind always receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_assessment_types, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssessmentTypesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.compose_view_top_bar;
      ComposeView composeViewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (composeViewTopBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ActivityAssessmentTypesBinding((ConstraintLayout) rootView, composeViewTopBar,
          fragmentContainer);
    }
    // id still holds the last value assigned before the break, so the message names exactly the
    // view that was not found, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
