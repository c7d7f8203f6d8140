/*
 * Role given to a MedicalExaminer, held as an id and a name.
 */
package com.talsatec.data.common.model.concussion

import java.io.Serializable

data class UserRole(
    val id: Long,
    val name: String,
) : Serializable
