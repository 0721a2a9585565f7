/*
 * Holds two composables for Glide image states in the home post card: a small spinner while
 * loading, and a bundled drawable in place of a picture that failed. Each is a read-only property
 * built once with its object, and neither reads the state it is given.
 */
package com.sybero.tribune.CardViews

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sybero.tribune.R
import com.skydoves.landscapist.glide.GlideImageState

// Shared composable lambdas used by the home post card.
internal object HomePostCardViewSlots {

    /**
     * Size comes before padding, so the 24dp box keeps an 8dp centre (24 − 2×8) for the 2dp white
     * ring.
     */
    internal val imageLoading: @Composable BoxScope.(GlideImageState.Loading) -> Unit = { loading ->
        CircularProgressIndicator(
            modifier = Modifier
                .size(24.dp)
                .padding(8.dp),
            color = Color.White,
            strokeWidth = 2.dp
        )
    }

    /**
     * Width fills the parent and the 16:9 ratio sets the height, so 320dp wide gives 180dp tall.
     * Only the top corners are rounded, since the two arguments are top-start and top-end.
     * FillBounds stretches the drawable to that box whatever its own proportions.
     */
    internal val imageFailure: @Composable BoxScope.(GlideImageState.Failure) -> Unit = { failure ->
        Image(
            painter = painterResource(R.drawable.tribune_heading),
            contentDescription = "Error Placeholder",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape(16.dp, 16.dp)),
            contentScale = ContentScale.FillBounds
        )
    }
}
