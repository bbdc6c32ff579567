/*
 * The backend stand-in's in-memory store: named collections of JSON objects, seeded from
 * seed.json, with id sequences.
 */
package com.quavifen.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {
    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final JsonObject settings;
    private long nextId = 20000;

    Store(JsonObject seed) {
        settings = seed.getAsJsonObject("settings");
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonElement item : entry.getValue().getAsJsonArray()) {
                    items.add(item.getAsJsonObject());
                }
                collections.put(entry.getKey(), items);
            }
        }
    }

    static JsonObject seed() {
        return JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public JsonObject settings() {
        return settings;
    }

    public List<JsonObject> all(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    // Reads and writes take the store's lock, the one the server holds while answering, so a test
    // looking at the store does not meet a request changing it.
    public synchronized List<JsonObject> where(String collection, Predicate<JsonObject> filter) {
        return all(collection).stream().filter(filter).collect(Collectors.toList());
    }

    public synchronized JsonObject first(String collection, Predicate<JsonObject> filter) {
        return all(collection).stream().filter(filter).findFirst().orElse(null);
    }

    public synchronized JsonObject byId(String collection, long id) {
        return first(collection, o -> o.has("id") && o.get("id").getAsLong() == id);
    }

    /** Adds the object with a new id and returns it. */
    public synchronized JsonObject insert(String collection, JsonObject object) {
        object.addProperty("id", ++nextId);
        all(collection).add(object);
        return object;
    }

    public JsonObject userByToken(String token) {
        return token == null ? null : first("users", u -> u.has("token") && token.equals(u.get("token").getAsString()));
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }
}
