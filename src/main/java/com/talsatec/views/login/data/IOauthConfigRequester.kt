/*
 * Declares a suspending lookup of an organization's OAuth configuration by numeric id.
 */
package com.talsatec.views.login.data

import com.talsatec.views.login.model.UIOauthConfig

interface IOauthConfigRequester {
    suspend fun getOauthConfig(orgId: Int): UIOauthConfig
}
