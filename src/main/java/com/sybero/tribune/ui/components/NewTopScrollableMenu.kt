/*
 * Renders a horizontally scrolling black strip of category labels and marks the one whose id
 * equals the selected id with white text and an animated underline. NewTopScrollableMenu is
 * controlled: the caller owns selectedId, so the highlight moves only after the caller passes back
 * the new id from onCategorySelected. Both a change of selection and a click scroll one shared
 * LazyListState to the matching item's index. NewTopScrollableMenuAuto wraps it and keeps the
 * selection in saveable state, updating it before forwarding each click.
 */
package com.sybero.tribune.ui.components

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sybero.tribune.managers.FontManager
import com.sybero.tribune.network.models.TopDisplayMenuModel
import kotlinx.coroutines.launch

/** Main composable: pass the list, (optional) selectedId, and handle selection via onCategorySelected */
@Composable
fun NewTopScrollableMenu(
    items: List<TopDisplayMenuModel>,
    selectedId: Int?,                          // controlled externally
    onCategorySelected: (TopDisplayMenuModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // The LaunchedEffect and the click handler both scroll this one state, so a click and the
    // selection change it triggers both animate toward the same index.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // Auto-scroll to selected when selection or list changes
    androidx.compose.runtime.LaunchedEffect(selectedId, items) {
        // A null selection skips scrolling and leaves the row where it is.
        selectedId?.let { id ->
            val idx = items.indexOfFirst { it.id ==id }
            // indexOfFirst returns -1 when no item has this id, for example after the list is
            // replaced, so nothing scrolls in that case.
            if (idx >= 0) listState.animateScrollToItem(idx)
        }
    }

    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Black)
            .padding(vertical = 6.dp),
        state = listState,
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Item ids serve as lazy-list keys, so each id must be unique within items.
        items(items = items, key = { it.id }) { item ->
            val isSelected = selectedId == item.id
            CategoryItem(
                item = item,
                selected = isSelected,
                onClick = {
                    Log.d("TopMenu", "clicked: ${item.id} ${item.label}")
                    // notify the caller
                    onCategorySelected(item)

                    // smooth scroll to the item
                    scope.launch {
                        // The index is looked up again from the item's id at click time. For
                        // example, clicking the item with id 7 at position 3 scrolls to index 3.
                        val target = items.indexOfFirst { it.id == item.id }
                        if (target >= 0) listState.animateScrollToItem(target)
                    }
                }
            )
        }
    }
}

/** Optional variant if you want this composable to manage selection internally */
@Composable
fun NewTopScrollableMenuAuto(
    items: List<TopDisplayMenuModel>,
    selectedId: Int? = null,
    onCategorySelected: (TopDisplayMenuModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // The selectedId argument only seeds this value. A later change to the argument does not
    // replace a selection already held.
    var selected by rememberSaveable { mutableStateOf(selectedId) }

    NewTopScrollableMenu(
        items = items,
        selectedId = selected,
        onCategorySelected = {
            Log.d("TopMenu", "clicked: secondplace : ${it.id} ${it.label}")
            selected = it.id
            onCategorySelected(it)
        },
        modifier = modifier
    )
}

@Composable
private fun CategoryItem(
    item: TopDisplayMenuModel,
    selected: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 4.dp)
            .wrapContentWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null label is shown as "Unnamed".
        Text(
            text = item.label ?: "Unnamed",
            color = if (selected) Color.White else Color.Gray,
            fontSize = 16.sp,
            style=FontManager.titleStyle
        )
        Spacer(Modifier.height(6.dp))

        // The underline width animates between 0 dp and 28 dp. A deselected item therefore shrinks
        // its bar while a newly selected one grows.
        val barWidth by androidx.compose.animation.core.animateDpAsState(
            targetValue = if (selected) 28.dp else 0.dp
        )
        // When the item is not selected, the background is transparent as well as collapsing to
        // zero width, so no bar remains visible.
        Box(
            modifier = Modifier
                .height(2.dp)
                .width(barWidth)
                .background(
                    if (selected) Color.White else Color.Transparent,
                    RoundedCornerShape(1.dp)
                )
        )
    }
}
