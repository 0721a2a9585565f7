/*
 * Shows one home post in full: a header with a logo and a back button, the featured image, the
 * title, the post's age, the HTML body, and a Next row when the home list holds a later post.
 * HomeNewsDetailScreen gets the post and the list from a ViewModel keyed by post id and shows a
 * spinner until the post arrives. homeLoadedPostDetailView then draws the loaded post. Next pushes
 * another detail route with the following index, and the back button pops straight to the News
 * route, so a whole chain of Next screens is left in one step.
 */
package com.sybero.tribune.CardViews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.sybero.tribune.AppScreen
import com.sybero.tribune.helpers.HTMLStringView
import com.sybero.tribune.managers.FontManager
import com.sybero.tribune.managers.TimeAgoHelper
import com.sybero.tribune.managers.removeExtensionAndAdd
import com.sybero.tribune.network.models.HomePostModel

/**
 * Draws only the centred logo. The caller lays the back button over it in a Box.
 */
@Composable
fun homeTopBar() {
    CenterAlignedTopAppBar(
        title = HomeNewsDetailScreenSlots.logoTitle,
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors()
    )
}

/** Detail of the home post postId; currentIndex is its place in the home list. */
@Composable
fun HomeNewsDetailScreen(
    navController: NavController,
    postId: String,
    currentIndex: Int,
    model: HomeNewsDetailViewModel = viewModel(
        key = "home_detail_$postId",
        factory = HomeNewsDetailViewModel.HomeNewsDetailViewModelFactory(postId)
    )
) {
    // The ViewModel key includes postId, so each post id gets its own model and moving to another
    // post never reuses the previous model. remember keeps the State from model.post, and reading
    // it through by makes the screen recompose when the value changes.
    val post by remember { model.post }
    // posts is collected as State, so the Next row appears if the list arrives after the post.
    val posts = model.posts.collectAsState()

    Scaffold(
        topBar = {
            Surface(color = MaterialTheme.colorScheme.surface, shadowElevation = 4.dp) {
                // The 60dp Box centres the logo and places the back button over its start edge.
                Box(
                    modifier = Modifier.fillMaxWidth().height(60.dp),
                    contentAlignment = Alignment.Center
                ) {
                    homeTopBar()
                    // Keyed on navController, so the lambda is rebuilt only when the controller
                    // changes.
                    val navigateHome = remember(navController) {{
                        navController.navigate(AppScreen.News.route) {
                            // popUpTo removes every entry above News, including all the detail
                            // screens that Next pushed. launchSingleTop stops a second News copy
                            // from being created.
                            popUpTo(AppScreen.News.route)
                            launchSingleTop = true
                        }
                    }}
                    IconButton(
                        onClick = navigateHome,
                        modifier = Modifier.align(Alignment.CenterStart),
                        content = HomeNewsDetailScreenSlots.backIcon
                    )
                }
            }
        },
        containerColor = MaterialTheme.colorScheme.surface
    ) { innerPadding ->
        val postModel = post
        // A null post means the model has not delivered it yet.
        if (postModel == null) {
            Box(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else {
            homeLoadedPostDetailView(
                navController, postModel, posts.value, currentIndex,
                modifier = Modifier.padding(innerPadding)
            )
        }
    }
}

/**
 * list may be null, and currentIndex is used only to find the following post.
 */
@Composable
fun homeLoadedPostDetailView(
    navController: NavController,
    post: HomePostModel,
    list: List<HomePostModel>?,
    currentIndex: Int,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // A blank featuredImage skips the image block and its loading and failure slots.
        if (post.featuredImage.isNotBlank()) {
            // The double braces make remember hold a lambda that builds the URL, which fits
            // GlideImage's lambda imageModel. The suffix passed is -640x480.webp.
            val imageUrl = remember(post) {{ post.featuredImage.removeExtensionAndAdd("-640x480.webp") }}
            // FillBounds stretches the image to full width and 220dp high whatever its aspect
            // ratio, and only the top corners are rounded.
            GlideImage(
                imageModel = imageUrl,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(220.dp)
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
                imageOptions = ImageOptions(alignment = Alignment.Center, contentScale = ContentScale.FillBounds),
                loading = HomeNewsDetailScreenSlots.imageLoading,
                failure = HomeNewsDetailScreenSlots.imageFailure
            )
        }

        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = post.title,
                modifier = Modifier.padding(bottom = 8.dp),
                fontWeight = FontWeight.Bold,
                style = FontManager.titleStyle
            )
            // modified is used before date. When both are null, the literal text Just now goes to
            // getTimeAgo.
            Text(
                text = TimeAgoHelper.getTimeAgo(post.modified ?: post.date ?: "Just now"),
                modifier = Modifier.padding(bottom = 16.dp),
                color = Color.Gray,
                style = FontManager.headingStyle
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The body is HTML and is handed to HTMLStringView as it is.
            HTMLStringView(htmlText = post.content, modifier = Modifier)
            Spacer(modifier = Modifier.height(8.dp))

            // The Next row shows only when the list holds a post after currentIndex.
            if (list != null && list.size > currentIndex + 1) {
                // With currentIndex 2 and four posts, 4 > 3 holds and post 3 is shown. With three
                // posts, 3 > 3 is false and no row appears.
                val nextIndex = currentIndex + 1
                HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp), thickness = 1.dp, color = Color.Gray)
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the title all the width the button leaves, and the title is
                    // cut to three lines with an ellipsis.
                    Text(
                        text = list[nextIndex].title,
                        modifier = Modifier.weight(1f),
                        style = FontManager.titleStyle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                    // The route joins id and index with a comma. Passing nextIndex makes the next
                    // screen's currentIndex one higher, so Next walks the list one post per
                    // screen.
                    val onClick = remember(list, currentIndex, navController) {
                        { navController.navigate("home_detail/${list[nextIndex].id},$nextIndex") }
                    }
                    OutlinedButton(
                        onClick = onClick,
                        modifier = Modifier.padding(start = 8.dp),
                        content = HomeNewsDetailScreenSlots.nextLabel
                    )
                }
            }
        }
    }
}
