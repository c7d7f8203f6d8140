package com.talsatec.feature.forms.data.network.exception

/**
 * The form's template changed while answers of its older version were stored; those answers were
 * dropped. A checked exception, so it is caught apart from IO and runtime errors.
 */
class FormDataVersionConflictException(message: String) : Exception(message)
