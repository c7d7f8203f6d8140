/*
 * Turns the JSON response of the permissions query into typed objects and back, with one nested
 * adapter per level: Data reads currentUser, CurrentUser reads a permissions list, and Permission
 * reads two strings. Each fromJson loops over selectName, stores the field whose index matches,
 * and stops the loop on any result outside its list. Every field is required, so missingField ends
 * the parse if a value never arrived. For example,
 * {"currentUser":{"permissions":[{"name":"Edit","key":"edit"}]}} yields one Permission with name
 * "Edit" and key "edit".
 */
package com.talsatec.network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.talsatec.network.FetchPermissionsQuery

object FetchPermissionsQuery_ResponseAdapter {
    object Data : Adapter<FetchPermissionsQuery.Data> {
        /**
         * The position of each name here is the index that the when branch below matches, so
         * reordering this list also means renumbering the branches.
         */
        val RESPONSE_NAMES = listOf("currentUser")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchPermissionsQuery.Data {
            var currentUser: FetchPermissionsQuery.CurrentUser? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // obj() wraps the nested adapter so that it reads the braces around the
                    // currentUser object.
                    0 -> currentUser = CurrentUser.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // currentUser stays null only when the response had no such field; the elvis then
            // calls missingField, so the constructor never gets a null.
            return FetchPermissionsQuery.Data(
                    currentUser = currentUser ?: missingField(reader, "currentUser")
                    )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: FetchPermissionsQuery.Data
        ) {
            writer.name("currentUser")
            // The writer emits the same shape that fromJson reads, so a written Data can be read
            // back unchanged.
            CurrentUser.obj().toJson(writer, customScalarAdapters, value.currentUser)
        }
    }

    object CurrentUser : Adapter<FetchPermissionsQuery.CurrentUser> {
        val RESPONSE_NAMES = listOf("permissions")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchPermissionsQuery.CurrentUser {
            var permissions: List<FetchPermissionsQuery.Permission>? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // list() applies the Permission adapter to every array element in order; an
                    // empty array gives an empty list, not a missing field.
                    0 -> permissions = Permission.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FetchPermissionsQuery.CurrentUser(
                    permissions = permissions ?: missingField(reader, "permissions")
                    )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: FetchPermissionsQuery.CurrentUser
        ) {
            writer.name("permissions")
            Permission.obj().list().toJson(writer, customScalarAdapters, value.permissions)
        }
    }

    object Permission : Adapter<FetchPermissionsQuery.Permission> {
        val RESPONSE_NAMES = listOf("name", "key")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchPermissionsQuery.Permission {
            var name: String? = null
            var key: String? = null
            while(true) {
                // Index 0 is "name" and 1 is "key"; fields may come in either order, because each
                // pass of the loop matches by name.
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Either string missing fails the whole parse, so a Permission always holds both
            // values.
            return FetchPermissionsQuery.Permission(
                    name = name ?: missingField(reader, "name"),
                    key = key ?: missingField(reader, "key")
                    )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: FetchPermissionsQuery.Permission
        ) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("key")
            StringAdapter.toJson(writer, customScalarAdapters, value.key)
        }
    }
}
