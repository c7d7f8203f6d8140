/*
 * Pairs each form element kind with its namespaced type string; by those strings, Section is a
 * layout, DigitsBackwards a custom element and the rest are inputs.
 */
package com.talsatec.kiosk_android.concussion.data.network

enum class ElementType(val id: String) {
    Section("Forms::Elements::Layouts::Section"),
    Boolean("Forms::Elements::Inputs::Boolean"),
    Range("Forms::Elements::Inputs::Range"),
    Number("Forms::Elements::Inputs::Number"),
    Text("Forms::Elements::Inputs::Text"),
    SingleChoice("Forms::Elements::Inputs::SingleChoice"),
    MultipleChoice("Forms::Elements::Inputs::MultipleChoice"),
    DigitsBackwards("Forms::Elements::Customs::DigitsBackwards"),
    Attachment("Forms::Elements::Inputs::Attachment")
}
