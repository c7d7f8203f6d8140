/*
 * Typed access to the `fragment_submission_success` layout: a FrameLayout root with a tick image,
 * an acknowledge button, a warning container and the warning's text. `inflate` creates the view
 * tree and passes its root to `bind`. `bind` checks the four children in a fixed order and throws
 * as soon as one is missing, naming that view's id.
 */
package com.talsatec.views.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.views.common.R;

public final class FragmentSubmissionSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The tick image of the success screen.
   */
  @NonNull
  public final ImageView fragmentSuccessTickIv;

  /**
   * The button for acknowledging the result.
   */
  @NonNull
  public final Button fragmentSuccessUnderstandButton;

  /**
   * The container for the warning message; the field and id names are used exactly as spelled in
   * the layout.
   */
  @NonNull
  public final LinearLayout fragmentSuccessWaningView;

  /**
   * The text view inside the warning section.
   */
  @NonNull
  public final TextView fragmentSuccessWarningTextview;

  private FragmentSubmissionSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fragmentSuccessTickIv, @NonNull Button fragmentSuccessUnderstandButton,
      @NonNull LinearLayout fragmentSuccessWaningView,
      @NonNull TextView fragmentSuccessWarningTextview) {
    this.rootView = rootView;
    this.fragmentSuccessTickIv = fragmentSuccessTickIv;
    this.fragmentSuccessUnderstandButton = fragmentSuccessUnderstandButton;
    this.fragmentSuccessWaningView = fragmentSuccessWaningView;
    this.fragmentSuccessWarningTextview = fragmentSuccessWarningTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmissionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmissionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With no attachment at inflation, a non-null parent still supplies layout params, and the
    // view is added to the parent only when `attachToParent` is true.
    View root = inflater.inflate(R.layout.fragment_submission_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmissionSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, `id` is updated, so a `break` exits with the id of the view that is
    // absent.
    missingId: {
      // Checked first, so when several views are missing, the tick image's id is the one reported.
      id = R.id.fragment_success_tick_iv;
      ImageView fragmentSuccessTickIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSuccessTickIv == null) {
        break missingId;
      }

      id = R.id.fragment_success_understand_button;
      Button fragmentSuccessUnderstandButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSuccessUnderstandButton == null) {
        break missingId;
      }

      id = R.id.fragment_success_waning_view;
      LinearLayout fragmentSuccessWaningView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSuccessWaningView == null) {
        break missingId;
      }

      // The final check; after it, every field is known to be non-null.
      id = R.id.fragment_success_warning_textview;
      TextView fragmentSuccessWarningTextview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSuccessWarningTextview == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException.
      return new FragmentSubmissionSuccessBinding((FrameLayout) rootView, fragmentSuccessTickIv,
          fragmentSuccessUnderstandButton, fragmentSuccessWaningView,
          fragmentSuccessWarningTextview);
    }
    // The message carries the full "package:id/name" form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
