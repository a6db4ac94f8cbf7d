package com.open.qskit.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object QSGson {

    /**
     * The Gson the network layer converts with; html characters in strings are sent as they are.
     */
    fun create(): Gson {
        return GsonBuilder()
            .disableHtmlEscaping()
            .create()
    }
}
