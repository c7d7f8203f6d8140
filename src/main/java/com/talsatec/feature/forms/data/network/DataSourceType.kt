/*
 * Maps a data source name to the asset file that answers it.
 */
package com.talsatec.feature.forms.data.network

/**
 * Data sources [MockFormsStore] answers from asset files.
 */
internal enum class DataSourceType(val type: String, val jsonResponseFileName: String) {
    GAME_EVENTS("game_events", "data_source_game_events.json"),
    INJURIES("injuries", "data_source_injuries.json"),
    OTHER("", "data_source.json");

    companion object {
        /**
         * Unknown names fall back to OTHER, as does the empty string. For example, "players" gives
         * data_source.json.
         */
        fun fromType(type: String) = entries.firstOrNull { it.type == type } ?: OTHER
    }
}
