/*
 * Gives Gson the List<String> type intact, since a plain class literal loses it.
 */
package com.welledor.huanhuan.ui.chat

import com.google.gson.reflect.TypeToken

class StoneTipsStringListToken : TypeToken<List<String>>()
