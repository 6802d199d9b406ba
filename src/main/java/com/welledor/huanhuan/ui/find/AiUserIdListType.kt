/*
 * Gson type token that lets a JSON array be read as a List<String>.
 */
package com.welledor.huanhuan.ui.find

import com.google.gson.reflect.TypeToken

class AiUserIdListType : TypeToken<List<String>>()
