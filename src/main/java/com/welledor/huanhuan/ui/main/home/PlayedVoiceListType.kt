/*
 * Gives Gson the List<String> type for decoding the played-voice preference.
 */
package com.welledor.huanhuan.ui.main.home

import com.google.gson.reflect.TypeToken

class PlayedVoiceListType : TypeToken<List<String>>()
