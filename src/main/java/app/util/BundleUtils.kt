package app.util

import android.os.Bundle

/**
 * One name for building a Bundle from key/value pairs; every member is androidx bundleOf.
 */
object BundleUtils {

    fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    fun of(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
