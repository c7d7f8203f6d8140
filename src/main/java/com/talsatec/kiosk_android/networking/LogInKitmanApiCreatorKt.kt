package com.talsatec.kiosk_android.networking
