package com.welledor.huanhuan.utils

/**
 * Test-package update check for the settings page. This build has no test distribution channel,
 * so there is never a pending test package.
 */
object VersionChecker {
    fun hasTestUpdate(): Boolean = false
}
