package com.talsatec.data.common.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talsatec.data.common.model.Organisation

/**
 * Stores a user's organisations, with their squads, as one JSON text column.
 */
class OrganisationsConverter {
    /**
     * Created once per converter and reused for both directions.
     */
    private val gson = Gson()

    @TypeConverter
    fun fromOrganisations(organisations: List<Organisation>): String = gson.toJson(organisations)

    /**
     * The TypeToken keeps the element type, so Gson builds Organisation objects instead of maps.
     */
    @TypeConverter
    fun toOrganisations(json: String): List<Organisation> =
        gson.fromJson(json, object : TypeToken<List<Organisation>>() {}.type)
}
