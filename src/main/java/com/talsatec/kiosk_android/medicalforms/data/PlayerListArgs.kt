/*
 * Holds the arguments for a player list screen: the form id and name, its examiner, an event label
 * and value, an optional element tag, the form type and an athletes-filtered flag. It is a
 * Parcelable, so writeToParcel and createFromParcel must keep one field order.
 */
package com.talsatec.kiosk_android.medicalforms.data

import android.os.Parcel
import android.os.Parcelable
import com.talsatec.data.common.model.concussion.MedicalExaminer
import java.io.Serializable

data class PlayerListArgs(
    val formId: Int,
    val formName: String,
    val medicalExaminer: MedicalExaminer,
    val eventLabel: String = "",
    val eventValue: String = "",
    val prePopulateElementTag: String? = null,
    val formType: FormType = FormType.NotConcussion,
    val isAthletesFiltered: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(formId)
        dest.writeString(formName)
        // The examiner is cast to Serializable before writing. The cast throws ClassCastException
        // if the runtime object is not Serializable.
        dest.writeSerializable(medicalExaminer as Serializable)
        dest.writeString(eventLabel)
        dest.writeString(eventValue)
        dest.writeString(prePopulateElementTag)
        // writeParcelable also records the object's class name. Reading it back therefore needs a
        // class loader, which createFromParcel supplies.
        dest.writeParcelable(formType as Parcelable, flags)
        dest.writeInt(if (isAthletesFiltered) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PlayerListArgs> {
        override fun createFromParcel(parcel: Parcel): PlayerListArgs {
            return PlayerListArgs(
                formId = parcel.readInt(),
                formName = parcel.readString()!!,
                medicalExaminer = parcel.readSerializable() as MedicalExaminer,
                eventLabel = parcel.readString()!!,
                eventValue = parcel.readString()!!,
                prePopulateElementTag = parcel.readString(),
                formType = parcel.readParcelable<Parcelable>(PlayerListArgs::class.java.classLoader) as FormType,
                isAthletesFiltered = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PlayerListArgs?> {
            return arrayOfNulls(size)
        }
    }
}
