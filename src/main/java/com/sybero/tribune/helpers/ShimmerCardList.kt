/*
 * Shows a vertical list of placeholder cards, all painted with the one brush that ShimmerHost
 * hands to its content; the list content is remembered per item count and brush.
 */
package com.sybero.tribune.helpers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.shimmer.ShimmerHost

@Composable
fun ShimmerCardList(
    itemsCount: Int = 4,
    modifier: Modifier = Modifier
) {
    ShimmerHost { brush ->
        // Remember the lambda so its identity is stable
        val lazyContent: LazyListScope.() -> Unit = remember(itemsCount, brush) {
            {
                // A count of 0 or less gives an empty range and no cards; the default 4 yields
                // indices 0 to 3.
                items((0 until itemsCount).toList()) {
                    ShimmerCard(brush)
                }
            }
        }

        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(vertical = 8.dp),
            content = lazyContent   // pass the stable lambda
        )
    }
}
