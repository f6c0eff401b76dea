/*
 * Receives LiveData results for two report requests, with the mode picking how the value is read.
 * Both modes first dismiss the shared progress spinner, creating its singleton if needed. Mode 0
 * casts the value to ResponseModelPDF and, when a result path is present, opens a download dialog
 * for it on the fragment's detail activity. Other modes cast it to MainModel and, on error code 0,
 * show either the server message as a toast or a form-resent alert.
 */
package feedbackdetail.adapter;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.ProgressDialogManager;

import com.app.magnitudegoldkotlin.ui.feedbackdetail.FeedbackDetailActivity;
import com.talvatec.R;
import com.talvatec.data.MainModel;
import com.talvatec.data.ResponseModelPDF;

import java.io.File;

public final class ReportObserver implements Observer {

    /**
     * 0 means the report PDF response; every other value means the form resend response, so a
     * wrong mode gives ClassCastException.
     */
    public final int mode;
    public final Activity activity;
    public final FeedbackDetailFragment owner;

    public ReportObserver(Activity activity, FeedbackDetailFragment feedbackDetailFragment, int i) {
        mode = i;
        this.activity = activity;
        this.owner = feedbackDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // mode 0 handles the report PDF response, any other mode the form resend response
        switch (mode) {
            case 0: {
                FeedbackDetailFragment this$0 = owner;
                Intrinsics.checkNotNullParameter(activity, "$it");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = new ProgressDialogManager();
                }
                ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
                if (progressDialogManager != null) {
                    progressDialogManager.dismissProgress(activity);
                }
                // Mode 0 must only observe a source that emits ResponseModelPDF. A null value
                // ends here once the spinner is gone.
                ResponseModelPDF responseModel = (ResponseModelPDF) obj;
                if (responseModel == null) {
                    return;
                }
                StringBuilder v = new StringBuilder("webCallGetReportDetail: ");
                v.append(responseModel.getResult());
                Log.d("pdfpdfpdf", v.toString());
                String result = responseModel.getResult();
                boolean isEmpty = false;
                // isEmpty is true only for null or "".
                if (result == null || result.length() == 0) {
                    isEmpty = true;
                }
                // A result of "" stops here, but "   " is not empty and passes the first test, so
                // in effect only null or empty results are skipped.
                if (!isEmpty || (result != null && !StringsKt.isBlank(result))) {
                    // The name is the last path segment, e.g. "/files/r12.pdf" gives "r12.pdf"; it
                    // is trimmed and passed with the full result to the download dialog.
                    String name = new File(responseModel.getResult()).getName();
                    AppUtils instance = AppUtils.instance;
                    FeedbackDetailActivity feedbackDetailActivity = this$0.detailActivity;
                    String result2 = responseModel.getResult();
                    Intrinsics.checkNotNullExpressionValue(name, "path");
                    AppUtils.downloadFileDialog(feedbackDetailActivity, result2, StringsKt.trim((CharSequence) name).toString());
                    return;
                }
                return;
            }
            default: {
                FeedbackDetailFragment this$02 = owner;
                Intrinsics.checkNotNullParameter(activity, "$it");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ProgressDialogManager instance2 = ProgressDialogManager.instance;
                if (instance2 == null) {
                    ProgressDialogManager.instance = new ProgressDialogManager();
                }
                ProgressDialogManager progressDialogManager2 = ProgressDialogManager.instance;
                if (progressDialogManager2 != null) {
                    progressDialogManager2.dismissProgress(activity);
                }
                MainModel mainModel = (MainModel) obj;
                // A null response or a nonzero error code does nothing beyond closing the spinner.
                if (mainModel != null && mainModel.getErrorCode() == 0) {
                    // A server message is toasted and ends here; otherwise the success alert uses
                    // the app name and the form-resent text.
                    if (AppUtils.handleServerMessage(activity, mainModel.getStatus(), mainModel.getErrorCode(), String.valueOf(mainModel.getErrorText()))) {
                        String messageText = mainModel.getErrorText();
                        Intrinsics.checkNotNull(messageText);
                        AppUtils.showShortToast(activity, messageText);
                        return;
                    }
                    String msg = this$02.getResources().getString(R.string.app_name);
                    String string = this$02.getResources().getString(R.string.msg_formResend);
                    AppUtils.showAlert(AppConstants.digitThree, activity, null, msg, string, false);
                    return;
                }
                return;
            }
        }
    }
}
