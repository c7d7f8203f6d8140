/*
 * Maps a Gson login error code value to LoginErrorCode: a primitive goes through fromType by its
 * string form, and null or any object or array becomes UNKNOWN.
 */
package com.talsatec.network.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.talsatec.network.model.LoginErrorCode
import java.lang.reflect.Type

class LoginErrorCodeGsonAdapter : JsonDeserializer<LoginErrorCode> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LoginErrorCode {
        return if (json?.isJsonPrimitive == true) {
            LoginErrorCode.fromType(json.asString)
        } else {
            LoginErrorCode.UNKNOWN
        }
    }
}
