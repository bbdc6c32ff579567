/*
 * The endpoints of the backend stand-in, each doing the work its name says on the store.
 */
package com.quavifen.backend;

import com.google.gson.JsonObject;

class Endpoints {

    static void register(BackendServer server) {
        Store store = server.store;

        // 小程序/渠道配置：按渠道返回，未知渠道用默认配置
        server.route("POST", "/api/common/applet/v1/detail", call -> {
            String channel = call.body.has("channel") ? call.body.get("channel").getAsString() : "";
            JsonObject applet = store.first("applets", a -> a.get("channel").getAsString().equals(channel));
            return applet != null ? applet : store.first("applets", a -> a.get("channel").getAsString().equals("default"));
        });
    }
}
