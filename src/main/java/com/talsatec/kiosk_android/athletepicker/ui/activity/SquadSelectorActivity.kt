/*
 * Hosts the squad selector, handing the squad list from the launching intent to a new
 * SquadSelectorFragment on first creation only.
 */
package com.talsatec.kiosk_android.athletepicker.ui.activity

import android.os.Bundle
import com.talsatec.data.common.model.Squad
import com.talsatec.kiosk_android.athletepicker.ui.fragment.SquadSelectorFragment
import com.talsatec.kiosk_android.base.BaseActivity
import com.talsatec.views.common.R
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
class SquadSelectorActivity : BaseActivity() {

    /**
     * The extra must be present and be an ArrayList, or this cast throws. Element types are not
     * checked, so a list holding other objects fails only later, where a Squad is read from it.
     */
    @Suppress("UNCHECKED_CAST")
    private val squadList: ArrayList<Squad> by lazy {
        intent.getSerializableExtra("KEY_EXTRA_SQUAD_LIST") as ArrayList<Squad>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragmentContainer,
                    SquadSelectorFragment.newInstance(squadList),
                )
                .commitNow()
        }
    }
}
