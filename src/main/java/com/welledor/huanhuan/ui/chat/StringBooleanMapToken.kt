/*
 * Lets Gson build a HashMap<String, Boolean> with typed keys and values.
 */
package com.welledor.huanhuan.ui.chat

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class StringBooleanMapToken : TypeToken<HashMap<String, Boolean>>()
