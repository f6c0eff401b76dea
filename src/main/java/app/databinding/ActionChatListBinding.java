/*
 * Abstract data-binding base for the action chat screen. It exposes the layout's views and
 * included sub-bindings as public final fields. It also holds four layout variables: model, title,
 * subject and description. A concrete subclass implements their setters, and each getter only
 * reads back the protected field, so it returns null until the matching setter has run. The
 * constructor registers no observable local fields, so changes inside these variables are not
 * tracked automatically; a new value has to be passed through a setter.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvatec.data.OutDataModel;

/**
 * Base of the action chat screen (activity_action_chat_list). The chat input shows subject followed
 * by description.
 */
public abstract class ActionChatListBinding extends ViewDataBinding {
    /**
     * The incoming and outgoing form lists are separate RecyclerViews, each needing its own
     * adapter.
     */
    public final RecyclerView inFormList;
    public final RecyclerView outFormList;
    /**
     * The message input. Being a multi auto-complete view, it can offer suggestions for several
     * tokens in one text.
     */
    public final AppCompatMultiAutoCompleteTextView actiondetailEdtMessage;
    public final AppCompatImageView actiondetailImgFlag;
    public final AppCompatImageView actiondetailImgRefresh;
    public final RecyclerView chatList;
    public final ConstraintLayout actiondetailLayoutDetails;
    public final AppCompatTextView actiondetailTxtHeader;
    public final AppCompatTextView actiondetailTxtDetails;
    public final CoordinatorLayout rootLayout;
    /**
     * A binding of the included toolbar layout rather than a View. Its own views are reached
     * through this object.
     */
    public final ToolbarBinding toolbarLayout;
    public final ConstraintLayout formContainer;
    public final ConstraintLayout constraintLayout3;
    public final CoordinatorLayout cordinatelayoutAttachmentSheet;
    public final AppCompatImageView actiondetailBtnResolve;
    public final SwipeRefreshLayout swipeRefresh;
    public final CardView nameListCard;
    public final NestedScrollView nestedScrollView;
    /**
     * Bindings of included layouts, like toolbarLayout: the attachment row and the footer radio
     * group.
     */
    public final RecyclerImageBinding rowActionlistAttachment;
    public final RadioGroupBinding layoutActionFooter;
    public final AppCompatTextView formTypeText;

    protected OutDataModel model;
    protected String title;
    protected String subject;
    protected String description;

    public ActionChatListBinding(Object bindingComponent, View root, RecyclerView inFormList,
            RecyclerView outFormList, AppCompatMultiAutoCompleteTextView actiondetailEdtMessage,
            AppCompatImageView actiondetailImgFlag, AppCompatImageView actiondetailImgRefresh,
            RecyclerView chatList, ConstraintLayout actiondetailLayoutDetails,
            AppCompatTextView actiondetailTxtHeader, AppCompatTextView actiondetailTxtDetails,
            CoordinatorLayout rootLayout, ToolbarBinding toolbarLayout, ConstraintLayout formContainer,
            ConstraintLayout constraintLayout3, CoordinatorLayout cordinatelayoutAttachmentSheet,
            AppCompatImageView actiondetailBtnResolve, SwipeRefreshLayout swipeRefresh,
            CardView nameListCard, NestedScrollView nestedScrollView,
            RecyclerImageBinding rowActionlistAttachment, RadioGroupBinding layoutActionFooter,
            AppCompatTextView formTypeText) {
        // The third argument is the number of observable local fields. Zero means no variable here
        // is observed for changes.
        super(bindingComponent, root, 0);
        this.inFormList = inFormList;
        this.outFormList = outFormList;
        this.actiondetailEdtMessage = actiondetailEdtMessage;
        this.actiondetailImgFlag = actiondetailImgFlag;
        this.actiondetailImgRefresh = actiondetailImgRefresh;
        this.chatList = chatList;
        this.actiondetailLayoutDetails = actiondetailLayoutDetails;
        this.actiondetailTxtHeader = actiondetailTxtHeader;
        this.actiondetailTxtDetails = actiondetailTxtDetails;
        this.rootLayout = rootLayout;
        this.toolbarLayout = toolbarLayout;
        this.formContainer = formContainer;
        this.constraintLayout3 = constraintLayout3;
        this.cordinatelayoutAttachmentSheet = cordinatelayoutAttachmentSheet;
        this.actiondetailBtnResolve = actiondetailBtnResolve;
        this.swipeRefresh = swipeRefresh;
        this.nameListCard = nameListCard;
        this.nestedScrollView = nestedScrollView;
        this.rowActionlistAttachment = rowActionlistAttachment;
        this.layoutActionFooter = layoutActionFooter;
        this.formTypeText = formTypeText;
    }

    /**
     * Supplied by the concrete binding. getModel only returns the protected field it writes.
     */
    public abstract void setModel(OutDataModel model);

    public OutDataModel getModel() {
        return model;
    }

    /**
     * Title, subject and description follow the same pattern as model: abstract setter, plain
     * getter.
     */
    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }

    public abstract void setSubject(String subject);

    public String getSubject() {
        return subject;
    }

    public abstract void setDescription(String description);

    public String getDescription() {
        return description;
    }
}
