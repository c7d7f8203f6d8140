// Stand-in for LaunchDarkly's Android client SDK, which the registry does not serve: only the members the app calls.
package com.launchdarkly.sdk

/** Who flags are evaluated for: a kind, a key and string attributes. */
class LDContext private constructor(val kind: String, val key: String, val attributes: Map<String, String>) {

    class ContextBuilder internal constructor(private val key: String) {
        private var kind = "user"
        private val attributes = linkedMapOf<String, String>()

        fun kind(kind: String) = apply { this.kind = kind }
        fun set(name: String, value: String) = apply { attributes[name] = value }
        /**
         * Skips the SDK's key and kind validation.
         */
        fun build() = LDContext(kind, key, attributes.toMap())
    }

    companion object {
        @JvmStatic
        fun builder(key: String) = ContextBuilder(key)
    }
}
