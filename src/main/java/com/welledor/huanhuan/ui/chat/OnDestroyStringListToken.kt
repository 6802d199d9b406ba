/*
 * Carries the full List<String> type to Gson, which erasure would otherwise lose.
 */
package com.welledor.huanhuan.ui.chat

import com.google.gson.reflect.TypeToken

class OnDestroyStringListToken : TypeToken<List<String>>()
