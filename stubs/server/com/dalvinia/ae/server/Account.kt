// Part of the backend stand-in (see FakeServer): the student's plan, app versions, log-in by password,
// SMS code or WeChat, phone binding and password reset.
package com.dalvinia.ae.server

import com.dalvinia.ae.server.FakeServer.Failure
import com.google.gson.JsonObject
import kotlin.random.Random

class Account(private val server: FakeServer) {

    /** WeChat auth codes -> WeChat user (openId), as WeChat would hand them out. */
    val wechatCodes = mutableMapOf<String, String>()

    /** The state a WeChat log-in was tried with -> its openId, for binding a phone afterwards. */
    private val wechatStates = mutableMapOf<String, String>()

    /** A code WeChat would return to the app after the user [openId] agrees. */
    fun wechatCode(openId: String): String =
        "wx" + Random.nextInt(100000, 999999).also { wechatCodes["wx$it"] = openId }

    fun register() {
        server.on("educational/app/student/updateStudentPlan") { call -> plan(call.student!!) }
        server.on("main/app/version/versionInfo/newerVersion") { call ->
            val platform = call.body["platform"]?.asString?.toInt() ?: 1
            server.state.getAsJsonArray("appVersions").map { it.asJsonObject }
                .filter { it["platform"].asInt == platform }
                .maxByOrNull { it["iterationNo"].asInt }
        }
        server.on("student/app/studentInfo/login/getLoginCaptcha", public = true) { call ->
            sendSms(known(call.string("phone")))
        }
        server.on("student/app/studentInfo/login/loginByPassword", public = true) { call ->
            server.captcha.consume(call.string("captchaVerification"))
            val student = known(call.string("phone"))
            if (student["password"].asString != call.string("password")) throw Failure(500, "账号或密码错误")
            loginInfo(student)
        }
        server.on("student/app/studentInfo/login/loginByPhoneCaptcha", public = true) { call ->
            server.captcha.consume(call.string("captchaVerification"))
            val student = known(call.string("phone"))
            checkSms(student, call.string("captcha"))
            loginInfo(student)
        }
        server.on("student/app/studentInfo/login/password/captcha", public = true) { call ->
            sendSms(known(call.string("phone")))
        }
        server.on("student/app/studentInfo/login/password/update", public = true) { call ->
            val student = known(call.string("phone"))
            checkSms(student, call.string("captcha"))
            student.addProperty("password", call.string("password"))
            "修改成功"
        }
        server.on("student/app/studentInfo/login/loginByWechat", public = true) { call ->
            val openId = wechatCodes.remove(call.string("code")) ?: throw Failure(500, "微信授权已失效")
            wechatStates[call.string("state")] = openId
            val student = server.students().firstOrNull { it["wechatOpenId"]?.asString == openId }
                ?: throw Failure(707, "请绑定手机号")
            loginInfo(student)
        }
        server.on("student/app/studentInfo/login/wechat/bindCaptcha", public = true) { call ->
            sendSms(known(call.string("phone")))
        }
        server.on("student/app/studentInfo/login/wechat/bindWechat", public = true) { call ->
            val student = known(call.string("phone"))
            checkSms(student, call.string("captcha"))
            val openId = wechatStates.remove(call.string("state")) ?: throw Failure(500, "微信授权已失效")
            student.addProperty("wechatOpenId", openId)
            loginInfo(student)
        }
    }

    private fun known(phone: String): JsonObject = server.student(phone) ?: throw Failure(500, "该手机号未注册")

    private fun sendSms(student: JsonObject): String {
        server.smsCodes[student["phone"].asString] = Random.nextInt(100000, 999999).toString()
        return "验证码已发送"
    }

    private fun checkSms(student: JsonObject, code: String) {
        val phone = student["phone"].asString
        if (code.isEmpty() || server.smsCodes[phone] != code) throw Failure(500, "验证码错误")
        server.smsCodes.remove(phone)
    }

    private fun loginInfo(student: JsonObject): JsonObject {
        val info = JsonObject()
        info.addProperty("token", server.issueToken(student["phone"].asString))
        info.addProperty("firstLogin", 0)
        val profile = JsonObject()
        for (key in listOf("id", "name", "headImg", "sex")) profile.add(key, student[key])
        profile.add("wechatAppOpenId", student["wechatOpenId"])
        info.add("studentInfo", profile)
        return info
    }

    private fun plan(student: JsonObject): JsonObject {
        val model = JsonObject()
        model.add("student", student["plan"])
        model.add("studyConfig", student["studyConfig"])
        model.add("schoolConfig", student["schoolConfig"])
        val semesters = JsonObject()
        semesters.add("teachPlanSemesterVos", student["semesters"])
        model.add("semesterList", semesters)
        model.add("cooperation", student["cooperation"])
        return model
    }
}
