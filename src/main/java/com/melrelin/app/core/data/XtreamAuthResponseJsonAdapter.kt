/*
 * Reads and writes XtreamAuthResponse as a JSON object keyed user_info and server_info, handing
 * each section to a Moshi adapter fetched once at construction. fromJson accepts keys in any order
 * and keeps the last value of a repeated key. It skips unknown keys, and a missing key leaves its
 * field null.
 */
package com.melrelin.app.core.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class XtreamAuthResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<XtreamAuthResponse>() {
  /**
   * Index order here must match the 0 and 1 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_info", "server_info")

  private val nullableUserInfoAdapter: JsonAdapter<UserInfo?> =
      moshi.adapter(UserInfo::class.java, emptySet(), "userInfo")

  private val nullableServerInfoAdapter: JsonAdapter<ServerInfo?> =
      moshi.adapter(ServerInfo::class.java, emptySet(), "serverInfo")

  public override fun toString(): String = "GeneratedJsonAdapter(XtreamAuthResponse)"

  public override fun fromJson(reader: JsonReader): XtreamAuthResponse {
    var userInfo: UserInfo? = null
    var serverInfo: ServerInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userInfo = nullableUserInfoAdapter.fromJson(reader)
        1 -> serverInfo = nullableServerInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return XtreamAuthResponse(
        userInfo = userInfo,
        serverInfo = serverInfo,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: XtreamAuthResponse?) {
    // Only the response itself must be non-null; null sections are written through their nullable
    // adapters.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_info")
    nullableUserInfoAdapter.toJson(writer, value_.userInfo)
    writer.name("server_info")
    nullableServerInfoAdapter.toJson(writer, value_.serverInfo)
    writer.endObject()
  }
}
