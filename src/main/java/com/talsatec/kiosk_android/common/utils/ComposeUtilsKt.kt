/*
 * Declares private name and avatar constants visible only within this file.
 */
package com.talsatec.kiosk_android.common.utils

private const val TEST_FIRST_NAME = "David"
private const val TEST_LAST_NAME = "Jones"
private const val TEST_AVATAR_URL = "http://image.com"
