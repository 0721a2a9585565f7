package com.sybero.tribune

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.sybero.tribune.helpers.ShimmerCardList

// Navigation destination contents that capture nothing, so one shared instance of each is enough.
internal val settingsDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SettingsScreen()
}

/**
 * The back stack entry goes unused, so this destination shows the same list whatever arguments it
 * gets.
 */
internal val loadingListDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ShimmerCardList()
}
