/*
 * Gson type token for parsing JSON into a nullable java.util.List of RelationList items.
 */
package com.welledor.huanhuan.ui.main.world.setting

import com.google.gson.reflect.TypeToken
import com.welledor.huanhuan.data.RelationList

import java.util.List

class WorldSettingRelationListToken : TypeToken<List<RelationList>?>()
