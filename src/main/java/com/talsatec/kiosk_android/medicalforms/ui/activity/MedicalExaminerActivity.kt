/*
 * Hosts the examiner-selection screen. onCreate sets the shared base layout, makes the toolbar an
 * up-enabled action bar titled with the select-examiner label, and adds a MedicalExaminerFragment
 * only on first creation. createExtras packs the assessment-type metadata list and the concussion
 * flag under the same keys that AssessmentTypesFragment reads from its activity's intent.
 */
package com.talsatec.kiosk_android.medicalforms.ui.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.talsatec.kiosk_android.base.BaseActivity
import com.talsatec.kiosk_android.medicalforms.data.AssessmentTypeFetchMetadata
import com.talsatec.kiosk_android.medicalforms.ui.fragment.MedicalExaminerFragment
import com.talsatec.views.common.R
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.resources.android.R as CoreR

@ExcludeFromJacocoGeneratedReport
class MedicalExaminerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        setUpToolbar()
        // A non-null saved state means the fragment manager has already restored the fragment, so
        // replacing it again would discard that restored instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, MedicalExaminerFragment.newInstance())
                .commitNow()
        }
    }

    private fun setUpToolbar() {
        setSupportActionBar(findViewById<Toolbar>(com.talsatec.kiosk_android.R.id.fragment_toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(CoreR.string.label_select_examiner)
        }
    }

    companion object {

        fun createExtras(
            assessmentTypeFetchMetadataList: List<AssessmentTypeFetchMetadata>,
            isFlowConcussion: Boolean,
        ): Bundle {
            return bundleOf(
                "KEY_EXTRA_IS_FLOW_CONCUSSION" to isFlowConcussion,
            ).apply {
                // The list is stored with putParcelableArrayList because the reader uses
                // getParcelableArrayListExtra. That API takes an ArrayList, hence the copy into
                // one.
                putParcelableArrayList(
                    "KEY_EXTRA_ASSESSMENT_TYPE_FETCH_METADATA_LIST",
                    assessmentTypeFetchMetadataList.toCollection(ArrayList()),
                )
            }
        }
    }
}
