/*
 * Holds a form's fields and hands back updated copies rather than changing them in place.
 * mutateFieldValue replaces a field's value and by default revalidates it, while toValidated
 * revalidates every field. isValid reads the stored validation, and getData collects each field's
 * data keyed by id.
 */
package com.talsatec.kiosk_android.concussion.formbuilder.states

data class FormState<T: BaseState<*>>(
    val id: Int,
    val tag: String?,
    val fields: List<BaseState<*>>
) {
    inline fun <reified U : BaseState<*>>getFieldById(id: Long): BaseState<*>? {
        // Filters by the reified type before matching the id, so a field of another type with the
        // same id is not found; the first match wins.
        return fields.filterIsInstance<U>().find { it.id == id }
    }

    @Deprecated(message = "Prefer mutation", replaceWith = ReplaceWith("toValidated()"))
    fun validate(): Boolean {
        return fields.map { it.validate() }.all { it }
    }

    @Suppress("UNCHECKED_CAST")
    fun toValidated(): FormState<BaseState<*>> {
        val mapped = fields.map { it.toValidated() }
        return copy(fields = mapped) as FormState<BaseState<*>>
    }

    fun isValid(): Boolean {
        // Only stored validation is read, so a field that was never validated (NOT_SET) makes this
        // false until toValidated runs. A form with no fields gives true.
        return fields.all { it.validation.state == BaseState.Validation.State.VALID }
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(ClassCastException::class)
    fun <U> mutateFieldValue(id: Long, value: U, validate: Boolean = true): FormState<BaseState<*>> {
        // Every field with a matching id is replaced, and when validate is false the previous
        // validation is carried over unchanged.
        val mutated = fields.map { field ->
            when(field.id == id) {
                true -> {
                    (field as BaseState<U>).abstractCopy(value, field.validation).let { new ->
                        if(validate) {
                            new.toValidated()
                        } else {
                            new
                        }
                    }
                }
                false -> field
            }
        }
        return copy(
            fields = mutated
        ) as FormState<BaseState<*>>
    }

    fun getData(): Map<Long, String> {
        // Fields whose data is null are left out, and with duplicate ids the later field's data
        // wins.
        return fields.mapNotNull { field ->
            field.data?.let { data ->
                field.id to data
            }
        }.toMap()
    }
}
