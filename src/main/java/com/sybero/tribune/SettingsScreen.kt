/*
 * Renders a settings screen with a centered top app bar, an uppercase section header and four
 * tappable rows, each of which hands a fixed web address to whichever activity handles a VIEW
 * intent. Scaffold supplies the top bar and its inner padding. The Column stacks the header, rows
 * and dividers from the top, and a weighted spacer takes up any leftover height. The only state is
 * the Context read from composition, which every click lambda captures.
 */
package com.sybero.tribune

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Divider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Title bar with the default center-aligned colors and no navigation or action icons, so the
 * screen draws no back button of its own.
 */
@Composable
fun SettingsTopBar() {
    CenterAlignedTopAppBar(
        title = { Text("Settings") },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors()
    )
}

@Composable
fun SettingsScreen() {
    // Read once per composition and captured by every onClick below, because startActivity needs a
    // Context to launch the viewer for each link.
    val context = LocalContext.current
    // innerPadding carries the top bar's height, and applying it to the Column keeps the first
    // header from being drawn under the bar.
    Scaffold(
        topBar = { SettingsTopBar() }) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SectionHeader("Information")
            // Each row fills the width, so the whole line is the touch target rather than just its
            // text. A tap builds an ACTION_VIEW intent from a parsed URI, and the system chooses
            // the handling app.
            ListItem(headlineContent = {
                Text("About")
            }, modifier = Modifier
                .fillMaxWidth()
                .clickable(

                    onClick = {
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse("https://newsportal.example/about")
                            )
                        )
                    }
                ))
            // A divider follows every row, including the last one, so the list ends with a rule.
            Divider()
            ListItem(
                headlineContent = {
                    Text("Contact us")
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW, Uri.parse("https://newsportal.example/contact-us")
                                )
                            )
                        }
                    )
            )
            Divider()
            ListItem(
                headlineContent = {
                    Text("Privacy policy")
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://newsportal.example/privacy-policy")
                                )
                            )
                        }
                    )
            )
            Divider()
            ListItem(
                headlineContent = {
                    Text("Code of Ethics")
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(

                        onClick = {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://newsportal.example/code-of-ethics")
                                )
                            )
                        }
                    )
            )
            Divider()
            // Weight 1f makes the spacer claim all height left in the Column after the rows. Since
            // nothing sits below it, it only fills the remaining space.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Draws a full-width 48dp band tinted with surfaceVariant. The text is uppercased here, so callers
 * pass normal case: "Information" shows as INFORMATION.
 */
@Composable
private fun SectionHeader(text: String) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        color = MaterialTheme.colorScheme.surfaceVariant,
        tonalElevation = 0.dp,
    ) {
        // Indents the label 16dp from the start edge and centers it vertically within the 48dp
        // band.
        Box(modifier = Modifier.padding(start = 16.dp), contentAlignment = Alignment.CenterStart) {
            // copy keeps the rest of the theme's labelLarge style and only shrinks the font size
            // to 12sp.
            Text(text.uppercase(), style = MaterialTheme.typography.labelLarge.copy(fontSize = 12.sp))
        }
    }
}
