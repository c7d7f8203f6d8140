/*
 * Single callback telling the host which squad was chosen.
 */
package com.talsatec.kiosk_android.legacy.forms.interfaze;

import com.talsatec.data.common.model.Squad;

public interface SquadListener {
    void didSelectSquad(Squad selectedSquad);
}
