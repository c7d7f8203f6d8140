package com.talsatec.network.odata

/**
 * Builds OData query option values, such as a `$filter` of comparisons joined by `and`.
 */
object ODataHelper {

    /**
     * Expressions render through toString, so they can be spliced straight into a filter string.
     */
    object Filter {
        enum class Join(val operator: String) {
            AND("and"),
            OR("or"),
        }

        /**
         * One comparison of a property with a value; text values are quoted as OData strings.
         */
        sealed class Expression(private val param: String, private val operator: String, private val value: Any) {
            class Equals(param: String, value: Any) : Expression(param, "eq", value)
            class GreaterEqualsThan(param: String, value: Any) : Expression(param, "ge", value)
            class LessEqualsThan(param: String, value: Any) : Expression(param, "le", value)

            /**
             * True when the text property holds [value], ignoring case.
             */
            class Contains(private val param: String, private val value: String) : Expression(param, "", value) {
                /**
                 * Both sides are lowercased, so "Ball" matches "football"; the value is quoted by
                 * literal.
                 */
                override fun toString() = "contains(tolower($param),${literal(value.lowercase())})"
            }

            /**
             * True when the property equals one of [values]; an empty list matches nothing.
             */
            class In(private val param: String, private val values: List<Any>) : Expression(param, "in", values) {
                /**
                 * Each value goes through literal, so [3, 4] gives "Id in (3,4)" and ["a"] gives
                 * "Id in ('a')".
                 */
                override fun toString() = "$param in (${values.joinToString(",") { literal(it) }})"
            }

            /**
             * True when one of [expressions] is.
             */
            class AnyOf(private vararg val expressions: Expression) : Expression("", "or", "") {
                /**
                 * Inside an outer filter each part gets its own parentheses, so the or group stays
                 * together: "(A) and ((X) or (Y))".
                 */
                override fun toString() = filter(Join.OR, *expressions)
            }

            /**
             * For example, Equals("Visible", true) gives "Visible eq true".
             */
            override fun toString() = "$param $operator ${literal(value)}"
        }

        /**
         * The expressions joined with [join], each in parentheses when there are several.
         */
        fun filter(join: Join, vararg expressions: Expression): String =
            if (expressions.size == 1) expressions.first().toString()
            else expressions.joinToString(" ${join.operator} ") { "($it)" }

        /**
         * Single quotes are doubled as OData needs, so O'Neil becomes 'O''Neil'; other values use
         * toString.
         */
        internal fun literal(value: Any): String =
            if (value is String) "'" + value.replace("'", "''") + "'" else value.toString()
    }

    fun orderBy(property: String, descending: Boolean) = if (descending) "$property desc" else "$property asc"
}
