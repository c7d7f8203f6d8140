package com.talsatec.kiosk_android.concussion.formbuilder.states
