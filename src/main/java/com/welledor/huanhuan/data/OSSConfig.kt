/*
 * Carries object-storage credentials, bucket, domain, endpoint, region and target file name as
 * nullable strings that default to empty.
 */
package com.welledor.huanhuan.data

data class OSSConfig(
    var AccessKeyId: String? = "",
    var SecretAccessKey: String? = "",
    var SessionToken: String? = "",
    var bucket_name: String? = "",
    var domain: String? = "",
    var endpoint: String? = "",
    var file_name: String? = "",
    var region: String? = ""
)
