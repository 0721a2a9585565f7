/*
 * Draws skeleton placeholder rows that are filled with an animated gradient brush. ShimmerHost
 * measures its own width and runs an endless linear sweep across it. On each frame it builds a
 * horizontal gradient from the current sweep position and passes it to its content lambda.
 * ShimmerItem paints one avatar-and-two-lines row with the brush it is given, and ShimmerList
 * places the host's brush into a lazy column of such rows. The measured size is the only state;
 * the layout callback writes it, and both the sweep range and the band width read it.
 */
package com.example.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

@Composable
fun ShimmerHost(
    startColor: Color = Color(0xFFE0E0E0),
    endColor: Color = Color(0xFFF5F5F5),
    durationMillis: Int = 1000,
    widthFraction: Float = 0.2f,
    content: @Composable (Brush) -> Unit,
) {
    // Starts at IntSize.Zero and is replaced by onSizeChanged after the first layout pass.
    val size = remember { mutableStateOf(IntSize.Zero) }
    val transition = rememberInfiniteTransition()

    // The floor of 1 keeps the sweep range and band non-zero before the first measurement.
    val widthPx = size.value.width.toFloat().coerceAtLeast(1f)

    // Sweeps the highlight band from one width left of the host to two widths right of it.
    val translate by transition.animateFloat(
        initialValue = -widthPx,
        targetValue = widthPx * 2,
        animationSpec = infiniteRepeatable(tween(durationMillis, easing = LinearEasing)),
    )

    // Half-width of the gradient. For example, a 1000px host with fraction 0.2 gives bandPx 200,
    // so at translate 500 the gradient runs from 300 to 700 and peaks in endColor at 500.
    val bandPx = widthPx * widthFraction
    // Keyed on the size and the animated position, so a new brush is built on every animation
    // frame.
    val brush = remember(size.value, translate) {
        Brush.linearGradient(
            colors = listOf(startColor, endColor, startColor),
            start = Offset(translate - bandPx, 0f),
            end = Offset(translate + bandPx, 0f),
        )
    }

    // Writing the measured size back recomposes the host, which rescales both the sweep and the
    // band.
    Box(Modifier.fillMaxWidth().onSizeChanged { size.value = it }) {
        content(brush)
    }
}

@Composable
fun ShimmerItem(brush: Brush, modifier: Modifier = Modifier) {
    Row(
        modifier
            .fillMaxWidth()
            .height(80.dp)
            .padding(horizontal = 12.dp, vertical = 8.dp),
    ) {
        Box(
            Modifier
                .size(56.dp)
                .clip(CircleShape)
                .background(brush),
        )
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the bars the row width left after the 56dp avatar and 12dp spacer.
        Column(Modifier.fillMaxHeight().weight(1f), verticalArrangement = Arrangement.Center) {
            Box(
                Modifier
                    .fillMaxWidth(0.65f)
                    .height(16.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(brush),
            )
            Spacer(Modifier.height(8.dp))
            Box(
                Modifier
                    .fillMaxWidth(0.45f)
                    .height(12.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(brush),
            )
        }
    }
}

@Composable
fun ShimmerList(itemsCount: Int = 6, modifier: Modifier = Modifier) {
    ShimmerHost { sharedBrush ->
        LazyColumn(modifier, contentPadding = PaddingValues(vertical = 4.dp)) {
            // The items are the indices 0 until itemsCount, so zero gives an empty list; every row
            // gets the same brush.
            items(List(itemsCount) { it }) { ShimmerItem(sharedBrush) }
        }
    }
}
