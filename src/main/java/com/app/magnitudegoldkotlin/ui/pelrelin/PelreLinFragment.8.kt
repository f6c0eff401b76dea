package com.app.magnitudegoldkotlin.ui.pelrelin

import android.app.Activity
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.BaseBindingFragment
import app.databinding.FilterPanelBinding
import app.evaluator.ExpressionEvaluator
import app.permissions.PermissionRequester
import app.question.callbacks.OptionViewBinder
import com.talvatec.R
import com.talvatec.data.QuestionModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

class PelreLinFragment : BaseBindingFragment<FilterPanelBinding>(), OptionViewBinder, PermissionRequester.PermissionCallback {

    var mActivity: Activity? = null
    lateinit var mAttachQuestionModel: QuestionModel
    var arithmeticOperationHashmap: HashMap<Int,String> = HashMap()
    var answer: String = ""
    var primaryText: String? = null
    var secondaryText: String? = null

    var selectedPosition = 0






    /**
     * Both branches store the same value, so the map keeps only the latest value per id, written
     * as Double text (3 becomes "3.0").
     */
    fun updateArithmeticAnswer(id: Int, answerString: Double, questionModel: QuestionModel) {
        if(arithmeticOperationHashmap.containsKey(id)){
            try {
                arithmeticOperationHashmap.put(id, answerString.toString())
            } catch (e: Exception) {
                arithmeticOperationHashmap[id] = answerString.toString()
            }
        }else{
            arithmeticOperationHashmap.put(id, answerString.toString())
        }

        var arithmeticFormula:String? = questionModel.arithmeticFormula
        if(arithmeticFormula == null){
            arithmeticFormula = questionModel.arithmeticFormula
        }else{
            if(arithmeticFormula.contains("Sum_") && arithmeticFormula.contains("Sub_")) {
                arithmeticFormula = arithmeticFormula.replace("Sum_", "")
                arithmeticFormula = arithmeticFormula.replace("Sub_", "")
            }else if(arithmeticFormula.contains("Sum_")){
                arithmeticFormula = arithmeticFormula.replace("Sum_","")
            }else if(arithmeticFormula.contains("Sub_") && selectedPosition == 0){
                arithmeticFormula = arithmeticFormula.replace("\\(","")
                arithmeticFormula = arithmeticFormula.replace("\\)","")
                arithmeticFormula = arithmeticFormula.replace("Sub_","")

            }else if(arithmeticFormula.contains("Sub_") && selectedPosition > 1){
                // The pattern matches a literal "(", so every parenthesis is removed before the
                // markers.
                var p = Pattern.compile("\\(")
                var m = p.matcher(arithmeticFormula)
                val s = m.replaceAll("")

                p = Pattern.compile("\\)")
                m = p.matcher(s)
                val s1 = m.replaceAll("")

                arithmeticFormula = s1.replace("Sub_","")
            }else{
                arithmeticFormula = questionModel.arithmeticFormula
            }
        }

        // With no formula, the stored answer is left unchanged.
        if(arithmeticFormula != null) {
            var tempArithFormula: String = arithmeticFormula
            if(arithmeticOperationHashmap.size > 0) {
                // Each positive id is matched as plain text in the formula and replaced by its
                // latest value. For example, "12+7" with {12:"3.0", 7:"2.5"} becomes "3.0+2.5".
                for ((k, v) in arithmeticOperationHashmap){
                    if(k > 0){
                        tempArithFormula = tempArithFormula.replace(k.toString(), v)
                    }
                }
            }

            arithmeticFormula = tempArithFormula

            var df = ExpressionEvaluator(arithmeticFormula)

            try {
                var answer = df.evaluate().toPlainString()
                if(questionModel.isDecimal) {
                    // A stored "0.00" or "0.0", or an evaluated "0.0", is saved as "0".
                    if (questionModel.answer == "0.00" || answer == "0.0" || questionModel.answer == "0.0") {
                        questionModel.answer = "0"
                    } else {
                        // Two-place rounding goes through Double, so trailing zeros drop: 2.345
                        // becomes "2.35", but 2.5 stays "2.5", not "2.50".
                        var percVal = BigDecimal(answer).setScale(2, RoundingMode.HALF_UP).toDouble().toString()
                        answer = BigDecimal(percVal).toPlainString()
                        questionModel.answer = answer
                    }
                }else{
                    if(questionModel.answer == "0.00" || answer == "0.0" || questionModel.answer == "0.0"){
                        questionModel.answer = "0"
                    }else {
                        // Whole-number rounding is HALF_UP, away from zero on ties: 2.5 gives "3"
                        // and -2.5 gives "-3".
                        answer = BigDecimal(answer.toString()).setScale(0, RoundingMode.HALF_UP).toPlainString()
                        questionModel.answer = answer
                    }
                }
            }catch (e: Exception){
                // Any failure to evaluate or round stores "0" rather than throwing.
                questionModel.answer = "0"
            }
        }

    }




    fun validateDates(currentDateVal: String?, mobiNullExpDate: String?, garyOutDate: String?, isStartDate: Boolean): Boolean {
        var dateFormat = SimpleDateFormat()


        var isValidStartDate = true
        try {
            // The same format parses all three dates; a ParseException returns true.
            if(!isStartDate){
                dateFormat = SimpleDateFormat(AppConstants.DATE_TIME_FORMAT_YY, Locale.US);
            }else{
                dateFormat = SimpleDateFormat(AppConstants.DATE_TIME_FORMAT_ISO, Locale.US);
            }

            val c = Calendar.getInstance().getTime()

            val df = SimpleDateFormat(AppConstants.DATE_TIME_FORMAT_ISO_FULL, Locale.US)
            val formattedDate = df.format(c)

            val startDate: Date = dateFormat.parse(currentDateVal)

            // Strings compare lexically, which orders dates only when both share one fixed-width
            // layout.
            if(formattedDate.compareTo(answer) < 0) {
                // mActivity must be set whenever an alert can be shown.
                val title = mActivity!!.resources.getString(R.string.app_name)
                AppUtils.showAlert(AppConstants.digitThree, mActivity!!, null, title, "Current Date should not be lasser than Release Date", false)
                isValidStartDate = false
            }else{
                isValidStartDate = true
            }


            // Each later check runs only while earlier ones passed, so at most one alert is shown.
            if(!mobiNullExpDate.isNullOrEmpty() && isValidStartDate) {
                val endDate = dateFormat.parse(mobiNullExpDate)
                if (endDate.compareTo(startDate) < 0) {
                    val title = mActivity!!.resources.getString(R.string.app_name)
                    AppUtils.showAlert(AppConstants.digitThree, mActivity!!, null, title, "Mobi expiry Date should not be lasser than Release Date", false)
                    isValidStartDate = false
                }
            }

            if(!garyOutDate.isNullOrEmpty() && isValidStartDate) {
                val endDate = dateFormat.parse(garyOutDate)
                if (endDate.compareTo(startDate) < 0) {
                    val title = mActivity!!.resources.getString(R.string.app_name)
                    AppUtils.showAlert(AppConstants.digitThree, mActivity!!, null, title, "Gray out should not be lasser than Release Date", false)
                    return false
                }
            }
            return isValidStartDate
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return true
    }



    fun setQuestionAnswer(id: Int, s: String) {
        // Media is recorded only for the attached question's id, but the answer is set on every
        // call.
        if(id == mAttachQuestionModel.questionId) {
            AppUtils.addCapturedMedia(AppUtils.buildQuestionKey(mAttachQuestionModel), s)
        }
        mAttachQuestionModel.answer = s
    }

}
