/*
 * Gson adapter that reads a JSON field into a String whether it holds a string or an array,
 * joining array elements with commas, e.g. ["a","b"] becomes "a,b" and [] becomes "". Writing
 * always emits the value as a single string.
 */
package com.valneno.module.consult.appointment.platform.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class JDCounselingFromStringOrListAdapter : TypeAdapter<String?>() {


    override fun write(out: JsonWriter?, value: String?) {
        out?.value(value)
    }

    override fun read(reader: JsonReader?): String? {
        if (reader == null) return null
        val token = reader.peek()
        if (token == JsonToken.STRING) {
            return reader.nextString()
        }
        if (token == JsonToken.BEGIN_ARRAY) {
            val list = mutableListOf<String>()
            reader.beginArray()
            while (reader.hasNext()) {
                // nextString accepts string or number elements; a nested object, array or null
                // here throws.
                val value = reader.nextString()
                list.add(value)
            }
            reader.endArray()
            return list.joinToString(",")
        }
        // Any other token, including JSON null, is skipped and read as "" rather than null.
        reader.skipValue()
        return ""
    }
}
