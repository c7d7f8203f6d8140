/*
 * Counts the requests OkHttp made to reach this response by walking the priorResponse chain. For
 * example, one redirect gives 2.
 */
package com.talsatec.network.extension

import okhttp3.Response

val Response.attempts: Int get() {
    var attempts = 1
    var response = this.priorResponse
    while (response != null) {
        attempts++
        response = response.priorResponse
    }
    return attempts
}
