/*
 * Keeps a map from uuid to message list stored as one JSON string in preferences; storySuggest
 * reads it, optionally changes one entry, writes it back, and returns it.
 */
package com.welledor.huanhuan.utils.business;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welledor.huanhuan.data.Message;
import app.common.SpUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public final class SPDataUtils {

  public static final SPDataUtils instance = new SPDataUtils();

  // Bit 1 of mask drops uuid, bit 2 drops reply (each then passed as null).
  public static HashMap<String, List<? extends Message>> storySuggestDefault(
      SPDataUtils utils, String uuid, List<? extends Message> reply, int mask, Object unused) {
    return utils.storySuggest((mask & 1) != 0 ? null : uuid, (mask & 2) != 0 ? null : reply);
  }

  public final HashMap<String, List<? extends Message>> storySuggest(String uuid, List<? extends Message> reply) {
    SpUtils prefs = SpUtils.getInstance();
    // An absent or empty stored value leaves the map empty instead of parsed.
    String json = SpUtils.getStringDefault(prefs, "STORY_SUGGEST_REPLY_MAP", null, 2, null);
    HashMap<String, List<? extends Message>> map = new HashMap<>();
    if (!TextUtils.isEmpty(json)) {
      final Type mapType = new TypeToken<HashMap<String, List<? extends Message>>>() {}.getType();
      map = new Gson().fromJson(json, mapType);
    }
    // With a null uuid the call only reads; nothing is written.
    if (uuid != null) {
      if (reply != null) {
        map.put(uuid, reply);
      } else {
        map.remove(uuid);
      }
      // The whole map is serialized and replaces the stored string on every change.
      prefs.putString("STORY_SUGGEST_REPLY_MAP", new Gson().toJson(map));
    }
    return map;
  }
}
