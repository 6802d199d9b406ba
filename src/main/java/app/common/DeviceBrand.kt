package app.common

import android.os.Build

/**
 * Tells the phone maker apart, to pick the matching vendor push channel and app store.
 * Also called RomUtils in the code.
 */
class DeviceBrand {

    companion object {

        private fun brandIs(vararg names: String): Boolean {
            val brand = Build.BRAND.orEmpty().lowercase()
            val manufacturer = Build.MANUFACTURER.orEmpty().lowercase()
            return names.any { brand == it || manufacturer == it }
        }

        fun isHuawei(): Boolean = brandIs("huawei")

        fun isHonor(): Boolean = brandIs("honor")

        fun isVivo(): Boolean = brandIs("vivo")

        fun isOppo(): Boolean = brandIs("oppo", "realme")

        fun isOnePlus(): Boolean = brandIs("oneplus")

        fun isXiaomi(): Boolean = brandIs("xiaomi", "redmi")

        fun isMeizu(): Boolean = brandIs("meizu")
    }
}
