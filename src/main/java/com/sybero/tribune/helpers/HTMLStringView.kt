/*
 * Converts HTML to an AnnotatedString once per distinct input and shows it with the app's body
 * style.
 */
package com.sybero.tribune.helpers

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import com.sybero.tribune.managers.FontManager

/** Shows an HTML fragment as styled text (bold, italic, links, paragraphs). */
@Composable
fun HTMLStringView(htmlText: String, modifier: Modifier = Modifier) {
    // Keyed on htmlText, so parsing reruns only when the string changes, not on every
    // recomposition.
    val text = remember(htmlText) { AnnotatedString.fromHtml(htmlText) }
    Text(text = text, modifier = modifier, style = FontManager.bodyStyle)
}
