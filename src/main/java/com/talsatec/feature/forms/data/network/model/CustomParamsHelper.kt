package com.talsatec.feature.forms.data.network.model

/**
 * Reads the element settings that arrive in a form element's custom_params.
 */
object CustomParamsHelper {

    /**
     * A group's kind; a DATE_RANGE group holds a start and an end date.
     */
    data class Group(val type: Type?) {
        enum class Type(val id: String) {
            DATE_RANGE("date_range");
        }

        companion object {
            /**
             * A null map, or a missing, non-string or unknown "type", gives a null type instead of
             * throwing.
             */
            fun parse(customParams: Map<String, Any?>?) = Group(
                type = Type.entries.firstOrNull { it.id == customParams?.get("type") }
            )
        }
    }

    /**
     * Where a single choice gets its options: from a named data source, filtered by the answer
     * of another single choice (parentElementId), and their parameters taken from the form key
     * (athlete_id).
     */
    data class SingleChoice(
        val dataSource: String?,
        val parentElementId: String?,
        val dataSourceParams: List<String>,
    ) {
        companion object {
            /**
             * Wrongly typed values read as null; a missing list becomes empty, and non-string
             * entries are dropped, so ["athlete_id", 3] gives ["athlete_id"].
             */
            fun parse(customParams: Map<String, Any?>?) = SingleChoice(
                dataSource = customParams?.get("data_source") as? String,
                parentElementId = customParams?.get("parent_element_id") as? String,
                dataSourceParams = (customParams?.get("data_source_params") as? List<*>)
                    ?.filterIsInstance<String>()
                    .orEmpty(),
            )
        }
    }
}
