package com.sybero.tribune

/**
 * Apps information. See [Root]
 */
data class Apps(
    val m_ios: AppDetail,
    val m_android: AppDetail,
    val e_android: AppDetail,
    val e_ios: AppDetail
)
