/*
 * Entry point installed in the activity component. Hilt_ReportsActivity casts the activity's
 * component to this type and calls injectReportsActivity once to fill the activity's injected
 * fields.
 */
package com.talsatec.kiosk_android.legacy.forms.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReportsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ReportsActivity_GeneratedInjector {
  void injectReportsActivity(ReportsActivity reportsActivity);
}
