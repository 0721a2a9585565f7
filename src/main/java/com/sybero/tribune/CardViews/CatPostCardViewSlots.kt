/*
 * Holds a composable that a Glide-backed image in the category post card can show while its
 * picture loads.
 */
package com.sybero.tribune.CardViews

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImageState

// Shared composable lambdas used by the category post card.
internal object CatPostCardViewSlots {

    /**
     * The Loading state is received but unused; because size comes before padding, the 24dp box
     * loses 8dp per side and the 2dp white ring is drawn in the 8dp square left over.
     */
    internal val imageLoading: @Composable BoxScope.(GlideImageState.Loading) -> Unit = { loading ->
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp).padding(8.dp),
            color = Color.White,
            strokeWidth = 2.dp
        )
    }
}
