/*
 * Keeps composable lambdas as values of a single object, so every use passes the same lambda
 * instance. The receiver type of each value fits the slot it fills. The app bar title and icon
 * button content take no receiver, the GlideImage loading and failure slots take BoxScope, and
 * button content takes RowScope. The failure slot draws the logo again instead of the missing
 * image.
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

// Shared composable lambdas used by the category news detail screen.
internal object CatNewsDetailScreenSlots {

    /**
     * Height is set before padding, so the logo keeps a 40dp slot and is drawn in the inner 30dp.
     */
    internal val logoTitle: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.tribune_heading),
            contentDescription = "Express Logo",
            modifier = Modifier.height(40.dp).padding(5.dp)
        )
    }

    /**
     * Screen readers announce this description for the back control.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back"
        )
    }

    /**
     * The indicator is drawn in white and inset 12dp on every side from the space the image Box
     * gives it.
     */
    internal val imageLoading: @Composable BoxScope.(GlideImageState.Loading) -> Unit = { loading ->
        CircularProgressIndicator(modifier = Modifier.padding(12.dp), color = Color.White)
    }

    /**
     * Shown when the image fails to load. FillBounds stretches the logo to the full width and
     * 220dp height, ignoring its own aspect ratio. Only the top two corners are rounded, because
     * the bottom corners of this shape default to zero.
     */
    internal val imageFailure: @Composable BoxScope.(GlideImageState.Failure) -> Unit = { failure ->
        Image(painter = painterResource(R.drawable.tribune_heading), contentDescription = "Error Placeholder",
            modifier = Modifier.fillMaxWidth().height(220.dp).clip(RoundedCornerShape(16.dp, 16.dp)), contentScale = ContentScale.FillBounds)
    }

    /**
     * The RowScope receiver matches Material3 button content, which buttons such as OutlinedButton
     * lay out in a Row.
     */
    internal val nextLabel: @Composable RowScope.() -> Unit = {
        Text("Next", style = FontManager.headingStyle)
    }
}
