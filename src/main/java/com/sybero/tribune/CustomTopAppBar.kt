/*
 * Builds a Material 3 top app bar with a black background and the tribune_heading logo, 40 dp
 * tall, as its title. The caller passes in the scroll behavior, so whoever owns the scrolling
 * content decides how the bar reacts to scrolling.
 */
package com.sybero.tribune

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Custom top app bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomTopAppBar(
    scrollBehavior: TopAppBarScrollBehavior
) {
    // TopAppBar is an experimental Material 3 API, so the function must opt in to
    // ExperimentalMaterial3Api.
    TopAppBar(
        title = {
            CustomTitleTopAppBar()
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Black),
        scrollBehavior = scrollBehavior
    )
}

/**
 * The tribune_heading logo shown as the top bar's title.
 */
@Composable
fun CustomTitleTopAppBar() {
    // Only the height is fixed, so the width follows the image's aspect ratio.
    Image(
        painter = painterResource(id = R.drawable.tribune_heading),
        contentDescription = "Express Logo",
        modifier = Modifier.height(40.dp)
    )
}
