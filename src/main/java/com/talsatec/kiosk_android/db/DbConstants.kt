/*
 * Holds the names of the app's three databases, visible only within this module.
 */
package com.talsatec.kiosk_android.db

internal object DbConstants {
    internal const val APP_DB_NAME = "database-kitman-labs-com.talsatec.kiosk_android"
    internal const val FORM_DB_NAME = "database-kitman-labs-com.talsatec.kiosk_android-form"
    internal const val FORMS_DB_NAME = "database-kitman-labs-com.talsatec.kiosk_android-forms"
}
