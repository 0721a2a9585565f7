package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for "featuredImage"; the descriptor string must match the getter's JVM
 * signature.
 */
internal object HomePostModelFieldFeaturedImage : MutablePropertyReference1Impl(HomePostModel::class.java, "featuredImage", "getFeaturedImage()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HomePostModel).featuredImage
    }
    override fun set(receiver: Any?, value: Any?) {
        // A null or non-String value throws before the field is written.
        (receiver as HomePostModel).featuredImage = value as String
    }
}
