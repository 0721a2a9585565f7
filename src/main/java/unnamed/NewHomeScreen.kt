/*
 * Shows a news feed screen with a black top bar, a scrollable category menu and a pull-to-refresh
 * list of post cards. All data comes from HomeFeedViewModel flows, collected as Compose state, so
 * any update from the view model recomposes the list. Choosing a category or pulling to refresh
 * calls back into the view model, which then updates those flows. The list shows category posts
 * when a non-"Home" category is selected, and home posts otherwise. Tapping a card navigates to a
 * detail route built from the post id and its list position.
 */
package unnamed

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.example.tribune.ui.screens.HomeFeedViewModel
import com.sybero.tribune.CardViews.CatPostCardView
import com.sybero.tribune.CardViews.HomePostCardView
import com.sybero.tribune.CustomTopAppBar
import com.sybero.tribune.ui.components.NewTopScrollableMenu
import kotlinx.coroutines.launch

@Composable
fun NewHomeScreen(navController: NavController, viewModel: HomeFeedViewModel = viewModel()) {

    // isLoading drives both the refreshing flag of the pull state and the visible indicator, so
    // the spinner stays up until the view model clears it.
    val isLoading by viewModel.isLoading.collectAsState()
    val selectedItem by viewModel.selectedCategory.collectAsState()
    val posts by viewModel.catPosts.collectAsState()
    val selectedId by viewModel.selectedCategoryId.collectAsState()
    val listOfCats by viewModel.categories.collectAsState()
    val homePostsList by viewModel.homePosts.collectAsState()

    // The enter-always behaviour hides the top bar as the list scrolls up and brings it back on
    // any downward scroll; it only works through the nestedScroll connection attached to the
    // Scaffold below.
    val topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    val scope = rememberCoroutineScope()

    // PullRefreshState controls refreshing indicator
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isLoading,
        onRefresh = {
            scope.launch {
               // A null selection and a selection labelled "Home" in any letter case both refresh
               // the home posts. Any other category is reloaded by calling onCategorySelected
               // again with the current selection, e.g. a label of "home" goes to
               // refreshHomePosts.
               if(selectedItem!=null) {
                   // The nullable equals returns false when the label is null, so an item without
                   // a label is treated as a regular category.
                   if (!selectedItem?.label.equals("Home",true)) {
                       selectedItem?.let { viewModel.onCategorySelected(it) }

                   } else {
                       viewModel.refreshHomePosts()
                   }
               }
               else{
                   viewModel.refreshHomePosts()

               }
            }
        }
    )

    Scaffold(
        modifier = Modifier.nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        topBar = {
            Column(modifier = Modifier.background(Color.Black)) {
                CustomTopAppBar(topAppBarScrollBehavior)
                // Tapping a menu item stores its id first, which drives the menu's highlight
                // through selectedId, and then loads that category's posts.
                NewTopScrollableMenu(listOfCats, selectedId, { selected ->
                    viewModel.setSelectedCategoryId(selected.id)
                    viewModel.onCategorySelected(selected)
                })
            }
        },
        containerColor = Color.Black,
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .pullRefresh(pullRefreshState)
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(), // Box handles padding
                    contentPadding = PaddingValues(bottom = 80.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Uses the same Home test as the refresh handler, so the list that is shown
                    // and the list that is refreshed always match.
                    if (selectedItem != null && !selectedItem?.label.equals("Home",true)) {
                        // Items are keyed by post id, and Compose requires these keys to be unique
                        // within the list. The card's route joins the id and index with a comma,
                        // e.g. id 42 at index 3 gives "post_detail/42,3". The displayed time falls
                        // back from modified to date to "Just now".
                        itemsIndexed(
                            items = posts,
                            key = { _, item ->
                                item.id
                            }) { ind, it ->
                            CatPostCardView(
                                title = it.title,
                                content = it.excerpt ?: "",
                                imageUrl = it.featuredImage,
                                time = it.modified ?: it.date ?: "Just now",
                                onClick = {
                                    navController.navigate("post_detail/${it.id},${ind}")
                                }
                            )
                        }
                    }
                    else
                        itemsIndexed(
                            items = homePostsList,
                            key = { _, item ->
                                item.id
                            }) { ind,post ->
                            val time = post.modified ?: post.date ?: "Just now"
                            // Runs on every composition of an item, so it logs again each time the
                            // item scrolls back into view.
                            Log.d("TimeManager", "HomePostCardView: Modified : $time")
                            // Home cards use the separate "home_detail" route with the same
                            // id,index format as category cards.
                            HomePostCardView(
                                title = post.title,
                                content = post.excerpt ?: "",
                                imageUrl = post.featuredImage,
                                time = time,
                                onClick = {
                                    navController.navigate("home_detail/${post.id},${ind}")
                                }
                            )

                    }
                }

                // Pull-to-refresh indicator on top
                PullRefreshIndicator(
                    refreshing = isLoading,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )

            }
        }
    )
}
