/*
 * Holds one post record that Gson fills from JSON and Realm stores locally, so one class serves
 * both decoding and persistence.
 */
package com.sybero.tribune.network.models

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class HomePostModel : RealmObject {

    /**
     * Realm requires id to be unique among stored posts; when the JSON omits it, the default 0
     * remains.
     */
    @PrimaryKey
    var id: Int = 0
    var type: String = ""
    var slug: String = ""
    var url: String = ""
    var status: String = ""
    var title: String = ""
    var titlePlain: String = ""
    var excerpt: String = ""
    var location: String = ""
    var date: String = ""
    var modified: String = ""
    /**
     * Only these two fields map snake_case keys.
     */
    @SerializedName("featured_image")
    var featuredImage: String = ""
    @SerializedName("featured_image_caption")
    var featuredImageCaption: String = ""
    var commentStatus: String = ""
    var commentCount: Int = 0
    var externalRedirect: String = ""
    var content: String = ""
}
