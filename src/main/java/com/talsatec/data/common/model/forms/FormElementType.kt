/*
 * Maps each kind of form element to the exact type string the server sends, so an element's
 * elementType text can be compared with an entry's id. The entries fall into three families by the
 * id's third segment: seven layouts, eight inputs and one custom element.
 */
package com.talsatec.data.common.model.forms

/**
 * The element types a form can hold, by the type name the server uses.
 */
enum class FormElementType(val id: String) {
    /**
     * A new server type needs its full string, including every :: separator and the letter case,
     * or no entry's id will equal it.
     */
    LayoutsSection("Forms::Elements::Layouts::Section"),
    LayoutsGroup("Forms::Elements::Layouts::Group"),
    LayoutsList("Forms::Elements::Layouts::List"),
    LayoutsContent("Forms::Elements::Layouts::Content"),
    LayoutsMenu("Forms::Elements::Layouts::Menu"),
    LayoutsMenuGroup("Forms::Elements::Layouts::MenuGroup"),
    LayoutsMenuItem("Forms::Elements::Layouts::MenuItem"),
    InputsRange("Forms::Elements::Inputs::Range"),
    InputsBoolean("Forms::Elements::Inputs::Boolean"),
    InputsNumber("Forms::Elements::Inputs::Number"),
    InputsText("Forms::Elements::Inputs::Text"),
    InputsSingleChoice("Forms::Elements::Inputs::SingleChoice"),
    InputsMultipleChoice("Forms::Elements::Inputs::MultipleChoice"),
    InputsAttachment("Forms::Elements::Inputs::Attachment"),
    InputsDateTime("Forms::Elements::Inputs::DateTime"),
    CustomsDigitsBackwards("Forms::Elements::Customs::DigitsBackwards"),
}
