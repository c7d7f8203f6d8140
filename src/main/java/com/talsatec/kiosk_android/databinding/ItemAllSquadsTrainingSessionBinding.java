/*
 * Binds item_all_squads_training_session, one row laid out in a ConstraintLayout. The row has text
 * views for the title, squad name, date, month, year, duration and duration label, plus a
 * LinearLayout under the duration_container id. inflate is the entry point for a new row, and bind
 * can also wrap an existing row view. All eight children are required: bind checks them one by one
 * in field order and stops at the first absent id, so a constructed binding never holds a null.
 */
package com.talsatec.kiosk_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.kiosk_android.R;

public final class ItemAllSquadsTrainingSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allSquadsTrainingSessionItemDate;

  @NonNull
  public final TextView allSquadsTrainingSessionItemDuration;

  @NonNull
  public final LinearLayout allSquadsTrainingSessionItemDurationContainer;

  @NonNull
  public final TextView allSquadsTrainingSessionItemDurationLabel;

  @NonNull
  public final TextView allSquadsTrainingSessionItemMonth;

  @NonNull
  public final TextView allSquadsTrainingSessionItemSquadName;

  @NonNull
  public final TextView allSquadsTrainingSessionItemTitle;

  @NonNull
  public final TextView allSquadsTrainingSessionItemYear;

  /**
   * Private, so instances come only from bind, which has already confirmed that each argument is
   * non-null.
   */
  private ItemAllSquadsTrainingSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allSquadsTrainingSessionItemDate,
      @NonNull TextView allSquadsTrainingSessionItemDuration,
      @NonNull LinearLayout allSquadsTrainingSessionItemDurationContainer,
      @NonNull TextView allSquadsTrainingSessionItemDurationLabel,
      @NonNull TextView allSquadsTrainingSessionItemMonth,
      @NonNull TextView allSquadsTrainingSessionItemSquadName,
      @NonNull TextView allSquadsTrainingSessionItemTitle,
      @NonNull TextView allSquadsTrainingSessionItemYear) {
    this.rootView = rootView;
    this.allSquadsTrainingSessionItemDate = allSquadsTrainingSessionItemDate;
    this.allSquadsTrainingSessionItemDuration = allSquadsTrainingSessionItemDuration;
    this.allSquadsTrainingSessionItemDurationContainer = allSquadsTrainingSessionItemDurationContainer;
    this.allSquadsTrainingSessionItemDurationLabel = allSquadsTrainingSessionItemDurationLabel;
    this.allSquadsTrainingSessionItemMonth = allSquadsTrainingSessionItemMonth;
    this.allSquadsTrainingSessionItemSquadName = allSquadsTrainingSessionItemSquadName;
    this.allSquadsTrainingSessionItemTitle = allSquadsTrainingSessionItemTitle;
    this.allSquadsTrainingSessionItemYear = allSquadsTrainingSessionItemYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllSquadsTrainingSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout params from the row root's layout_
    // attributes. The three-argument form with a parent and attach set to false keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllSquadsTrainingSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the row root itself is returned. When the parent is a RecyclerView,
    // attachToParent must stay false, because the list adds rows itself and a view that already
    // has a parent cannot be added again.
    View root = inflater.inflate(R.layout.item_all_squads_training_session, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllSquadsTrainingSessionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.all_squads_training_session_item_date;
      // Lookups follow field order, date first and year last, and each one searches all of the
      // root's descendants.
      TextView allSquadsTrainingSessionItemDate = ViewBindings.findChildViewById(rootView, id);
      if (allSquadsTrainingSessionItemDate == null) {
        break missingId;
      }

      id = R.id.all_squads_training_session_item_duration;
      TextView allSquadsTrainingSessionItemDuration = ViewBindings.findChildViewById(rootView, id);
      if (allSquadsTrainingSessionItemDuration == null) {
        break missingId;
      }

      id = R.id.all_squads_training_session_item_duration_container;
      LinearLayout allSquadsTrainingSessionItemDurationContainer = ViewBindings.findChildViewById(rootView, id);
      if (allSquadsTrainingSessionItemDurationContainer == null) {
        break missingId;
      }

      id = R.id.all_squads_training_session_item_duration_label;
      TextView allSquadsTrainingSessionItemDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (allSquadsTrainingSessionItemDurationLabel == null) {
        break missingId;
      }

      id = R.id.all_squads_training_session_item_month;
      TextView allSquadsTrainingSessionItemMonth = ViewBindings.findChildViewById(rootView, id);
      if (allSquadsTrainingSessionItemMonth == null) {
        break missingId;
      }

      id = R.id.all_squads_training_session_item_squad_name;
      TextView allSquadsTrainingSessionItemSquadName = ViewBindings.findChildViewById(rootView, id);
      if (allSquadsTrainingSessionItemSquadName == null) {
        break missingId;
      }

      id = R.id.all_squads_training_session_item_title;
      TextView allSquadsTrainingSessionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (allSquadsTrainingSessionItemTitle == null) {
        break missingId;
      }

      id = R.id.all_squads_training_session_item_year;
      TextView allSquadsTrainingSessionItemYear = ViewBindings.findChildViewById(rootView, id);
      if (allSquadsTrainingSessionItemYear == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the row's top element is a ConstraintLayout.
      return new ItemAllSquadsTrainingSessionBinding((ConstraintLayout) rootView,
          allSquadsTrainingSessionItemDate, allSquadsTrainingSessionItemDuration,
          allSquadsTrainingSessionItemDurationContainer,
          allSquadsTrainingSessionItemDurationLabel, allSquadsTrainingSessionItemMonth,
          allSquadsTrainingSessionItemSquadName, allSquadsTrainingSessionItemTitle,
          allSquadsTrainingSessionItemYear);
    }
    // Example: a layout lacking both the month and year views fails on month, because month is
    // checked first, and the message carries only that one name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built with concat, so the result is the fixed prefix followed directly by the
    // resource name, with no separator added.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
