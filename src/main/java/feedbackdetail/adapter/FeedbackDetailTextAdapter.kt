/*
 * Shows questions as text-only rows in list order, each with a bold title, ": " and the detail
 * rendered from HTML. When readOnly is false, kindCode10 and kindCode11 rows underline the detail
 * and get tap listeners from AppUtils. In readOnly mode every row stays plain and has no listener.
 */
package feedbackdetail.adapter

import androidx.core.text.HtmlCompat
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.AppUtils
import app.databinding.FeedbackContactInfoBinding
import com.app.magnitudegoldkotlin.ui.feedbackdetail.FeedbackDetailActivity
import com.talvatec.data.QuestionModel

class FeedbackDetailTextAdapter(activity: FeedbackDetailActivity?, mList: ArrayList<QuestionModel>, readOnly: Boolean): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var activity = activity
    var questions:ArrayList<QuestionModel> = mList
    /**
     * Starts false and is set in init from the constructor argument.
     */
    var readOnly: Boolean = false
    init {
        this.readOnly = readOnly
    }

    override fun getItemCount(): Int {
        return questions!!.size
    }
    /**
     * Holds only the most recently inflated binding; each row uses the binding kept on its own
     * TextRowHolder.
     */
    private lateinit var rowBinding: FeedbackContactInfoBinding
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        if (holder is TextRowHolder) {
            val textRowHolder: TextRowHolder? = holder as TextRowHolder
            // Base text for every row. questions is indexed directly by position, unlike
            // FeedbackDetailAdapter2, which binds from a sorted copy.
            textRowHolder!!.binding.rowFeedbackdetailContactinfoTxttitle.text = HtmlCompat.fromHtml(
                "<b>" +
                    questions[position]!!.questionTitle
                 + "</b>: " + questions[position]!!.detail, HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            // Cleared on each bind so a recycled row does not keep the previous question's
            // listener.
            textRowHolder!!.binding.rowFeedbackdetailContactinfoTxttitle.setOnClickListener(null)

            // In readOnly mode the base text stays as set and no listener is added.
            if(!readOnly){

                if (questions[position]!!.questionTypeId == AppConstants.kindCode10) {
                    textRowHolder!!.binding.rowFeedbackdetailContactinfoTxttitle.text = HtmlCompat.fromHtml(
                        "<b>" +
                            questions[position]!!.questionTitle
                         + "</b>: <u>" + questions[position]!!.detail + "</u>", HtmlCompat.FROM_HTML_MODE_LEGACY
                    )

                    // The listener receives the "title:" prefix, so a tap mails the detail after it.
                    AppUtils.setViewDetailListener(activity, textRowHolder!!.binding.rowFeedbackdetailContactinfoTxttitle, questions[position]!!.questionTitle + ":")

                }

                if(questions[position]!!.questionTypeId == AppConstants.kindCode11){

                    textRowHolder!!.binding.rowFeedbackdetailContactinfoTxttitle.text = HtmlCompat.fromHtml(
                        "<b>" +
                            questions[position]!!.questionTitle
                         + "</b>: <u>" + questions[position]!!.detail + "</u>", HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    // kindCode11 passes the detail itself, not the title; the !! throws if detail
                    // is null.
                    AppUtils.setEditDetailListener(activity, textRowHolder!!.binding.rowFeedbackdetailContactinfoTxttitle, questions[position]!!.detail!!)
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // A new binding is inflated for each holder from the activity's inflater.
        rowBinding = FeedbackContactInfoBinding.inflate(LayoutInflater.from(activity), parent)


        return TextRowHolder(rowBinding)
    }


    inner class TextRowHolder(val binding: FeedbackContactInfoBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
