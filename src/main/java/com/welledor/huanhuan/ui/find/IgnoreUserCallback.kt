/*
 * A stateless singleton success callback that accepts a User and does nothing with it.
 */
package com.welledor.huanhuan.ui.find

import com.welledor.huanhuan.data.User

object IgnoreUserCallback : Function1<User, Unit> {
    override fun invoke(user: User) {
        ignoreUser(user)
    }

    // The response needs no handling.
    private fun ignoreUser(user: User) {
    }
}
