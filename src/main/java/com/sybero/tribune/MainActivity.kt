/*
 * Sets up the app's only activity. It forces night mode, lets the window draw edge to edge and
 * hides the system bars until the user swipes them back. It then hands the screen to the
 * ExpressTribuneApp composable. These window settings run before setContent, so the first composed
 * frame already uses them.
 */
package com.sybero.tribune

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Start - Hiding system bars
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        // Passing false lays content out under the system bar areas instead of insetting it away
        // from them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
            // Hide the system bars.
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            // Configure the behavior of the hidden system bars.
            windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // --- End ---
          enableEdgeToEdge()
        setContent {
            ExpressTribuneApp()
        }
    }
}
