package com.talsatec.network.api

import com.talsatec.data.common.model.SessionResponse
import com.talsatec.network.api.forms.model.PostFormRequest
import com.talsatec.network.api.integrations.model.IntegrationResponse
import com.talsatec.network.api.session.login.model.LoginSsoSession
import com.talsatec.network.api.session.login.model.SessionLogin
import com.talsatec.network.api.sso.model.OauthConfig
import com.talsatec.network.api.trainingandgames.model.GameRPEBody
import com.talsatec.network.api.trainingandgames.model.TrainingSessionBody
import com.talsatec.network.api.trainingandgames.model.TrainingSessionRPEBody
import com.talsatec.network.model.TwoFactorAuth
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Main service; older calls return Call for callback or blocking use, newer ones are suspend
 * functions returning Response, which does not throw on HTTP error codes.
 */
interface TalsaTecAPI {

    // User endpoints

    @Deprecated("Use getSession instead")
    @GET("/session")
    fun getCurrentSession() : Call<ResponseBody>

    /**
     * Fetches an athlete's baseline results
     *
     * @param orgId is the ID of the athlete's organisation
     * @param athleteId is the ID of the athlete
     *
     * @return raw response body for the athlete's baseline results
     */
    @GET("/organisations/{org_id}/athletes/{athlete_id}/concussions/scat5_baseline")
    suspend fun getBaselineResults(
        @Path("org_id") orgId: Int,
        @Path("athlete_id") athleteId: Int,
    ): Response<ResponseBody>


    ///Replacement for current session end point
    @GET("/session")
    suspend fun getSession(): Response<SessionResponse>

    /**
     * logout Deletes session and logs user out
     * @return the call to execute
     */
    @DELETE("/session")
    fun logoutUser() : Call<ResponseBody>

    /**
     * logout Deletes session and logs user out
     */
    @DELETE("/session")
    suspend fun logout(): Response<ResponseBody>


    /**
     * sourceName is sent as source_identifier and picks which integration's credentials are
     * removed.
     */
    @DELETE("/integration_oauth_credentials")
    suspend fun removeIntegration(@Query("source_identifier") sourceName: String): Response<ResponseBody>

    /**
     * Login a user from KT API
     * @return SessionResponse for given user
     */
    @POST("/session")
    suspend fun login(@Body sessionLogin: SessionLogin):Response<SessionResponse>

    /**
     * loginSso
     * @return SessionResponse
     */
    @POST("/session")
    suspend fun loginSso(@Body loginSsoSession: LoginSsoSession):Response<SessionResponse>

    /**
     * validateTwoFactorCode validate Two Factor Authentication code the user has entered
     * @return SessionResponse
     */
    @POST("/two_factor_code_validations/validate")
    suspend fun validateTwoFactorCode(@Body twoFactorAuth: TwoFactorAuth):Response<SessionResponse>

    /**
     * orgId is a String here while the other organisation paths take Int.
     */
    @GET("/organisations/{org_id}/oauth_configurations")
    suspend fun getOauthConfig(@Path("org_id") orgId: String): List<OauthConfig>

    /**
     * Returns the raw body; callers parse the JSON themselves.
     */
    @GET("/organisations/{org_id}/users/medical_examiners")
    fun getMedicalExaminers(@Path("org_id") orgId: Int) : Call<ResponseBody>

    /**
     * getGames Returns the list of games for the given game ID
     */
    @GET("/games/{game_id}/")
    fun getGames(@Path("game_id") gameId: Int) : Call<ResponseBody>

    /**
     * getGamesForCurrentUser Returns the list of games current user has access to
     * @param      incomplete Incomplete is true for those games which hasn't awarded RPE by the Person
     * @return     ResponseBody
     */
    @GET("/games")
    suspend fun getGamesForCurrentUser(
        @Query("incomplete") incomplete:Boolean = true,
    ): Response<ResponseBody>

    /**
     * getIncompleteTrainingSessionsForUser Returns the list of incomplete training sessions user has access to
     * @param incomplete Incomplete is true for those Training sessions which hasn't awarded RPE by the Person
     * @param active Active is true for those Training sessions which Training sessions type has active=true field
     * @return     ResponseBody
     */
    @GET("/training_sessions")
    suspend fun getIncompleteTrainingSessionsForUser(
        @Query("incomplete") incomplete:Boolean = true,
        @Query("active") active:Boolean = true): Response<ResponseBody>

    /**
     * The trailing slash is part of the path that is requested.
     */
    @GET("/training_sessions/{training_session_id}/")
    fun getTrainingSessions(@Path("training_session_id") trainingSessionId: Int) : Call<ResponseBody>

    /**
     * Blocking or callback Call; nothing is sent until the caller executes or enqueues it.
     */
    @POST("/training_sessions")
    fun postNewTrainingSession(@Body payload: TrainingSessionBody) : Call<ResponseBody>

    /**
     * getKioskGames Returns the list of games user has access to
     * @param      incomplete Incomplete is true for those games which hasn't awarded RPE by the athlete
     * @return     ResponseBody
     */
    @GET("/organisations/{org_id}/games")
    fun getKioskGames(
        @Path("org_id") orgId: Int,
        @Query("incomplete") incomplete:Boolean = true,
        @Query("active") active:Boolean = true
    ) : Call<ResponseBody>

    /**
     * getAthletesInGame Returns the list of athletes for the given game ID
     * @param gameId Game id
     * @return     ResponseBody
     */
    @GET("/organisations/{organisation_id}/games/{game_id}")
    fun getAthletesInGame(
        @Path("organisation_id") orgId: Int,
        @Path("game_id") gameId:Int): Call<ResponseBody>

    /**
     * Raw listing of templates; their IDs feed getFormForTemplateID.
     */
    @GET("/organisations/{organisation_id}/questionnaire_templates")
    fun getQuestionnaireTemplates(
        @Path("organisation_id") orgId: Int,
    ): Call<ResponseBody>

    /**
     * Same path as getFormForTemplateID, but selects by question group IDs sent as one string.
     */
    @GET("/organisations/{organisation_id}/questionnaire")
    fun getQuestionnaireOfType(
        @Path("organisation_id") orgId: Int,
        @Query("question_group_ids") questionGroupIDs: String,
        @Query("athlete_id") athleteId: Int): Call<ResponseBody>

    /**
     * Same endpoint as getQuestionnaireOfType, selected by template ID instead.
     */
    @GET("/organisations/{organisation_id}/questionnaire")
    fun getFormForTemplateID(
        @Path("organisation_id") orgId: Int,
        @Query("template_id") templateId: Int,
        @Query("athlete_id") athleteId: Int): Call<ResponseBody>

    /**
     * sort_by is fixed in the path; a null formId leaves the form_id query out.
     */
    @GET("/organisations/{organisation_id}/athletes?sort_by=squad_number")
    fun getAllAthletesInOrg(
        @Path("organisation_id") orgId: Int,
        @Query("form_id") formId: Int? = null
    ) : Call<ResponseBody>

    /**
     * A null category or group is left out of the query.
     */
    @GET("/organisations/{org_id}/forms")
    fun getAssessmentTypes(
        @Path("org_id") orgId: Int,
        @Query("category") category: String?,
        @Query("group") group: String?
    ) : Call<ResponseBody>

    /**
     * Looks up a form data source for one athlete.
     */
    @GET("/organisations/{org_id}/forms/fetch_data_source")
    suspend fun getDataSource(
        @Path("org_id") orgId: Int,
        @Query("data_source") dataSource: String,
        @Query("athlete_id") athleteId: Int,
    ) : Response<ResponseBody>

    /**
     * Returns the raw form definition body.
     */
    @GET("/organisations/{org_id}/forms/{form_id}")
    suspend fun getFormById(
        @Path("org_id") orgId: Int,
        @Path("form_id") formId: Int,
    ) : Response<ResponseBody>


    /**
     * No leading slash, so this path resolves relative to the base URL path.
     */
    @Multipart
    @POST("organisations/{org_id}/attachments")
    suspend fun postAttachment(
        @Path("org_id") orgId: Int,
        @Part image: MultipartBody.Part
    ): Response<ResponseBody>

    /**
     * The payload is serialised as the JSON body of the answers.
     */
    @POST("/organisations/{org_id}/forms/send_answers")
    suspend fun postConcussionForm(
        @Path("org_id") orgId: Int,
        @Body payload: PostFormRequest
    ): Response<ResponseBody>

    /**
     * Parsed straight to IntegrationResponse, so an HTTP error throws instead of returning a
     * Response.
     */
    @GET("/integrations")
    suspend fun getIntegrations(): IntegrationResponse

    /** Returns available passes for a given squad in an organisation.
     */
    @GET("/passes")
    fun getAthletePasses(
        @Query("squad_id") squadId: Int,
        @Query("organisation_id") orgId: Int
    ) : Call<ResponseBody>

    /**
     * getAthletesInTrainingSession Returns the list of athletes and other options for the given training session ID
     * @param trainingSessionId TrainingSession id
     * @return     ResponseBody
     */
    @GET("/organisations/{organisation_id}/training_sessions/{training_session_id}")
    fun getAthletesInTrainingSession(
        @Path("organisation_id") orgId: Int,
        @Path("training_session_id") trainingSessionId: Int): Call<ResponseBody>

    /**
     * provides Training Session Types for Kiosk Mode
     * @param orgId organisation id
     * @return     ResponseBody
     */
    @GET("/organisations/{organisation_id}/training_session_types")
    fun getTrainingSessionTypes(
        @Path("organisation_id") orgId: Int,) : Call<ResponseBody>

    /**
     * The org_id path value is bound to a parameter named trainingSessionId.
     */
    @GET("/organisations/{org_id}/training_sessions")
    fun getKioskTrainingSessions(
        @Path("org_id") trainingSessionId: Int,
        @Query("incomplete") incomplete:Boolean = true,
        @Query("active") active:Boolean = true): Call<ResponseBody>

    /**
     * PATCH despite the post prefix; sends only the RPE body.
     */
    @PATCH("/training_sessions/{training_session_id}")
    fun postUpdatedTrainingSession(
        @Path("training_session_id") trainingSessionId: Int,
        @Body payload: TrainingSessionRPEBody
    ): Call<ResponseBody>

    /**
     * Organisation-scoped PATCH with the full session body.
     */
    @PATCH("/organisations/{organisation_id}/training_sessions/{training_session_id}")
    suspend fun patchTrainingSession(
        @Path("organisation_id") orgId: Int,
        @Path("training_session_id") trainingSessionId: Int,
        @Body payload: TrainingSessionBody,
    ): Response<ResponseBody>

    /**
     * PATCH despite the post prefix; updates the game with its RPE.
     */
    @PATCH("/games/{game_id}")
    fun postCompletedGameRPE(
        @Path("game_id") gameId: Int,
        @Body payload: GameRPEBody
    ) : Call<ResponseBody>


    /**
     * patchKioskAthleteGameRpe patches game data for the given athlete ID
     * @param       orgId Id of the organisation
     * @param       gameId Game id
     * @param       payload RPE body
     */
    @PATCH("/organisations/{organisation_id}/games/{game_id}")
    fun patchKioskAthleteGameRpe(
        @Path("organisation_id") orgId: Int,
        @Path("game_id") gameId: Int,
        @Body payload: GameRPEBody
    ) : Call<ResponseBody>

    /**
     * payload is typed Any, so whatever object is passed is serialised as the body.
     */
    @POST("/organisations/{organisation_id}/completed_questionnaires")
    fun postCompletedQuestionnaire(
        @Path("organisation_id") orgId: Int,
        @Body payload: Any
    ) : Call<ResponseBody>

    /**
     * getIntegrationRedirectUrl obtains the redirect URL for the given integration.
     *
     * @param id integration id
     */

    @GET("/integrations/{integration_id}/redirect_url")
    suspend fun getIntegrationRedirectUrl(@Path("integration_id") id: Long): Response<ResponseBody>

}
