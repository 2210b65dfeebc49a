// Stand-in for the ByteDance attribution plugin (com.bytedance.plugin.attribution): a hands it the attribution data it keeps.
package com.bytedance.plugin.attribution;

import org.json.JSONObject;

public final class b_2 {
    public JSONObject V;

    public static void a(JSONObject data, b_2 plugin) {
        plugin.V = data;
    }
}
