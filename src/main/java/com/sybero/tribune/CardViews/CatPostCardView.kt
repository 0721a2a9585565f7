/*
 * Passes its values and click handler to PostCardView unchanged, and adds the shared loading
 * lambda from CatPostCardViewSlots.
 */
package com.sybero.tribune.CardViews

import androidx.compose.runtime.Composable

/** A category post's card; it has a loading placeholder and no failure one. */
@Composable
fun CatPostCardView(title: String, content: String, imageUrl: String, time: String, onClick: () -> Unit) {
    PostCardView(
        title, content, imageUrl, time, onClick,
        loading = CatPostCardViewSlots.imageLoading,
        failure = null
    )
}
