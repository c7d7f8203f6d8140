/*
 * Header image settings: whether to use the current organisation's logo, whether the image is
 * hidden, and an optional attachment.
 */
package com.talsatec.data.common.model.forms

import com.google.gson.annotations.SerializedName
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

/**
 * The attachment is nullable because a header image may have none.
 */
@ExcludeFromJacocoGeneratedReport
data class FormHeaderImage(
    @SerializedName("current_organisation_logo")
    val isCurrentOrganisationsLogo: Boolean,
    @SerializedName("hidden")
    val isHidden: Boolean,
    @SerializedName("attachment")
    val attachment: FormImageAttachment?,
)
