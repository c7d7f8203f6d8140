/*
 * Callbacks a forms screen makes on its host: opening passes or the well-being questionnaire,
 * showing progress or a body map, and, through SquadListener, squad selection.
 */
package com.talsatec.kiosk_android.legacy.forms.interfaze;

import android.view.View;

public interface Bridge extends SquadListener {

    enum Action {
        BACK_TO_HOME
    }

    void openPasses();

    void openWellBeingQuestionnaire();

    void sessionRefreshed();

    void showProgress(boolean show, View viewToHide);

    void showProgress(boolean show);

    void showBodyMap(int indicationType);

    void showBodyMap(String muscleName, int templateId, int indicationType);
}
