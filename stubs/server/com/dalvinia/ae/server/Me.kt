// Part of the backend stand-in (see FakeServer): the Me tab's endpoints. Push switch and device
// token, head image, password change by SMS code, WeChat binding, the changelog, and the tuition
// orders with their WeChat Pay prepay orders.
package com.dalvinia.ae.server

import com.dalvinia.ae.server.FakeServer.Failure
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.MessageDigest
import java.util.UUID
import kotlin.random.Random

class Me(private val server: FakeServer) {

    /** WeChat Pay prepay id -> the order it pays and the trade way's name, for prepay orders handed out. */
    val prepays = mutableMapOf<String, Pair<String, String>>()

    fun register() {
        server.on("student/app/studentInfo/push/getPushStatus") { call -> call.student!!["pushStatus"]?.asInt ?: 1 }
        server.on("student/app/studentInfo/push/pushStatus") { call ->
            val status = call.body["pushStatus"]?.asInt
            if (status != 1 && status != 2) throw Failure(500, "推送状态错误")
            call.student!!.addProperty("pushStatus", status)
            "设置成功"
        }
        server.on("student/app/studentInfo/push/set") { call ->
            if (call.string("token").isEmpty()) throw Failure(500, "推送token为空")
            call.student!!.addProperty("pushToken", call.string("token"))
            "设置成功"
        }
        server.on("student/app/studentInfo/login/headImg/update") { call ->
            val url = call.string("headImg")
            // the head image must be an object the storage keeps
            if (server.storage.objects.keys.none { url.endsWith(it) }) throw Failure(500, "头像文件不存在")
            call.student!!.addProperty("headImg", url)
            call.student!!.getAsJsonObject("plan").addProperty("headImg", url)
            "修改成功"
        }
        server.on("student/app/studentInfo/login/password/captchaByUserId") { call ->
            server.smsCodes[call.student!!["phone"].asString] = Random.nextInt(100000, 999999).toString()
            true
        }
        server.on("student/app/studentInfo/login/password/updateByUserId") { call ->
            val student = call.student!!
            val phone = student["phone"].asString
            if (call.string("captcha").isEmpty() || server.smsCodes[phone] != call.string("captcha")) {
                throw Failure(500, "验证码错误")
            }
            server.smsCodes.remove(phone)
            student.addProperty("password", call.string("password"))
            true
        }
        server.on("main/app/userMode/student/bindWechatByUserId") { call ->
            val openId = server.account.wechatCodes.remove(call.string("code")) ?: throw Failure(500, "微信授权已失效")
            val owner = server.students().firstOrNull { it["wechatOpenId"]?.asString == openId }
            if (owner != null && owner != call.student) throw Failure(500, "该微信已绑定其他账号")
            call.student!!.addProperty("wechatOpenId", openId)
            "绑定成功"
        }
        server.on("main/app/userMode/student/untieWechat") { call ->
            call.student!!.remove("wechatOpenId") ?: throw Failure(500, "未绑定微信")
            "解绑成功"
        }
        server.on("main/app/version/updateInfo/listByTerminal") { call ->
            JsonArray().apply {
                updates().filter { it["terminal"].asString == call.string("terminal") }
                    .sortedByDescending { it["createTime"].asLong }.forEach { add(it) }
            }
        }
        server.on("main/app/version/updateInfo/detail") { call ->
            updates().firstOrNull { it["id"].asString == call.string("id") } ?: throw Failure(500, "更新日志不存在")
        }
        server.on("student/app/order/order/list") { call ->
            JsonArray().apply {
                orders(call.student!!).forEach { order ->
                    add(JsonObject().also { item ->
                        for (key in listOf("id", "batchName", "levelLabel", "orderTime", "price", "specialitiesName", "studyYear")) {
                            item.add(key, order[key])
                        }
                        item.add("platformOrderNo", order["platformOrderId"])
                    })
                }
            }
        }
        server.on("student/app/order/order/detail") { call ->
            val student = call.student!!
            val order = orders(student).firstOrNull { it["id"].asString == call.string("id") }
                ?: throw Failure(500, "订单不存在")
            order.deepCopy().apply {
                remove("paid")
                addProperty("studentName", student["name"].asString)
                addProperty("schoolName", student["plan"].asJsonObject["applySchoolName"].asString)
                addProperty("schoolRollNumber", student["plan"].asJsonObject["schoolRollNumber"].asString)
            }
        }
        server.on("main/app/orderMode/orderInfo/createOrderInfo") { call ->
            val payName = wechatPay()["tradeWays"].asJsonObject[call.string("tradeWay")]
                ?: throw Failure(500, "不支持的支付方式")
            val order = orders(call.student!!).firstOrNull { it["studyYear"].asString == call.string("schoolYear") }
                ?: throw Failure(500, "订单不存在")
            if (order["paid"].asBoolean) throw Failure(500, "该订单已支付")
            prepay(order, payName.asString)
        }
    }

    /** WeChat tells the server that the user paid [prepayId], as its payment notice does. */
    fun paid(prepayId: String) {
        val (orderId, payName) = prepays.remove(prepayId) ?: error("unknown prepay order $prepayId")
        val order = server.students().flatMap { orders(it) }.first { it["id"].asString == orderId }
        order.addProperty("paid", true)
        order.addProperty("payName", payName)
        order.addProperty("orderTime", System.currentTimeMillis())
    }

    private fun updates() = server.state.getAsJsonArray("appUpdates").map { it.asJsonObject }

    private fun orders(student: JsonObject) = student.getAsJsonArray("orders").map { it.asJsonObject }

    private fun wechatPay() = server.state.getAsJsonObject("wechatPay")

    /** A WeChat Pay prepay order for [order], signed for the app as WeChat Pay's APP payment wants. */
    private fun prepay(order: JsonObject, payName: String): JsonObject {
        val pay = wechatPay()
        val prepayId = "wx" + UUID.randomUUID().toString().replace("-", "")
        prepays[prepayId] = order["id"].asString to payName
        val fields = sortedMapOf(
            "appid" to pay["appId"].asString,
            "noncestr" to UUID.randomUUID().toString().replace("-", ""),
            "package" to "Sign=WXPay",
            "partnerid" to pay["partnerId"].asString,
            "prepayid" to prepayId,
            "timestamp" to (System.currentTimeMillis() / 1000).toString(),
        )
        val text = fields.entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=" + pay["key"].asString
        val sign = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02X".format(it) }
        return JsonObject().apply {
            addProperty("appId", fields["appid"])
            addProperty("partnerId", fields["partnerid"])
            addProperty("prepayId", prepayId)
            addProperty("package", fields["package"])
            addProperty("nonceStr", fields["noncestr"])
            addProperty("timestamp", fields["timestamp"])
            addProperty("sign", sign)
            addProperty("orderName", "${order["levelLabel"].asString}-${order["specialitiesName"].asString}-${order["batchName"].asString}年(${order["studyYear"].asString}学费)")
            addProperty("total", order["price"].asString)
        }
    }
}
