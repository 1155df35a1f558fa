// Part of the backend stand-in (see FakeServer): the information tab's banner, article groups,
// paged article lists and article detail (each read of a detail counts one page view).
package com.dalvinia.ae.server

import com.dalvinia.ae.server.FakeServer.Failure
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Information(private val server: FakeServer) {

    private val news: JsonObject get() = server.state.getAsJsonObject("news")

    fun articles(): List<JsonObject> = news.getAsJsonArray("articles").map { it.asJsonObject }

    fun register() {
        server.on("operation/app/advertise/advertise/carousel") { call ->
            val terminal = call.string("terminalType")
            JsonArray().apply {
                news.getAsJsonArray("banners").map { it.asJsonObject }
                    .filter { it["terminalType"].asString == terminal }
                    .forEach { add(it) }
            }
        }
        server.on("operation/app/articleGroup/articleGroup/list") { _ ->
            JsonArray().apply {
                news.getAsJsonArray("groups").map { it.asJsonObject }
                    .sortedBy { it["sort"].asInt }
                    .forEach { add(it) }
            }
        }
        server.on("operation/app/article/article/page") { call ->
            val size = call.body["pageSize"]?.asInt ?: 10
            val page = call.body["pageNum"]?.asInt ?: 1
            if (size <= 0 || page <= 0) throw Failure(500, "分页参数错误")
            val group = articles().filter { it["groupId"].asString == call.string("articleGroupId") }
                .sortedByDescending { it["publishTime"].asLong }
            val records = JsonArray()
            group.drop((page - 1) * size).take(size).forEach { article ->
                records.add(JsonObject().apply {
                    for (key in listOf("id", "title", "cover")) add(key, article[key])
                    addProperty("publishTime", format(article["publishTime"].asLong))
                })
            }
            JsonObject().apply {
                add("records", records)
                addProperty("current", page)
                addProperty("size", size)
                addProperty("total", group.size)
                addProperty("pages", (group.size + size - 1) / size)
            }
        }
        server.on("operation/app/article/article/detail") { call ->
            val article = articles().firstOrNull { it["id"].asString == call.string("id") }
                ?: throw Failure(500, "该资讯已下架")
            article.addProperty("pageviews", article["pageviews"].asInt + 1)
            val groupName = news.getAsJsonArray("groups").map { it.asJsonObject }
                .firstOrNull { it["id"] == article["groupId"] }?.get("type")
            JsonObject().apply {
                for (key in listOf("title", "briefIntroduction", "content", "publishTime", "pageviews")) {
                    add(key, article[key])
                }
                add("type", groupName)
            }
        }
    }

    private fun format(millis: Long) =
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(millis))
}
