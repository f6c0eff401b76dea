package com.app.magnitudegoldkotlin.ui.pelrelin

import com.google.gson.reflect.TypeToken
import com.talvatec.data.QuestionModel
import java.util.ArrayList

/**
 * Subclass keeps the ArrayList<QuestionModel?> generic type at runtime for Gson.
 */
class QuestionListTypeToken: TypeToken<ArrayList<QuestionModel?>?>()
