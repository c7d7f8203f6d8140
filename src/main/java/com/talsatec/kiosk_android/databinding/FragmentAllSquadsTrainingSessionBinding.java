/*
 * Binds fragment_all_squads_training_session: a Compose title, two RecyclerView lists each with a
 * TextView heading, a loading container with a progress bar, a scroll view and an optional Compose
 * state view. inflate creates the tree, and bind resolves every child by id in declaration order,
 * throwing on the first required view that is absent. trainingSessionState is the only lookup that
 * tolerates a miss and leaves its field null. Callers must null-check that field, while every
 * other field is guaranteed non-null.
 */
package com.talsatec.kiosk_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.kiosk_android.R;

public final class FragmentAllSquadsTrainingSessionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ComposeView featureTitle;

  @NonNull
  public final RecyclerView individualLoadingRecyclerview;

  @NonNull
  public final TextView individualLoadingTitle;

  @NonNull
  public final RecyclerView squadLoadingRecyclerview;

  @NonNull
  public final TextView squadLoadingTitle;

  @NonNull
  public final LinearLayout trainingSessionLoadingContainer;

  @NonNull
  public final ProgressBar trainingSessionProgressBar;

  /**
   * Null when the inflated layout has no view with this id. Every other field is set only after
   * its view has been found.
   */
  @Nullable
  public final ComposeView trainingSessionState;

  @NonNull
  public final ScrollView trainingSessionsScrollview;

  private FragmentAllSquadsTrainingSessionBinding(@NonNull View rootView,
      @NonNull ComposeView featureTitle, @NonNull RecyclerView individualLoadingRecyclerview,
      @NonNull TextView individualLoadingTitle, @NonNull RecyclerView squadLoadingRecyclerview,
      @NonNull TextView squadLoadingTitle, @NonNull LinearLayout trainingSessionLoadingContainer,
      @NonNull ProgressBar trainingSessionProgressBar, @Nullable ComposeView trainingSessionState,
      @NonNull ScrollView trainingSessionsScrollview) {
    this.rootView = rootView;
    this.featureTitle = featureTitle;
    this.individualLoadingRecyclerview = individualLoadingRecyclerview;
    this.individualLoadingTitle = individualLoadingTitle;
    this.squadLoadingRecyclerview = squadLoadingRecyclerview;
    this.squadLoadingTitle = squadLoadingTitle;
    this.trainingSessionLoadingContainer = trainingSessionLoadingContainer;
    this.trainingSessionProgressBar = trainingSessionProgressBar;
    this.trainingSessionState = trainingSessionState;
    this.trainingSessionsScrollview = trainingSessionsScrollview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllSquadsTrainingSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllSquadsTrainingSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means bind always works on
    // the layout root. Inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_all_squads_training_session, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllSquadsTrainingSessionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.feature_title;
      // findChildViewById searches the root's descendants, so these views may be nested at any
      // depth, but the root itself is never matched.
      ComposeView featureTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      id = R.id.individual_loading_recyclerview;
      RecyclerView individualLoadingRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (individualLoadingRecyclerview == null) {
        break missingId;
      }

      id = R.id.individual_loading_title;
      TextView individualLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (individualLoadingTitle == null) {
        break missingId;
      }

      id = R.id.squad_loading_recyclerview;
      RecyclerView squadLoadingRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (squadLoadingRecyclerview == null) {
        break missingId;
      }

      id = R.id.squad_loading_title;
      TextView squadLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (squadLoadingTitle == null) {
        break missingId;
      }

      id = R.id.training_session_loading_container;
      LinearLayout trainingSessionLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (trainingSessionLoadingContainer == null) {
        break missingId;
      }

      id = R.id.training_session_progress_bar;
      ProgressBar trainingSessionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (trainingSessionProgressBar == null) {
        break missingId;
      }

      // Optional view: not present in every layout configuration.
      ComposeView trainingSessionState = ViewBindings.findChildViewById(rootView, R.id.training_session_state);

      // The optional lookup above does not update id. If this scroll view is missing, the message
      // names training_sessions_scrollview, and a missing state view can never trigger the throw.
      id = R.id.training_sessions_scrollview;
      ScrollView trainingSessionsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (trainingSessionsScrollview == null) {
        break missingId;
      }

      // rootView is passed through uncast because the field is a plain View.
      return new FragmentAllSquadsTrainingSessionBinding(rootView, featureTitle,
          individualLoadingRecyclerview, individualLoadingTitle, squadLoadingRecyclerview,
          squadLoadingTitle, trainingSessionLoadingContainer, trainingSessionProgressBar,
          trainingSessionState, trainingSessionsScrollview);
    }
    // Example: if squad_loading_title is absent, id equals R.id.squad_loading_title at the break,
    // and the exception reads "Missing required view with ID:" followed by that
    // package:id/squad_loading_title name. Views after it, such as the progress bar, are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
