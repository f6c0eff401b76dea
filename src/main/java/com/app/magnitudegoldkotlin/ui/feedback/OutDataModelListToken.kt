/*
 * Carries the ArrayList-of-nullable-OutDataModel type so Gson can deserialize lists.
 */
package com.app.magnitudegoldkotlin.ui.feedback

import com.google.gson.reflect.TypeToken
import com.talvatec.data.OutDataModel

class OutDataModelListToken : TypeToken<ArrayList<OutDataModel?>?>()
