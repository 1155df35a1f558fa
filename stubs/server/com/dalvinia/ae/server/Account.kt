// Part of the backend stand-in (see FakeServer): the student's plan, the app versions and log-in.
package com.dalvinia.ae.server

import com.google.gson.JsonObject

class Account(private val server: FakeServer) {

    fun register() {
        server.on("educational/app/student/updateStudentPlan") { call -> plan(call.student!!) }
        server.on("main/app/version/versionInfo/newerVersion") { call ->
            val platform = call.body["platform"]?.asString?.toInt() ?: 1
            server.state.getAsJsonArray("appVersions").map { it.asJsonObject }
                .filter { it["platform"].asInt == platform }
                .maxByOrNull { it["iterationNo"].asInt }
        }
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
