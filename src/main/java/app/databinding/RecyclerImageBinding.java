/*
 * Abstract base for an attachment row. It holds a RecyclerView of attachments, a close image and
 * the row's ConstraintLayout, with no observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerImageBinding extends ViewDataBinding {
    public final RecyclerView attachmentList;
    public final AppCompatImageView attachmentClose;
    public final ConstraintLayout rowActionlistAttachmentlnr;

    /**
     * rowActionlistAttachmentlnr comes last here, where most other bases take it first.
     */
    public RecyclerImageBinding(Object bindingComponent, View root, RecyclerView attachmentList, AppCompatImageView attachmentClose, ConstraintLayout rowActionlistAttachmentlnr) {
        // 0 observable local fields. The three references are stored exactly as passed.
        super(bindingComponent, root, 0);
        this.attachmentList = attachmentList;
        this.attachmentClose = attachmentClose;
        this.rowActionlistAttachmentlnr = rowActionlistAttachmentlnr;
    }
}
