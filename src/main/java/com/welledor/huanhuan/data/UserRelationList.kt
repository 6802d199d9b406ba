/*
 * Wraps one nullable User, null by default, and serializes along with it.
 */
package com.welledor.huanhuan.data

import java.io.Serializable

class UserRelationList(
    var user: User? = null, // 用户实体
) : Serializable
