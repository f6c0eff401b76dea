package app.constants

import android.app.Activity

class ProgressDialogManager {
    var progressDialog: ProgressDialog? = null

    fun dismissProgress(activity: Activity) {
        try {
            // Skipped for a finishing activity, since its window may already be gone.
            if (activity.isFinishing) {
                return
            }
            if (progressDialog != null) {
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                    // Cleared only when the dialog was showing. A hidden dialog is kept for reuse.
                    progressDialog = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showProgress(mActivity: Activity) {
        try {
            if (mActivity.isFinishing) {
                return
            }
            // Created once and then reused, so it stays tied to the first activity passed in.
            if (progressDialog == null) {
                progressDialog = ProgressDialog(mActivity)
            }
            if (progressDialog != null) {
                if (!progressDialog!!.isShowing) {
                    progressDialog!!.show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmField
        var instance: ProgressDialogManager = ProgressDialogManager()

        @JvmStatic
        fun getInstance(): ProgressDialogManager = instance

        @JvmStatic
        fun setInstance(manager: ProgressDialogManager) {
            instance = manager
        }

        @JvmStatic
        var mInstance
            get() = instance
            set(value) { instance = value }
    }
}
