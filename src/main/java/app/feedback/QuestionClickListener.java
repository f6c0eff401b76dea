/*
 * Click listener that passes the bound question to a delete or save callback held in a static
 * field, and does nothing when that field is null.
 */
package app.feedback;

import android.view.View;

import com.talvatec.data.QuestionModel;

import java.io.UnsupportedEncodingException;

import app.question.callbacks.QuestionDeleteListener;
import app.question.callbacks.QuestionSaveListener;
import app.pelrelin.handlers.QuestionRenderer;
import app.storage.auth.BinaryUtils;

/**
 * Forwards the question to one of three static callbacks picked by kind. Kind 0 goes to
 * QuestionDialogs.piListener, kind 1 to BinaryUtils.primaryHandler, and any other value to
 * QuestionRenderer.saveListener.
 */
public final class QuestionClickListener implements View.OnClickListener {
    /**
     * Fixed per instance by the constructor; every value other than 0 and 1 takes the save path.
     */
    public final int kind;
    public final QuestionModel question;

    public QuestionClickListener(QuestionModel questionModel, int kind) {
        this.kind = kind;
        this.question = questionModel;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        QuestionModel questionModel = this.question;
        switch (kind) {
            case 0:
                QuestionDeleteListener questionDeleteListener = QuestionDialogs.piListener;
                // When no delete listener is registered, the click returns without doing anything.
                if (questionDeleteListener != null) {
                    questionDeleteListener.onDelete(questionModel);
                    return;
                }
                return;
            case 1:
                // Same delete handling as kind 0, but the listener is read from
                // BinaryUtils.primaryHandler.
                QuestionDeleteListener questionDeleteListener2 = BinaryUtils.primaryHandler;
                if (questionDeleteListener2 != null) {
                    questionDeleteListener2.onDelete(questionModel);
                    return;
                }
                return;
            default:
                QuestionRenderer questionRenderer = QuestionRenderer.INSTANCE;
                // onSave can throw UnsupportedEncodingException; the exception is only printed and
                // the click returns normally.
                try {
                    QuestionSaveListener questionSaveListener = QuestionRenderer.saveListener;
                    if (questionSaveListener != null) {
                        questionSaveListener.onSave(questionModel);
                        return;
                    }
                    return;
                } catch (UnsupportedEncodingException exception) {
                    exception.printStackTrace();
                    return;
                }
        }
    }
}
