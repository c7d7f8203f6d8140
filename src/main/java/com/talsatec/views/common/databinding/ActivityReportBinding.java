/*
 * Typed access to the `activity_report` layout: a LinearLayout root with an included toolbar, a
 * FrameLayout for the report content and a progress bar. `inflate` creates the views and passes
 * the root to `bind`. `bind` finds each required child in a fixed order, wraps the toolbar in a
 * ViewToolbarBinding, and throws an exception that names the first id it cannot find.
 */
package com.talsatec.views.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.views.common.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewToolbarBinding fragmentToolbar;

  @NonNull
  public final FrameLayout layoutReports;

  @NonNull
  public final ProgressBar progressBarReports;

  private ActivityReportBinding(@NonNull LinearLayout rootView,
      @NonNull ViewToolbarBinding fragmentToolbar, @NonNull FrameLayout layoutReports,
      @NonNull ProgressBar progressBarReports) {
    this.rootView = rootView;
    this.fragmentToolbar = fragmentToolbar;
    this.layoutReports = layoutReports;
    this.progressBarReports = progressBarReports;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a non-null parent provide layout params; the view is
    // attached only when `attachToParent` is true.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before testing for null, so breaking out leaves `id` set to the
    // missing view's id.
    missingId: {
      // The toolbar is checked first, so if several views are absent, the message names
      // `fragment_toolbar`.
      id = R.id.fragment_toolbar;
      View fragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentToolbar == null) {
        break missingId;
      }
      // Only the found toolbar root is handed on; ViewToolbarBinding then requires it to be a
      // Toolbar.
      ViewToolbarBinding binding_fragmentToolbar = ViewToolbarBinding.bind(fragmentToolbar);

      id = R.id.layout_reports;
      FrameLayout layoutReports = ViewBindings.findChildViewById(rootView, id);
      if (layoutReports == null) {
        break missingId;
      }

      // This is the last lookup, reached only after the toolbar and the report container were both
      // found.
      id = R.id.progress_bar_reports;
      ProgressBar progressBarReports = ViewBindings.findChildViewById(rootView, id);
      if (progressBarReports == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root, so a different root type throws ClassCastException
      // here.
      return new ActivityReportBinding((LinearLayout) rootView, binding_fragmentToolbar,
          layoutReports, progressBarReports);
    }
    // The full resource name, like "package:id/layout_reports", makes the missing view easy to
    // identify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
