package com.talsatec.kiosk_android

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.Choreographer
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talsatec.network.FakeAndroidKeyStore
import com.talsatec.stubs.backend.BackendStandIn
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.ContinuationInterceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The host around the app under Robolectric: what the platform does when it starts the app's process and a person
 * taps through it, and the backend stand-in that the app's base-URL setting points at.
 */
object KioskHost {
    /**
     * Started once per JVM; the property is set before the app first reads its base URL.
     */
    val backend: BackendStandIn by lazy {
        BackendStandIn().start().also { System.setProperty("talsatec.backend.url", it.url) }
    }

    /** A later read from the backend, as the signed-in user: what the app's next request for this path would get. */
    fun read(path: String): JsonObject = OkHttpClient().newCall(
        Request.Builder().url(backend.url.trimEnd('/') + path).header("X-auth_token", backend.tokens.keys.last()).build(),
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /**
     * Read on each use, so it follows the current test's application.
     */
    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** The process start: keystore, process name and the manifest's content providers, which Robolectric leaves out. */
    fun startProcess() {
        // WorkManager keeps its instance in a static, which outlives a test in this JVM where a new process starts with
        // none: cleared before a lazily made application (@LazyApplication) starts, its workers come from its own graph.
        WorkManagerImpl.setDelegate(null)
        // Reflection on a private field: this throws if WorkManager stops declaring
        // sDefaultInstance.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // Touches the lazy backend so its URL property is set before the app starts.
        backend
        FakeAndroidKeyStore.install()
        // Robolectric leaves the process name unset, and WorkManager then takes this for a
        // secondary process.
        context.applicationInfo.processName = context.packageName
        online()
        installBrowser()
        // The device trusts the certificate of the stand-in's identity provider, as it would a public CA's.
        HttpsURLConnection.setDefaultSSLSocketFactory(backend.tls.sslSocketFactory())
        // Compose's main dispatcher outlives a test in this JVM, where a fresh process would start a new one: a frame or
        // task it still waited for went with the previous test's looper, so it is delivered now, or it would wait forever.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val pending = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
        (pending as Choreographer.FrameCallback).doFrame(System.nanoTime())
        // providers is null when the manifest declares none. Class.forName throws for a provider
        // class missing from the test classpath.
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
    }

    /** Opens the app from the launcher and follows the activities it starts. */
    fun launch(): Activity {
        // The previous test's screens close, as they would when its process ended, taking their animations with them.
        stack.asReversed().forEach { (controller, _) -> runCatching { controller.pause().stop().destroy() } }
        stack.clear()
        outside.clear()
        startProcess()
        return open(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    }

    /** Opens the app and signs in with a username and password. */
    fun signIn(username: String, password: String): Activity {
        val login = tap(launch(), "Sign in with username")
        type(login, "Username", username)
        type(login, "Password", password)
        return tap(login, "Sign in")
    }

    /** The activities on the screen's back stack, each with the intent that started it. */
    private val stack = ArrayList<Pair<ActivityController<out Activity>, Intent>>()

    /** Intents for other apps (a browser), which nothing here opens. */
    val outside = ArrayList<Intent>()

    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        stack.add(controller to intent)
        // setup takes the activity through create, start and resume, and makes it visible.
        return follow(controller.setup().get())
    }

    /**
     * Lets the app's work finish, then, as the platform would, opens each activity it started, or, when it
     * finished, hands its result to the activity below and returns there.
     */
    fun follow(activity: Activity): Activity {
        idle()
        shadowOf(activity).nextStartedActivity?.let { next ->
            // An activity already on the stack, started with CLEAR_TOP, gets the intent after the ones above it close.
            val below = stack.indexOfLast { it.first.get().javaClass.name == next.component?.className }
            if (below >= 0 && next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
                while (stack.size > below + 1) runCatching { stack.removeAt(stack.size - 1).first.pause().stop().destroy() }
                // The activity below is paused and stopped before it receives the new intent, then
                // resumes.
                return follow(stack[below].first.pause().stop().newIntent(next).restart().start().resume().get())
            }
            // Only explicit intents open in-app; implicit ones are recorded in [outside] and never
            // opened.
            if (next.component != null) return open(next)
            outside.add(next)
        }
        if (!activity.isFinishing) return activity
        val index = stack.indexOfFirst { it.first.get() === activity }
        // The root activity, or one not on the stack, has no parent to return to.
        if (index < 1) return activity
        val (_, intent) = stack.removeAt(index)
        val parent = stack[index - 1].first.get()
        // The finished activity's starting intent is passed along so the parent's result matches
        // its request.
        shadowOf(parent).receiveResult(intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        return follow(parent)
    }

    /** A browser app (without Custom Tabs) for links and AppAuth's sign-in pages. */
    private fun installBrowser() {
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = browser.packageName; versionName = "1"; signatures = arrayOf(Signature("00")) })
        shadowOf(context.packageManager).addActivityIfNotPresent(browser)
        shadowOf(context.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
    }

    /** The browser loads the page the app opened; the page's redirect to the app's scheme opens the app's activity for it. */
    fun browse(page: Intent): Activity {
        // Redirects are not followed, so the Location header, the redirect to the app's scheme, is
        // read instead of fetched.
        val location = (URL(page.data.toString()).openConnection() as HttpURLConnection).run { instanceFollowRedirects = false; getHeaderField("Location") }
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE)
        // Throws when no activity handles the redirect's scheme.
        val receiver = context.packageManager.resolveActivity(back, 0)!!.activityInfo
        return open(back.setComponent(ComponentName(receiver.packageName, receiver.name)))
    }

    /** The person leaves the app and comes back to this activity. */
    fun resume(activity: Activity): Activity {
        stack.first { it.first.get() === activity }.first.pause().stop().restart().start().resume()
        return follow(activity)
    }

    /**
     * Runs the main thread's work, and measures and places what Compose composed on the top screen, which a frame
     * would do: Robolectric draws no frames, and lazy lists make their rows only when placed.
     */
    fun idle(rounds: Int = 20) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idle()
        stack.lastOrNull()?.first?.get()?.let { top -> composeRoots(top.window.decorView).forEach(ViewRootForTest::measureAndLayoutForTest) }
        // The 50 ms sleep lets background threads progress between rounds; the default 20 rounds
        // take at least one second.
        Thread.sleep(50)
    }

    /** Idles until work on the app's background threads has shown its effect, for at most ten seconds. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // On timeout this returns quietly; the caller's next lookup or assertion reports the
        // failure.
        while (!done() && System.currentTimeMillis() < end) idle(1)
    }

    /** The Compose semantics nodes on the activity's screen. */
    fun nodes(activity: Activity): List<SemanticsNode> = composeRoots(activity.window.decorView).flatMap(::tree)

    private fun tree(root: ViewRootForTest) =
        generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()

    /** The Compose nodes of the topmost window: a dialog, when one shows over the screen. */
    fun topNodes(): List<SemanticsNode> {
        // Reflection into a hidden platform class; the last view in mViews belongs to the most
        // recently added window.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val top = (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).last()
        return composeRoots(top).onEach(ViewRootForTest::measureAndLayoutForTest).flatMap(::tree)
    }

    /** Taps the [index]th node with this text, tag or description in the topmost window, once it shows there. */
    fun tapTop(activity: Activity, textOrTag: String, index: Int = 0): Activity {
        // An error while reading the windows counts as no match, so the wait retries.
        val found = { runCatching { topNodes().filter { matches(it, textOrTag) } }.getOrDefault(emptyList()) }
        idleUntil { found().size > index }
        (actionOf(found()[index], SemanticsActions.OnClick) ?: error("\"$textOrTag\" takes no click (or is disabled)")).action!!()
        return follow(activity)
    }

    /**
     * A node with several text parts has them joined with ", ".
     */
    fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString() ?: ""

    /**
     * Nodes without text are dropped, so positions count only nodes that have text.
     */
    fun screenText(activity: Activity) = nodes(activity).map(::text).filter { it.isNotEmpty() }

    private fun matches(node: SemanticsNode, textOrTag: String) = text(node) == textOrTag ||
        node.config.getOrNull(SemanticsProperties.TestTag) == textOrTag ||
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(textOrTag) == true ||
        node.config.getOrNull(SemanticsProperties.EditableText)?.text == textOrTag

    private fun matches(activity: Activity, textOrTag: String) = nodes(activity).filter { matches(it, textOrTag) }.ifEmpty { error("no \"$textOrTag\" on ${activity.javaClass.simpleName}: ${screenText(activity)}") }

    /** The action of the node, or of its nearest parent that takes it; a disabled one takes none. */
    private fun <T> actionOf(node: SemanticsNode, action: SemanticsPropertyKey<T>): T? =
        generateSequence(node) { it.parent }.firstOrNull { it.config.contains(action) }
            ?.takeIf { SemanticsProperties.Disabled !in it.config }?.config?.get(action)

    /** The node with this text, tag, description or typed text, or its nearest parent, that takes the action. */
    private fun <T> actionable(activity: Activity, textOrTag: String, action: SemanticsPropertyKey<T>): T =
        matches(activity, textOrTag).firstNotNullOfOrNull { actionOf(it, action) }
            ?: error("\"$textOrTag\" on ${activity.javaClass.simpleName} takes no $action (or is disabled)")

    /** Whether a person can press the button with this text, tag or description. */
    fun enabled(activity: Activity, textOrTag: String) = matches(activity, textOrTag).any { actionOf(it, SemanticsActions.OnClick) != null }

    /** Taps the Compose node with this text, tag or description, or else the classic view that shows this text. */
    fun tap(activity: Activity, textOrTag: String): Activity {
        // Classic views are searched only when the Compose lookup throws; if they also have no
        // match, the Compose error is rethrown.
        val click = runCatching { actionable(activity, textOrTag, SemanticsActions.OnClick).action!! }.getOrElse { missing ->
            val view = views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == textOrTag } ?: throw missing
            // The nearest clickable ancestor, the view itself included; throws when there is none.
            val clickable = generateSequence(view) { it.parent as? View }.first { it.isClickable }
            // This returns the click as a lambda; it runs below, before the activity is followed.
            return@getOrElse { clickable.performClick() }
        }
        click()
        return follow(activity)
    }

    /** The toolbar's Send item, when the screen shows it. */
    fun sendItem(activity: Activity): MenuItem? = activity.findViewById<Toolbar>(R.id.fragment_toolbar)?.menu
        ?.findItem(com.talsatec.views.common.R.id.app_bar_action_send)?.takeIf { it.isVisible }

    /** Presses the toolbar's Send; false when the screen does not show it. */
    fun send(activity: Activity): Boolean =
        sendItem(activity)?.let { activity.findViewById<Toolbar>(R.id.fragment_toolbar)!!.menu.performIdentifierAction(it.itemId, 0) } ?: false

    /**
     * Pre-order walk of the view tree, root included.
     */
    fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Types into the Compose field with this label, tag or text, or else the classic field with this hint or text ("" for an empty one). */
    fun type(activity: Activity, textOrTag: String, value: String) {
        runCatching { actionable(activity, textOrTag, SemanticsActions.SetText).action!!.invoke(AnnotatedString(value)) }.getOrElse { missing ->
            val field = views(activity.window.decorView).firstOrNull { it is EditText && it.isShown && (it.hint?.toString() == textOrTag || it.text.toString() == textOrTag) }
            (field as? EditText ?: throw missing).setText(value)
        }
        // Lets the typed value reach the screen's state before the next step.
        idle(2)
    }

    private fun composeRoots(v: View): List<ViewRootForTest> = views(v).filterIsInstance<ViewRootForTest>()

    /** The device is online: its active network reaches the internet and is validated, which WorkManager waits for (Robolectric's has no capabilities). */
    fun online() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // Unlike the worker test, this sets the capabilities without notifying any registered
        // network callbacks.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            })
    }
}
