/*
 * Renders single composables under Robolectric and checks them through Compose semantics. The two
 * placeholder lists are checked by the height of their scrollable node. The top menu is checked by
 * the item it hands to its callback after a tap.
 */
package com.sybero.tribune

import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import com.sybero.tribune.helpers.ShimmerCardList
import com.sybero.tribune.helpers.ShimmerFullScreen
import com.sybero.tribune.network.models.TopDisplayMenuModel
import com.sybero.tribune.ui.components.NewTopScrollableMenuAuto
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ComponentsTest {
    @get:Rule val rule = createComposeRule()

    /** On a tall screen a placeholder list is as high as its rows: 4 cards of 236dp, 6 rows of 80dp. */
    @Test @Config(qualifiers = "w360dp-h3000dp") fun shimmerPlaceholdersShowTheirRows() {
        rule.setContent { ShimmerCardList() }
        // (4 * 236 + 16) is 960dp, far below the 3000dp screen height set by the qualifiers, so
        // the window cannot cut the node short of its content.
        rule.onNode(hasScrollToNodeAction()).assertHeightIsEqualTo((4 * 236 + 16).dp)
    }

    @Test @Config(qualifiers = "w360dp-h3000dp") fun fullScreenShimmerShowsItsRows() {
        rule.setContent { ShimmerFullScreen() }
        // 6 * 80 + 8 is 488dp, under the same tall qualifiers, so the measured height is the
        // content's own.
        rule.onNode(hasScrollToNodeAction()).assertHeightIsEqualTo((6 * 80 + 8).dp)
    }

    @Test fun selfSelectingMenuReportsTheTappedItem() {
        // Ids 0 and 1 follow the list index, and only id and label are set on each item.
        val items = listOf("Home", "World").mapIndexed { i, name -> TopDisplayMenuModel().apply { id = i; label = name } }
        var selected: TopDisplayMenuModel? = null
        rule.setContent { NewTopScrollableMenuAuto(items, onCategorySelected = { selected = it }) }
        rule.onNodeWithText("World").performClick()
        // If no callback ran, selected stays null, so the safe call gives null and the assertion
        // fails instead of throwing.
        assertEquals("World", selected?.label)
    }
}
