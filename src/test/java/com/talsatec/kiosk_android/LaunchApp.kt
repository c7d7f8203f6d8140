/*
 * Opens the app through KioskHost, prints the view tree with the Compose semantics nested inside
 * it, and draws the window into a PNG. dump walks Android views depth-first and hands each Compose
 * root to dumpSemantics, so both kinds of UI end up in one indented listing, and idName adds
 * readable resource names. NATIVE graphics mode makes draw produce real pixels at the configured
 * 800x1280 mdpi size.
 */
package com.talsatec.kiosk_android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command: `mvn -q test -Dtest=LaunchApp` (not matched by surefire's default includes, so `mvn test`
 * does not run it). Starts the backend stand-in (KioskHost), opens the app at its launcher activity as a person
 * would, prints what the screen shows and saves target/screenshots/launch.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
class LaunchApp {
    @Test
    fun launch() {
        // KioskHost.launch returns the launched activity; its decor view must already be laid out,
        // because Bitmap.createBitmap below throws on a zero width or height.
        val activity = KioskHost.launch()
        val context = KioskHost.context
        println("backend stand-in: ${KioskHost.backend.url}")
        println("=== ${activity.javaClass.simpleName} (${context.packageName}) ===")
        dump(activity.window.decorView, "")
        // mkdirs creates target/screenshots on the first run; outputStream would fail without it.
        val png = File("target/screenshots/launch.png").apply { parentFile.mkdirs() }
        val root = activity.window.decorView
        Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
            .let { bmp -> png.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        println("screenshot: ${png.absolutePath}")
    }

    private fun dump(v: View, indent: String) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (v.visibility != View.VISIBLE) return
        val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: ""
        // && binds tighter than ||, so a view prints when it is a TextView, a ComposeView, or has
        // an id above 0x7f000000, the range Android gives an app's own resources; other containers
        // print nothing but are still descended into.
        if (text.isNotEmpty() || v is ComposeView || v.id != View.NO_ID && v.id > 0x7f000000)
            println("$indent${v.javaClass.simpleName}${idName(v)}$text")
        // Semantics are printed one level deeper than the Compose host that owns them.
        if (v is ViewRootForTest) dumpSemantics(v.semanticsOwner.unmergedRootSemanticsNode, "$indent  ")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ")
    }

    private fun dumpSemantics(n: SemanticsNode, indent: String) {
        val text = n.config.getOrNull(SemanticsProperties.Text)?.joinToString()
        val tag = n.config.getOrNull(SemanticsProperties.TestTag)
        val click = n.config.contains(SemanticsActions.OnClick)
        // Nodes with neither text nor a test tag print nothing, yet their children are still
        // visited at the same indent, so the Compose listing comes out flat.
        if (text != null || tag != null) println("$indent[compose]${tag?.let { " #$it" } ?: ""}${if (click) " (clickable)" else ""}${text?.let { " \"$it\"" } ?: ""}")
        n.children.forEach { dumpSemantics(it, indent) }
    }

    /**
     * getResourceEntryName throws for ids that are not resources, such as generated ones, and
     * runCatching turns that into an empty name.
     */
    private fun idName(v: View) = if (v.id == View.NO_ID) "" else runCatching { " #" + v.resources.getResourceEntryName(v.id) }.getOrDefault("")
}
