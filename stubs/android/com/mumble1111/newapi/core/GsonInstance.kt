// Stand-in for the VoIP library com.mumble1111 (newapi.core gson instance), which can't be had: the shared Gson.
package com.mumble1111.newapi.core

import com.google.gson.Gson
import com.google.gson.GsonBuilder

@get:JvmName("gsonInstanceValue")
val gsonInstance: Gson = GsonBuilder().create()

fun getGsonInstance(): Gson = gsonInstance
