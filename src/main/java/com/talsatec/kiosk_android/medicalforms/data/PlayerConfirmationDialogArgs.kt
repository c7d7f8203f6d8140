/*
 * Carries a player's id, avatar URL, full name, position and a linked-injury flag as a Parcelable,
 * so it can be passed inside a Bundle. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order.
 */
package com.talsatec.kiosk_android.medicalforms.data

import android.os.Parcel
import android.os.Parcelable

data class PlayerConfirmationDialogArgs(
    val playerId: Int,
    val playerAvatarUrl: String,
    val playerFullName: String,
    val playerPosition: String,
    val linkedInjuryRequired: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(playerId)
        dest.writeString(playerAvatarUrl)
        dest.writeString(playerFullName)
        dest.writeString(playerPosition)
        // The Boolean is stored as an int, 1 or 0. On reading, any nonzero value becomes true.
        dest.writeInt(if (linkedInjuryRequired) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PlayerConfirmationDialogArgs> {
        /**
         * Reads the fields in the same order they were written. A null string makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): PlayerConfirmationDialogArgs {
            return PlayerConfirmationDialogArgs(
                playerId = parcel.readInt(),
                playerAvatarUrl = parcel.readString()!!,
                playerFullName = parcel.readString()!!,
                playerPosition = parcel.readString()!!,
                linkedInjuryRequired = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<PlayerConfirmationDialogArgs?> {
            return arrayOfNulls(size)
        }
    }
}
