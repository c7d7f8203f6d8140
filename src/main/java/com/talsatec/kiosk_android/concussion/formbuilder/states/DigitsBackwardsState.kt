/*
 * Tracks a digits-backwards test as a form field: Data records the digit list in use, the current
 * question index and attempt, and a pair of answers (first attempt, second attempt) per question.
 * Screens start from Data.fromAllLists and may switch lists in edit mode before the first answer.
 * They then alternate mutateCurrentAnswer with the move methods, and each of these returns a new
 * Data. Recording an answer also clears everything after a question failed on both attempts and
 * recomputes isComplete. The field's form data is the whole Data as JSON.
 */
package com.talsatec.kiosk_android.concussion.formbuilder.states

import com.talsatec.kiosk_android.concussion.formbuilder.Validators
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

data class DigitsBackwardsState(
    override val element: Any,
    override val id: Long,
    override val value: Data,
    override val validation: BaseState.Validation = BaseState.Validation(BaseState.Validation.State.NOT_SET),
    override val validators: List<Validators> = emptyList(),
) : BaseState<DigitsBackwardsState.Data> {
    override fun abstractCopy(value: Data, validation: BaseState.Validation): BaseState<Data> =
        copy(value = value, validation = validation)


    /**
     * Keeps the validators that fail: Required passes once the current question has an answer, and
     * Custom passes when its function returns true. The non-null messages of the failing
     * validators are returned.
     */
    override fun errorList(): List<String> =
        validators
            .filterNot {
                when (it) {
                    is Validators.Required -> value.isNextReady
                    is Validators.Custom -> it.function(value)
                    else -> error("${it::class.simpleName} validator cannot be called. Did you mean Validators.Custom?")
                }
            }
            .mapNotNull { it.message }

    /**
     * Unlike the base rule this never returns null, so the field always appears in form data;
     * fromJson decodes the same text back into Data.
     */
    override val data: String get() = value.toJson()

    @Serializable
    data class Data(
        val list: DigitsBackwardsList,
        val index: Int = 0,
        val attempt: Attempt = Attempt.FIRST,
        val results: Array<Pair<Answer, Answer>> = emptyArray(),
        val allLists: List<DigitsBackwardsList> = emptyList(),
        val isEditMode: Boolean = false,
        val isComplete: Boolean = false,
    ) {
        // Pairs an index with an attempt so the navigation methods can choose a target in one when
        // expression and destructure it into copy.
        data class Position(val index: Int, val attempt: Attempt)

        // Everything starts as FIRST, and if incorrect mutates to SECOND
        enum class Attempt { FIRST, SECOND }

        enum class Answer { NOT_SET, CORRECT, INCORRECT }

        @Serializable
        data class DigitsBackwardsList(val name: String, val digitsPairsList: List<Pair<String, String>>)

        companion object {
            fun fromAllLists(allLists: List<DigitsBackwardsList>): Data {
                // An empty list throws IllegalStateException; otherwise the test starts on the
                // first list with one NOT_SET pair per digit pair.
                check(allLists.isNotEmpty()) { "Given list must be non-empty" }

                return Data(list = allLists[0], results = newAnswersArray(allLists[0].digitsPairsList.size), allLists = allLists)
            }

            fun fromJson(json: String) = Json.Default.decodeFromString(serializer(), json)

            private fun newAnswersArray(length: Int) = Array(length) { Answer.NOT_SET to Answer.NOT_SET }
        }


        // Letters follow position in allLists, so the third list gives List C. A list not found
        // there gives -1, which is raised to 0 and shown as List A.
        val listName: String get() = "List ${'A' + allLists.indexOf(list).coerceAtLeast(0)}"
        val currentDigitsBackwards: String get() = when (attempt) {
            Attempt.FIRST -> list.digitsPairsList[index].first
            Attempt.SECOND -> list.digitsPairsList[index].second
        }
        // Counts dash-separated groups, e.g. "3-8-1" has two dashes and gives 3.
        val currentNumDigits: Int get() = currentDigitsBackwards.count { it == '-' } + 1
        val currentAnswer: Answer get() = when (attempt) {
            Attempt.FIRST -> results[index].first
            Attempt.SECOND -> results[index].second
        }
        // The first question failed on both attempts wins. Otherwise it is the first question
        // neither passed nor finished. Failing both, it is the last question's second attempt,
        // which is index -1 when results is empty.
        val lastShowablePosition: Position get() {
            results.indexOfFirst { it.second == Answer.INCORRECT }.let {
                if (it >= 0) return Position(it, Attempt.SECOND)
            }

            results.indexOfFirst { it.second == Answer.NOT_SET && it.first != Answer.CORRECT }.let {
                // A question whose first answer is NOT_SET resumes at its first attempt; one
                // answered INCORRECT resumes at its second.
                if (it >= 0) return Position(it, if (results[it].first == Answer.NOT_SET) Attempt.FIRST else Attempt.SECOND)
            }

            return Position(results.size - 1, Attempt.SECOND)
        }
        val isEditModeAvailable get() = index == 0 && attempt == Attempt.FIRST

        fun mutateEditMode(isEditMode: Boolean): Data {
            check(index == 0 && attempt == Attempt.FIRST) { "Cannot enter edit mode unless on first question, first attempt" }

            return copy(isEditMode = isEditMode)
        }

        fun mutateChangeSelectedList(allListsIndex: Int): Data {
            check(isEditMode) { "Cannot change selected list unless in edit mode" }

            // Switching lists discards all recorded answers and sizes the new results to the
            // chosen list; an allListsIndex outside allLists throws IndexOutOfBoundsException.
            return copy(list = allLists[allListsIndex], results = newAnswersArray(allLists[allListsIndex].digitsPairsList.size))
        }

        fun mutateCurrentAnswer(answer: Answer): Data {
            check(answer != Answer.NOT_SET) { "Cannot answer with NOT_SET" }

            // isComplete is only provisional here, because mutateToValidated recomputes it from
            // the new results.
            return copy(
                results = mutateResultsWithAnswer(answer),
                isComplete = true
            ).mutateToValidated()
        }

        // Builds a fresh array instead of writing into results, since copy() would share that
        // mutable array with the previous Data.
        private fun mutateResultsWithAnswer(answer: Answer) =
            newAnswersArray(results.size)
                .mapIndexed { i, _ -> results[i].let { it.first to it.second } }
                .toTypedArray()
                .also {
                    it[index] = when (attempt) {
                        // A new first-attempt answer clears any earlier second-attempt answer.
                        Attempt.FIRST -> answer to Answer.NOT_SET
                        Attempt.SECOND -> it[index].first to answer
                    }
                }

        private fun mutateToValidated() : Data {
            check(currentAnswer != Answer.NOT_SET) { "Cannot proceed validate unless current answer is set, use mutateCurrentAnswer" }

            var incorrectAnsweredEncountered = false
            // Everything after the first question whose second attempt is INCORRECT is reset. For
            // example, [(C,-),(I,I),(C,-)] becomes [(C,-),(I,I),(-,-)].
            val nullifiedAfterIncorrectResults = results
                .map {
                    when {
                        incorrectAnsweredEncountered -> Answer.NOT_SET to Answer.NOT_SET
                        it.second == Answer.INCORRECT -> {
                            incorrectAnsweredEncountered = true
                            it
                        }
                        else -> it
                    }
                }
                .toTypedArray()

            val hasAnsweredIncorrect = nullifiedAfterIncorrectResults.any { it.second == Answer.INCORRECT }
            val hasEveryQuestionAnswered = nullifiedAfterIncorrectResults
                .all {
                    it.first == Answer.CORRECT || (it.first == Answer.INCORRECT && it.second == Answer.CORRECT)
                }

            // The test is complete when a question failed twice or when every question passed on
            // its first or second attempt. With no questions all() is true, so it counts as
            // complete.
            val isComplete = hasAnsweredIncorrect || hasEveryQuestionAnswered

            return copy(results = nullifiedAfterIncorrectResults, isComplete = isComplete)
        }

        fun mutateMoveToNextAttempt(): Data {
            check(currentAnswer != Answer.NOT_SET) { "Cannot proceed to next question unless answer is set, use mutateCurrentAnswer" }

            val isLastQuestion = index == results.size - 1
            val isCorrect = currentAnswer == Answer.CORRECT
            val isFirstAttempt = attempt == Attempt.FIRST
            // A correct answer before the last question moves on to the next question's first
            // attempt, and a first-attempt miss moves to the same question's second attempt. In
            // every other case the position stays.
            return when {
                isCorrect && !isLastQuestion -> Position(index + 1, Attempt.FIRST)
                !isCorrect && isFirstAttempt -> Position(index, Attempt.SECOND)
                else -> Position(index, attempt)
            }
                .let { (index, attempt) -> copy(index = index, attempt = attempt) }
        }

        fun mutateMoveToPreviousAttempt(): Data {
            val isFirstQuestion = index <= 0
            val isFirstAttempt = attempt == Attempt.SECOND
            // The index - 1 lookup runs only past the first question, so index 0 never reads
            // results[-1].
            val wasPreviousAttemptCorrect = !isFirstQuestion && results[index - 1].second == Answer.CORRECT

            // A second attempt steps back to the same question's first attempt. Otherwise the
            // target is the previous question's second attempt if it was answered correctly there,
            // else its first attempt; question 0's first attempt stays put.
            return when {
                isFirstAttempt -> Position(index, Attempt.FIRST)
                wasPreviousAttemptCorrect -> Position(index - 1, Attempt.SECOND)
                !isFirstQuestion -> Position(index - 1, Attempt.FIRST)
                else -> Position(index, attempt)
            }
                .let { (index, attempt) -> copy(index = index, attempt = attempt) }
        }

        val isNextReady get() = currentAnswer != Answer.NOT_SET

        // Results are compared by content rather than by array reference
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Data

            if (list != other.list) return false
            if (index != other.index) return false
            if (attempt != other.attempt) return false
            if (!results.contentEquals(other.results)) return false
            if (allLists != other.allLists) return false
            if (isEditMode != other.isEditMode) return false
            return isComplete == other.isComplete
        }

        // Uses contentHashCode for results so that instances equal under equals also hash equally.
        override fun hashCode(): Int {
            var result = list.hashCode()
            result = 31 * result + index
            result = 31 * result + attempt.hashCode()
            result = 31 * result + results.contentHashCode()
            result = 31 * result + allLists.hashCode()
            result = 31 * result + isEditMode.hashCode()
            result = 31 * result + isComplete.hashCode()
            return result
        }

        // Encodes with the generated serializer of Data.
        fun toJson() = Json.Default.encodeToString(serializer(), this)
    }
}
