package com.talsatec.views.login.state

/**
 * One-off requests from the server selection, each handled as it arrives.
 */
sealed interface ServerSelectionEffect {
    /**
     * Open the server selection with [serverName] selected among [serverList].
     */
    data class SelectServer(val serverName: String, val serverList: List<String>) : ServerSelectionEffect
}
