package com.talsatec.kiosk_android

import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.talsatec.network.FakeAndroidKeyStore
import com.talsatec.stubs.backend.BackendStandIn
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The host around the app under Robolectric: what the platform does when it starts the app's process and a person
 * taps through it, and the backend stand-in that the app's base-URL setting points at.
 */
object KioskHost {
    val backend: BackendStandIn by lazy {
        BackendStandIn().start().also { System.setProperty("talsatec.backend.url", it.url) }
    }

    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** The process start: keystore, process name and the manifest's content providers, which Robolectric leaves out. */
    fun startProcess() {
        backend
        FakeAndroidKeyStore.install()
        context.applicationInfo.processName = context.packageName
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
    }

    /** Opens the app from the launcher and follows the activities it starts. */
    fun launch(): Activity {
        startProcess()
        return open(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    }

    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return follow(Robolectric.buildActivity(cls, intent).setup().get())
    }

    /** Lets the app's work finish, then opens each activity it started, as the platform would. */
    fun follow(activity: Activity): Activity {
        idle()
        val next = shadowOf(activity).nextStartedActivity ?: return activity
        return open(next)
    }

    fun idle(rounds: Int = 20) = repeat(rounds) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    /** The Compose semantics nodes on the activity's screen. */
    fun nodes(activity: Activity): List<SemanticsNode> = composeRoots(activity.window.decorView)
        .flatMap { root -> generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList() }

    fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString() ?: ""

    fun screenText(activity: Activity) = nodes(activity).map(::text).filter { it.isNotEmpty() }

    fun node(activity: Activity, textOrTag: String): SemanticsNode = nodes(activity).firstOrNull {
        text(it) == textOrTag || it.config.getOrNull(SemanticsProperties.TestTag) == textOrTag ||
            it.config.getOrNull(SemanticsProperties.EditableText)?.text == textOrTag
    } ?: error("no \"$textOrTag\" on ${activity.javaClass.simpleName}: ${screenText(activity)}")

    /** Taps the node with this text or tag, or its nearest clickable parent. */
    fun tap(activity: Activity, textOrTag: String): Activity {
        var n: SemanticsNode? = node(activity, textOrTag)
        while (n != null && !n.config.contains(SemanticsActions.OnClick)) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        return follow(activity)
    }

    fun type(activity: Activity, textOrTag: String, value: String) {
        var n: SemanticsNode? = node(activity, textOrTag)
        while (n != null && !n.config.contains(SemanticsActions.SetText)) n = n.parent
        n!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle(2)
    }

    private fun composeRoots(v: View): List<ViewRootForTest> =
        (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) } else emptyList())
}
