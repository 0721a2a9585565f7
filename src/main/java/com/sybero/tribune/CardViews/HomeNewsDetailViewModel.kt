/*
 * Holds the post shown on the home detail screen and the shared home list, and is built through
 * the nested factory because its constructor needs postId.
 */
package com.sybero.tribune.CardViews

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.sybero.tribune.managers.NewRealmManager
import com.sybero.tribune.network.models.HomePostModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The home post detail's state: the post with postId, and the home list for the Next row. */
class HomeNewsDetailViewModel(private val postId: String) : ViewModel() {
    /**
     * Stays null until the lookup below finishes; because it is Compose state, setting it
     * recomposes whatever reads it.
     */
    val post: MutableState<HomePostModel?> = mutableStateOf(null as HomePostModel?)

    /**
     * This is the same flow object NewRealmManager exposes, so every instance sees one shared
     * list.
     */
    val posts: StateFlow<List<HomePostModel>> = NewRealmManager.homePosts

    init {
        viewModelScope.launch {
            post.value = NewRealmManager.getHomePostById(postId)
        }
        NewRealmManager.loadHomePostFromDatabase()
    }

    class HomeNewsDetailViewModelFactory(private val postId: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Also passes when ViewModel itself is requested, since it is assignable from this
            // class; any other class reaches the throw below.
            if (modelClass.isAssignableFrom(HomeNewsDetailViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return HomeNewsDetailViewModel(postId) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
