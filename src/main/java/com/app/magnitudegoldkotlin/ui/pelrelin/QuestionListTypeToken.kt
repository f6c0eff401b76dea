/*
 * Keeps the generic type List<QuestionModel> so Gson can deserialize question lists.
 */
package com.app.magnitudegoldkotlin.ui.pelrelin

import com.google.gson.reflect.TypeToken
import com.talvatec.data.QuestionModel

class QuestionListTypeToken : TypeToken<List<QuestionModel>>() {

}
