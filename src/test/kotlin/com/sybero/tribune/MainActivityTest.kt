/*
 * Launches MainActivity under Robolectric and checks the first screen and the Settings tab through
 * the texts and content descriptions that Compose exposes.
 */
package com.sybero.tribune

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test fun startsOnNewsAndOpensSettings() {
        rule.onNodeWithContentDescription("Express Logo").assertExists()
        rule.onNodeWithText("News").assertExists()
        // The four Settings rows are expected only after this tap.
        rule.onNodeWithText("Settings").performClick()
        listOf("About", "Contact us", "Privacy policy", "Code of Ethics").forEach {
            rule.onNodeWithText(it).assertExists()
        }
    }
}
