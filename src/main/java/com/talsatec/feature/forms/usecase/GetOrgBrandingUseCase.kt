/*
 * Builds the branding shown in a form's header from the form's latest template version config,
 * returning null when the feature flag is off, the header config is absent or the header is
 * hidden. Header text, image, layout and background colour are each mapped into the view-layer
 * OrgBranding model. Colours are parsed from hex with fallbacks, and the image URL comes from
 * either the organisation logo or the header's attachment.
 */
package com.talsatec.feature.forms.usecase

import androidx.compose.ui.graphics.Color
import com.talsatec.data.common.model.forms.Form
import com.talsatec.data.common.provider.IAppResourceProvider
import com.talsatec.feature.common.user.IOrgSquadManager
import com.talsatec.feature.forms.extension.hexaToComposeColor
import com.talsatec.feature.forms.featureflags.LocalFormFeatureFlags
import com.talsatec.views.templateui.R
import com.talsatec.views.templateui.model.OrgBranding
import com.talsatec.views.templateui.model.OrgBrandingImage
import com.talsatec.views.templateui.model.OrgBrandingLayout
import com.talsatec.views.templateui.model.OrgBrandingText
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetOrgBrandingUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val localFormFeatureFlags: LocalFormFeatureFlags,
    private val orgSquadManager: IOrgSquadManager,
    private val appResourceProvider: IAppResourceProvider
) {
    /**
     * Runs on the injected dispatcher and resolves to an OrgBranding or null.
     */
    suspend operator fun invoke(form: Form) = withContext(dispatcher) {
        // When this flag is false the block is skipped and execution reaches the trailing null.
        if (localFormFeatureFlags.isOrgBrandingAvailable) {
            return@withContext form.formTemplate.lastTemplateVersion.config?.formHeader?.let {
                // A hidden header turns the chain into null, so no branding is produced even if
                // text or image are visible.
                if (!it.isHidden) {
                    it
                } else null
            }?.let {
                OrgBranding(
                    text = it.formHeaderText.let { headerText ->
                        OrgBrandingText(
                            text = headerText.content,
                            textColor = headerText.color.hexaToComposeColor(
                                defaultColor = Color(appResourceProvider.getColor(R.color.grey_300))
                            ),
                            isVisible = !headerText.isHidden,
                        )
                    },
                    image = it.formHeaderImage.let { headerImage ->
                        OrgBrandingImage(
                            imageUrl = if (headerImage.isCurrentOrganisationsLogo) {
                                // Uses the thumbnail logo of the first organisation with squads;
                                // if there is none, the chain yields null.
                                orgSquadManager.getFirstOrgWithSquads()?.thumbnailLogoUrl
                            } else {
                                // A null attachment or URL also yields null, and orEmpty below
                                // turns either null into an empty string.
                                headerImage.attachment?.url
                            }.orEmpty(),
                            isVisible = !headerImage.isHidden,
                        )
                    },
                    layout = OrgBrandingLayout.fromLayout(
                        it.layout
                    ),
                    backgroundColor = it.formHeaderColor.color.hexaToComposeColor(
                        defaultColor = Color.Transparent
                    )
                )
            }
        }
        // Reached only when the flag is off, because the flagged branch returns early.
        null
    }
}
