/*
 * Holds an APK release's short version, build, install URL and changelog, all nullable and null at
 * first.
 */
package com.welledor.huanhuan.data

class FirAPK {
    var versionShort: String? = null
    var build: String? = null
    var direct_install_url: String? = null
    var changelog: String? = null

}
