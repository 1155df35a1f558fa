// Part of the backend stand-in (see FakeServer): the student card (school roll record) of the logged-in
// student: its header, base info, contact, family members, resume, roll changes, rewards and
// punishments, and the roll photo. Saves change the record that later reads return; the completion
// percentage and the guide step are computed from it.
package com.dalvinia.ae.server

import com.dalvinia.ae.server.FakeServer.Failure
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class StudentCard(private val server: FakeServer) {

    private var nextId = 1

    fun register() {
        val base = "student/app/schoolRoll/"
        server.on(base + "schoolRoll/getStudentSchoolRollTitle") { call -> title(call.student!!) }
        server.on(base + "schoolRoll/getStudentSchoolRollBase") { call -> baseInfo(call.student!!) }
        server.on(base + "schoolRoll/updateStudentSchoolRoll") { call ->
            val student = call.student!!
            val info = card(student)["base"].asJsonObject
            if (call.string("nativePlace").isBlank()) throw Failure(500, "籍贯不能为空")
            for (key in listOf("formerName", "nation", "nativePlace", "politicsStatus")) {
                info.addProperty(key, call.string(key))
            }
            step(student, call)
            completion(student)
        }
        server.on(base + "schoolRoll/updateSchoolRollPhoto") { call ->
            val key = call.string("photo")
            // the photo is the object key of an upload the storage holds
            if (key.isEmpty() || "/$key" !in server.storage.objects) throw Failure(500, "照片不存在，请重新上传")
            card(call.student!!).addProperty("photo", key)
            call.student["plan"].asJsonObject.addProperty("photo", server.url("/$key"))
            "修改成功"
        }
        server.on(base + "studentContact/getStudentContact") { call ->
            val student = call.student!!
            val contact = card(student)["contact"].asJsonObject.deepCopy()
            contact.addProperty("id", "contact-" + student["id"].asString)
            contact.add("phone", student["phone"])
            contact.add("schoolRollId", rollNumber(student))
            contact
        }
        server.on(base + "studentContact/saveStudentContact") { call ->
            val student = call.student!!
            for (key in listOf("homeMailingAddress", "homeContactNumber", "postalCode")) {
                if (call.string(key).isBlank()) throw Failure(500, "请填写必填项")
            }
            if (!call.string("postalCode").matches(Regex("\\d{6}"))) throw Failure(500, "邮政编码格式不正确")
            val contact = card(student)["contact"].asJsonObject
            for (key in listOf("homeMailingAddress", "homeContactNumber", "postalCode", "workUnit", "workUnitPhone")) {
                contact.addProperty(key, call.string(key))
            }
            step(student, call)
            completion(student)
        }
        entries(base + "studentFamily/", "StudentFamily", "family", 2, "家庭成员最多添加2位",
            listOf("name", "relation", "age", "politicsStatus", "workUnit", "duty", "phone"))
        entries(base + "studentResume/", "StudentResume", "resume", 5, "简历最多添加5条",
            listOf("unit", "startTime", "endTime", "major", "duty"))
        server.on(base + "schoolRollChange/getSchoolRollChangeAppVo") { call -> card(call.student!!)["rollChanges"] }
        server.on(base + "rewardsAndPunishment/getRewardsAndPunishmentAppVo") { call ->
            val card = card(call.student!!)
            val info = JsonObject()
            info.add("rewardsList", card["rewards"])
            info.add("punishmentList", card["punishments"])
            info
        }
    }

    /**
     * The list, get, add, update and delete calls of one list of the card ([field]): at most [limit]
     * entries, each needing all of [required]; add answers the new completion percentage.
     */
    private fun entries(
        base: String, name: String, field: String, limit: Int, full: String, required: List<String>
    ) {
        fun list(call: FakeServer.Call): JsonArray = card(call.student!!)[field].asJsonArray
        fun find(call: FakeServer.Call): JsonObject = list(call).map { it.asJsonObject }
            .firstOrNull { it["id"].asString == call.string("id") } ?: throw Failure(500, "记录不存在")
        fun check(call: FakeServer.Call) {
            if (required.any { call.string(it).isBlank() }) throw Failure(500, "请填写完整信息")
            if (field == "resume" && call.body["endTime"].asLong < call.body["startTime"].asLong) {
                throw Failure(500, "结束时间不能早于开始时间")
            }
        }
        fun fill(entry: JsonObject, call: FakeServer.Call) {
            for (key in required) entry.add(key, call.body[key])
        }
        server.on(base + "get${name}List") { call ->
            // The family list is asked for by roll number; the resume list is the caller's own.
            if (call.body.has("id") && call.string("id") != rollNumber(call.student!!).asString) {
                throw Failure(500, "学籍信息不存在")
            }
            list(call)
        }
        server.on(base + "get$name") { call -> find(call) }
        server.on(base + "add$name") { call ->
            val student = call.student!!
            if (list(call).size() >= limit) throw Failure(500, full)
            check(call)
            val entry = JsonObject()
            entry.addProperty("id", "$field-${nextId++}")
            entry.add("schoolRollId", rollNumber(student))
            fill(entry, call)
            list(call).add(entry)
            step(student, call)
            completion(student)
        }
        server.on(base + "update$name") { call ->
            val entry = find(call)
            check(call)
            fill(entry, call)
            "修改成功"
        }
        server.on(base + "delete$name") { call ->
            val entry = find(call)
            list(call).remove(entry)
            completion(call.student!!)
        }
    }

    private fun card(student: JsonObject): JsonObject = student["card"].asJsonObject

    private fun rollNumber(student: JsonObject): JsonElement = student["plan"].asJsonObject["schoolRollNumber"]

    /** The guide step a save reports is the furthest step the student has finished. */
    private fun step(student: JsonObject, call: FakeServer.Call) {
        val card = card(student)
        val step = call.body["guideStep"]?.asInt ?: return
        if (step > card["guideStep"].asInt) card.addProperty("guideStep", step)
    }

    /** Per cent of the ten parts of the card that are filled in. */
    fun completion(student: JsonObject): Int {
        val card = card(student)
        val base = card["base"].asJsonObject
        val contact = card["contact"].asJsonObject
        val filled = listOf(
            card["photo"], base["nativePlace"], base["politicsStatus"], base["nation"],
            contact["homeMailingAddress"], contact["homeContactNumber"], contact["postalCode"], contact["workUnit"],
        ).count { it.asString.isNotBlank() } +
            listOf(card["family"], card["resume"]).count { it.asJsonArray.size() > 0 }
        return filled * 10
    }

    private fun title(student: JsonObject): JsonObject {
        val card = card(student)
        val plan = student["plan"].asJsonObject
        val title = JsonObject()
        for (key in listOf(
            "batchId", "batchName", "classNumber", "levelLabel", "schoolId", "schoolName", "specialitiesId",
            "specialitiesName", "specialitiesType", "educationalSystem", "certificateId", "guideStep", "remark",
        )) title.add(key, card[key])
        for (key in listOf("name", "schoolRollNumber", "studentInfoId", "level", "enrollmentDate", "confirmStatus")) {
            title.add(key, plan[key])
        }
        title.addProperty("id", "roll-" + student["id"].asString)
        title.add("nation", card["base"].asJsonObject["nation"])
        title.add("status", plan["rollStatus"])
        val photo = card["photo"].asString
        title.addProperty("photo", if (photo.isEmpty()) "" else server.url("/$photo"))
        title.addProperty("percentageComplete", completion(student))
        return title
    }

    private fun baseInfo(student: JsonObject): JsonObject {
        val card = card(student)
        val plan = student["plan"].asJsonObject
        val info = card["base"].asJsonObject.deepCopy()
        info.addProperty("id", "roll-" + student["id"].asString)
        info.add("certificateId", card["certificateId"])
        for (key in listOf("name", "schoolRollNumber", "studentInfoId", "enrollmentDate")) info.add(key, plan[key])
        return info
    }
}
