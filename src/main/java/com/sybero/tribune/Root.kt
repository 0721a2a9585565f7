package com.sybero.tribune

/**
 * Root data holder class.
 */
data class Root(
    val apps: Apps
)
