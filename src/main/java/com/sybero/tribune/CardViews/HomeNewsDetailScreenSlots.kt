/*
 * Keeps the detail screen's small composables as lambdas stored in properties of one object, so
 * each is built once when the object initializes and every composition passes the same instance.
 * The two image lambdas have the BoxScope receiver and GlideImageState argument that GlideImage's
 * loading and failure slots take, so they draw inside the image's box. nextLabel needs a RowScope
 * receiver, while the logo and back icon take no receiver and fit any plain slot.
 */
package com.sybero.tribune.CardViews

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sybero.tribune.R
import com.sybero.tribune.managers.FontManager
import com.skydoves.landscapist.glide.GlideImageState

// Shared composable lambdas used by the home news detail screen.
internal object HomeNewsDetailScreenSlots {

    /**
     * Height comes before padding, so the logo and its padding fit in 40dp and the image itself
     * gets 30dp.
     */
    internal val logoTitle: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.tribune_heading),
            contentDescription = "Express Logo",
            modifier = Modifier
                .height(40.dp)
                .padding(5.dp)
        )
    }

    /**
     * No tint is given, so the arrow takes the surrounding LocalContentColor, and the
     * auto-mirrored vector flips to point right in right-to-left layouts.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back"
        )
    }

    /**
     * Being indeterminate, the spinner shows no progress figure whatever the loading state holds;
     * it is white and sits 12dp in from the edges of its own slot within the image box.
     */
    internal val imageLoading: @Composable BoxScope.(GlideImageState.Loading) -> Unit = { loading ->
        CircularProgressIndicator(
            modifier = Modifier.padding(12.dp),
            color = Color.White
        )
    }

    /**
     * This is the failure placeholder. FillBounds stretches the logo to the full width and a fixed
     * 220dp height, ignoring its own aspect ratio. The two-argument corner shape rounds only the
     * top corners and leaves the bottom ones square.
     */
    internal val imageFailure: @Composable BoxScope.(GlideImageState.Failure) -> Unit = { failure ->
        Image(
            painter = painterResource(R.drawable.tribune_heading),
            contentDescription = "Error Placeholder",
            modifier = Modifier
                .fillMaxWidth()
                .height(220.dp)
                .clip(RoundedCornerShape(16.dp, 16.dp)),
            contentScale = ContentScale.FillBounds
        )
    }

    /**
     * The RowScope receiver means this can only be invoked inside a row content slot.
     */
    internal val nextLabel: @Composable RowScope.() -> Unit = {
        Text("Next", style = FontManager.headingStyle)
    }
}
