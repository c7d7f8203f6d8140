/*
 * Holds one compile-time MFA code constant in a single object.
 */
package com.talsatec.views.login.utils

import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
object ComposeUtils {
    const val TEST_MFA_CODE = "1234"
}
