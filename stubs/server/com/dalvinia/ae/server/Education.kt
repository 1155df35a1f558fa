// Part of the backend stand-in (see FakeServer): the confirmation of the student's roll, the
// semester course lists, study progress (videos, lives, replays), courseware files, scores, the
// timetable, coaching courses, and whether a course exam may be sat (the exams themselves: Exam).
package com.dalvinia.ae.server

import com.dalvinia.ae.server.FakeServer.Failure
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlin.math.ceil

class Education(private val server: FakeServer) {

    /** The moment the seed's day and minute offsets count from. */
    private val start = System.currentTimeMillis()

    fun register() {
        resolveCalendar()

        // the roll's confirmation popup and the confirm button (the roll header is StudentCard's)
        server.on("student/app/schoolRoll/schoolRoll/getSchoolRollConfirm") { call -> rollTitle(plan(call)) }
        server.on("student/app/schoolRoll/schoolRoll/confirmSchoolRoll") { call ->
            plan(call).addProperty("confirmStatus", 1)
            "确认成功"
        }

        // one semester's courses, scores and the timetable
        server.on("educational/app/studentStudy/studentTeachRecord/getStudentTeachList") { call ->
            courseList(call.student!!, semesterNo(call))
        }
        server.on("educational/app/studentStudy/studentTeachRecord/queryScores") { call ->
            scores(call.student!!, semesterNo(call))
        }
        server.on("educational/app/studentStudy/studentTeachRecord/getCourseTable") { call ->
            val student = call.student!!
            val table = JsonObject()
            table.add("nowList", tableRows(student, teachRecords(student).filter { it["semesterNo"].asInt == semesterNo(call) }))
            table.add("allList", tableRows(student, teachRecords(student)))
            table
        }

        // study screen of a semester course (teach record) and of a coaching course (coach record)
        server.on("educational/app/studentStudy/studentTeachRecord/getStudentTeachInfo") { call ->
            teachInfo(call.student!!, teachRecord(call))
        }
        server.on("educational/app/studentStudy/studentCoachRecord/getCourseInfo") { call ->
            val record = coachRecord(call)
            val info = courseFacts(course(record))
            info.addProperty("id", record["id"].asString)
            info.addProperty("studentId", call.student!!["id"].asString)
            info.addProperty("classHour", videos(course(record)).size)
            info.addProperty("studyStatus", studyStatus(record))
            info.addProperty("recentLearning", record["recent"]?.asString ?: "")
            info
        }
        server.on("educational/app/studentStudy/studentTeachRecord/getVideoList") { call -> videoList(teachRecord(call)) }
        server.on("educational/app/studentStudy/studentCoachRecord/getVideoList") { call -> videoList(coachRecord(call)) }
        server.on("educational/app/studentStudy/studentTeachRecord/getMaterialsInfo") { call -> videoInfo(teachRecord(call), call.string("videoId")) }
        server.on("educational/app/studentStudy/studentCoachRecord/getMaterialsInfo") { call -> videoInfo(coachRecord(call), call.string("videoId")) }
        server.on("educational/app/studentStudy/studentTeachRecord/getCourseMaterialList") { call -> materialList(course(teachRecord(call))) }
        server.on("educational/app/studentStudy/studentCoachRecord/getCourseMaterialList") { call -> materialList(course(coachRecord(call))) }
        server.on("educational/app/studentStudy/studentTeachRecord/getLiveList") { call ->
            JsonArray().apply { lives(course(teachRecord(call))).forEach { add(liveRow(it)) } }
        }

        // progress reports
        server.on("educational/app/studentStudy/studentTeachRecord/updateVideoTimeAndScore") { call ->
            val student = call.student!!
            val record = teachRecord(call)
            val before = peacetimeScore(record)
            val finished = watch(record, call, inWindow = inStudyWindow(student, record))
            val after = peacetimeScore(record)
            val result = JsonObject()
            result.addProperty("addScoreIsSuccess", after > before)
            result.addProperty("thisAddScoreIsSuccess", finished && after > before)
            result.addProperty("score", after)
            result
        }
        server.on("educational/app/studentStudy/studentCoachRecord/updateVideoLearningTime") { call ->
            watch(coachRecord(call), call, inWindow = true)
            "success"
        }
        server.on("educational/app/studentStudy/studentTeachRecord/addLearnedTime") { call ->
            // the study screen reports it for coaching courses too
            val record = coachRecords(call.student!!).firstOrNull { it["id"].asString == call.string("recordId") } ?: teachRecord(call)
            val seconds = call.body["addSeconds"]?.asInt ?: 0
            if (seconds < 0) throw Failure(500, "学习时长有误")
            record.addProperty("learnedSeconds", (record["learnedSeconds"]?.asInt ?: 0) + seconds)
            true
        }

        // live lessons and their replays
        server.on("educational/app/live/liveReport/getLiveRoom") { call ->
            val (_, live) = liveById(call.string("id"))
            val now = System.currentTimeMillis()
            if (now < live["startTime"].asLong) throw Failure(500, "直播暂未开始")
            if (now > live["endTime"].asLong) throw Failure(500, "直播已结束")
            live["stream"].asString
        }
        server.on("educational/app/studentStudy/studentTeachRecord/addLivePeacetimeScore") { call ->
            val student = call.student!!
            val record = teachRecord(call)
            val liveId = call.string("liveRoomId")
            if (lives(course(record)).none { it["id"].asString == liveId }) throw Failure(500, "直播不存在")
            val before = peacetimeScore(record)
            val attended = record.getAsJsonArray("attended") ?: JsonArray().also { record.add("attended", it) }
            if (inStudyWindow(student, record) && !attended.contains(JsonPrimitive(liveId))) attended.add(liveId)
            val after = peacetimeScore(record)
            val result = JsonObject()
            result.addProperty("addScoreIsSuccess", after > before)
            result.addProperty("thisAddScoreIsSuccess", after > before)
            result.addProperty("score", after)
            result
        }
        server.on("materials/app/live/livePlayBack/getLivePlaybackList") { call ->
            val (_, live) = liveById(call.string("id"))
            val model = JsonObject()
            model.addProperty("id", live["id"].asString)
            model.add("startTime", live["startTime"])
            model.add("endTime", live["endTime"])
            model.add("livePlaybackAppVoList", JsonArray().apply {
                live.getAsJsonArray("playbacks")?.forEach { p ->
                    val vo = p.asJsonObject.deepCopy()
                    vo.addProperty("liveRoomId", live["id"].asString)
                    vo.add("createTime", live["endTime"])
                    add(vo)
                }
            })
            model
        }
        server.on("educational/app/live/liveReport/updateLivePlayback") { call ->
            val id = call.string("id")
            val playback = server.state.getAsJsonArray("courses").flatMap { lives(it.asJsonObject) }
                .flatMap { it.getAsJsonArray("playbacks")?.map { p -> p.asJsonObject } ?: emptyList() }
                .firstOrNull { it["id"].asString == id } ?: throw Failure(500, "回放不存在")
            playback.addProperty("views", (playback["views"]?.asInt ?: 0) + 1)
            "success"
        }

        // courseware: the click count (the files are in the cloud storage, which serves them)
        server.on("educational/app/subjectVideo/subjectMaterial/addClickTotal") { call ->
            val file = material(call.string("id"))
            file.addProperty("clicks", (file["clicks"]?.asInt ?: 0) + 1)
            "success"
        }

        // coaching courses
        server.on("educational/app/studentStudy/studentCoachRecord/getStudentCoachList") { call ->
            val list = JsonArray()
            coachRecords(call.student!!).forEach { record ->
                val course = course(record)
                val row = JsonObject()
                row.addProperty("id", record["id"].asString)
                row.addProperty("courseId", course["id"].asString)
                row.addProperty("subjectName", course["subjectName"].asString)
                row.addProperty("coverUrl", course["coverUrl"]?.asString ?: "")
                row.addProperty("classHour", videos(course).size)
                row.addProperty("completeClassHour", looked(record).size)
                row.addProperty("studyStatus", studyStatus(record))
                list.add(row)
            }
            JsonObject().apply { add("coachStudyList", list) }
        }
        // a course or makeup exam: may the student sit it
        server.on("educational/app/studentStudy/studentTeachRecord/getProgress") { call ->
            val student = call.student!!
            val record = teachRecord(call, key = "id")
            val total = classHour(record)
            val need = ceil(total * allowExam(student)).toInt()
            val done = completed(record)
            val info = JsonObject()
            info.addProperty("isCanExam", done >= need)
            info.addProperty("needNum", need)
            info.addProperty("withoutNum", maxOf(0, need - done))
            info.addProperty("progress", if (total == 0) 0.0 else done.toDouble() / total)
            info
        }
    }

    // ---- the calendar: the seed counts days and minutes from the server's start ----

    private fun resolveCalendar() {
        val day = 24 * 60 * 60 * 1000L
        for (student in server.students()) {
            student.getAsJsonArray("semesters")?.forEach { s ->
                val semester = s.asJsonObject
                for (key in listOf("studyStart", "studyEnd", "examStart", "examEnd")) {
                    semester[key + "Day"]?.let { semester.addProperty(key + "Time", start + it.asLong * day) }
                }
            }
            teachRecords(student).forEach { record ->
                for (key in listOf("makeupStart", "makeupEnd")) {
                    record[key + "Day"]?.let { record.addProperty(key + "Time", start + it.asLong * day) }
                }
            }
        }
        server.state.getAsJsonArray("courses").forEach { c ->
            lives(c.asJsonObject).forEach { live ->
                live.addProperty("startTime", start + live["startMinutes"].asLong * 60_000)
                live.addProperty("endTime", start + live["endMinutes"].asLong * 60_000)
            }
        }
    }

    // ---- look-ups ----

    private fun plan(call: FakeServer.Call): JsonObject = call.student!!.getAsJsonObject("plan")

    private fun semesterNo(call: FakeServer.Call): Int =
        call.body["semesterNo"]?.asString?.toIntOrNull() ?: throw Failure(500, "学期参数有误")

    private fun semester(student: JsonObject, no: Int): JsonObject =
        student.getAsJsonArray("semesters").map { it.asJsonObject }.getOrNull(no - 1) ?: throw Failure(500, "学期不存在")

    private fun teachRecords(student: JsonObject): List<JsonObject> =
        student.getAsJsonArray("teachRecords")?.map { it.asJsonObject } ?: emptyList()

    private fun coachRecords(student: JsonObject): List<JsonObject> =
        student.getAsJsonArray("coachRecords")?.map { it.asJsonObject } ?: emptyList()

    private fun teachRecord(call: FakeServer.Call, key: String = "recordId"): JsonObject =
        teachRecords(call.student!!).firstOrNull { it["id"].asString == call.string(key) } ?: throw Failure(500, "课程不存在")

    private fun coachRecord(call: FakeServer.Call): JsonObject =
        coachRecords(call.student!!).firstOrNull { it["id"].asString == call.string("recordId") } ?: throw Failure(500, "课程不存在")

    private fun course(record: JsonObject): JsonObject =
        server.state.getAsJsonArray("courses").map { it.asJsonObject }.first { it["id"].asString == record["courseId"].asString }

    private fun videos(course: JsonObject): List<JsonObject> =
        course.getAsJsonArray("catalogues")?.flatMap { c -> c.asJsonObject.getAsJsonArray("videos").map { it.asJsonObject } } ?: emptyList()

    private fun lives(course: JsonObject): List<JsonObject> =
        course.getAsJsonArray("lives")?.map { it.asJsonObject } ?: emptyList()

    private fun materials(course: JsonObject): List<JsonObject> =
        course.getAsJsonArray("materials")?.flatMap { c -> c.asJsonObject.getAsJsonArray("files").map { it.asJsonObject } } ?: emptyList()

    private fun material(id: String): JsonObject =
        server.state.getAsJsonArray("courses").flatMap { materials(it.asJsonObject) }.firstOrNull { it["id"].asString == id }
            ?: throw Failure(500, "资料不存在")

    private fun liveById(id: String): Pair<JsonObject, JsonObject> {
        for (c in server.state.getAsJsonArray("courses")) {
            lives(c.asJsonObject).firstOrNull { it["id"].asString == id }?.let { return c.asJsonObject to it }
        }
        throw Failure(500, "直播不存在")
    }

    // ---- progress and scores, computed from what the student watched and sat ----

    private fun looked(record: JsonObject): List<String> = record.getAsJsonArray("looked")?.map { it.asString } ?: emptyList()

    private fun isLive(record: JsonObject) = course(record)["courseType"].asInt == 1

    private fun classHour(record: JsonObject): Int = if (isLive(record)) lives(course(record)).size else videos(course(record)).size

    private fun completed(record: JsonObject): Int =
        if (isLive(record)) record.getAsJsonArray("attended")?.size() ?: 0 else looked(record).size

    private fun studyStatus(record: JsonObject): Int {
        val done = completed(record)
        val started = done > 0 || (record.getAsJsonObject("positions")?.size() ?: 0) > 0
        return when {
            classHour(record) in 1..done -> 3
            started -> 2
            else -> 1
        }
    }

    private fun peacetimeScore(record: JsonObject): Double {
        val total = classHour(record)
        return if (total == 0) 0.0 else Math.round(1000.0 * completed(record) / total) / 10.0
    }

    private fun weight(student: JsonObject): Double = student.getAsJsonObject("studyConfig")["scoreConfig"]?.asDouble ?: 0.5

    private fun allowExam(student: JsonObject): Double = student.getAsJsonObject("studyConfig")["allowExamConfig"]?.asDouble ?: 0.0

    private fun examStatus(record: JsonObject): Int = record["examStatus"]?.asInt ?: 1

    private fun examScore(record: JsonObject): Double = record["examScore"]?.asDouble ?: 0.0

    /** Only a marked exam (3, or a makeup after a marked one) has a total. */
    private fun totalScore(student: JsonObject, record: JsonObject): Double {
        if (examStatus(record) < 3) return 0.0
        val w = weight(student)
        return Math.round(10 * (peacetimeScore(record) * w + examScore(record) * (1 - w))) / 10.0
    }

    private fun inStudyWindow(student: JsonObject, record: JsonObject): Boolean {
        val now = System.currentTimeMillis()
        val semester = semester(student, record["semesterNo"].asInt)
        if (now in semester["studyStartTime"].asLong..semester["studyEndTime"].asLong) return true
        val from = record["makeupStartTime"]?.asLong ?: return false
        return examStatus(record) in 4..6 && now in from..record["makeupEndTime"].asLong
    }

    /**
     * Keeps the position the player reported as where to resume; at the video's end it counts the
     * video as watched (outside the study window watching earns nothing). True when this report
     * finished the video.
     */
    private fun watch(record: JsonObject, call: FakeServer.Call, inWindow: Boolean): Boolean {
        val videoId = call.string("videoId")
        val video = videos(course(record)).firstOrNull { it["id"].asString == videoId } ?: throw Failure(500, "视频不存在")
        val seconds = call.body["videoLearningSeconds"]?.asInt ?: 0
        if (seconds < 0) throw Failure(500, "学习进度有误")
        val length = video["length"].asInt
        val positions = record.getAsJsonObject("positions") ?: JsonObject().also { record.add("positions", it) }
        positions.addProperty(videoId, if (seconds >= length) 0 else seconds)
        record.addProperty("recent", videoId)
        if (seconds < length || !inWindow) return false
        val looked = record.getAsJsonArray("looked") ?: JsonArray().also { record.add("looked", it) }
        if (looked.contains(JsonPrimitive(videoId))) return false
        looked.add(videoId)
        return true
    }

    // ---- answers ----

    private fun rollTitle(plan: JsonObject): JsonObject {
        val title = JsonObject()
        title.add("id", plan["studentInfoId"])
        for (key in listOf("studentInfoId", "name", "schoolRollNumber", "confirmStatus", "photo", "level", "enrollmentDate",
            "batchName", "classNumber", "certificateId", "nation")) {
            plan[key]?.let { title.add(key, it) }
        }
        title.addProperty("levelLabel", if (plan["level"]?.asInt == 2) "专升本" else "高起专")
        title.add("schoolName", plan["rollSchoolName"] ?: plan["applySchoolName"])
        title.add("specialitiesName", plan["rollSpecialitiesName"] ?: plan["applySpecialitiesName"])
        title.add("status", plan["rollStatus"])
        return title
    }

    private fun courseFacts(course: JsonObject): JsonObject {
        val info = JsonObject()
        info.addProperty("courseId", course["id"].asString)
        for (key in listOf("subjectName", "introduction", "details")) info.addProperty(key, course[key]?.asString ?: "")
        info.addProperty("coverUrl", course["coverUrl"]?.asString ?: "")
        return info
    }

    private fun courseRow(student: JsonObject, record: JsonObject): JsonObject {
        val course = course(record)
        val row = courseFacts(course)
        row.addProperty("id", record["id"].asString)
        row.addProperty("courseType", course["courseType"].asInt)
        row.add("subjectTestId", course["subjectTestId"])
        row.addProperty("classHour", classHour(record))
        row.addProperty("completeClassHour", completed(record))
        row.addProperty("studyStatus", studyStatus(record))
        row.addProperty("examStatus", examStatus(record))
        row.addProperty("peacetimeScore", peacetimeScore(record))
        row.addProperty("examScore", examScore(record))
        row.addProperty("totalScore", totalScore(student, record))
        row.addProperty("progress", if (classHour(record) == 0) 0.0 else completed(record).toDouble() / classHour(record))
        row.addProperty("makeupExamNum", record["makeupExamNum"]?.asInt ?: 0)
        row.add("makeupStartTime", record["makeupStartTime"])
        row.add("makeupEndTime", record["makeupEndTime"])
        row.addProperty("recentLearning", record["recent"]?.asString ?: "")
        if (isLive(record)) {
            row.add("liveRoomList", JsonArray().apply {
                lives(course).forEach { live ->
                    add(JsonObject().apply { add("id", live["id"]); add("startTime", live["startTime"]); add("endTime", live["endTime"]) })
                }
            })
        }
        return row
    }

    private fun courseList(student: JsonObject, no: Int): JsonObject {
        val semester = semester(student, no)
        val model = JsonObject()
        model.addProperty("semesterNo", no)
        for (key in listOf("studyStartTime", "studyEndTime", "examStartTime", "examEndTime")) model.add(key, semester[key])
        val now = System.currentTimeMillis()
        model.addProperty("isStudyTime", now in semester["studyStartTime"].asLong..semester["studyEndTime"].asLong)
        model.addProperty("isExamTime", now in semester["examStartTime"].asLong..semester["examEndTime"].asLong)
        model.addProperty("isPay", true)
        val records = teachRecords(student).filter { it["semesterNo"].asInt == no }
        val makeup = records.filter { examStatus(it) in 4..6 }
        val exam = records.filter { course(it)["isExamCourse"]?.asBoolean == true } - makeup.toSet()
        val regular = records - makeup.toSet() - exam.toSet()
        model.add("recordList", rows(student, regular.filter { !isLive(it) }))
        model.add("liveList", rows(student, regular.filter { isLive(it) }))
        model.add("examList", rows(student, exam))
        model.add("makeupList", rows(student, makeup))
        return model
    }

    private fun rows(student: JsonObject, records: List<JsonObject>) =
        JsonArray().apply { records.forEach { add(courseRow(student, it)) } }

    private fun teachInfo(student: JsonObject, record: JsonObject): JsonObject {
        val info = courseRow(student, record)
        val semester = semester(student, record["semesterNo"].asInt)
        for (key in listOf("studyStartTime", "studyEndTime", "examStartTime", "examEndTime")) info.add(key, semester[key])
        return info
    }

    private fun videoList(record: JsonObject): JsonArray {
        val looked = looked(record)
        val positions = record.getAsJsonObject("positions") ?: JsonObject()
        return JsonArray().apply {
            course(record).getAsJsonArray("catalogues").map { it.asJsonObject }.forEach { catalogue ->
                val section = JsonObject()
                section.addProperty("catalogueId", catalogue["id"].asString)
                section.addProperty("name", catalogue["name"].asString)
                section.add("videoList", JsonArray().apply {
                    catalogue.getAsJsonArray("videos").map { it.asJsonObject }.forEach { video ->
                        val id = video["id"].asString
                        val row = videoFacts(video)
                        row.addProperty("isLooked", id in looked)
                        row.addProperty("isPlayed", id in looked || positions.has(id))
                        add(row)
                    }
                })
                add(section)
            }
        }
    }

    /** What a video list row and a video's info both say of a video. */
    private fun videoFacts(video: JsonObject): JsonObject = JsonObject().apply {
        val id = video["id"].asString
        addProperty("videoId", id)
        addProperty("name", video["name"].asString)
        addProperty("materialId", "mat-$id")
        addProperty("length", video["length"].asInt)
    }

    /** The video asked for, or with none the one to go on with: the last one watched, else the first not finished. */
    private fun videoInfo(record: JsonObject, videoId: String): JsonObject {
        val all = videos(course(record))
        val video = if (videoId.isNotEmpty()) {
            all.firstOrNull { it["id"].asString == videoId } ?: throw Failure(500, "视频不存在")
        } else {
            val recent = record["recent"]?.asString
            all.firstOrNull { it["id"].asString == recent && it["id"].asString !in looked(record) }
                ?: all.firstOrNull { it["id"].asString !in looked(record) } ?: all.first()
        }
        val id = video["id"].asString
        val info = videoFacts(video)
        info.addProperty("cloudFileId", "")
        info.addProperty("mp4SdUrl", server.url("/api-saas/media/$id-sd.mp4"))
        info.addProperty("mp4HdUrl", server.url("/api-saas/media/$id-hd.mp4"))
        info.addProperty("videoLearningSeconds", record.getAsJsonObject("positions")?.get(id)?.asInt ?: 0)
        return info
    }

    private fun materialList(course: JsonObject): JsonArray = JsonArray().apply {
        course.getAsJsonArray("materials")?.map { it.asJsonObject }?.forEach { group ->
            val section = JsonObject()
            section.addProperty("catalogueId", group["id"].asString)
            section.addProperty("name", group["name"].asString)
            section.add("materialList", JsonArray().apply {
                group.getAsJsonArray("files").map { it.asJsonObject }.forEachIndexed { i, file ->
                    val row = JsonObject()
                    row.addProperty("id", file["id"].asString)
                    row.addProperty("name", file["name"].asString)
                    row.addProperty("type", file["type"].asString)
                    row.addProperty("coverUrl", "")
                    // the school's file, put in the cloud storage once a list links to it
                    synchronized(server.storage.objects) { server.storage.objects.getOrPut(filePath(file)) { storedFile(file) } }
                    row.addProperty("materialsUrl", server.url(filePath(file)))
                    row.addProperty("sort", i + 1)
                    add(row)
                }
            })
            add(section)
        }
    }

    private fun filePath(file: JsonObject) = "/ae/materials/" + file["id"].asString + file["type"].asString

    /** A text material's words, or for an image material a plain picture of one colour. */
    private fun storedFile(file: JsonObject): Storage.Stored {
        file["text"]?.let { return Storage.Stored(it.asString.toByteArray(Charsets.UTF_8), "text/plain; charset=utf-8") }
        val image = BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 320) for (y in 0 until 200) image.setRGB(x, y, 0x5291FF)
        return Storage.Stored(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray(), "image/png")
    }

    private fun liveRow(live: JsonObject): JsonObject {
        val now = System.currentTimeMillis()
        val row = JsonObject()
        row.add("id", live["id"])
        row.add("startTime", live["startTime"])
        row.add("endTime", live["endTime"])
        row.addProperty("liveStatus", if (now < live["startTime"].asLong) 1 else if (now <= live["endTime"].asLong) 2 else 3)
        row.addProperty("playUrl", "")
        row.add("status", live["name"])
        return row
    }

    private fun scores(student: JsonObject, no: Int): JsonObject {
        semester(student, no)
        val w = weight(student)
        val model = JsonObject()
        model.addProperty("peacetimePercent", w)
        model.addProperty("examPercent", Math.round((1 - w) * 100) / 100.0)
        model.add("scoreList", JsonArray().apply {
            teachRecords(student).filter { it["semesterNo"].asInt == no }.forEachIndexed { i, record ->
                val score = JsonObject()
                score.addProperty("courseName", course(record)["subjectName"].asString)
                score.addProperty("peacetimeScore", peacetimeScore(record))
                score.addProperty("examScore", examScore(record))
                score.addProperty("totalScore", totalScore(student, record))
                score.addProperty("status", examStatus(record))
                score.addProperty("examStatusName", when (examStatus(record)) {
                    1 -> "未考试"; 2 -> "待出成绩"; 3 -> "已出成绩"; else -> "补考"
                })
                score.addProperty("semesterNo", no)
                score.addProperty("sort", i + 1)
                add(score)
            }
        })
        return model
    }

    private fun tableRows(student: JsonObject, records: List<JsonObject>): JsonArray = JsonArray().apply {
        records.sortedBy { it["semesterNo"].asInt }.forEach { record ->
            val row = JsonObject()
            row.addProperty("semesterNo", semester(student, record["semesterNo"].asInt)["name"].asString)
            row.addProperty("subjectName", course(record)["subjectName"].asString)
            add(row)
        }
    }

    // ---- exams (Exam serves them; these are the course's rules and record) ----

    /**
     * The student may start the exam of the course [courseId] (a paper's subject) or, with attempts and
     * time left, its makeup exam; a makeup uses one attempt.
     */
    fun admit(student: JsonObject, recordId: String, courseId: String) {
        val record = teachRecords(student).firstOrNull { it["id"].asString == recordId } ?: throw Failure(500, "课程不存在")
        if (record["courseId"].asString != courseId) throw Failure(500, "试卷与课程不符")
        val now = System.currentTimeMillis()
        if (examStatus(record) in 4..6) {
            val times = student.getAsJsonObject("studyConfig")["makeupExamTimes"]?.asInt ?: 0
            val used = record["makeupExamNum"]?.asInt ?: 0
            if (used >= times) throw Failure(500, "补考次数已用完")
            if (now !in (record["makeupStartTime"]?.asLong ?: 0)..(record["makeupEndTime"]?.asLong ?: Long.MAX_VALUE)) {
                throw Failure(500, "不在补考时间内")
            }
            record.addProperty("makeupExamNum", used + 1)
        } else {
            if (examStatus(record) != 1) throw Failure(500, "本课程已考试")
            val semester = semester(student, record["semesterNo"].asInt)
            if (now !in semester["examStartTime"].asLong..semester["examEndTime"].asLong) throw Failure(500, "不在考试时间内")
            if (completed(record) < ceil(classHour(record) * allowExam(student)).toInt()) throw Failure(500, "观看课时不足，无法考试")
        }
    }

    /** A finished exam of a course: its score once marked, else waiting for marking. */
    fun examined(student: JsonObject, recordId: String, score: Int, marking: Boolean) {
        val record = teachRecords(student).firstOrNull { it["id"].asString == recordId } ?: return
        record.addProperty("examStatus", if (marking) 2 else 3)
        record.addProperty("examScore", score)
    }

    /** The course of a coaching record of the student's. */
    fun coachCourseId(call: FakeServer.Call): String = coachRecord(call)["courseId"].asString
}
