package com.talsatec.network.model

/**
 * The servers of each region. Every region points at the one backend named by the system
 * property "talsatec.backend.url", by default the local stand-in.
 */
enum class Environment {
    STAGING;

    /**
     * Read on each access, so a changed property applies to the next request.
     */
    val type: Regions get() = Regions.allAt(System.getProperty(BACKEND_URL_PROPERTY) ?: DEFAULT_BACKEND_URL)

    data class Regions(
        val us: NetworkURL,
        val europe: NetworkURL,
        val nflEast: NetworkURL,
        val gov: NetworkURL,
    ) {
        companion object {
            /**
             * All four regions share one NetworkURL built from the same base address.
             */
            fun allAt(baseUrl: String): Regions = NetworkURL.at(baseUrl).let { Regions(it, it, it, it) }
        }
    }
}

private const val BACKEND_URL_PROPERTY = "talsatec.backend.url"
private const val DEFAULT_BACKEND_URL = "http://localhost:8080/"
