/*
 * Callback that passes an OutDataModel, which may be null, to its implementer.
 */
package app.question.callbacks

import com.talvatec.data.OutDataModel

interface OutDataListener {

    fun onOutData(outDataModel: OutDataModel?)
}
