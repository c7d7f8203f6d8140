/*
 * Holds a snackbar message's text, description, type, optional link and optional action. It passes
 * through a Parcel by writing and reading these five fields as strings in one fixed order.
 */
package com.talsatec.views.common.model

import android.os.Parcel
import android.os.Parcelable

data class Message(
    val text: String = "",
    val description: String = "",
    val type: SnackbarType = SnackbarType.ERROR,
    val link: String? = null,
    val action: String? = null
) : Parcelable {
    /**
     * Reads fields in the same order that writeToParcel writes them. Text, description and the
     * type name must be non-null, and the type name must match a SnackbarType constant, or valueOf
     * throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        SnackbarType.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        with(dest) {
            writeString(text)
            writeString(description)
            // The enum is stored by its name, which the constructor above turns back with valueOf.
            writeString(type.name)
            writeString(link)
            writeString(action)
        }
    }

    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            return Message(parcel)
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }
}
