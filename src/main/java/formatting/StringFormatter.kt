/*
 * Every helper ends in one list add or one JSON put. The extra names addSplitValue, addFormatted,
 * putTextValue and putArrayValue only forward to addSplitItem, putAnswer or putArrayAnswer, so
 * changing those three changes every caller.
 */
package formatting

import com.talvatec.data.QuestionModel
import org.json.JSONArray
import org.json.JSONObject

/**
 * Small helpers the capture form uses while it builds its answer JSON: split pieces of an answer
 * are added trimmed, and every answer is put under its question's id as a string key.
 */
object StringFormatter {

    fun addSplitItem(part: String, list: ArrayList<String>) {
        list.add(part.trim())
    }

    fun addSplitValue(part: String, list: ArrayList<String>) = addSplitItem(part, list)

    fun addFormatted(part: String, list: ArrayList<String>) = addSplitItem(part, list)

    fun putAnswer(question: QuestionModel, json: JSONObject, value: String) {
        // JSONObject.put replaces any earlier value under the same key, so each question keeps one
        // answer; for example, questionId 7 is stored under the key "7".
        json.put(question.questionId.toString(), value)
    }

    fun putTextValue(question: QuestionModel, json: JSONObject, value: String) = putAnswer(question, json, value)

    fun putArrayAnswer(question: QuestionModel, json: JSONObject, value: JSONArray) {
        json.put(question.questionId.toString(), value)
    }

    fun putArrayValue(question: QuestionModel, json: JSONObject, value: JSONArray) = putArrayAnswer(question, json, value)
}
