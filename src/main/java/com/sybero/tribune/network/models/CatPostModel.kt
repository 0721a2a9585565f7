/*
 * Describes one post that Gson fills from JSON and Realm stores locally. Properties without a
 * SerializedName read the JSON key of the same name.
 */
package com.sybero.tribune.network.models

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

open class CatPostModel : RealmObject {
        /**
         * Realm keeps at most one stored post for each id.
         */
        @PrimaryKey
        var id = 0
        var type: String = ""
        var slug: String = ""
        var url: String = ""
        var status: String = ""
        var title: String = ""

        /**
         * SerializedName maps a snake_case JSON key onto a camelCase property.
         */
        @SerializedName("title_plain")
        var titlePlain: String = ""
        var content: String = ""
        var excerpt: String = ""
        var location: String = ""
        var date: String = ""
        var modified: String = ""

        @SerializedName("featured_image")
        var featuredImage: String = ""

        @SerializedName("featured_image_caption")
        var featuredImageCaption: String = ""

        @SerializedName("comment_status")
        var commentStatus: String = ""

        @SerializedName("comment_count")
        var commentCount = 0

        @SerializedName("external_recirect")
        var externalRedirect: String = ""
        /**
         * Realm requires a link to another object to be nullable, so a post can have no author.
         */
        var author: AuthorModel? = null
}
