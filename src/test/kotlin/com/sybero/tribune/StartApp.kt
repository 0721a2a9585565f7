/*
 * Launches MainActivity with NewsApiStub running and waits up to twenty seconds for the menu to
 * load. It then prints every text and content description in the semantics tree and saves a PNG of
 * the window as start.png in the working directory.
 */
package com.sybero.tribune

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.sybero.tribune.managers.NewRealmManager
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): runs the news API stand-in, points the app's settings at it, launches
 * MainActivity, lets it load, prints the texts on screen and writes target/start.png. It asserts
 * nothing, so it is no test and runs only when named: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    init {
        // Touching the lazy server while the class is being built starts it and sets the URL
        // properties before the rule launches the activity.
        Stub.server
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test fun start() {
        // runCatching swallows the timeout, so the texts and the picture are still taken if the
        // menu never arrives.
        runCatching { awaitMain(20_000) { NewRealmManager.displayMenu.value.isNotEmpty() } }
        // Walks each root's tree level by level: generateSequence stops at the first level with no
        // children, and flatten joins all the levels into one sequence of nodes.
        val texts = rule.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
        }.flatMap { node ->
            (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
                (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())
        }
        println("On screen:")
        texts.forEach { println("  $it") }
        val view = rule.activity.window.decorView
        // NATIVE graphics mode is what makes drawing produce real pixels under Robolectric; the
        // view is drawn on the UI thread.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread { view.draw(Canvas(bitmap)) }
        val out = File("start.png").absoluteFile
        // PNG is lossless, so the quality value of 100 has no effect.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $out")
    }
}
