package com.talsatec.feature.forms.data.network.model

import com.talsatec.data.common.model.Athlete
import com.talsatec.data.common.model.Squad

/**
 * The organisation's athletes with the squads they belong to.
 */
data class GetAthleteResponse(
    val athletes: List<Athlete>,
    val squads: List<Squad>,
)
