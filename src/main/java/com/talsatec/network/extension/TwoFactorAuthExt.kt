/*
 * Chooses the two-factor type from the submitted data. A null or blank code means a recovery code
 * is in use; otherwise the type is a normal code.
 */
package com.talsatec.network.extension

import com.talsatec.network.model.TwoFactorAuth
import com.talsatec.network.model.TwoFactorType

fun TwoFactorAuth.toTwoFactorType() : TwoFactorType {
    return if (this.code.isNullOrBlank()) TwoFactorType.RECOVERY_CODE
    else TwoFactorType.CODE
}
