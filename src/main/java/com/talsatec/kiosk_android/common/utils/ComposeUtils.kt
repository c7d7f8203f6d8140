/*
 * Builds model instances for previews and UI tests through factory functions whose every field has
 * a default, so a caller overrides only the values a case depends on. The functions share no
 * state, and each call constructs a new object. createMedicalExaminer uses the output of
 * createUserRole as its default role, so changing one default also changes the other.
 */
package com.talsatec.kiosk_android.common.utils

import com.talsatec.data.common.model.AssessmentConfig
import com.talsatec.data.common.model.AssessmentType
import com.talsatec.data.common.model.concussion.MedicalExaminer
import com.talsatec.data.common.model.concussion.UserRole
import com.talsatec.network.api.injury.model.LinkedInjury
import com.talsatec.views.templateui.compose.AthleteItemStatus
import com.talsatec.views.templateui.model.AthleteItem
import com.talsatec.views.templateui.model.Choice
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

/**
 * Provides mock data for @Previews/UI tests
 */
@ExcludeFromJacocoGeneratedReport
object ComposeUtils {
    fun createChoice(label: String = "Choice", value: String = "1234") =
        Choice(label = label, value = value)

    fun createAthleteItem(
        id: Int = 1,
        userId: Int = 2,
        avatarUrl: String = "https://test.image.com",
        fullName: String = "David Jones",
        position: String = "Goalkeeper",
        status: AthleteItemStatus.Completed = AthleteItemStatus.Completed(true),
    ): AthleteItem {
        // The with block returns its receiver unchanged, so the result is just the constructed
        // AthleteItem; status defaults to a completed state built with true.
        return with(
            AthleteItem(
                id = id,
                userId = userId,
                avatarUrl = avatarUrl,
                fullName = fullName,
                position = position,
                status = status,
            )
        ) {
            this
        }
    }

    fun createUserRole(
        id: Long = 1,
        name: String = "admin"
    ): UserRole {

        return UserRole(
            id = id,
            name = name
        )
    }

    /**
     * userRole is nullable, so passing null builds an examiner with no role, while omitting it
     * uses the admin role from createUserRole.
     */
    fun createMedicalExaminer(
            id: Int = 1,
            firstName: String = "David",
            lastName: String = "Jones",
            userRole: UserRole? = createUserRole(),
            avatarURL: String = "http://image.com"
    ): MedicalExaminer {

        return MedicalExaminer(
            id = id,
            firstName = firstName,
            lastName = lastName,
            userRole = userRole,
            avatarURL = avatarURL
        )
    }

    /**
     * date is a plain string passed through as given, with no parsing or format check; selected
     * defaults to false so items start unselected.
     */
    fun createLinkedInjury(
            id: String = "106005",
            injury: String = "Ankle lateral ligament",
            date: String = "1 Jun 2023",
            selected: Boolean = false,
    ): LinkedInjury {

        return LinkedInjury(
            id = id,
            injury = injury,
            date = date,
            selected = selected
        )
    }

    /**
     * description has no parameter and is always set to an empty string; config defaults to null,
     * and createdAt and updatedAt are passed through as strings.
     */
    fun createAssessmentType(
            id: Int = 1,
            category: String = "medical",
            group: String = "nfl",
            key: String = "medical_exam",
            name: String = "Medical Exam Form",
            formType: String = "medical_exam",
            enabled: Boolean = true,
            createdAt: String = "2022-11-28T16:36:37Z",
            updatedAt: String = "2023-10-12T09:41:46Z",
            config: AssessmentConfig? = null,
    ): AssessmentType {

        // As in createAthleteItem, with returns the constructed AssessmentType unchanged.
        return with(
            AssessmentType(
                    id = id,
                    category = category,
                    group = group,
                    key = key,
                    name = name,
                    description = "",
                    formType = formType,
                    config = config,
                    enabled = enabled,
                    createdAt = createdAt,
                    updatedAt = updatedAt)
        ) {
            this
        }
    }
}
