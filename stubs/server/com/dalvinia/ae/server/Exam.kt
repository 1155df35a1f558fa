// Part of the backend stand-in (see FakeServer): exam papers, the student's tests (start, save,
// leave, resume, stop, submit; a submitted test is scored from its answers, subjective questions
// wait for marking) and the coaching courses' mock tests. Whether a course's exam may be started, and
// the course's record of it, are Education's.
package com.dalvinia.ae.server

import com.dalvinia.ae.server.FakeServer.Failure
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class Exam(private val server: FakeServer) {

    private val exams: JsonObject get() = server.state.getAsJsonObject("exams")

    /** The tests students have taken, newest last. */
    fun tests(): List<JsonObject> = exams.getAsJsonArray("tests").map { it.asJsonObject }

    private fun paper(subjectTestId: String): JsonObject =
        exams.getAsJsonArray("papers").map { it.asJsonObject }.firstOrNull { it["id"].asString == subjectTestId }
            ?: throw Failure(500, "试卷不存在")

    private fun questions(paper: JsonObject): List<Pair<JsonObject, JsonObject>> =
        paper.getAsJsonArray("groups").map { it.asJsonObject }
            .flatMap { group -> group.getAsJsonArray("questions").map { group to it.asJsonObject } }

    private fun studentId(call: FakeServer.Call) = call.student!!["id"].asString

    /** The student's test that is still open (going or left) and not past its end. */
    private fun running(studentId: String): JsonObject? = tests().lastOrNull {
        it["studentId"].asString == studentId && it["status"].asInt != DONE &&
                System.currentTimeMillis() <= it["endTime"].asLong
    }

    private fun ownTest(call: FakeServer.Call, id: String): JsonObject {
        val test = tests().firstOrNull { it["id"].asString == id && it["studentId"].asString == studentId(call) }
            ?: throw Failure(500, "考试不存在")
        if (test["status"].asInt == DONE) throw Failure(500, "本次考试已交卷")
        return test
    }

    fun register() {
        server.on("exam/app/subjectTest/subjectTest/getExaminationTime") { call ->
            paper(call.string("subjectTestId"))["examinationTime"]
        }
        // The course exam (ExamInfoRequest) answers the test and its paper; the exam-tips start
        // (StartTestRequest, which names the student) answers the test's id only.
        server.on("exam/app/studentTest/studentTest/startTest") { call ->
            val byTips = call.body.has("studentId")
            if (byTips && call.string("studentId") != studentId(call)) throw Failure(500, "学生信息不匹配")
            val paper = paper(call.string("subjectTestId"))
            val test = start(call, paper) {
                if (!byTips) server.education.admit(call.student!!, call.string("recordId"), paper["subjectId"].asString)
            }
            if (byTips) test["id"].asString
            else JsonObject().apply {
                add("studentTestId", test["id"])
                add("testInfo", testInfo(paper))
            }
        }
        server.on("exam/app/studentTest/studentTest/saveTest") { call ->
            val test = ownTest(call, call.string("studentTestId"))
            call.body.getAsJsonArray("list")?.forEach { item ->
                val answer = item.asJsonObject
                store(test, answer["questionsId"].asString, answer["studentAnswer"].asJsonArray,
                    answer["studentAnswerUrl"]?.takeIf { !it.isJsonNull }?.asString ?: "")
            }
            val submit = call.body["isSubmitTest"]?.asBoolean == true
            if (submit) finish(test)
            JsonObject().apply {
                addProperty("isReturnScore", submit && !test["marking"].asBoolean)
                addProperty("score", if (submit) test["score"].asInt else 0)
            }
        }
        // Resuming a course exam (ContinueExamRequest) answers the paper and the saved answers;
        // the exam-tips check (ContinueTestRequest) answers the open test's saved answers.
        server.on("exam/app/studentTest/studentTest/continueTest") { call ->
            if (call.body.has("studentTestId")) {
                val test = ownTest(call, call.string("studentTestId"))
                test.addProperty("status", GOING)
                val paper = paper(test["subjectTestId"].asString)
                JsonObject().apply {
                    for (key in listOf("id", "startTime", "endTime")) add(key, test[key])
                    add("subjectName", paper["subjectName"])
                    addProperty("isHaveSave", test["answers"].asJsonObject.size() > 0)
                    add("list", JsonArray().apply {
                        test["answers"].asJsonObject.entrySet().forEach { (questionId, saved) ->
                            add(JsonObject().apply {
                                addProperty("questionsId", questionId)
                                addProperty("studentTestId", test["id"].asString)
                                add("answer", saved.asJsonObject["answer"])
                                add("answerUrl", saved.asJsonObject["answerUrl"])
                            })
                        }
                    })
                    add("testInfo", testInfo(paper))
                }
            } else {
                if (call.string("studentId") != studentId(call)) throw Failure(500, "学生信息不匹配")
                val test = running(studentId(call))?.takeIf { it["subjectTestId"].asString == call.string("subjectTestId") }
                JsonObject().apply {
                    add("studentTestEntityDB", JsonObject().apply {
                        addProperty("startTime", test?.get("startTime")?.asString ?: "")
                        addProperty("stopTime", test?.get("endTime")?.asString ?: "")
                    })
                    add("studentTestInfoEntitieDBs", JsonArray().apply {
                        test?.get("answers")?.asJsonObject?.entrySet()?.forEach { (questionId, saved) ->
                            add(JsonObject().apply {
                                addProperty("questionsId", questionId)
                                addProperty("testId", test["id"].asString)
                                addProperty("studentAnswer", saved.asJsonObject["answer"].asJsonArray.joinToString(",") { it.asString })
                            })
                        }
                    })
                }
            }
        }
        server.on("exam/app/studentTest/studentTest/getTestStatus") { call ->
            val test = running(studentId(call)) ?: return@on JsonObject().apply { addProperty("status", 0) }
            JsonObject().apply {
                for (key in listOf("status", "recordId", "startTime", "endTime")) add(key, test[key])
                add("studentTestId", test["id"])
                add("testId", test["id"])
                val paper = paper(test["subjectTestId"].asString)
                add("subjectId", paper["subjectId"])
                add("subjectName", paper["subjectName"])
            }
        }
        server.on("exam/app/studentTest/studentTest/getTestStatusByStudentId") { call ->
            if (call.string("studentId") != studentId(call)) throw Failure(500, "学生信息不匹配")
            val test = running(studentId(call)) ?: throw Failure(500, "没有进行中的考试")
            val paper = paper(test["subjectTestId"].asString)
            JsonObject().apply {
                add("status", test["status"])
                addProperty("startTime", test["startTime"].asLong / 1000)
                add("studentId", test["studentId"])
                add("subjectTestId", test["subjectTestId"])
                add("subjectId", paper["subjectId"])
                add("subjectName", paper["subjectName"])
                add("testId", test["id"])
            }
        }
        server.on("exam/app/questionSubject/subjectTest/getInfo") { call ->
            val paper = exams.getAsJsonArray("papers").map { it.asJsonObject }
                .firstOrNull { it["subjectId"].asString == call.string("subjectId") } ?: throw Failure(500, "试卷不存在")
            subjectTest(paper)
        }
        server.on("exam/app/studentTest/studentTest/testOut") { call ->
            val test = running(studentId(call)) ?: return@on false
            test.addProperty("status", LEFT)
            test.addProperty("outCount", (test["outCount"]?.asInt ?: 0) + 1)
            true
        }
        // Submitting and stopping both end the test with the answers sent (answers "," joined).
        for (path in listOf("submitTest", "stopTest")) {
            server.on("exam/app/studentTest/studentTest/$path") { call ->
                val test = ownTest(call, call.string("testId"))
                call.body.getAsJsonArray("studentTestInfoVos")?.forEach { item ->
                    val info = item.asJsonObject
                    val answer = info["studentAnswer"].asString
                    store(test, info["questionsId"].asString,
                        JsonArray().apply { answer.split(",").filter { it.isNotEmpty() }.forEach { add(it) } }, "")
                }
                finish(test)
                if (path == "stopTest") "考试已结束"
                else if (test["marking"].asBoolean) "待阅卷" else test["score"].asString
            }
        }
        // the mock test of a coaching record's course
        server.on("educational/app/studentStudy/studentCoachRecord/getMock") { call ->
            val groups = exams.getAsJsonObject("mock").getAsJsonArray(server.education.coachCourseId(call)) ?: JsonArray()
            JsonArray().apply {
                groups.map { it.asJsonObject }.forEach { group ->
                    add(JsonObject().apply {
                        add("groupId", group["groupId"])
                        add("name", group["name"])
                        add("randomQuestions", JsonArray().apply {
                            group.getAsJsonArray("questions").shuffled().forEach { add(it) }
                        })
                    })
                }
            }
        }
    }

    /** The student's open test of [paper], or a new one lasting the paper's examination time once [admit] lets it. */
    private fun start(call: FakeServer.Call, paper: JsonObject, admit: () -> Unit): JsonObject {
        val studentId = studentId(call)
        running(studentId)?.let { test ->
            if (test["subjectTestId"] == paper["id"]) return test
            throw Failure(500, "您还有一门考试正在进行中")
        }
        admit()
        val now = System.currentTimeMillis()
        val test = JsonObject().apply {
            addProperty("id", "test-${tests().size + 1}")
            addProperty("studentId", studentId)
            addProperty("recordId", call.string("recordId"))
            add("subjectTestId", paper["id"])
            addProperty("status", GOING)
            addProperty("startTime", now)
            addProperty("endTime", now + paper["examinationTime"].asLong * 60_000)
            add("answers", JsonObject())
        }
        exams.getAsJsonArray("tests").add(test)
        return test
    }

    private fun store(test: JsonObject, questionId: String, answer: JsonArray, answerUrl: String) {
        test["answers"].asJsonObject.add(questionId, JsonObject().apply {
            add("answer", answer)
            addProperty("answerUrl", answerUrl)
        })
    }

    /**
     * Scores the test: a choice is right when the chosen options are exactly the right ones, a
     * blank when its text is one of the reference answers; subjective answers wait for marking.
     */
    private fun finish(test: JsonObject) {
        var score = 0
        var marking = false
        val answers = test["answers"].asJsonObject
        for ((group, question) in questions(paper(test["subjectTestId"].asString))) {
            val given = answers[question["id"].asString]?.asJsonObject?.get("answer")?.asJsonArray
                ?.map { it.asString.trim() }.orEmpty()
            val right = when (group["typeName"].asString) {
                "主观题" -> { marking = true; false }
                "填空题" -> given.size == 1 && question.getAsJsonArray("answers").any { it.asJsonObject["content"].asString == given[0] }
                else -> given.toSet() == question.getAsJsonArray("answers").map { it.asJsonObject }
                    .filter { it["isTrue"].asBoolean }.map { it["title"].asString }.toSet()
            }
            if (right) score += question["score"].asInt
        }
        test.addProperty("status", DONE)
        test.addProperty("score", score)
        test.addProperty("marking", marking)
        server.students().firstOrNull { it["id"].asString == test["studentId"].asString }
            ?.let { server.education.examined(it, test["recordId"].asString, score, marking) }
    }

    /** The paper as a course exam serves it (TestInfo), without the right answers. */
    fun testInfo(paper: JsonObject): JsonObject = JsonObject().apply {
        add("id", paper["id"])
        add("examinationTime", paper["examinationTime"])
        add("groupList", JsonArray().apply {
            paper.getAsJsonArray("groups").map { it.asJsonObject }.forEachIndexed { index, group ->
                add(JsonObject().apply {
                    add("typeName", group["typeName"])
                    add("typeId", group["typeId"])
                    addProperty("sort", index + 1)
                    add("questionsList", JsonArray().apply {
                        group.getAsJsonArray("questions").map { it.asJsonObject }.forEach { question ->
                            add(JsonObject().apply {
                                for (key in listOf("id", "content", "score")) add(key, question[key])
                                add("answerList", JsonArray().apply {
                                    if (group["typeName"].asString.let { it != "填空题" && it != "主观题" }) {
                                        question.getAsJsonArray("answers").forEach { answer ->
                                            add(JsonObject().apply {
                                                add("title", answer.asJsonObject["title"])
                                                add("content", answer.asJsonObject["content"])
                                            })
                                        }
                                    }
                                })
                            })
                        }
                    })
                })
            }
        })
    }

    fun testInfo(subjectTestId: String): JsonObject = testInfo(paper(subjectTestId))

    /** The paper as the exam-tips flow reads it (SubjectTestModel), with its types and sorts. */
    private fun subjectTest(paper: JsonObject): JsonObject = JsonObject().apply {
        add("examinationTime", paper["examinationTime"])
        add("subjectId", paper["subjectId"])
        add("subjectTestId", paper["id"])
        add("subjectTestTypeVos", JsonArray().apply {
            paper.getAsJsonArray("groups").map { it.asJsonObject }.forEachIndexed { index, group ->
                add(JsonObject().apply {
                    add("typeId", group["typeId"])
                    add("typeName", group["typeName"])
                    add("name", group["typeName"])
                    add("classification", group["classification"])
                    addProperty("sort", index + 1)
                    add("subjectTestQuestionsVos", JsonArray().apply {
                        group.getAsJsonArray("questions").map { it.asJsonObject }.forEachIndexed { sort, question ->
                            add(JsonObject().apply {
                                add("questionsId", question["id"])
                                add("questionsContent", question["content"])
                                add("questionsTitle", question["content"])
                                add("testAnswerList", JsonArray().apply {
                                    question.getAsJsonArray("answers").map { it.asJsonObject }.forEachIndexed { i, answer ->
                                        add(answer.deepCopy().apply {
                                            add("questionsId", question["id"])
                                            addProperty("sort", i + 1)
                                        })
                                    }
                                })
                                add("score", question["score"])
                                addProperty("sort", sort + 1)
                                add("subjectTestId", paper["id"])
                                add("subjectTypeId", group["typeId"])
                            })
                        }
                    })
                })
            }
        })
    }

    private companion object {
        const val GOING = 1
        const val LEFT = 2
        const val DONE = 3
    }
}
