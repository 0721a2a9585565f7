/*
 * Defines the fixed set of screens, each pairing a navigation route string with a string resource
 * label and a filled Material icon.
 */
package com.sybero.tribune

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector

sealed class AppScreen(val route: String, @StringRes val resourceId: Int, val icon: ImageVector) {
    object News: AppScreen("news_feed", R.string.news, Icons.Filled.Email)
    object Settings: AppScreen("settings_page", R.string.settings, Icons.Filled.Settings)
}
