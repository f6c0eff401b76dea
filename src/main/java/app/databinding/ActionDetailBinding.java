/*
 * Binds the action detail screen: a root CoordinatorLayout, three included sub-layouts (a toolbar,
 * a bottom bar and an attachment list) and four variables: model, title, description and subject.
 * Each setter stores its value, sets one bit in dirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits in one step and updates only the views whose masks overlap
 * them, before running the included bindings. From the model it picks the flag icon, and it picks
 * the resolve button's tick icon from the answer status and outstanding state. Subject and
 * description are joined into the message box, and title goes into the details text.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.OutDataModel;

/**
 * Concrete binding over the fields declared in ActionChatListBinding; the 26-slot view array built
 * by mapBindings is handed to that superclass constructor by index.
 */
public final class ActionDetailBinding extends ActionChatListBinding {
    /**
     * Declares the three included layouts, each with the slot of its parent view and the slot that
     * will hold its binding in the 26-entry bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(26);
    /**
     * Maps view ids found in the layout to their slots 11 to 25 of the bindings array; slots 1 to
     * 7 are views located by layout tag instead.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Bit set of what must be rebound: 0x8 model, 0x10 title, 0x20 description, 0x80 subject and
     * 0x200 everything; read and written only while synchronized on this binding.
     */
    public long dirtyFlags = -1L;

    static {
        // The toolbar layout sits inside the view in slot 1 and its binding lands in slot 8;
        // likewise, the bottom bar inside slot 4 goes to slot 9, and the attachment list inside
        // slot 6 goes to slot 10.
        includes.setIncludes(1, new String[]{"common_toolbar"}, new int[]{8}, new int[]{R.layout.common_toolbar});
        includes.setIncludes(4, new String[]{"row_actionlist_bottombar"}, new int[]{9}, new int[]{R.layout.row_actionlist_bottombar});
        includes.setIncludes(6, new String[]{"bottombar_attachment_list"}, new int[]{10}, new int[]{R.layout.bottombar_attachment_list});
        viewIdMap = new SparseIntArray();
        ActionDetailBinding.viewIdMap.put(R.id.actiondetail_txtHeader, 11);
        ActionDetailBinding.viewIdMap.put(R.id.actiondetail_imgRefresh, 12);
        ActionDetailBinding.viewIdMap.put(R.id.actiondetail_rlvtSendView, 13);
        ActionDetailBinding.viewIdMap.put(R.id.constraintLayout3, 14);
        ActionDetailBinding.viewIdMap.put(R.id.cardview_formdetail, 15);
        ActionDetailBinding.viewIdMap.put(R.id.row_capture_form_detail_txtformType, 16);
        ActionDetailBinding.viewIdMap.put(R.id.view_seperaterline, 17);
        ActionDetailBinding.viewIdMap.put(R.id.name_list_card, 18);
        ActionDetailBinding.viewIdMap.put(R.id.nestedScrollView, 19);
        ActionDetailBinding.viewIdMap.put(R.id.actionChat_RecyclerviewOutForm, 20);
        ActionDetailBinding.viewIdMap.put(R.id.actionChatRecyclerviewInForm, 21);
        ActionDetailBinding.viewIdMap.put(R.id.actiondetail_cardViewaction, 22);
        ActionDetailBinding.viewIdMap.put(R.id.actiondetail_txtlblaction, 23);
        ActionDetailBinding.viewIdMap.put(R.id.itemsswipetorefresh, 24);
        ActionDetailBinding.viewIdMap.put(R.id.actiondetail_recyclerview, 25);
    }

    public ActionDetailBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings walks the view tree once and fills a 26-slot array with views found by id or
        // tag and with the included bindings, which the private constructor then distributes.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 26, includes, viewIdMap));
    }

    private ActionDetailBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Slot 0 is the root CoordinatorLayout and slots 8, 9 and 10 are the included bindings;
        // each cast must match what the layout places in that slot, or it throws
        // ClassCastException.
        super(dataBindingComponent, view, (RecyclerView) bindings[21], (RecyclerView) bindings[20], (AppCompatMultiAutoCompleteTextView) bindings[5], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[12], (RecyclerView) bindings[25], (ConstraintLayout) bindings[4], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[3], (CoordinatorLayout) bindings[0], (ToolbarBinding) bindings[8], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[14], (CoordinatorLayout) bindings[6], (AppCompatImageView) bindings[7], (SwipeRefreshLayout) bindings[24], (CardView) bindings[18], (NestedScrollView) bindings[19], (RecyclerImageBinding) bindings[10], (RadioGroupBinding) bindings[9], (AppCompatTextView) bindings[16]);
        // Views of the layout that the binding keeps no field for
        final CardView actionCard = (CardView) bindings[22];
        final ConstraintLayout sendView = (ConstraintLayout) bindings[13];
        final AppCompatTextView actionLabel = (AppCompatTextView) bindings[23];
        final CardView formDetailCard = (CardView) bindings[15];
        final View separatorLine = (View) bindings[17];
        // Clears the tags that let mapBindings find these tagged views, so they no longer carry
        // them.
        this.actiondetailEdtMessage.setTag(null);
        this.actiondetailImgFlag.setTag(null);
        this.formContainer.setTag(null);
        this.actiondetailTxtDetails.setTag(null);
        this.actiondetailLayoutDetails.setTag(null);
        final ViewDataBinding toolbar = this.toolbarLayout;
        if (toolbar != null) {
            // Each included binding, when present, is registered as a child of this binding.
            setContainedBinding(toolbar);
        }
        this.cordinatelayoutAttachmentSheet.setTag(null);
        this.rootLayout.setTag(null);
        this.actiondetailBtnResolve.setTag(null);
        final ViewDataBinding actionListBottom = this.layoutActionFooter;
        if (actionListBottom != null) {
            setContainedBinding(actionListBottom);
        }
        final ViewDataBinding attachmentList = this.rowActionlistAttachment;
        if (attachmentList != null) {
            setContainedBinding(attachmentList);
        }
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the
        // view.
        view.setTag(R.id.dataBinding, this);
        // Marks everything dirty and schedules the first executeBindings pass.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass sets its bit after the clear and gets its own rebind instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final OutDataModel model = this.model;
        final String title = this.title;
        final String description = this.description;
        final String subject = this.subject;
        boolean isOutStanding = false;
        // 0x208 covers a model change and invalidateAll; for example, setModel sets 0x8, which
        // hits this mask, so the flag and tick icons are recomputed, while the two texts are left
        // alone.
        final long modelDirty = dirty & 0x208L;
        String answerStatus;
        boolean isResolved;
        Drawable flagDrawable;
        if (modelDirty != 0L) {
            boolean isFlag;
            // A null model behaves like one with no answer status and no flag.
            if (model != null) {
                answerStatus = model.getAnswerStatus();
                isFlag = model.getIsFlag();
            } else {
                answerStatus = null;
                isFlag = false;
            }
            if (modelDirty != 0L) {
                // Records the flag branch taken (131072 flagged, 65536 not) in the local copy
                // only; these branch bits are never written back to dirtyFlags.
                dirty |= isFlag ? 131072L : 65536L;
            }
            if (answerStatus != null) {
                // Resolved means the status equals the resolve string resource, ignoring case.
                isResolved = answerStatus.equalsIgnoreCase(this.actiondetailBtnResolve.getResources().getString(R.string.resolve));
            } else {
                isResolved = false;
            }
            if ((dirty & 0x208L) != 0L) {
                // Bit 1024 (not resolved) is what later permits the resolve-all check.
                dirty |= isResolved ? 2048L : 1024L;
            }
            final Context context;
            final int drawableId;
            if (isFlag) {
                context = this.actiondetailImgFlag.getContext();
                drawableId = R.drawable.flagchatfill;
            } else {
                context = this.actiondetailImgFlag.getContext();
                drawableId = R.drawable.flagchat;
            }
            // Filled flag for a flagged model, outline flag otherwise.
            flagDrawable = AppCompatResources.getDrawable(context, drawableId);
        } else {
            // Without a model change or invalidateAll these values stay unused, because the icon
            // views are not touched in that case.
            answerStatus = null;
            flagDrawable = null;
            isResolved = false;
        }
        // 0x2A0 is subject, description or invalidateAll; a setTitle call alone sets 0x10, which
        // misses this mask, so the message box keeps its text.
        final String d3 = (0x2A0L & dirty) != 0L ? subject + description : null;
        boolean isResolvedAll;
        // The resolve-all string is tested only when the status did not match resolve.
        if ((0x400L & dirty) != 0L && answerStatus != null) {
            isResolvedAll = answerStatus.equalsIgnoreCase(this.actiondetailBtnResolve.getResources().getString(R.string.resolveall));
        } else {
            isResolvedAll = false;
        }
        final long statusDirty = dirty & 0x208L;
        if (statusDirty != 0L) {
            // isResolvedAll ends up true for either resolve or resolve-all; for example, a status
            // matching resolve sets bit 2048, skips the resolve-all test, is forced true here and
            // selects bit 0x8000, so the button gets the green double tick.
            if (isResolved) {
                isResolvedAll = true;
            }
            if (statusDirty != 0L) {
                if (isResolvedAll) {
                    dirty |= 0x8000L;
                } else {
                    dirty |= 0x4000L;
                }
            }
        } else {
            isResolvedAll = false;
        }
        // Bit 0x4000 means neither resolve nor resolve-all, and the tick then follows the
        // outstanding state: a single grey tick when outstanding, a double grey tick when not.
        final long outStandingDirty = dirty & 0x4000L;
        Drawable drawable;
        if (outStandingDirty != 0L) {
            // With a null model isOutStanding stays false, giving the double grey tick.
            if (model != null) {
                isOutStanding = model.getIsOutStanding();
            }
            if (outStandingDirty != 0L) {
                dirty |= isOutStanding ? 8192L : 4096L;
            }
            drawable = AppCompatResources.getDrawable(this.actiondetailBtnResolve.getContext(),
                    isOutStanding ? R.drawable.single_tick_grey : R.drawable.double_tick_grey);
        } else {
            drawable = null;
        }
        final long bindDirty = 0x208L & dirty;
        // A resolve or resolve-all status replaces the grey tick with the green double tick.
        if (bindDirty != 0L) {
            if (isResolvedAll) {
                drawable = AppCompatResources.getDrawable(this.actiondetailBtnResolve.getContext(), R.drawable.double_tick_green);
            }
        } else {
            drawable = null;
        }
        if ((dirty & 0x2A0L) != 0x0L) {
            TextViewBindingAdapter.setText(this.actiondetailEdtMessage, d3);
        }
        if (bindDirty != 0x0L) {
            this.actiondetailImgFlag.setImageDrawable(flagDrawable);
            this.actiondetailBtnResolve.setImageDrawable(drawable);
        }
        // The title is written only when set or on invalidateAll (mask 0x210).
        if ((dirty & 0x210L) != 0x0L) {
            TextViewBindingAdapter.setText(this.actiondetailTxtDetails, title);
        }
        // Included bindings run after this binding's own views, each applying its own pending
        // changes.
        executeBindingsOn(this.toolbarLayout);
        executeBindingsOn(this.rowActionlistAttachment);
        executeBindingsOn(this.layoutActionFooter);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.rowActionlistAttachment.hasPendingBindings()) {
            return true;
        }
        if (this.layoutActionFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is in every mask executeBindings tests (0x208, 0x2A0, 0x210), so the next pass
            // rewrites every bound view.
            this.dirtyFlags = 512L;
        }
        // The included bindings are invalidated too, so they rebind fully in the same pass.
        this.toolbarLayout.invalidateAll();
        this.rowActionlistAttachment.invalidateAll();
        this.layoutActionFooter.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setDescription(final String description) {
        this.description = description;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(BR.description);
        this.requestRebind();
    }

    @Override
    public void setModel(final OutDataModel model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BR.model);
        this.requestRebind();
    }

    @Override
    public void setSubject(final String subject) {
        this.subject = subject;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(BR.subject);
        this.requestRebind();
    }

    @Override
    public void setTitle(final String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(BR.title);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.description == variableId) {
            setDescription((String) variable);
        }
        else if (BR.model == variableId) {
            setModel((OutDataModel) variable);
        }
        else if (BR.subject == variableId) {
            setSubject((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
