/*
 * Centers a ShimmerList inside a Box that takes all the space its parent allows.
 */
package com.sybero.tribune.helpers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.example.shimmer.ShimmerList

// Full-screen shimmer placeholder on a black background
@Composable
fun ShimmerFullScreen() {
    // background follows fillMaxSize in the chain, so the black covers the whole area, not only
    // the list's bounds.
    Box(
        modifier = Modifier.fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        ShimmerList()
    }
}
