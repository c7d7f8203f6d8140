/*
 * Forwards squad-change events and the selected organisation, squad and user ids to the concrete
 * OrgSquadManager. It takes the class rather than IOrgSquadManager because the change subject is
 * declared only on the class.
 */
package com.talsatec.feature.common.user

import io.reactivex.subjects.Subject
import javax.inject.Inject

class UserBoxSubjectProvider @Inject constructor(val orgSquadManager: OrgSquadManager) : IUserBoxSubjectProvider {

    override val selectedSquadChangeSubject: Subject<Int>
        get() = orgSquadManager.selectedSquadChangeSubject

    override fun getCurrentlySelectedOrgId(): Int = orgSquadManager.getCurrentlySelectedOrgId()

    override fun getCurrentlySelectedSquadId(): Int = orgSquadManager.getCurrentlySelectedSquadId()

    override fun getUserId(): Int = orgSquadManager.getUserId()

}
