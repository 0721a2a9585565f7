/*
 * Sizes and clips one box so that the brush passed in fills a card-shaped area.
 */
package com.sybero.tribune.helpers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

/** One card-shaped placeholder painted with the shimmer brush. */
@Composable
fun ShimmerCard(brush: Brush) {
    // Padding comes before height, so the box takes 236dp of height with 220dp painted. Clip
    // precedes background, so the brush fills only the rounded shape, and the horizontal padding
    // leaves 12dp clear on each side.
    Box(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .height(220.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(brush)
    )
}
