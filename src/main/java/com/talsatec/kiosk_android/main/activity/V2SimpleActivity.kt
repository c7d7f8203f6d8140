package com.talsatec.kiosk_android.main.activity

import com.talsatec.kiosk_android.base.BaseActivity

/**
 * Base of the activities that set up their own layout and toolbar, such as the main shell; logout,
 * the user and the shared launch helpers come from [BaseActivity].
 */
open class V2SimpleActivity : BaseActivity()
