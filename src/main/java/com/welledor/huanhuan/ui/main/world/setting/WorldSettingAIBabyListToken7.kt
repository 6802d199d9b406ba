/*
 * Gson type token capturing a nullable java.util.List of nullable AIBaby entries.
 */
package com.welledor.huanhuan.ui.main.world.setting

import com.google.gson.reflect.TypeToken
import com.welledor.huanhuan.data.AIBaby

import java.util.List

class WorldSettingAIBabyListToken7 : TypeToken<List<AIBaby?>?>()
