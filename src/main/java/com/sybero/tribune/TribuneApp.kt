/*
 * Builds the app's Scaffold: a bottom bar with one item per bottom-bar screen, and a NavHost with
 * the routes. The current route, read from back stack state, decides which bar item is selected.
 * The detail routes get their two arguments through the extension functions at the end, which fall
 * back to defaults.
 */
package com.sybero.tribune

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.sybero.tribune.CardViews.CatNewsDetailScreen
import com.sybero.tribune.CardViews.HomeNewsDetailScreen
import unnamed.NewHomeScreen

/**
 * The order here is the order of the bar items; routes not listed, such as the detail ones, get no
 * item.
 */
private val bottomBarScreens = listOf(AppScreen.News, AppScreen.Settings)

/**
 * The app's frame: a bottom bar over News and Settings, and the navigation graph with the two
 * post detail routes ("{postId},{index}").
 */
@Composable
fun ExpressTribuneApp() {
    val navController = rememberNavController()
    val backStackEntry by navController.currentBackStackEntryAsState()
    // On a detail screen this is the pattern, such as "home_detail/{postId},{index}", so no bar
    // item is selected there.
    val currentRoute = backStackEntry?.destination?.route

    Scaffold(
        bottomBar = {
            NavigationBar {
                bottomBarScreens.forEach { screen ->
                    NavigationBarItem(
                        selected = currentRoute == screen.route,
                        onClick = {
                            navController.navigate(screen.route) {
                                // Pops everything above News but not News itself, so going News,
                                // detail, Settings leaves News and then Settings on the stack.
                                popUpTo(AppScreen.News.route)
                                // Tapping the tab that is already on top does not push a second
                                // copy of it.
                                launchSingleTop = true
                            }
                        },
                        icon = { Icon(screen.icon, contentDescription = null) },
                        label = { Text(stringResource(screen.resourceId)) }
                    )
                }
            }
        }
    ) { innerPadding ->
        NavHost(
            navController = navController,
            startDestination = AppScreen.News.route,
            modifier = Modifier.padding(innerPadding)
        ) {
            composable(AppScreen.News.route) { NewHomeScreen(navController) }
            composable(AppScreen.Settings.route, content = settingsDestination)
            composable("loading_list", content = loadingListDestination)
            // Both arguments share one path segment split by a comma, so "post_detail/abc,3" gives
            // postId "abc" and index "3".
            composable("post_detail/{postId},{index}") { entry ->
                CatNewsDetailScreen(navController, entry.postId(), entry.index())
            }
            composable("home_detail/{postId},{index}") { entry ->
                HomeNewsDetailScreen(navController, entry.postId(), entry.index())
            }
        }
    }
}

private fun androidx.navigation.NavBackStackEntry.postId() = arguments?.getString("postId") ?: ""

/**
 * A missing or non-numeric index, such as "x", becomes 0.
 */
private fun androidx.navigation.NavBackStackEntry.index() =
    arguments?.getString("index")?.toIntOrNull() ?: 0
