/*
 * Holds the region key name shared by dynamic link handling.
 */
package com.talsatec.network.constants

object DynamicLinkConstants {
    const val REGION = "region"
}
