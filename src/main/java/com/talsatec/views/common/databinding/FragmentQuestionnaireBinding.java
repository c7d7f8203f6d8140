/*
 * Typed access to the `fragment_questionnaire` layout: a CoordinatorLayout root holding an
 * EmptyState view, a questionnaire container, a progress bar and a scroll view. `inflate` creates
 * the tree and passes it to `bind`. `bind` looks up the four children in order and throws on the
 * first one it cannot find. The root is exposed twice, as `getRoot()` and as
 * `coordinatorLayoutQuestionnaire`.
 */
package com.talsatec.views.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.views.common.R;
import com.talsatec.views.common.forms.EmptyState;

public final class FragmentQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same view object as `rootView`; it is not a separate child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutQuestionnaire;

  /**
   * The custom EmptyState view, found by id like the framework widgets.
   */
  @NonNull
  public final EmptyState fragmentQuestionnaireEmptyState;

  @NonNull
  public final LinearLayout layoutQuestionnaire;

  @NonNull
  public final ProgressBar questionnaireProgressBar;

  @NonNull
  public final ScrollView scrollViewQuestionnaire;

  private FragmentQuestionnaireBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayoutQuestionnaire,
      @NonNull EmptyState fragmentQuestionnaireEmptyState,
      @NonNull LinearLayout layoutQuestionnaire, @NonNull ProgressBar questionnaireProgressBar,
      @NonNull ScrollView scrollViewQuestionnaire) {
    this.rootView = rootView;
    this.coordinatorLayoutQuestionnaire = coordinatorLayoutQuestionnaire;
    this.fragmentQuestionnaireEmptyState = fragmentQuestionnaireEmptyState;
    this.layoutQuestionnaire = layoutQuestionnaire;
    this.questionnaireProgressBar = questionnaireProgressBar;
    this.scrollViewQuestionnaire = scrollViewQuestionnaire;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment turned off still applies a non-null parent's layout params; the
    // view is added only when `attachToParent` is true.
    View root = inflater.inflate(R.layout.fragment_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionnaireBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns its id before the null test, so breaking out of this block leaves `id`
    // pointing at the missing view.
    missingId: {
      // Taken directly from the root, because `findChildViewById` searches only below the root and
      // never matches the root itself. This field therefore cannot be reported as missing, but a
      // non-CoordinatorLayout root throws ClassCastException.
      CoordinatorLayout coordinatorLayoutQuestionnaire = (CoordinatorLayout) rootView;

      // The first lookup, so its id is reported whenever this view is absent, even if other views
      // are missing too.
      id = R.id.fragment_questionnaire_empty_state;
      EmptyState fragmentQuestionnaireEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuestionnaireEmptyState == null) {
        break missingId;
      }

      id = R.id.layout_questionnaire;
      LinearLayout layoutQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionnaire == null) {
        break missingId;
      }

      id = R.id.questionnaire_progress_bar;
      ProgressBar questionnaireProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireProgressBar == null) {
        break missingId;
      }

      // The last required child; reaching the constructor means all four lookups succeeded.
      id = R.id.scroll_view_questionnaire;
      ScrollView scrollViewQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewQuestionnaire == null) {
        break missingId;
      }

      // `rootView` is cast again for the root field, so both fields refer to one view.
      return new FragmentQuestionnaireBinding((CoordinatorLayout) rootView,
          coordinatorLayoutQuestionnaire, fragmentQuestionnaireEmptyState, layoutQuestionnaire,
          questionnaireProgressBar, scrollViewQuestionnaire);
    }
    // `getResourceName` turns the numeric id into "package:id/name" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
