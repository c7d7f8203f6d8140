/*
 * Runs one section of a form screen. On creation it loads the form data and the requested section,
 * then builds a StateSection with a title, progress metadata and a next-button flag. It applies
 * any pre-populated answer, publishes the section through a LiveData and hides the loading flow
 * when done. Edits arrive through onValueChange and its wrappers; fast text input is first
 * debounced per element tag on an Rx scheduler. Every edit then runs through applyValueChange
 * under one mutex: mutate the current state, refresh next single-choice lists, revalidate, write
 * the touched field and the form's last write time to the database, and publish. Adding and
 * deleting repeatables follow the same mutate, validate and publish path, and failures go out as
 * snackbar effects on a shared flow.
 */
package com.talsatec.feature.forms.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talsatec.feature.common.utils.CurrentTimeProvider
import com.talsatec.feature.forms.data.db.FormDatabaseController
import com.talsatec.feature.forms.data.db.model.FormField
import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.data.db.model.PrePopulateData
import com.talsatec.feature.forms.data.network.exception.FormDataVersionConflictException
import com.talsatec.feature.forms.ui.model.FormRootNode
import com.talsatec.feature.forms.ui.model.menu.MenuItem
import com.talsatec.feature.forms.ui.model.menu.StateMenu
import com.talsatec.feature.forms.ui.model.section.BaseElement
import com.talsatec.feature.forms.ui.model.section.StateSection
import com.talsatec.feature.forms.ui.model.section.countQuestionsCountable
import com.talsatec.feature.forms.ui.model.section.countQuestionsValid
import com.talsatec.feature.forms.ui.model.section.serializeAll
import com.talsatec.feature.forms.ui.model.section.toValidatedElementsUpToLastValid
import com.talsatec.feature.forms.usecase.GetSectionUseCase
import com.talsatec.feature.forms.usecase.GetUpdatedNextSingleChoiceListUseCase
import com.talsatec.feature.forms.usecase.ValidateFormsUseCase
import com.talsatec.feature.forms.viewmodel.mapping.OverviewMappingManager
import com.talsatec.feature.forms.viewmodel.mapping.SectionStateMappingManager
import com.talsatec.feature.forms.viewmodel.section.SectionEffect
import com.talsatec.resources.android.R
import com.talsatec.views.common.model.SnackbarType
import com.talsatec.views.templateui.model.FormValidationType
import com.talsatec.views.templateui.state.LoadingState
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * The five assisted parameters are supplied per screen when the ViewModel is created; the rest
 * come from injection.
 */
class SectionViewModel @AssistedInject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val backgroundScheduler: Scheduler,
    private val overviewMappingManager: OverviewMappingManager,
    private val sectionStateMappingManager: SectionStateMappingManager,
    private val formDatabaseController: FormDatabaseController,
    private val validateFormsUseCase: ValidateFormsUseCase,
    private val getSectionUseCase: GetSectionUseCase,
    private val getUpdatedNextSingleChoiceListUseCase: GetUpdatedNextSingleChoiceListUseCase,
    private val currentTimeProvider: CurrentTimeProvider,
    @Assisted("arg_form_key")
    private val formKey: FormKey,
    @Assisted("arg_section_tag")
    private val sectionTag: String,
    @Assisted("arg_has_menu_overview")
    private val hasMenuOverview: Boolean,
    @Assisted("arg_form_validation_type")
    private val formValidationType: FormValidationType,
    @Assisted("arg_pre_populate_data")
    private val prePopulateData: PrePopulateData?
) : ViewModel() {

    companion object {
        /**
         * Quiet period, in milliseconds, that a fast-input element must stay unchanged before its
         * latest value is applied.
         */
        const val FAST_INPUT_DEBOUNCE_DELAY_MS: Long = 400
        /**
         * createProgressMetaData returns null when the form has this many root nodes or fewer.
         */
        private const val SINGLE_SECTION = 1
        /**
         * With more root nodes than this, progress is shown as an index and a count instead of a
         * list of titles.
         */
        const val MAX_SEQUENTIAL_SECTIONS = 4
    }

    /**
     * The supervisor job keeps one failed launch from cancelling the others; onCleared cancels it,
     * and with it every job started on scope.
     */
    private val viewModelJob = SupervisorJob()
    private val scope = CoroutineScope(dispatcher + viewModelJob)
    /**
     * Maps an element tag to its debounce subject. Entries are created lazily by onValueChange and
     * never removed before onCleared.
     */
    private val fastInputDebounceSubjects = mutableMapOf<String, PublishSubject<ValueUpdate>>()
    /**
     * Serializes applyValueChange so that each edit reads the state written by the one before it.
     */
    private val valueChangeMutex = Mutex()

    /**
     * Holds the debounce subscriptions so onCleared can dispose of them.
     */
    private val disposables = CompositeDisposable()

    /**
     * Stays empty until init posts a section; the later mutations require it to be set.
     */
    private val _stateSectionLiveData = MutableLiveData<StateSection>()
    val stateSectionLiveData: LiveData<StateSection> = _stateSectionLiveData

    /**
     * Uses the default MutableSharedFlow with no replay, so an effect emitted while nothing
     * collects is dropped.
     */
    private val _sectionEffectFlow by lazy { MutableSharedFlow<SectionEffect>() }
    val sectionEffectFlow = _sectionEffectFlow.asSharedFlow()

    /**
     * Starts hidden; init switches it to Show before loading.
     */
    private val _loadingStateFlow: MutableStateFlow<LoadingState> by lazy { MutableStateFlow<LoadingState>(LoadingState.Hide) }
    val loadingStateFlow = _loadingStateFlow.asStateFlow()

    init {
        _loadingStateFlow.value = LoadingState.Show
        scope.launch {
            try {
                // requireNotNull throws IllegalArgumentException, a RuntimeException, so a missing
                // form ends in the snackbar branch below.
                val formData = requireNotNull(overviewMappingManager.getFormData(formKey))
                val selectedSection = requireNotNull(
                    formData.formRootNodes.find {
                        when (it.type) {
                            FormRootNode.Type.SECTION -> it.tag == sectionTag
                            FormRootNode.Type.MENU_OVERVIEW, FormRootNode.Type.MENU_SEQUENTIAL -> it.orderedEndNodes().contains(sectionTag)
                        }
                    }
                )
                // A plain section is its own node; for a menu, the end node with sectionTag is
                // looked up inside the root.
                val selectedNode = when (selectedSection.type) {
                    FormRootNode.Type.SECTION -> selectedSection
                    FormRootNode.Type.MENU_OVERVIEW, FormRootNode.Type.MENU_SEQUENTIAL -> requireNotNull(selectedSection.findEndNode(sectionTag))
                }
                // Loads the section's elements, which feed the conditions filter, the question
                // counts and the validity check below.
                val rawFormSection = getSectionUseCase(formKey, sectionTag)
                // Keep only the conditions that depend on an element of this section
                val conditions =
                    sectionStateMappingManager.getConditionsList().filter { condition ->
                        rawFormSection.elements.map { it.tag }
                            .contains(condition.dependentStateTag)
                    }

                // postValue is used because this coroutine runs on the injected dispatcher, not
                // necessarily the main thread.
                _stateSectionLiveData.postValue(
                    when (selectedNode) {
                        is FormRootNode -> {
                            // End node is the root itself. Title: for SECTION, the node title when
                            // a menu overview exists, else the form name; for menu types, the node
                            // title.
                            val section = StateSection(
                                tag = sectionTag,
                                elements = rawFormSection.elements,
                                conditions = conditions,
                                id = selectedNode.id,
                                title = when (selectedSection.type) {
                                    FormRootNode.Type.SECTION ->
                                        if (hasMenuOverview) {
                                            selectedNode.title
                                        } else {
                                            formData.name
                                        }
                                    FormRootNode.Type.MENU_OVERVIEW, FormRootNode.Type.MENU_SEQUENTIAL -> selectedNode.title
                                },
                                showSubtitle = !hasMenuOverview,
                                progressMetadata =
                                if (hasMenuOverview) {
                                    when (selectedSection.type) {
                                        FormRootNode.Type.SECTION -> null
                                        FormRootNode.Type.MENU_OVERVIEW -> StateSection.ProgressMetaData.Overview(
                                            countQuestionsCountable(
                                                rawFormSection.elements
                                            ),
                                            countQuestionsValid(
                                                rawFormSection.elements
                                            )
                                        )
                                        FormRootNode.Type.MENU_SEQUENTIAL -> createSequentialProgressMetaData(
                                            selectedSection
                                        )
                                    }
                                } else {
                                    createProgressMetaData(formData.formRootNodes)
                                },
                                nextButtonEnabled = isFormValid(rawFormSection.elements),
                                orgBranding = formData.orgBranding
                            )

                            // Conditions are evaluated on the fresh section before any
                            // pre-populated answer is applied and stored.
                            prePopulateValues(section.mutateValidatedConditions())
                        }
                        is MenuItem -> {
                            // Menu item branch. Unlike the root branch, the title depends on
                            // hasMenuOverview only for MENU_SEQUENTIAL, progress ignores
                            // hasMenuOverview, and the section's layout style is passed on.
                            val section = StateSection(
                                tag = sectionTag,
                                elements = rawFormSection.elements,
                                conditions = conditions,
                                id = selectedNode.id,
                                title = when (selectedSection.type) {
                                    FormRootNode.Type.SECTION, FormRootNode.Type.MENU_OVERVIEW -> selectedNode.title
                                    FormRootNode.Type.MENU_SEQUENTIAL ->
                                        if (hasMenuOverview) {
                                            selectedNode.title
                                        } else {
                                            formData.name
                                        }
                                },
                                showSubtitle = !hasMenuOverview,
                                progressMetadata =
                                when (selectedSection.type) {
                                    FormRootNode.Type.SECTION -> null
                                    FormRootNode.Type.MENU_OVERVIEW -> StateSection.ProgressMetaData.Overview(
                                        countQuestionsCountable(
                                            rawFormSection.elements
                                        ),
                                        countQuestionsValid(
                                            rawFormSection.elements
                                        )
                                    )
                                    FormRootNode.Type.MENU_SEQUENTIAL -> createSequentialProgressMetaData(
                                        selectedSection
                                    )
                                },
                                nextButtonEnabled = isFormValid(rawFormSection.elements),
                                layoutStyle = rawFormSection.layoutStyle,
                                orgBranding = formData.orgBranding
                            )
                            prePopulateValues(section.mutateValidatedConditions())
                        }
                        else -> {
                            // IllegalStateException is a RuntimeException, so this case also ends
                            // in the generic snackbar below.
                            throw IllegalStateException("Ignore, impossible case")
                        }
                    }
                )
            } catch (e: IOException) {
                Timber.e(e, "Connectivity error when getting section")
                // The snackbar goes to the menu when one exists, otherwise to the form list.
                dispatchSectionEffect(
                    if (hasMenuOverview) {
                        SectionEffect.ShowSnackBar.Menu(
                            R.string.label_the_form_could_not_be_accessed,
                            SnackbarType.ERROR
                        )
                    } else {
                        SectionEffect.ShowSnackBar.FormList(
                            R.string.label_the_form_could_not_be_accessed,
                            SnackbarType.ERROR
                        )
                    }
                )
            } catch (e: RuntimeException) {
                Timber.e(e, "Error when getting section")
                dispatchSectionEffect(
                    if (hasMenuOverview) {
                        SectionEffect.ShowSnackBar.Menu(
                            R.string.label_the_form_could_not_be_accessed,
                            SnackbarType.ERROR
                        )
                    } else {
                        SectionEffect.ShowSnackBar.FormList(
                            R.string.label_the_form_could_not_be_accessed,
                            SnackbarType.ERROR
                        )
                    }
                )
            } catch (e: FormDataVersionConflictException) {
                // A version conflict always targets the form list, whatever hasMenuOverview is.
                Timber.e(e, "Old data was invalidated, fatal for this flow")
                dispatchSectionEffect(
                    SectionEffect.ShowSnackBar.FormList(
                        R.string
                            .label_you_have_been_redirected_to_the_menu,
                        SnackbarType.ERROR
                    )
                )
            }
            // Reached after success or after any of the three caught failures, so the spinner is
            // hidden in each of those cases.
            _loadingStateFlow.value = LoadingState.Hide
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine still running on scope, including queued value changes waiting
        // on the mutex.
        viewModelJob.cancel()
        fastInputDebounceSubjects.clear()
        // clear disposes the debounce subscriptions, so a value still inside its debounce window
        // is never applied.
        disposables.clear()
    }

    private suspend fun prePopulateValues(section: StateSection): StateSection {
        // A null result means nothing was pre-populated: the section comes back unchanged and
        // nothing is written.
        val updatedSection = section.prepopulateAnswer(prePopulateData) ?: return section
        val updatedProperties = updatedSection.copy(
            nextButtonEnabled = isFormValid(updatedSection.elements)
        )

        // Persist the pre-populated answer like a user-entered value
        prePopulateData?.elementTag?.let {
            // Passing a null index stores the field at order 0, the same as a non-repeatable user
            // edit.
            updateDatabase(
                updatedProperties,
                it,
                null
            )
        }

        return updatedProperties
    }

    /**
     * Launched in viewModelScope rather than scope, so emitting needs no collector of its own and
     * stops when the ViewModel is cleared.
     */
    private fun dispatchSectionEffect(sectionEffect: SectionEffect) = viewModelScope.launch {
        _sectionEffectFlow.emit(sectionEffect)
    }

    /**
     * Each end-node tag, in order, maps to the title of the matching menu item across all groups,
     * or to the tag itself if none matches. For example, end nodes [a, b, c] with titles only for
     * a and c give ["A", "b", "C"], and with sectionTag b the index is 1; an absent tag gives -1.
     */
    private fun createSequentialProgressMetaData(formRootNode: FormRootNode): StateSection.ProgressMetaData.Sequential {
        return StateSection.ProgressMetaData.Sequential(
            menuGroupTitles = formRootNode.orderedEndNodes().map { tag ->
                ((formRootNode.wrapped as StateMenu)).groups.map { it.menuItems }.flatten()
                    .firstOrNull { tag == it.tag }?.title ?: tag
            },
            currentIndex = formRootNode.orderedEndNodes().indexOf(sectionTag)
        )
    }

    private fun createProgressMetaData(formRootNode: List<FormRootNode>): StateSection.ProgressMetaData? {
        // Root nodes without a title contribute an empty string, so the list always has one entry
        // per root node.
        val sectionTitles = formRootNode.map { it.title ?: "" }
        // Example: 1 root gives null; 3 roots give Sequential with 3 titles and the current
        // position; 6 roots give Section(currentIndex, 6).
        return if (sectionTitles.size > SINGLE_SECTION) {
            val numberOfSections = sectionTitles.size
            // indexOfFirst yields -1 when sectionTag is not a root tag, as for a section reached
            // through a menu.
            val currentSectionIndex = formRootNode.indexOfFirst { it.tag == sectionTag }
            if (numberOfSections > MAX_SEQUENTIAL_SECTIONS) {
                StateSection.ProgressMetaData.Section(
                    currentSectionIndex,
                    formRootNode.size
                )
            } else {
                StateSection.ProgressMetaData.Sequential(
                    sectionTitles,
                    currentSectionIndex
                )
            }
        } else {
            null
        }
    }

    /**
     * Single entry for edits. Fast input is debounced per tag and everything else is applied at
     * once; both paths end in applyValueChange.
     */
    fun onValueChange(
        tag: String,
        value: Any?,
        index: Int? = null,
        isFastInput: Boolean = false
    ) {
        if (isFastInput) {
            // One debounce subject per element tag
            val updateSubject = fastInputDebounceSubjects.getOrPut(tag) {
                PublishSubject.create<ValueUpdate>().also { newDebounceSubject ->
                    observeFastInputDebounceSubject(newDebounceSubject)
                }
            }
            // Each value restarts that tag's debounce window. Typing "a", "ab", "abc" less than
            // 400 ms apart applies only "abc", 400 ms after the last keystroke.
            updateSubject.onNext(ValueUpdate(tag = tag, value = value, index = index))
        } else {
            applyValueChange(tag, value, index)
        }
    }

    /**
     * Runs on scope and waits for the mutex, so changes apply in order. The steps are: mutate the
     * value, refresh single-choice lists, revalidate elements and conditions, persist, then
     * publish.
     */
    private fun applyValueChange(tag: String, value: Any?, index: Int? = null) = scope.launch { valueChangeMutex.withLock {
        try {
            // Throws while no section has been set, which routes the edit into the
            // RuntimeException branch.
            val section = requireNotNull(_stateSectionLiveData.value).mutateStateValue(tag, value, index)
            // Rebuilds the next single-choice lists from the mutated elements, since an answer can
            // change the options offered further on.
            val nextElements = getUpdatedNextSingleChoiceListUseCase(formKey, section.elements)
            val mutatedSection =
                (section.abstractCopy(toValidatedElementsUpToLastValid(nextElements, tag)) as StateSection)
                    .mutateValidatedConditions()

            // The database is written before publishing, so a failure here leaves the visible
            // state unchanged.
            updateDatabase(mutatedSection, tag, index)

            // nextButtonEnabled is recomputed against the mutated elements because copy keeps the old flag
            // otherwise.
            val updatedSection = mutatedSection.copy(
                nextButtonEnabled = isFormValid(mutatedSection.elements)
            )
            // Set synchronously on the main thread rather than posted, so the next change waiting
            // on the mutex reads this value.
            withContext(Dispatchers.Main) { _stateSectionLiveData.value = updatedSection }
        } catch (e: IOException) {
            Timber.e(e, "Connectivity error when updating form element")
            // All failures here go to the form list, regardless of hasMenuOverview.
            dispatchSectionEffect(
                SectionEffect.ShowSnackBar.FormList(
                    R.string.label_the_form_could_not_be_accessed,
                    SnackbarType.ERROR
                )
            )
        } catch (e: RuntimeException) {
            Timber.e(e, "Error when updating form element")
            dispatchSectionEffect(
                SectionEffect.ShowSnackBar.FormList(
                    R.string.label_the_form_could_not_be_accessed,
                    SnackbarType.ERROR
                )
            )
        } catch (e: FormDataVersionConflictException) {
            Timber.e(e, "Old data was invalidated, fatal for this flow")
            dispatchSectionEffect(
                SectionEffect.ShowSnackBar.FormList(
                    R.string
                        .label_you_have_been_redirected_to_the_menu,
                    SnackbarType.ERROR
                )
            )
        }
    } }

    /**
     * Persists a single element. It serializes the whole section, keeps the entries whose element
     * tag is tag and whose order is index, or 0 when index is null, then upserts or deletes that
     * one field. Finally it stamps the form's last write time.
     */
    private fun updateDatabase(mutatedSection: StateSection, tag: String, index: Int?) {
        val formFieldDao = formDatabaseController.formFieldDao()
        val currentDataMap = mutatedSection.serializeAll().toList()
        val mutatedElementList =
            currentDataMap.filter { it.first.elementTag == tag && it.first.orderInParent == (index ?: 0) }
                .toMap()
        // singleOrNull yields null for zero matches or more than one, and a match whose value is
        // null also yields null; each of these cases falls through to the delete below.
        val updatedJsonElement = mutatedElementList.toList().singleOrNull()?.let {
            it.second?.let { value ->
                formFieldDao.upsert(
                    FormField.withKeys(
                        formKey = formKey,
                        fieldSerializationKey = it.first,
                        jsonElement = value
                    )
                )
                value
            }
        }

        // A cleared value removes the stored field
        if (updatedJsonElement == null) {
            // Looks the stored field up by tag and order; if it is absent, nothing is deleted and
            // only an error is logged.
            val elementToDelete = formFieldDao.getFormField(formKey, tag, index ?: 0)
            if (elementToDelete != null) {
                formFieldDao.delete(elementToDelete)
            } else {
                Timber.e("Could not delete nulled field data from DB")
            }
        }

        val formMetaDataDao = formDatabaseController.formMetadataDao()
        val formMetaDataList = formMetaDataDao.getFormMetadata(formKey)

        if (formMetaDataList != null) {
            // The metadata copy keeps every other field and only stamps the current time from the
            // injected provider.
            val metaData = formMetaDataList.copy(
                lastFieldWriteTime = currentTimeProvider.currentTimeMillis()
            )
            formMetaDataDao.upsert(metaData)
        } else {
            Timber.e("Could not update last field write time to DB")
        }
    }

    /**
     * Debounces on backgroundScheduler and registers a subscription that applies each settled
     * value. onValueChange ignores the returned Observable; the subscription added here does the
     * work.
     */
    fun observeFastInputDebounceSubject(subject: PublishSubject<ValueUpdate>): Observable<ValueUpdate> {
        return subject.debounce(FAST_INPUT_DEBOUNCE_DELAY_MS, TimeUnit.MILLISECONDS, backgroundScheduler)
            .apply {
                disposables.add(
                    observeOn(backgroundScheduler).subscribe(
                        { value -> applyValueChange(value.tag, value.value, value.index) },
                        { Timber.e(it, "Could not update element value") }
                    )
                )
            }
    }

    /**
     * Carries one pending change, its tag, value and optional repeatable index, through the
     * debounce stream.
     */
    data class ValueUpdate(
        val tag: String,
        val value: Any?,
        val index: Int? = null
    )

    /**
     * Adds an item to the repeatable named by tag and revalidates every element, since no single
     * edited tag anchors validation. Only the in-memory state changes; nothing is written to the
     * database here.
     */
    fun onAddRepeatable(tag: String) = scope.launch {
        try {
            val section = requireNotNull(_stateSectionLiveData.value).mutateAddRepeatable(tag)
            val mutatedSection = (section.abstractCopy(
                toValidatedElementsUpToLastValid(section.elements)
            ) as StateSection).mutateValidatedConditions()
            _stateSectionLiveData.postValue(
                mutatedSection.copy(
                    nextButtonEnabled = isFormValid(mutatedSection.elements)
                )
            )
        } catch (e: IOException) {
            Timber.e(e, "Connectivity error when adding repeatable form element")
            dispatchSectionEffect(
                SectionEffect.ShowSnackBar.FormList(
                    R.string.label_the_form_could_not_be_accessed,
                    SnackbarType.ERROR
                )
            )
        } catch (e: RuntimeException) {
            Timber.e(e, "Error when adding repeatable form element")
            dispatchSectionEffect(
                SectionEffect.ShowSnackBar.FormList(
                    R.string.label_the_form_could_not_be_accessed,
                    SnackbarType.ERROR
                )
            )
        } catch (e: FormDataVersionConflictException) {
            Timber.e(e, "Old data was invalidated, fatal for this flow")
            dispatchSectionEffect(
                SectionEffect.ShowSnackBar.FormList(
                    R.string
                        .label_you_have_been_redirected_to_the_menu,
                    SnackbarType.ERROR
                )
            )
        }
    }

    /**
     * Clears the repeatable's stored fields, removes the item in memory and revalidates. It then
     * writes back whatever the new section serializes under that parent, so the stored rows match
     * the remaining items, and stamps the write time before publishing.
     */
    fun onDeleteRepeatable(tag: String, index: Int) = scope.launch {
        try {
            val section = requireNotNull(_stateSectionLiveData.value)
            // Drop the stored fields of the repeatable, then write back the remaining ones
            val formFieldDao = formDatabaseController.formFieldDao()
            // ifEmpty returns null for an empty list, which skips deleteAll when nothing is
            // stored.
            formFieldDao.getFieldsInParent(formKey, tag).ifEmpty { null }
                ?.also { fields ->
                    formFieldDao.deleteAll(fields)
                }
            val mutationSection = section.mutateDeleteRepeatable(tag, index)
            val mutatedSection = (mutationSection.abstractCopy(
                toValidatedElementsUpToLastValid(mutationSection.elements)
            ) as StateSection).mutateValidatedConditions()
            // Only entries whose parent is this repeatable are rewritten; fields outside it keep
            // their stored rows.
            mutatedSection.serializeAll().filter { it.key.parentTag == tag }.forEach {
                formDatabaseController.formFieldDao()
                    .upsert(FormField.withKeys(formKey, it.key, it.value))
            }
            val formMetaDataDao = formDatabaseController.formMetadataDao()
            val formMetaDataList = formMetaDataDao.getFormMetadata(formKey)
            if (formMetaDataList != null) {
                val metaData = formMetaDataList.copy(
                    lastFieldWriteTime = currentTimeProvider.currentTimeMillis()
                )
                formMetaDataDao.upsert(metaData)
            } else {
                Timber.e("Could not delete nulled field data from DB")
            }

            _stateSectionLiveData.postValue(
                mutatedSection.copy(
                    nextButtonEnabled = isFormValid(mutatedSection.elements)
                )
            )
        } catch (e: IOException) {
            Timber.e(e, "Connectivity error when deleting repeatable form element")
            dispatchSectionEffect(
                SectionEffect.ShowSnackBar.FormList(
                    R.string.label_the_form_could_not_be_accessed,
                    SnackbarType.ERROR
                )
            )
        } catch (e: RuntimeException) {
            Timber.e(e, "Error when deleting repeatable form element")
            dispatchSectionEffect(
                SectionEffect.ShowSnackBar.FormList(
                    R.string.label_the_form_could_not_be_accessed,
                    SnackbarType.ERROR
                )
            )
        } catch (e: FormDataVersionConflictException) {
            Timber.e(e, "Old data was invalidated, fatal for this flow")
            dispatchSectionEffect(
                SectionEffect.ShowSnackBar.FormList(
                    R.string
                        .label_you_have_been_redirected_to_the_menu,
                    SnackbarType.ERROR
                )
            )
        }
    }

    /**
     * Delegates to the use case with this form's key and the validation type given at creation;
     * the result drives nextButtonEnabled everywhere above.
     */
    private suspend fun isFormValid(currentFormElements: List<BaseElement>): Boolean =
        validateFormsUseCase(
            formKey,
            currentFormElements,
            formValidationType
        )

    /**
     * Text typed into a question, applied once typing pauses.
     */
    fun onSectionTagChange(tag: String, value: String) = onValueChange(tag = tag, value = value, isFastInput = true)

    /**
     * Integer input is applied without debounce and with no index, so it is stored at order 0.
     */
    fun onSectionIntChange(tag: String, value: Int) = onValueChange(tag = tag, value = value)

    /**
     * Passes the index through unchanged; a null index is treated as order 0 when stored.
     */
    fun updateNodeValue(tag: String, value: Any?, index: Int?) = onValueChange(tag = tag, value = value, index = index)

    /**
     * Same as updateNodeValue with a non-null index, taking the index before the value.
     */
    fun onValueChangeAtRepeatableIndex(tag: String, index: Int, value: Any?) {
        onValueChange(tag = tag, value = value, index = index)
    }
}
