/*
 * Exposes squad-change events and the selected organisation, squad and user ids.
 */
package com.talsatec.feature.common.user

import io.reactivex.subjects.Subject

interface IUserBoxSubjectProvider {

    val selectedSquadChangeSubject: Subject<Int>

    fun getCurrentlySelectedOrgId(): Int

    fun getCurrentlySelectedSquadId(): Int

    fun getUserId(): Int

}
