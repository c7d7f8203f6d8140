// Local backend stand-in for tests (not app code): routes each request of the app to its handler. Paths, methods,
// query names and JSON fields follow the app's Retrofit interfaces and models. Start: `BackendStandIn().start()`.
package com.talsatec.stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Base64
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

internal class Halt(val code: Int, message: String, val body: JsonObject = obj("error" to message)) : Exception(message)

internal fun halt(code: Int, message: String): Nothing = throw Halt(code, message)

internal class BackendDispatcher(private val b: BackendStandIn) : Dispatcher() {

    private enum class Access { OPEN, PRE_MFA, USER }

    private class Call(val req: RecordedRequest, val path: Map<String, String>, val url: HttpUrl) {
        lateinit var token: String
        lateinit var user: JsonObject
        val text: String by lazy { req.body.readUtf8() }
        val body: JsonObject by lazy { runCatching { JsonParser.parseString(text).asJsonObject }.getOrElse { halt(400, "A JSON object body is required") } }
        fun q(name: String): String? = url.queryParameter(name)?.takeIf { it.isNotBlank() }
        fun id(name: String): Int = path.getValue(name).toIntOrNull() ?: halt(404, "Not found")
    }

    private class Route(val method: String, pattern: String, val access: Access, val handle: (Call) -> MockResponse) {
        val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex(pattern.replace(Regex("\\{\\w+}"), "([^/]+)"))
    }

    private val routes = listOf(
        Route("POST", "/session", Access.OPEN, ::login),
        Route("GET", "/session", Access.USER) { sessionResponse(it.user, it.token) },
        Route("DELETE", "/session", Access.USER) { b.tokens.remove(it.token); MockResponse().setResponseCode(204) },
        Route("POST", "/two_factor_code_validations/validate", Access.PRE_MFA, ::validateTwoFactor),
        Route("GET", "/organisations/{org}/oauth_configurations", Access.OPEN, ::oauthConfigurations),
        Route("GET", "/oauth/{org}/authorize", Access.OPEN, ::authorize),
        Route("POST", "/oauth/{org}/token", Access.OPEN, ::oauthToken),
        Route("GET", "/mfa/setup", Access.OPEN) { MockResponse().setHeader("Content-Type", "text/html").setBody("<h1>Two-factor setup</h1><p>Add this account to an authenticator app, then sign in again.</p>") },
        Route("GET", "/images/{kind}/{file}", Access.OPEN) { MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(PNG)) },
        Route("PUT", "/uploads/{id}", Access.OPEN, ::upload),
        Route("POST", "/graphql", Access.USER, ::graphQl),
        Route("GET", "/organisations/{org}/athletes", Access.USER, ::athletes),
        Route("GET", "/organisations/{org}/athletes/{id}/concussions/scat5_baseline", Access.USER, ::baseline),
        Route("GET", "/organisations/{org}/users/medical_examiners", Access.USER, ::medicalExaminers),
        Route("GET", "/organisations/{org}/games", Access.USER, ::games),
        Route("GET", "/games", Access.USER, ::games),
        Route("GET", "/organisations/{org}/games/{id}", Access.USER) { ok(obj("game" to gameJson(game(it)))) },
        Route("GET", "/games/{id}", Access.USER) { ok(obj("game" to gameJson(game(it)))) },
        Route("PATCH", "/organisations/{org}/games/{id}", Access.USER, ::patchGame),
        Route("PATCH", "/games/{id}", Access.USER, ::patchGame),
        Route("GET", "/organisations/{org}/training_sessions", Access.USER, ::trainingSessions),
        Route("GET", "/training_sessions", Access.USER, ::trainingSessions),
        Route("POST", "/training_sessions", Access.USER, ::createTrainingSession),
        Route("GET", "/organisations/{org}/training_sessions/{id}", Access.USER) { ok(obj("training_session" to sessionJson(trainingSession(it)))) },
        Route("GET", "/training_sessions/{id}", Access.USER) { ok(obj("training_session" to sessionJson(trainingSession(it)))) },
        Route("PATCH", "/organisations/{org}/training_sessions/{id}", Access.USER, ::patchTrainingSession),
        Route("PATCH", "/training_sessions/{id}", Access.USER, ::patchTrainingSession),
        Route("GET", "/organisations/{org}/training_session_types", Access.USER) { c ->
            c.orgId()
            ok(obj("training_session_types" to b.types.map { obj("id" to it.int("id"), "name" to it.str("name"), "active" to it.bool("active")) }))
        },
        Route("GET", "/organisations/{org}/questionnaire_templates", Access.USER) { c ->
            ok(obj("questionnaire_templates" to b.questionnaires.filter { it.int("organisation_id") == c.orgId() }.map { obj("id" to it.int("id"), "name" to it.str("name")) }))
        },
        Route("GET", "/organisations/{org}/questionnaire", Access.USER, ::questionnaire),
        Route("POST", "/organisations/{org}/completed_questionnaires", Access.USER, ::completeQuestionnaire),
        Route("GET", "/organisations/{org}/completed_questionnaires", Access.USER) { c ->
            val org = c.orgId()
            ok(obj("completed_questionnaires" to b.completedQuestionnaires.filter { it.int("organisation_id") == org && (c.q("athlete_id") == null || it.str("athlete_id") == c.q("athlete_id")) }))
        },
        Route("GET", "/organisations/{org}/forms/status", Access.USER, ::formStatus),
        Route("GET", "/organisations/{org}/forms/fetch_data_source", Access.USER, ::dataSource),
        Route("POST", "/organisations/{org}/forms/bulk_answers", Access.USER) { postAnswers(it, concussionOnly = false) },
        Route("POST", "/organisations/{org}/forms/bulk_concussion_answers", Access.USER) { postAnswers(it, concussionOnly = true) },
        Route("POST", "/organisations/{org}/forms/send_answers", Access.USER) { postAnswers(it, concussionOnly = false) },
        Route("GET", "/organisations/{org}/forms", Access.USER, ::formList),
        Route("GET", "/organisations/{org}/forms/{id}", Access.USER) { c -> ok(form(c, c.id("id"), 404)) },
        Route("POST", "/organisations/{org}/attachments", Access.USER, ::postAttachment),
        Route("POST", "/organisations/{org}/attachments/presigned", Access.USER, ::presign),
        Route("POST", "/organisations/{org}/attachments/{id}/confirm", Access.USER, ::confirmUpload),
    )

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse = try {
        val url = request.requestUrl ?: halt(400, "Bad request")
        val path = url.encodedPath.trimEnd('/').ifEmpty { "/" }
        val matching = routes.filter { it.regex.matches(path) }.ifEmpty { halt(404, "No route for $path") }
        val route = matching.firstOrNull { it.method == request.method } ?: halt(405, "${request.method} is not allowed on $path")
        val call = Call(request, route.names.zip(route.regex.matchEntire(path)!!.groupValues.drop(1)).toMap(), url)
        if (route.access != Access.OPEN) authenticate(call, route.access == Access.PRE_MFA)
        route.handle(call)
    } catch (halt: Halt) {
        json(halt.code, halt.body)
    }

    /** Accepts the token as the app sends it (Authorization "Basic base64(token)"), as a Bearer or in X-auth_token. */
    private fun authenticate(c: Call, allowPendingMfa: Boolean) {
        val header = c.req.getHeader("Authorization")
        val raw = when {
            header == null -> c.req.getHeader("X-auth_token")
            header.startsWith("Basic ") -> runCatching { String(Base64.getDecoder().decode(header.substring(6).trim())).substringBefore(':') }.getOrNull()
            header.startsWith("Bearer ") -> header.substring(7).trim()
            else -> header
        }
        val token = b.token(raw) ?: halt(401, "Unauthorized")
        if (token.mfaPending && !allowPendingMfa) halt(401, "Two-factor code required")
        c.token = raw!!
        c.user = token.user
    }

    // Session, two-factor, SSO

    private fun login(c: Call): MockResponse {
        val s = c.body.obj("session") ?: halt(400, "session is required")
        if (s.str("device_name").isNullOrBlank()) halt(400, "session.device_name is required")
        if (s.str("id_token") != null) return sessionResponse(checkActive(ssoUser(s)), null)
        val login = s.str("login") ?: halt(400, "session.login is required")
        val password = s.str("password") ?: halt(400, "session.password is required")
        val user = b.users.firstOrNull { it.str("login").equals(login, true) || it.str("email").equals(login, true) }
        if (user == null || user.str("password") != password) halt(401, "Invalid login or password")
        val twoFactor = checkActive(user).obj("two_factor") ?: return sessionResponse(user, null)
        if (twoFactor.bool("setup_required") == true) throw Halt(401, "", obj(
            "error" to "Two-factor authentication must be set up before signing in", "error_code" to "mfa_setup_required",
            "authorisation_url" to "${b.url}mfa/setup?user=${user.int("id")}"))
        return json(401, obj("error" to "Enter the code from your authenticator app", "error_code" to "mfa_code_required"))
            .setHeader("X-auth_token", b.issue(user, mfaPending = true))
    }

    private fun checkActive(user: JsonObject) = user.also { if (it.bool("active") == false) halt(403, "Access denied") }

    /** An id token from this stand-in's token endpoint, for the organisation, with the nonce the app posts. */
    private fun ssoUser(s: JsonObject): JsonObject {
        val org = b.org(s.int("organisation_id") ?: halt(400, "session.organisation_id is required")) ?: halt(404, "Organisation not found")
        val nonce = s.str("nonce") ?: halt(400, "session.nonce is required")
        val claims = b.verifyJwt(s.str("id_token")!!) ?: halt(401, "Invalid id token")
        if (claims.str("nonce") != nonce || claims.str("aud") != org.obj("sso")?.str("client_id") ||
            (claims.long("exp") ?: 0) < System.currentTimeMillis() / 1000) halt(401, "Invalid id token")
        if (!b.usedNonces.add(nonce)) halt(401, "The id token was already used")
        return b.users.firstOrNull { it.str("email") == claims.str("email") && org.int("id") in it.ints("organisation_ids") } ?: halt(404, "User not found")
    }

    private fun sessionResponse(user: JsonObject, token: String?): MockResponse {
        val tso = b.jwt(obj("sub" to user.int("id").toString(), "TSO_Appname" to "kiosk-standin", "TSO_ApiKey" to b.randomToken(),
            "exp" to System.currentTimeMillis() / 1000 + 3600))
        return ok(obj("session" to obj("user" to userJson(user), "athlete" to user.int("athlete_id")?.let { athleteJson(athlete(it)) })))
            .setHeader("X-auth_token", token ?: b.issue(user))
            .setHeader("X-auth_token_tso", tso)
            .setHeader("X-auth_token_tso_api_url", "${b.url}tso/")
    }

    private fun userJson(u: JsonObject) = obj("id" to u.int("id"), "user_id" to u.int("id").toString(), "username" to u.str("login"), "firstname" to u.str("firstname"),
        "lastname" to u.str("lastname"), "email" to u.str("email"), "avatar_url" to "${b.url}images/users/${u.int("id")}.png",
        "organisations" to u.ints("organisation_ids").map { id ->
            obj("id" to id, "name" to b.org(id)!!.str("name"), "thumbnail_logo_url" to "${b.url}images/organisations/$id.png",
                "squads" to b.squads.filter { it.int("organisation_id") == id })
        })

    private fun validateTwoFactor(c: Call): MockResponse {
        val twoFactor = c.user.obj("two_factor")?.takeIf { it.str("secret") != null } ?: halt(422, "Two-factor authentication is not enabled")
        val code = c.body.deep("code")?.str("code")
        val recovery = c.body.deep("recovery_code")?.str("recovery_code")
        val valid = when {
            code != null -> b.checkTwoFactorCode(twoFactor.str("secret")!!, code.filter(Char::isDigit))
            recovery != null -> twoFactor.arr("recovery_codes")!!.remove(JsonParser.parseString("\"${recovery.trim().uppercase()}\""))
            else -> halt(400, "code or recovery_code is required")
        }
        if (!valid) halt(401, "The code is not valid")
        b.tokens.getValue(c.token).mfaPending = false
        return sessionResponse(c.user, c.token)
    }

    private fun oauthConfigurations(c: Call): MockResponse {
        val org = b.org(c.id("org")) ?: halt(404, "Organisation not found")
        return ok(gson.toJsonTree(listOfNotNull(org.obj("sso")?.let { sso ->
            obj("display_name" to sso.str("display_name"), "client_id" to sso.str("client_id"),
                "authorize_uri" to "${b.idpUrl}oauth/${c.id("org")}/authorize", "token_uri" to "${b.idpUrl}oauth/${c.id("org")}/token")
        })))
    }

    /** Signs in the login_hint user (or the configured one) at once and sends the browser back with a code. */
    private fun authorize(c: Call): MockResponse {
        val sso = b.org(c.id("org"))?.obj("sso") ?: halt(404, "SSO is not configured")
        val redirect = c.q("redirect_uri") ?: halt(400, "redirect_uri is required")
        if (c.q("client_id") != sso.str("client_id")) halt(400, "Unknown client_id")
        if (c.q("response_type") != "code") return redirect(redirect, "error" to "unsupported_response_type", "state" to c.q("state"))
        val email = c.q("login_hint") ?: sso.str("default_login")
        if (b.users.none { it.str("email") == email && c.id("org") in it.ints("organisation_ids") }) return redirect(redirect, "error" to "access_denied", "state" to c.q("state"))
        val code = b.randomToken()
        b.authCodes[code] = obj("org" to c.id("org"), "client_id" to c.q("client_id"), "redirect_uri" to redirect, "nonce" to c.q("nonce"),
            "challenge" to c.q("code_challenge"), "method" to c.q("code_challenge_method"), "email" to email, "issued" to System.currentTimeMillis())
        return redirect(redirect, "code" to code, "state" to c.q("state"))
    }

    private fun redirect(to: String, vararg params: Pair<String, String?>) = MockResponse().setResponseCode(302).setHeader("Location",
        to + (if ('?' in to) "&" else "?") + params.filter { it.second != null }.joinToString("&") { "${it.first}=${URLEncoder.encode(it.second, "UTF-8")}" })

    private fun oauthToken(c: Call): MockResponse {
        val form = c.text.split('&').filter { '=' in it }.associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        fun fail(error: String): Nothing = throw Halt(400, error, obj("error" to error))
        if (form["grant_type"] != "authorization_code") fail("unsupported_grant_type")
        val grant = b.authCodes.remove(form["code"]) ?: fail("invalid_grant")
        if (grant.int("org") != c.id("org") || grant.str("client_id") != form["client_id"] || grant.str("redirect_uri") != form["redirect_uri"] ||
            System.currentTimeMillis() - grant.long("issued")!! > 300_000) fail("invalid_grant")
        grant.str("challenge")?.let { challenge ->
            val verifier = form["code_verifier"] ?: fail("invalid_grant")
            if ((if (grant.str("method") == "S256") b64(sha256(verifier)) else verifier) != challenge) fail("invalid_grant")
        }
        val user = b.users.first { it.str("email") == grant.str("email") }
        val now = System.currentTimeMillis() / 1000
        val idToken = b.jwt(obj("iss" to "${b.idpUrl}oauth/${c.id("org")}", "sub" to user.int("id").toString(),
            "aud" to grant.str("client_id"), "iat" to now, "exp" to now + 600, "nonce" to grant.str("nonce"), "email" to user.str("email"),
            "name" to "${user.str("firstname")} ${user.str("lastname")}"))
        return ok(obj("access_token" to b.randomToken(), "token_type" to "Bearer", "expires_in" to 3600, "id_token" to idToken, "scope" to "openid email profile"))
    }

    private fun graphQl(c: Call): MockResponse {
        val query = c.body.str("query") ?: halt(400, "query is required")
        if ("currentUser" !in query || "permissions" !in query) return ok(obj("errors" to listOf(obj("message" to "Unsupported operation"))))
        val names = b.seed.obj("permissions")!!
        return ok(obj("data" to obj("currentUser" to obj("permissions" to c.user.arr("permissions")!!.map { obj("name" to names.str(it.asString), "key" to it.asString) }))))
    }

    // Organisation data

    /** The path's organisation, which must be one of the user's; routes without one use the user's first. */
    private fun Call.orgId(): Int = if ("org" in path) id("org").also { if (it !in user.ints("organisation_ids")) halt(403, "Forbidden") } else user.ints("organisation_ids").first()

    private fun squadOrg(squadId: Int?) = b.squads.firstOrNull { it.int("id") == squadId }?.int("organisation_id")
    private fun athlete(id: Int) = b.athletes.first { it.int("id") == id }
    private fun orgAthlete(org: Int, id: Int?, missing: Int = 404) =
        b.athletes.firstOrNull { it.int("id") == id && it.ints("squad_ids").any { s -> squadOrg(s) == org } } ?: halt(missing, "Athlete $id not found")
    private fun injuriesOf(athlete: JsonObject) = b.injuries.arr(athlete.str("id")!!)?.map { it.asJsonObject }.orEmpty()

    private fun athleteJson(a: JsonObject) = a.deepCopy().apply {
        addProperty("fullname", "${a.str("firstname")} ${a.str("lastname")}")
        add("image", obj("url" to "${b.url}images/athletes/${a.int("id")}.png"))
    }

    private fun squadJson(id: Int?) = b.squads.first { it.int("id") == id }

    private fun athletes(c: Call): MockResponse {
        val org = c.orgId()
        val formSquads = c.q("form_id")?.let { form(c, it.toIntOrNull(), 404).ints("squad_ids").ifEmpty { null } }
        val athletes = b.athletes.filter { a -> a.ints("squad_ids").any { squadOrg(it) == org && (formSquads == null || it in formSquads) } }
        return ok(obj("athletes" to athletes.sortedBy { it.int("squad_number") }.map(::athleteJson), "squads" to b.squads.filter { it.int("organisation_id") == org }))
    }

    private fun medicalExaminers(c: Call): MockResponse {
        val org = c.orgId()
        return ok(gson.toJsonTree(b.users.filter { it.bool("medical_examiner") == true && org in it.ints("organisation_ids") }.map {
            obj("id" to it.int("id"), "firstname" to it.str("firstname"), "lastname" to it.str("lastname"),
                "fullname" to "${it.str("firstname")} ${it.str("lastname")}", "avatar_url" to "${b.url}images/users/${it.int("id")}.png")
        }))
    }

    // Games and training sessions; each athlete entry keeps its RPE, so a save shows in later reads

    private fun entries(event: JsonObject, key: String) = event.arr(key)!!.map { it.asJsonObject }

    private fun withAthletes(event: JsonObject, key: String) = event.apply { entries(this, key).forEach { it.add("athlete", athleteJson(athlete(it.int("athlete_id")!!)).apply { remove("squad_ids") }) } }

    private fun gameJson(g: JsonObject) = withAthletes(g.deepCopy(), "athlete_games").apply {
        add("squad", squadJson(g.int("squad_id")))
        add("opponent", obj("name" to g.str("opponent")))
    }

    private fun sessionJson(t: JsonObject) = withAthletes(t.deepCopy(), "athlete_training_sessions").apply {
        add("squad", squadJson(t.int("squad_id")))
        add("training_session_type", b.types.first { it.int("id") == t.int("type_id") }.let { obj("id" to it.int("id"), "name" to it.str("name")) })
    }

    private fun game(c: Call) = b.games.firstOrNull { it.int("id") == c.id("id") && squadOrg(it.int("squad_id")) == c.orgId() } ?: halt(404, "Game not found")
    private fun trainingSession(c: Call) =
        b.trainingSessions.firstOrNull { it.int("id") == c.id("id") && squadOrg(it.int("squad_id")) == c.orgId() } ?: halt(404, "Training session not found")

    private fun games(c: Call): MockResponse {
        val org = c.orgId()
        val list = b.games.filter { squadOrg(it.int("squad_id")) == org }
            .filter { c.q("incomplete") != "true" || entries(it, "athlete_games").any { e -> e.int("rpe") == null } }
        return ok(obj("games" to list.sortedByDescending { it.str("occurred_at") }.map(::gameJson)))
    }

    private fun trainingSessions(c: Call): MockResponse {
        val org = c.orgId()
        val list = b.trainingSessions.filter { squadOrg(it.int("squad_id")) == org }
            .filter { c.q("incomplete") != "true" || entries(it, "athlete_training_sessions").any { e -> e.int("rpe") == null && e.bool("attended") != false } }
            .filter { t -> c.q("active") != "true" || b.types.any { it.int("id") == t.int("type_id") && it.bool("active") == true } }
        return ok(obj("training_sessions" to list.map(::sessionJson)))
    }

    private fun rpe(value: Int?) = value?.takeIf { it in 0..10 } ?: halt(422, "rpe must be a whole number from 0 to 10")

    private fun patchGame(c: Call): MockResponse {
        val g = game(c)
        val attrs = c.body.deep("athlete_id") ?: halt(422, "Athlete game attributes (id, rpe, athlete_id) are required")
        val entry = entries(g, "athlete_games").firstOrNull { it.int("id") == attrs.int("id", "athlete_game_id") } ?: halt(422, "Unknown athlete game")
        if (entry.int("athlete_id") != attrs.int("athlete_id")) halt(422, "The athlete game belongs to another athlete")
        entry.addProperty("rpe", rpe(attrs.int("rpe", "rpe_score")))
        return ok(obj("game" to gameJson(g)))
    }

    private fun patchTrainingSession(c: Call): MockResponse {
        val t = trainingSession(c)
        val attrs = c.body.deep("athlete_id") ?: halt(422, "Athlete training session attributes are required")
        val entry = entries(t, "athlete_training_sessions").firstOrNull { it.int("id") == attrs.int("athlete_training_session_id", "id") }
            ?: halt(422, "Unknown athlete training session")
        if (entry.int("athlete_id") != attrs.int("athlete_id")) halt(422, "The athlete training session belongs to another athlete")
        if (attrs.bool("is_attended", "attended") == false) {
            entry.addProperty("attended", false)
            entry.add("rpe", JsonNull.INSTANCE)
        } else {
            entry.addProperty("rpe", rpe(attrs.int("rpe_score", "rpe")))
            entry.addProperty("attended", true)
            attrs.int("minutes_elapsed", "minutes")?.let { entry.addProperty("duration", it) }
        }
        return ok(obj("training_session" to sessionJson(t)))
    }

    /** An individual session: the athlete's RPE comes with it, so it is created complete. */
    private fun createTrainingSession(c: Call): MockResponse {
        val t = c.body.deep("type_id") ?: c.body.deep("training_session_type_id") ?: halt(422, "type_id is required")
        val org = t.int("organisation_id")?.takeIf { it in c.user.ints("organisation_ids") } ?: halt(422, "organisation_id is invalid")
        val squad = t.int("squad_id")?.takeIf { squadOrg(it) == org } ?: halt(422, "squad_id is invalid")
        val type = b.types.firstOrNull { it.int("id") == t.int("type_id", "training_session_type_id") } ?: halt(422, "type_id is invalid")
        val occurredAt = t.str("occurred_at")?.takeIf { Regex("^\\d{4}-\\d{2}-\\d{2}").containsMatchIn(it) } ?: halt(422, "occurred_at must be a date-time")
        val athlete = orgAthlete(org, t.int("athlete_id"), 422)
        if (squad !in athlete.ints("squad_ids")) halt(422, "The athlete is not in squad $squad")
        val attrs = t.deep("rpe") ?: halt(422, "attributes with rpe and duration are required")
        val duration = attrs.int("duration", "minutes_elapsed")?.takeIf { it > 0 } ?: halt(422, "duration must be a positive number of minutes")
        val id = b.nextId()
        val session = obj("id" to id, "squad_id" to squad, "type_id" to type.int("id"), "loading" to "Individual loading", "occurred_at" to occurredAt,
            "created_at" to now(), "duration" to duration, "athlete_training_sessions" to listOf(obj("id" to id * 100 + 1, "athlete_id" to athlete.int("id"),
                "duration" to duration, "rpe" to rpe(attrs.int("rpe")), "attended" to true)))
        b.trainingSessions += session
        return json(201, obj("training_session" to sessionJson(session)))
    }

    // Questionnaires

    private fun questionnaire(c: Call): MockResponse {
        val org = c.orgId()
        val athleteId = orgAthlete(org, c.q("athlete_id")?.toIntOrNull()).int("id")
        val templateId = c.q("template_id")?.toIntOrNull()
        val groups = c.q("question_group_ids")?.split(',')?.mapNotNull { it.trim().toIntOrNull() }
        if (templateId == null && groups == null) halt(422, "template_id or question_group_ids is required")
        val templates = b.questionnaires.filter { it.int("organisation_id") == org && (templateId == null || it.int("id") == templateId) }
        val first = templates.firstOrNull() ?: halt(404, "Questionnaire template not found")
        val questions = templates.flatMap { it.arr("questions")!! }.filter { groups == null || it.asJsonObject.obj("question_group")?.int("id") in groups }
        return ok(obj("questionnaire" to obj("id" to first.int("id"), "name" to first.str("name"), "athlete_id" to athleteId,
            "warning_answer" to first.str("warning_answer"), "questions" to questions)))
    }

    private fun completeQuestionnaire(c: Call): MockResponse {
        val org = c.orgId()
        val cq = c.body.obj("completed_questionnaire") ?: halt(422, "completed_questionnaire is required")
        orgAthlete(org, cq.int("athlete_id"), 422)
        val answers = cq.arr("answers")?.takeIf { it.size() > 0 } ?: halt(422, "answers are required")
        val questionIds = b.questionnaires.filter { it.int("organisation_id") == org }.flatMap { it.list("questions") }.mapNotNull { it.str("id") }.toSet()
        answers.forEach { e ->
            val a = e.takeIf { it.isJsonObject }?.asJsonObject ?: halt(422, "Each answer must be an object")
            if (a.any("value") == null) halt(422, "Each answer needs a value")
            a.str("question_id", "key")?.let { if (it !in questionIds) halt(422, "Unknown question $it") }
        }
        val stored = cq.deepCopy().apply { addProperty("id", b.nextId()); addProperty("organisation_id", org); addProperty("completed_at", now()) }
        b.completedQuestionnaires += stored
        return json(201, obj("completed_questionnaire" to stored))
    }

    // Medical and concussion forms

    private fun form(c: Call, id: Int?, missing: Int) = b.forms.firstOrNull { it.int("id") == id && it.int("organisation_id") == c.orgId() } ?: halt(missing, "Form $id not found")

    private fun formList(c: Call): MockResponse {
        val category = c.q("category") ?: halt(422, "category is required")
        val group = c.q("group")
        return ok(gson.toJsonTree(b.forms.filter { it.int("organisation_id") == c.orgId() && it.str("category") == category && (group == null || it.str("group") == group) }
            .map { it.deepCopy().apply { remove("form_template") } }))
    }

    /** Element id to (element, element_id of its top-level section). */
    private fun elementsOf(form: JsonObject): Map<Int, Pair<JsonObject, String>> {
        val out = mutableMapOf<Int, Pair<JsonObject, String>>()
        fun walk(e: JsonObject, section: String) {
            out[e.int("id")!!] = e to section
            e.list("form_elements").forEach { walk(it, section) }
        }
        form.obj("form_template")!!.obj("last_template_version")!!.list("form_elements").forEach { walk(it, it.obj("config")!!.str("element_id")!!) }
        return out
    }

    private fun dataSource(c: Call): MockResponse {
        val org = c.orgId()
        val items = when (val name = c.q("data_source") ?: halt(422, "data_source is required")) {
            "game_events" -> b.games.filter { squadOrg(it.int("squad_id")) == org }.sortedByDescending { it.str("occurred_at") }.map {
                obj("label" to "${it.str("occurred_at")!!.take(10)} ${it.str("organisation_team_name")} v ${it.str("opponent")}", "value" to it.int("id").toString())
            }
            "injuries" -> injuriesOf(orgAthlete(org, c.q("athlete_id")?.toIntOrNull(), 422)).map {
                obj("label" to "${it.str("team")} - ${it.str("title")}", "value" to it.str("id"))
            }
            else -> b.dataSources.arr(name) ?: halt(404, "Unknown data source $name")
        }
        return ok(gson.toJsonTree(items))
    }

    private fun formStatus(c: Call): MockResponse {
        val org = c.orgId()
        val event = c.q("event_id")
        val formIds = c.url.queryParameterValues("form_ids[]").mapNotNull { it?.toIntOrNull() }
        val userIds = c.url.queryParameterValues("user_ids[]").mapNotNull { it?.toIntOrNull() }
        return ok(gson.toJsonTree(formIds.flatMap { f ->
            userIds.map { u ->
                val done = b.submissions.any { it.int("organisation_id") == org && it.int("form_id") == f && it.int("user_id") == u && (event == null || it.str("event_id") == event) }
                obj("form_id" to f, "user_id" to u, "status" to if (done) "complete" else "not_started")
            }
        }))
    }

    private fun postAnswers(c: Call, concussionOnly: Boolean): MockResponse {
        val org = c.orgId()
        val r = c.body
        val form = form(c, r.int("form_id") ?: halt(422, "form_id is required"), 422)
        val concussion = form.str("category") == "concussion"
        if (concussionOnly && !concussion) halt(422, "Form ${form.int("id")} is not a concussion form")
        val athlete = orgAthlete(org, r.int("athlete_id") ?: halt(422, "athlete_id is required"), 422)
        val editor = b.users.firstOrNull { it.int("id") == r.int("editor_id") && org in it.ints("organisation_ids") } ?: halt(422, "editor_id is invalid")
        val date = r.str("date") ?: halt(422, "date is required")
        val answers = r.arr("answers")?.takeIf { it.size() > 0 }?.map { it.asJsonObject } ?: halt(422, "answers are required")
        val elements = elementsOf(form)
        answers.forEach { a ->
            val element = a.int("form_element_id")?.let { elements[it] }?.first ?: halt(422, "Unknown form_element_id ${a.str("form_element_id")}")
            val value = a.any("value") ?: halt(422, "Answer to ${a.str("form_element_id")} has no value")
            if (element.str("element_type")!!.endsWith("::Attachment")) (if (value.isJsonArray) value.asJsonArray.toList() else listOf(value)).forEach {
                val upload = it.asString.toIntOrNull()?.let { id -> b.attachments[id] }
                if (upload?.bytes == null || !upload.confirmed) halt(422, "Attachment ${it.asString} was not uploaded")
            }
        }
        r.obj("extra")?.obj("association")?.let { link ->
            if (link.str("type") != "injury" || injuriesOf(athlete).none { it.str("id") == link.str("id") }) halt(422, "The association is not an injury of this athlete")
        }
        val eventTag = form.obj("config")?.obj("dynamic_flow")?.obj("event")?.obj("pre_populate")?.str("element_id") ?: "event_id"
        val submission = r.deepCopy().apply {
            addProperty("id", b.nextId())
            addProperty("organisation_id", org)
            addProperty("user_id", athlete.int("user_id"))
            addProperty("created_at", now())
            answers.firstOrNull { elements.getValue(it.int("form_element_id")!!).first.obj("config")!!.str("element_id") == eventTag }?.let { add("event_id", it.any("value")) }
        }
        b.submissions += submission
        if (concussion && form.str("form_type") == "baseline") storeBaseline(athlete, editor, date, answers, elements)
        return json(201, obj("id" to submission.int("id"), "form_id" to form.int("id"), "athlete_id" to athlete.int("id"), "status" to "complete"))
    }

    /** A baseline submission becomes the athlete's baseline: each answer goes under its section's group by element_id. */
    private fun storeBaseline(athlete: JsonObject, editor: JsonObject, date: String, answers: List<JsonObject>, elements: Map<Int, Pair<JsonObject, String>>) {
        val baseline = JsonObject()
        answers.forEach { a ->
            val (element, section) = elements.getValue(a.int("form_element_id")!!)
            val group = BASELINE_GROUPS[section] ?: return@forEach
            if (group == "symptom_severity_score" && !element.str("element_type")!!.endsWith("::Range")) return@forEach // the 22 symptoms alone
            val field = element.obj("config")!!.str("element_id") ?: return@forEach
            val value = a.str("value") ?: return@forEach
            val target = baseline.obj(group) ?: JsonObject().also { baseline.add(group, it) }
            when {
                group == "immediate_memory" || group == "delayed_recall" -> target.addProperty(field, value.split(',').count { it.isNotBlank() })
                value == "true" || value == "false" -> target.addProperty(field, value.toBoolean())
                value.toIntOrNull() != null -> target.addProperty(field, value.toInt())
            }
        }
        b.baselines.add(athlete.str("id")!!, obj("date" to date, "editor_firstname" to editor.str("firstname"), "editor_lastname" to editor.str("lastname"), "baseline" to baseline))
    }

    private fun baseline(c: Call): MockResponse {
        val athlete = orgAthlete(c.orgId(), c.id("id"))
        return ok(b.baselines.obj(athlete.str("id")!!) ?: halt(404, "No baseline for athlete ${athlete.int("id")}"))
    }

    // Attachments: multipart upload, or presigned URL then confirm

    private fun postAttachment(c: Call): MockResponse {
        c.orgId()
        val boundary = c.req.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary") ?: halt(400, "A multipart body is required")
        MultipartReader(c.req.body, boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                if (!disposition.contains("name=\"attachment\"")) continue
                val bytes = part.body.readByteArray().takeIf { it.isNotEmpty() } ?: halt(422, "The attachment is empty")
                val name = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: halt(422, "The attachment needs a file name")
                val upload = BackendStandIn.Attachment(b.nextId(), name, part.headers["Content-Type"] ?: "application/octet-stream", bytes.size.toLong(), bytes)
                b.attachments[upload.id] = upload
                return json(201, upload.json())
            }
        }
        halt(422, "An \"attachment\" part is required")
    }

    private fun presign(c: Call): MockResponse {
        c.orgId()
        val type = c.q("filetype") ?: halt(422, "filetype is required")
        val name = c.q("original_filename") ?: halt(422, "original_filename is required")
        val size = c.q("filesize")?.toLongOrNull()?.takeIf { it > 0 } ?: halt(422, "filesize must be positive")
        val upload = BackendStandIn.Attachment(b.nextId(), name, type, size, null, b.randomToken())
        b.attachments[upload.id] = upload
        return ok(obj("attachment_id" to upload.id, "s3_url" to "${b.url}uploads/${upload.id}",
            "s3_headers" to mapOf("Content-Type" to type, "x-upload-key" to upload.uploadKey)))
    }

    private fun upload(c: Call): MockResponse {
        val upload = b.attachments[c.id("id")]?.takeIf { it.uploadKey != null } ?: halt(404, "NoSuchUpload")
        // A wrong key gets a 403 with the JSON body {"error": "SignatureDoesNotMatch"}. Real S3
        // checks the signature carried in the presigned URL's query string, not a custom header,
        // and sends this error as an XML document.
        if (c.req.getHeader("x-upload-key") != upload.uploadKey) halt(403, "SignatureDoesNotMatch")
        upload.bytes = c.req.body.readByteArray()
        return MockResponse().setResponseCode(200)
    }

    private fun confirmUpload(c: Call): MockResponse {
        c.orgId()
        val upload = b.attachments[c.id("id")] ?: halt(404, "Attachment not found")
        val bytes = upload.bytes ?: halt(422, "Nothing was uploaded for this attachment")
        if (c.q("filesize")?.toLongOrNull() != bytes.size.toLong() || upload.size != bytes.size.toLong()) halt(422, "filesize does not match the upload")
        upload.confirmed = true
        return ok(upload.json())
    }

    private fun ok(body: JsonElement) = json(200, body)

    private fun json(code: Int, body: JsonElement) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))

    private companion object {
        val PNG: ByteArray = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")
        val BASELINE_GROUPS = mapOf(
            "symptom_evaluation" to "symptom_severity_score", "orientation" to "orientation",
            "immediate_memory_1" to "immediate_memory", "immediate_memory_2" to "immediate_memory", "immediate_memory_3" to "immediate_memory",
            "immediate_memory_4" to "delayed_recall", "section_digits_backwards" to "concentration", "months_in_reverse" to "concentration",
            "neurological_screening" to "neurological", "tandem_gait" to "neurological",
            "double_leg_stance" to "balance", "single_leg_stance" to "balance", "tandem_stance" to "balance",
        )
    }
}
