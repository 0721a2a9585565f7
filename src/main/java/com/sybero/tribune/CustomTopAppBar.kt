package com.sybero.tribune

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Custom top app bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomTopAppBar(
    scrollBehavior: TopAppBarScrollBehavior
) {
    // The scrolling content must share this scrollBehavior through nestedScroll, or the bar never
    // reacts to scrolling.
    TopAppBar(
        title = {
            CustomTitleTopAppBar()
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Black),
        scrollBehavior = scrollBehavior
    )
}
