/*
 * Exposes HomePostModel.featuredImageCaption as a mutable property reference. Both get and set
 * cast the receiver to HomePostModel, so any other receiver throws ClassCastException before the
 * field is touched.
 */
package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object HomePostModelFieldFeaturedImageCaption : MutablePropertyReference1Impl(HomePostModel::class.java, "featuredImageCaption", "getFeaturedImageCaption()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HomePostModel).featuredImageCaption
    }
    override fun set(receiver: Any?, value: Any?) {
        // A null or non-String value throws before the field is written.
        (receiver as HomePostModel).featuredImageCaption = value as String
    }
}
