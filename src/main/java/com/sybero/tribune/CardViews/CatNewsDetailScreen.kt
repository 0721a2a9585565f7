/*
 * Renders the detail screen for one category post, taking the post and a list of posts from a view
 * model that is built per post id. While the post is still null, a centered spinner fills the
 * content area. Once the post is there, catLoadedPostDetailView shows the featured image, the
 * title, a relative time, the HTML body, and a link to the next post in the list. The top bar puts
 * homeTopBar behind a back button that returns to the News route. The next link builds its route
 * from the list and currentIndex, so currentIndex has to match the post's position in model.posts.
 */
package com.sybero.tribune.CardViews

import android.annotation.SuppressLint
import android.util.Log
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
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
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
import com.sybero.tribune.AppScreen
import com.sybero.tribune.helpers.HTMLStringView
import com.sybero.tribune.managers.FontManager
import com.sybero.tribune.managers.TimeAgoHelper
import com.sybero.tribune.managers.removeExtensionAndAdd
import com.sybero.tribune.network.models.CatPostModel
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

@SuppressLint("NewApi")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun catTopBar(){
    // Centered app bar whose title comes from the logoTitle slot and whose colors are the
    // defaults.
    CenterAlignedTopAppBar(
        title = CatNewsDetailScreenSlots.logoTitle,
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors()
    )
}

/**
 * The default model uses the key "post_detail_$postId", so each post id gets its own view model
 * instance, created by the factory with that id. Moving to a different post therefore never reuses
 * the previous post's model.
 */
@SuppressLint("StateFlowValueCalledInComposition", "NewApi")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CatNewsDetailScreen(
    navController: NavController,
    postId: String,
    currentIndex: Int,
    model: CatNewsDetailViewModel = viewModel(
        key = "post_detail_$postId",
        factory = CatNewsDetailViewModel.CatNewsDetailViewModelFactory(postId)
    )
) {
    // The holder is remembered with no keys, so the same object is read across recompositions. Its
    // value is read through property delegation.
    val post by remember { model.post }

    // The list state may hold null, which is why catLoadedPostDetailView takes a nullable list.
    val posts = model.posts.collectAsState()

    Scaffold(
        topBar = {
            Surface(
                color = MaterialTheme.colorScheme.surface,
                shadowElevation = 4.dp
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp),
                    contentAlignment = Alignment.Center
                ) {

                    homeTopBar()
                    // Remembered per navController so the click lambda stays stable across
                    // recompositions. popUpTo(News) without inclusive trims the back stack down to
                    // the existing News entry. launchSingleTop keeps a second News copy from being
                    // pushed on top of it.
                    val navigateHome = remember(navController) {{
                        navController.navigate(AppScreen.News.route) {
                            popUpTo(AppScreen.News.route)
                            launchSingleTop = true
                        }
                    }}

                    IconButton(
                        onClick = navigateHome,
                        modifier = Modifier.align(Alignment.CenterStart),
                        content = CatNewsDetailScreenSlots.backIcon
                    )
                }
            }
        },
        containerColor = MaterialTheme.colorScheme.surface) { innerPadding ->
        val post_model = post
        // post is copied into post_model first because a delegated property cannot be smart-cast.
        // A null value means the post has not loaded yet.
        if (post_model==null){
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }else{
            // The inner padding is applied to the whole detail view so that it starts below the
            // top bar.
            catLoadedPostDetailView(navController,post_model, posts.value,currentIndex,modifier = Modifier.padding(innerPadding))
        }

    }
}

@SuppressLint("NewApi")
@Composable
fun catLoadedPostDetailView(
    navController: NavController,
    post: CatPostModel,
    list: List<CatPostModel>?,
    currentIndex: Int,
    modifier: Modifier = Modifier) {

    // The outer column scrolls as one unit, which covers the image, the text, and the next link
    // together.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {

        // A blank featuredImage skips the image entirely, so no empty 220dp box is reserved.
        if(post.featuredImage.isNotBlank()) {

            // The value remembered here is a lambda, not a string, and it is recomputed only when
            // post changes. GlideImage calls it to get the model, which is featuredImage run
            // through removeExtensionAndAdd with the "-640x480.webp" suffix.
            val imageUrl = remember(post) {{
                post.featuredImage.removeExtensionAndAdd("-640x480.webp")

            }}

            GlideImage(
                imageModel = imageUrl,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(220.dp)
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
                imageOptions = ImageOptions(
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillBounds
                ),
                loading = CatNewsDetailScreenSlots.imageLoading,
                failure = CatNewsDetailScreenSlots.imageFailure
            )
        }

        Column(modifier = Modifier.padding(16.dp)) {


            Text(
                text = post.title,
                modifier = Modifier
                    .padding(bottom = 8.dp),
                fontWeight = FontWeight.Bold,
                style = FontManager.titleStyle
            )

            // modified takes priority over date. When both are null, the literal "Just now" is
            // what gets passed to TimeAgoHelper.getTimeAgo.
            val modifiedStr = post.modified?:post.date?:"Just now"
            val timeAgoText = TimeAgoHelper.getTimeAgo(modifiedStr)

            Text(
                text = timeAgoText,
                modifier = Modifier
                    .padding(bottom = 16.dp),
                color = Color.Gray,
                style = FontManager.headingStyle
            )

            Spacer(modifier = Modifier.height(8.dp))

            HTMLStringView(
                htmlText = post.content,
                modifier = Modifier
            )

            Spacer(modifier = Modifier.height(8.dp))

            // A null or empty list hides the whole next-article section.
            if(list?.isNotEmpty() == true) {

                // The section appears only when another item follows currentIndex. For example,
                // with a size of 5 and currentIndex 3, nextIndex is 4 and the link shows. With
                // currentIndex 4 the check 5 > 5 fails and nothing is shown.
                if (list.size > currentIndex + 1) {

                    val nextIndex = currentIndex + 1
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // divider line
                        Divider(
                            modifier = Modifier
                                .padding(horizontal = 0.dp, vertical = 8.dp),
                            thickness = 1.dp,
                            color = Color.Gray
                        )

                        // next article row
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The weight of 1f lets the title take the space left over after the
                            // button. Long titles are cut to three lines with an ellipsis.
                            Text(
                                text = list[nextIndex].title,
                                modifier = Modifier.weight(1f),
                                style = FontManager.titleStyle,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3
                            )

                            // The lambda is keyed on list, currentIndex and navController, and
                            // nextIndex is derived from currentIndex. A new list or index
                            // therefore rebuilds the lambda with the matching ids.
                            val onClick = remember(list, currentIndex, navController) {
                                {
                                    Log.d("NavManager","CurrentIndex $currentIndex and nextIndex = $nextIndex and POSTID ${list[currentIndex].id} and NextID : ${list[nextIndex].id}")
                                    // The id and index are joined by a comma. For instance, id 42
                                    // at nextIndex 4 gives "post_detail/42,4", and the next screen
                                    // then receives 4 as its currentIndex, so the chain continues
                                    // through the list. Each step pushes a new back-stack entry.
                                    navController.navigate("post_detail/${list[nextIndex].id},${nextIndex}")
                                }
                            }

                            OutlinedButton(
                                onClick = onClick,
                                modifier = Modifier.padding(start = 8.dp),
                                content = CatNewsDetailScreenSlots.nextLabel
                            )

                        }

                    }

                }
            }
        }
    }
}
