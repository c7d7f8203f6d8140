/*
 * The two kinds of second factor TwoFactorAuth can carry.
 */
package com.talsatec.network.model

enum class TwoFactorType {
    CODE, RECOVERY_CODE,
}
