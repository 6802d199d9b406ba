/*
 * Holds a progress report as three nullable integers, each defaulting to zero.
 */
package com.welledor.huanhuan.data

data class Progress(
    var eta: Int? = 0,
    var progress: Int? = 0,
    var status: Int? = 0
)
