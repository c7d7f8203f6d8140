/*
 * Interface through which a component injects an AssessmentQuestionsActivity.
 */
package com.talsatec.kiosk_android.concussion.ui.activity;

public interface AssessmentQuestionsActivity_GeneratedInjector {
  void injectAssessmentQuestionsActivity(AssessmentQuestionsActivity assessmentQuestionsActivity);
}
