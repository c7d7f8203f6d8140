/*
 * Top-level wrappers for the two list count extensions, callable from Java as static methods of
 * QuestionCountFunctions.
 */
@file:JvmName("QuestionCountFunctions")

package com.talsatec.feature.forms.ui.model.section

fun countQuestionsCountable(elements: List<BaseElement>): Int = elements.countQuestionsCountable()

fun countQuestionsValid(elements: List<BaseElement>): Int = elements.countQuestionsValid()
