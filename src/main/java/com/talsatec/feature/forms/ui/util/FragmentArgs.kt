package com.talsatec.feature.forms.ui.util

import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.data.db.model.PrePopulateData

/**
 * The form key the fragment was created for; throws when its arguments hold none.
 */
fun Fragment.requireFormKeyFromArgs(): FormKey =
    requireNotNull(BundleCompat.getParcelable(requireArguments(), ARG_FORM_KEY, FormKey::class.java))

/**
 * The answer known before the form opened, if the fragment was given one.
 */
fun Fragment.requirePrepopulateDataFromArgs(): PrePopulateData? =
    BundleCompat.getParcelable(requireArguments(), ARG_PREPOPULATE_DATA, PrePopulateData::class.java)

/**
 * These keys have to match the ones the arguments were written under. requireArguments throws when
 * the fragment has no arguments at all, even for the optional prepopulate data.
 */
private const val ARG_FORM_KEY = "arg_form_key"
private const val ARG_PREPOPULATE_DATA = "arg_prepopulate_data"
