/*
 * Declares a single injection method that takes a QuestionnaireFragment.
 */
package com.talsatec.kiosk_android.legacy.forms.ui.fragment;

public interface QuestionnaireFragment_GeneratedInjector {
  void injectQuestionnaireFragment(QuestionnaireFragment questionnaireFragment);
}
