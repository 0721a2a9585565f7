/*
 * Holds the state for a detail screen showing one category post. On creation it looks up that post
 * by id into a Compose state and asks NewRealmManager to load the category posts, whose shared
 * flow it exposes as is. The nested factory passes in the post id, because this ViewModel has no
 * no-argument constructor.
 */
package com.sybero.tribune.CardViews

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.sybero.tribune.managers.NewRealmManager
import com.sybero.tribune.network.models.CatPostModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CatNewsDetailViewModel(
    private val postId: String,
    private val realmManager: NewRealmManager = NewRealmManager
) : ViewModel() {
    val post: MutableState<CatPostModel?> = mutableStateOf(null as CatPostModel?)

    val posts: StateFlow<List<CatPostModel>> = NewRealmManager.catPosts

    init {
        loadPost()
        NewRealmManager.loadCategoryPostsFromDatabase()
    }

    private fun loadPost() {
        viewModelScope.launch {
            // The post stays null until this coroutine assigns the lookup result, so the screen
            // sees null first.
            post.value = NewRealmManager.getCatPostById(postId)
        }
    }



    class CatNewsDetailViewModelFactory(
        private val postId: String
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(CatNewsDetailViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return CatNewsDetailViewModel(postId) as T
            }

            // Any requested class that CatNewsDetailViewModel cannot be assigned to ends up here.
            throw IllegalArgumentException("Unknown ViewModel class")

        }
    }

}
