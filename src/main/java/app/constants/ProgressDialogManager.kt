package app.constants

import android.app.Activity

class ProgressDialogManager {
    var progressDialog: ProgressDialog? = null

    fun dismissProgress(activity: Activity) {
        try {
            // For a destroyed activity the window is already gone, so only the reference is dropped.
            if (activity.isDestroyed) {
                progressDialog = null
                return
            }
            if (progressDialog != null) {
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                    // Cleared only when the dialog was showing. A hidden dialog is replaced on the next show.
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
            // Created again unless one is already showing, so it is tied to the activity passed in.
            if (progressDialog == null || !progressDialog!!.isShowing) {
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
