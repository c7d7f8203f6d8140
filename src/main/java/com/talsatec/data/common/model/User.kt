package com.talsatec.data.common.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The signed-in staff user with the organisations it may act for.
 */
@Entity
data class User(
    @PrimaryKey
    val id: Int,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("firstname")
    val firstName: String,
    @SerializedName("lastname")
    val lastName: String,
    val username: String?,
    @SerializedName("avatar_url")
    val avatarUrl: String?,
    val organisations: List<Organisation>,
)
