package com.talsatec.network.common.api

/**
 * A value that may be null, with a state that tells "not set yet" (NOT_SET) apart from "set to
 * null" (SET with a null value), so it can travel through Rx subjects, which reject nulls.
 */
data class NullableBox<V>(val value: V?, val state: State) {
    enum class State { SET, NOT_SET }

    companion object {
        /**
         * There is no factory for NOT_SET; build that box with the constructor.
         */
        fun <V> set(value: V?): NullableBox<V> = NullableBox(value, State.SET)
    }
}
