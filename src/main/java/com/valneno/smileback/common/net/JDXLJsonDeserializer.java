/*
 * Turns any JSON value into a String for Gson: objects are kept as their raw JSON text, and
 * primitives give their string value. create() registers its own anonymous adapter for
 * String.class rather than an instance of this class, and that adapter also keeps arrays as raw
 * JSON text. The two differ only in how arrays are handled.
 */
package com.valneno.smileback.common.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class JDXLJsonDeserializer implements JsonDeserializer<String> {
    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonObject()) {
            return json.toString();
        } else {
            // Gson's getAsString on an array works only for a single-element array; other arrays
            // throw here.
            return json.getAsString();
        }
    }

    public static Gson create() {
        return new GsonBuilder().registerTypeAdapter(String.class, new JsonDeserializer<String>() {
            @Override
            public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                if (json.isJsonObject() || json.isJsonArray()) {
                    return json.toString();
                } else {
                    return json.getAsString();
                }
            }
        }).create();
    }
}
