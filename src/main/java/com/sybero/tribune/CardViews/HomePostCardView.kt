/*
 * Draws a clickable post card. HomePostCardView only plugs the home placeholders into
 * PostCardView, which lays out a rounded Card holding a 16:9 image loaded by Glide above a column
 * of title, excerpt and relative time. The placeholders arrive as parameters, so each caller picks
 * its own loading and failure look while the layout stays shared.
 */
package com.sybero.tribune.CardViews

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.glide.GlideImageState
import com.sybero.tribune.managers.FontManager
import com.sybero.tribune.managers.TimeAgoHelper

/** A home post's card: image, title, excerpt and how long ago it changed. */
@Composable
fun HomePostCardView(title: String, content: String, imageUrl: String, time: String, onClick: () -> Unit) {
    PostCardView(
        title, content, imageUrl, time, onClick,
        loading = HomePostCardViewSlots.imageLoading,
        failure = HomePostCardViewSlots.imageFailure
    )
}

/** The card that home and category posts share; each passes its own image placeholders. */
@Composable
internal fun PostCardView(
    title: String,
    content: String,
    imageUrl: String,
    time: String,
    onClick: () -> Unit,
    loading: @Composable BoxScope.(GlideImageState.Loading) -> Unit,
    failure: (@Composable BoxScope.(GlideImageState.Failure) -> Unit)?
) {
    // Padding comes after fillMaxWidth, so the card itself is inset: on a 360dp-wide parent it is
    // 336dp wide. Giving onClick to the Card makes the whole card one tap target.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
        shape = RoundedCornerShape(16.dp)
    ) {
        // The 16:9 ratio makes a 336dp-wide image 189dp tall; Crop fills that box and cuts off the
        // overflow, and the clip rounds only the top corners to meet the card's rounded top.
        GlideImage(
            imageModel = { imageUrl },
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(16.dp, 16.dp)),
            imageOptions = ImageOptions(contentScale = ContentScale.Crop),
            loading = loading,
            failure = failure
        )
        Column(modifier = Modifier.padding(12.dp)) {
            Text(text = title, style = FontManager.titleStyle, maxLines = 3, overflow = TextOverflow.Ellipsis)
            Text(
                text = content,
                modifier = Modifier.padding(top = 4.dp),
                style = FontManager.bodyStyle,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )
            // time is passed raw to TimeAgoHelper, so it must be in whatever form getTimeAgo
            // parses.
            Text(
                text = TimeAgoHelper.getTimeAgo(time),
                modifier = Modifier.padding(top = 8.dp),
                color = Color.Gray,
                style = FontManager.headingStyle
            )
        }
    }
}
