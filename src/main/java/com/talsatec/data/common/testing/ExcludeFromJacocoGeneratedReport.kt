package com.talsatec.data.common.testing

/**
 * Marks the annotated element to be excluded from Jacoco Generated Report
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExcludeFromJacocoGeneratedReport
