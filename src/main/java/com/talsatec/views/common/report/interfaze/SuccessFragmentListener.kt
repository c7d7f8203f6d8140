package com.talsatec.views.common.report.interfaze

interface SuccessFragmentListener {
    fun animateSuccessTick(warningMessage: String?)
    fun didAnimateSuccessTick()
}
