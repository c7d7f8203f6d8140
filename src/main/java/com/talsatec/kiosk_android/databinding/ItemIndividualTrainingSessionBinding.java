/*
 * Binds item_individual_training_session, a RelativeLayout row with an ImageButton and a title
 * TextView. inflate creates the row, and bind resolves both children by id. bind returns a binding
 * only when both are found and otherwise throws with the missing id's resource name. The
 * ImageButton is checked first, so it is the one reported when both are absent.
 */
package com.talsatec.kiosk_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.kiosk_android.R;

public final class ItemIndividualTrainingSessionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final TextView individualTrainingSessionTitle;

  private ItemIndividualTrainingSessionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imageButton, @NonNull TextView individualTrainingSessionTitle) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.individualTrainingSessionTitle = individualTrainingSessionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndividualTrainingSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndividualTrainingSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the row layout params from the parent's
    // type while still returning the row root to bind.
    View root = inflater.inflate(R.layout.item_individual_training_session, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndividualTrainingSessionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.individual_training_session_title;
      TextView individualTrainingSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (individualTrainingSessionTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the row's top element is a RelativeLayout.
      return new ItemIndividualTrainingSessionBinding((RelativeLayout) rootView, imageButton,
          individualTrainingSessionTitle);
    }
    // getResourceName turns the int id back into its package:id/entry form. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
