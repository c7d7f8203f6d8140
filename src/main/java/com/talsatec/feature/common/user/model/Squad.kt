/*
 * Holds a squad's id and name together with the id and name of its organisation.
 */
package com.talsatec.feature.common.user.model

data class Squad(
    val id: Int,
    val name: String,
    val organisationId: Int,
    val organisationName: String,
)
