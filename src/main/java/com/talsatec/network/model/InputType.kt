/*
 * Lists the kinds of input a field can take, each tied to the string that names it.
 */
package com.talsatec.network.model

enum class InputType(val type: String = "") {
    NUMBER("Number"),
    TEXT("Text"),
    RADIO_RANGE("RadioRange"),
    SINGLE_SELECT_OPTIONS("SingleSelectOptions"),
    MULTI_SELECT_OPTIONS("MultiSelectOptions"),
    RADIO_OPTIONS("RadioOptions"),
    TRAFFIC_LIGHT("TrafficLight"),
    LIGHT_AND_TEXT("LightAndText"),
    INFORMATION_AREA("InformationArea"),
    /**
     * UNKNOWN takes the default type and is also the fallback for strings that match no entry.
     */
    UNKNOWN();

    companion object {
        /**
         * Rebuilds the lookup map on each call, and matching is exact, so "Text" gives TEXT but
         * "text" gives UNKNOWN.
         */
        fun fromType(type: String) = entries.associateBy { it.type }[type] ?: UNKNOWN
    }
}
