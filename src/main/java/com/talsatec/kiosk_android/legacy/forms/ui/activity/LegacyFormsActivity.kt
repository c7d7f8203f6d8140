/*
 * Hosts the legacy forms list by placing a LegacyFormsFragment into the container of the shared
 * base layout.
 */
package com.talsatec.kiosk_android.legacy.forms.ui.activity

import android.os.Bundle
import com.talsatec.kiosk_android.base.BaseActivity
import com.talsatec.kiosk_android.legacy.forms.ui.fragment.LegacyFormsFragment
import com.talsatec.views.common.R
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
class LegacyFormsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_base)

        // Only on first creation. After recreation the fragment manager restores the existing
        // fragment, so replacing it again would discard that restored instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, LegacyFormsFragment())
                .commitNow()
        }
    }
}
