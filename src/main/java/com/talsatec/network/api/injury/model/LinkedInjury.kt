package com.talsatec.network.api.injury.model

import java.io.Serializable

/**
 * An injury of the athlete that a form can be linked to. injury is the title shown; date or the
 * team name is the line under it, whichever the source gives.
 */
data class LinkedInjury(
    val id: String,
    val injury: String,
    val date: String = "",
    val organisationTeamName: String = "",
    val selected: Boolean = false,
) : Serializable {

    /**
     * For sources that give a team name: date stays empty and selected stays false.
     */
    constructor(id: String, title: String, organisationTeamName: String) :
        this(id = id, injury = title, organisationTeamName = organisationTeamName)
}
