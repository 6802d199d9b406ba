/*
 * Gson type token for parsing JSON into a mutable list of nullable AIBaby entries.
 */
package com.welledor.huanhuan.ui.main.world.setting

import com.google.gson.reflect.TypeToken
import com.welledor.huanhuan.data.AIBaby

class WorldSettingChangeAIListToken : TypeToken<MutableList<AIBaby?>>()
