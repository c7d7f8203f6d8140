/*
 * Models a memory-list form element whose answers are stored as JSON. MemoryListState wraps a Data
 * value, and the outer form replaces it through abstractCopy. Data cuts rawData into equal
 * full-length lists and keeps one list of correct choices per list, indexed by
 * currentSelectionPage. Every mutate method returns a new Data and never changes the receiver.
 * errorList runs the validators against the current page's selections.
 */
package com.talsatec.kiosk_android.concussion.formbuilder.states

import com.talsatec.kiosk_android.concussion.formbuilder.Validators
import com.talsatec.kiosk_android.concussion.formbuilder.states.BaseState.Validation
import com.talsatec.kiosk_android.concussion.formbuilder.states.BaseState.Validation.State
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlin.math.floor

data class MemoryListState(override val element: Any,
                           override val id: Long,
                           override val value: Data,
                           override val validation: Validation =  Validation(State.NOT_SET),
                           override val validators: List<Validators> = emptyList()
): BaseState<MemoryListState.Data> {
    /**
     * Only value and validation change; element, id and validators carry over into the copy.
     */
    override fun abstractCopy(value: Data, validation: Validation): BaseState<Data> {
        return copy(value = value, validation = validation)
    }

    /**
     * Re-encodes value on every read, so the string always matches the current Data.
     */
    override val data: String get() = value.toJson()

    @Serializable
    data class Data(val listSize: Int,
                    val list: List<Choice>,
                    val listIndex: Int = 0,
                    val rawData: List<Choice>,
                    val currentSelectionPage: Int = 0,
                    val correctSelection: Array<List<Choice>> = emptyArray(),
                    val isEditMode: Boolean = false) {
        fun toJson(): String {
            return Json.encodeToString(Data.serializer(), this)
        }

        @Throws(IndexOutOfBoundsException::class)
        fun mutateList(index: Int = 0, listSize: Int = this.listSize): Data {
            // Trailing items that cannot fill a list are dropped, e.g. 7 choices with listSize 3
            // give chunks of 3, 3 and 1, so only 2 lists remain and index 2 throws. The result
            // resets the page to 0, gives each list an empty selection and turns edit mode off.
            val newList = this.rawData.chunked(listSize).filter { it.size == listSize }
            return Data(listSize, newList[index], index, this.rawData, 0, newCorrectSelectionArray(newList.size), false)
        }

        fun mutateEditMode(isEditMode: Boolean): Data {
            return Data(listSize, list, listIndex, rawData, currentSelectionPage, correctSelection, isEditMode)
        }

        @Throws(IndexOutOfBoundsException::class)
        fun mutateCurrentSelectionPage(page: Int): Data {
            // This equals the number of full lists, e.g. 7 / 3 floors to 2, so only pages 0 and 1
            // pass the check.
            val maxPage = getAllPossibleListsLength()

            if (page < 0 || page >= maxPage) {
                throw IndexOutOfBoundsException("Page $page out of bounds, must be between 0 and $maxPage inclusive")
            }

            return Data(listSize, list, listIndex, rawData, page, correctSelection, isEditMode)
        }

        @Throws(IllegalArgumentException::class)
        fun mutateAddToCurrentSelection(label: String): Data {
            // The label must be in the list currently shown, not merely somewhere in rawData.
            if (list.none { it.label == label }) {
                throw IllegalArgumentException("Selection item with label $label is not in list")
            }
            // Adding a label that is already selected returns this same instance, so a page never
            // holds duplicates.
            if (correctSelection[currentSelectionPage].any { it.label == label }) {
                return this
            }

            // The entry stored in the selection is the first rawData choice with that label.
            val rawDataItem = rawData.find{ it.label == label } ?: throw IllegalArgumentException("Required value was null.")
            val newList = mutateCorrectSelection(correctSelection[currentSelectionPage] + rawDataItem)

            return Data(listSize, list, listIndex, rawData, currentSelectionPage, newList, isEditMode)
        }

        @Throws(IllegalArgumentException::class)
        fun mutateRemoveFromCurrentSelection(label: String): Data {
            if (list.none { it.label == label }) {
                throw IllegalArgumentException("Selection item with label $label is not in list")
            }
            // Removing a label that is not selected is a no-op and returns this.
            if (correctSelection[currentSelectionPage].none { it.label == label }) {
                return this
            }

            val rawDataItem = rawData.find{ it.label == label } ?: throw IllegalArgumentException("Required value was null.")
            // List minus drops the first element equal to rawDataItem, comparing both value and
            // label.
            val newList = mutateCorrectSelection(correctSelection[currentSelectionPage] - rawDataItem)

            return Data(listSize, list, listIndex, rawData, currentSelectionPage, newList, isEditMode)
        }

        // Builds a new array that shares every page's list except the current one, so the
        // receiver's array stays unchanged.
        private fun mutateCorrectSelection(correctSelectionList: List<Choice>): Array<List<Choice>> {
            return Array(correctSelection.size) { i ->
                if (i == currentSelectionPage) {
                    correctSelectionList
                } else {
                    correctSelection[i]
                }

            }
        }

        // Uses the same chunk-and-filter rule as mutateList and fromRawData, so its size matches
        // getAllPossibleListsLength.
        fun getAllPossibleLists(): List<List<Choice>> {
            return rawData.chunked(listSize).filter { it.size == listSize }
        }

        fun getAllPossibleListsLength(): Int {
            return floor(rawData.size / listSize.toDouble()).toInt()
        }

        // listIndex and isEditMode are not part of equality; the array is compared by content
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Data

            if (listSize != other.listSize) return false
            if (list != other.list) return false
            if (rawData != other.rawData) return false
            if (currentSelectionPage != other.currentSelectionPage) return false
            if (!correctSelection.contentEquals(other.correctSelection)) return false

            return true
        }

        // Uses the same fields as equals, so instances that differ only in listIndex or isEditMode
        // hash alike.
        override fun hashCode(): Int {
            var result = listSize
            result = 31 * result + list.hashCode()
            result = 31 * result + rawData.hashCode()
            result = 31 * result + currentSelectionPage
            result = 31 * result + correctSelection.contentHashCode()
            return result
        }

        @Serializable
        data class Choice(val value: String, val label: String)

        companion object {
            private fun newCorrectSelectionArray(length: Int): Array<List<Choice>> {
                return Array(length) {
                    emptyList()
                }
            }
            fun fromRawData(listSize: Int, rawData: List<Choice>): Data {
                val newList = rawData.chunked(listSize).filter { it.size == listSize }
                // Starts on the first full list and throws IndexOutOfBoundsException when rawData
                // holds fewer than listSize choices.
                return  Data(listSize, newList[0], 0, rawData, 0, newCorrectSelectionArray(newList.size), false)
            }

            fun fromJson(json: String): Data = Json.decodeFromString(Data.serializer(),json)
        }
    }

    /**
     * Every validator runs in order, and the message of each one that fails is collected, so an
     * empty result means all passed.
     */
    override fun errorList(): List<String> {

        val errorList = mutableListOf<String>()
        validators.forEach {
            val isValid = when(it){
                is Validators.Required -> {
                    // Passes when the current page has at least one selection, and throws if
                    // correctSelection has no entry for that page.
                    value.correctSelection[value.currentSelectionPage].isNotEmpty()
                }
                is Validators.Custom -> {
                    it.function.invoke(value)
                }
                else -> {
                    // Validator types other than Required and Custom fail loudly instead of being
                    // skipped silently.
                    throw IllegalStateException(
                        "${it::class.simpleName} validator cannot be called. Did you mean Validators.Custom?"
                    )
                }
            }
            if (!isValid){
                errorList.add(it.message)
            }
        }

        return errorList
    }
}
