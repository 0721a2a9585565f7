/*
 * Defines shared Compose typography: three font families built from two bundled font resources,
 * and three text styles that each pair a family with a size and weight. The styles read the
 * families declared above them. Object properties initialize in declaration order, so the families
 * must stay declared before the styles.
 */
package com.sybero.tribune.managers

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.sybero.tribune.R

object FontManager {
    // Inter font families bundled as app resources
    val headingFont = FontFamily(
        Font(R.font.inter_bold, FontWeight.Bold),
        Font(R.font.inter_bold, FontWeight.SemiBold)
    )

    /**
     * Both weights resolve to the inter_bold resource, so titleStyle's Medium weight is drawn from
     * that file.
     */
    val titleFont = FontFamily(
        Font(R.font.inter_bold, FontWeight.Medium),
        Font(R.font.inter_bold, FontWeight.Normal)
    )

    val regularFont = FontFamily(
        Font(R.font.inter_regular, FontWeight.Normal),
        Font(R.font.inter_regular, FontWeight.Light)
    )

    // Predefined text styles
    val headingStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = headingFont
    )

    val titleStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = titleFont
    )

    val bodyStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = regularFont
    )
}
