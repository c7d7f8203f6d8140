/*
 * Builds the forms feature's object graph by hand for tests: a forms database named by the test, a
 * forms API client that calls BackendStandIn with a token issued for the examiner, and the mapping
 * managers and use cases layered on top. Construction order matters, because each val uses those
 * declared above it. Collaborators the tests do not use are replaced by objects that throw when
 * called, so an unexpected call fails loudly.
 */
package com.talsatec.feature.forms

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.talsatec.data.common.model.Organisation
import com.talsatec.data.common.model.User
import com.talsatec.data.common.provider.IAppResourceProvider
import com.talsatec.feature.forms.data.network.FormsStore
import com.talsatec.feature.forms.data.network.KitmanFormsApi
import com.talsatec.network.common.api.ApiProvider
import com.talsatec.network.common.api.AsyncApiProvider
import com.talsatec.network.common.api.NullableBox
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import com.talsatec.feature.common.user.IOrgSquadManager
import com.talsatec.feature.common.utils.CurrentTimeProvider
import com.talsatec.feature.forms.data.db.FormDatabaseController
import com.talsatec.feature.forms.data.network.AwsApi
import com.talsatec.feature.forms.data.network.AwsStore
import com.talsatec.feature.forms.data.network.IAthleteStore
import com.talsatec.feature.forms.data.network.IFormsStore
import com.talsatec.feature.forms.data.network.KitmanFormsApiBuilder
import com.talsatec.feature.forms.data.network.model.GetAthleteResponse
import com.talsatec.feature.forms.featureflags.LocalFormFeatureFlags
import com.talsatec.feature.forms.usecase.ApplyConditionalsUseCase
import com.talsatec.feature.forms.usecase.GetAttachmentMetadataUseCase
import com.talsatec.feature.forms.usecase.GetCachedAnswersUseCase
import com.talsatec.feature.forms.usecase.GetCachedStatesUseCase
import com.talsatec.feature.forms.usecase.GetDataSourceChoicesUseCase
import com.talsatec.feature.forms.usecase.GetInjuryExtraAssociationUseCase
import com.talsatec.feature.forms.usecase.GetNextSingleChoiceListUseCase
import com.talsatec.feature.forms.usecase.GetNextSingleChoiceMappedUseCase
import com.talsatec.feature.forms.usecase.GetOrgBrandingUseCase
import com.talsatec.feature.forms.usecase.GetSectionUseCase
import com.talsatec.feature.forms.usecase.GetUpdatedNextSingleChoiceListUseCase
import com.talsatec.feature.forms.usecase.GetUpdatedStateMenuCountUseCase
import com.talsatec.feature.forms.usecase.PostFormAndAttachmentsUseCase
import com.talsatec.feature.forms.usecase.SaveFormAnswersUseCase
import com.talsatec.feature.forms.usecase.UpdateFormAnswersUseCase
import com.talsatec.feature.forms.usecase.UpdateSingleChoiceListRecursivelyUseCase
import com.talsatec.feature.forms.usecase.UploadAttachmentUseCase
import com.talsatec.feature.forms.usecase.UploadPresignedAttachmentUseCase
import com.talsatec.feature.forms.usecase.ValidateFormsUseCase
import com.talsatec.feature.forms.viewmodel.mapping.FormPostHelper
import com.talsatec.feature.forms.viewmodel.mapping.OverviewMappingManager
import com.talsatec.feature.forms.viewmodel.mapping.SectionStateMappingManager
import com.talsatec.stubs.backend.BackendStandIn
import com.talsatec.views.common.resources.StringResourcesUtil
import com.talsatec.views.templateui.usecase.GetMimeTypeFromFileUseCase
import com.talsatec.views.templateui.utils.StatesHelper
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import retrofit2.Retrofit

/**
 * The forms classes wired as the app's component wires them, against the backend stand-in and a
 * forms database of the test's own, for a signed-in examiner of the stand-in's organisation.
 */
class FormsTestGraph(val backend: BackendStandIn, databaseName: String) {
    val application: Application = ApplicationProvider.getApplicationContext()
    private val io = Dispatchers.IO
    val formDatabaseController = FormDatabaseController(application, databaseName)
    /**
     * Asks the backend for a token for the user whose id is EXAMINER_ID. first throws during
     * construction if the backend has no such user.
     */
    private val token = backend.issue(backend.users.first { it.get("id").asInt == EXAMINER_ID })

    /**
     * The signed-in user mirrors that examiner and belongs to exactly one organisation, ORG_ID.
     */
    private val user = User(
        EXAMINER_ID, EXAMINER_ID.toString(), "Examiner", "Test", null, null,
        listOf(Organisation(ORG_ID, "Organisation", emptyList(), null)),
    )
    private val userProvider = object : ApiProvider.NullableBoxSubjectProvider<User> {
        // A BehaviorSubject seeded with the user, so every subscriber gets the signed-in user at
        // once.
        private val subject = BehaviorSubject.createDefault(NullableBox.set(user))
        override fun nullableBoxSubject(): Subject<NullableBox<User>> = subject
    }
    private val formsApiProvider = AsyncApiProvider(
        object : ApiProvider.ApiCreator<KitmanFormsApi, User> {
            // Ignores the user passed in and always builds the client for ORG_ID and SQUAD_ID
            // against the backend URL with the examiner's token.
            override fun createApi(value: User?) = KitmanFormsApiBuilder(backend.url, "forms-test", token).createApi(ORG_ID, SQUAD_ID)
        },
        userProvider,
    )
    /**
     * One forms store shared by every mapping manager and use case below, so all of them read
     * through the same store and database.
     */
    val formsStore: IFormsStore = FormsStore(formsApiProvider, formDatabaseController, userProvider, io)

    /**
     * Resolves colours and strings directly from the application's resources.
     */
    private val appResourceProvider = object : IAppResourceProvider {
        override fun getColor(colorResId: Int) = application.getColor(colorResId)
        override fun getString(stringResId: Int) = application.getString(stringResId)
        override fun getString(stringResId: Int, vararg args: Any) = application.getString(stringResId, *args)
    }

    /**
     * A dynamic proxy whose every method throws. Branding is switched off in the flags below, and
     * any call that still reaches this manager fails the test with "branding is off".
     */
    private val unusedOrgSquadManager = Proxy.newProxyInstance(
        IOrgSquadManager::class.java.classLoader, arrayOf(IOrgSquadManager::class.java)
    ) { _, _, _ -> error("branding is off") } as IOrgSquadManager

    val overviewMappingManager = OverviewMappingManager(
        formsStore, io,
        GetOrgBrandingUseCase(io, LocalFormFeatureFlags(isAthletesFilteredAllowed = false, isOrgBrandingAvailable = false), unusedOrgSquadManager, appResourceProvider),
        appResourceProvider,
    )
    /**
     * Section mapping takes the overview manager, so it must be built after it. Data-source
     * choices come from the same store.
     */
    val sectionStateMappingManager = SectionStateMappingManager(
        formsStore, overviewMappingManager, StringResourcesUtil(application), StatesHelper(application, Gson()),
        GetDataSourceChoicesUseCase(io, formsStore),
    )
    /**
     * One conditionals use case is shared by saving, the next-choice list and cached states.
     */
    private val applyConditionalsUseCase = ApplyConditionalsUseCase(io, sectionStateMappingManager)
    /**
     * Uses the real clock, so saved answers carry the current time. The re-entry text test depends
     * on this.
     */
    val saveFormAnswersUseCase = SaveFormAnswersUseCase(io, applyConditionalsUseCase, formDatabaseController, CurrentTimeProvider())
    val getUpdatedStateMenuCountUseCase = GetUpdatedStateMenuCountUseCase(io, sectionStateMappingManager, formDatabaseController)
    /**
     * Whole-form validation builds on the menu counts, so both work from the same stored answers.
     */
    val validateFormsUseCase = ValidateFormsUseCase(io, overviewMappingManager, getUpdatedStateMenuCountUseCase)
    /**
     * Section loading gets its own next-choice chain. The mapped and recursive-update use cases
     * are built again for the updated list below rather than shared.
     */
    val getSectionUseCase = GetSectionUseCase(
        io, formDatabaseController, sectionStateMappingManager, saveFormAnswersUseCase,
        GetNextSingleChoiceListUseCase(
            io, applyConditionalsUseCase, GetNextSingleChoiceMappedUseCase(io), UpdateSingleChoiceListRecursivelyUseCase(io)
        ),
    )
    val getUpdatedNextSingleChoiceListUseCase = GetUpdatedNextSingleChoiceListUseCase(
        io, GetNextSingleChoiceMappedUseCase(io), UpdateSingleChoiceListRecursivelyUseCase(io),
        UpdateFormAnswersUseCase(io, saveFormAnswersUseCase, formDatabaseController),
    )
    /**
     * Cached states feed both the answers step and the injury association step of the post helper.
     */
    private val getCachedStatesUseCase = GetCachedStatesUseCase(
        io, formDatabaseController, overviewMappingManager, sectionStateMappingManager, applyConditionalsUseCase
    )
    /**
     * A plain Retrofit client with no converter, pointed at the backend URL and used by the store
     * that performs presigned uploads.
     */
    private val awsApi = Retrofit.Builder().baseUrl(backend.url).build().create(AwsApi::class.java)
    /**
     * Posting chains answer collection, attachment metadata and uploads. The presigned path finds
     * each file's MIME type through GetMimeTypeFromFileUseCase.
     */
    val postFormAndAttachmentsUseCase = PostFormAndAttachmentsUseCase(
        io,
        FormPostHelper(
            GetCachedAnswersUseCase(io, formDatabaseController, getCachedStatesUseCase),
            GetInjuryExtraAssociationUseCase(io, getCachedStatesUseCase),
            GetAttachmentMetadataUseCase(io),
            CurrentTimeProvider(),
            object : IAthleteStore {
                // Fails the test if posting ever asks for the athlete list.
                override suspend fun getAllAthletes(): GetAthleteResponse = error("not used")
            },
        ),
        formsStore,
        UploadPresignedAttachmentUseCase(io, GetMimeTypeFromFileUseCase(application), formsStore, AwsStore(io, awsApi)),
        UploadAttachmentUseCase(io, formsStore),
    )

    /**
     * Fixed ids shared by the tests and the token lookup. They must match the users and forms that
     * BackendStandIn serves.
     */
    companion object {
        const val ORG_ID = 101
        const val SQUAD_ID = 11
        const val EXAMINER_ID = 2
        const val ATHLETE_ID = 2001
        const val GENERAL_MEDICAL_FORM_ID = 801
        const val MATCH_INJURY_FORM_ID = 802
    }
}
