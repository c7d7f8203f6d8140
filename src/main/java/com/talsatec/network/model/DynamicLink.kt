/*
 * Wraps a link's metadata as a string-to-string map, exposed read-only through Map.
 */
package com.talsatec.network.model

data class DynamicLink(val metadata: Map<String, String>)
