package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base holding 45 views of the advanced filter layout, each final and set once. The
 * filter model is kept beside them. There is no binding logic here; a concrete binding supplies
 * the views and implements setFilter.
 */
public abstract class AdvanceFilterBinding extends ViewDataBinding {

    public final android.widget.RadioGroup advanceFilteRadioGroupReadUnread;
    public final androidx.appcompat.widget.AppCompatRadioButton advanceFilteRadioNegative;
    public final androidx.appcompat.widget.AppCompatRadioButton advanceFilteRadioNeutral;
    public final androidx.appcompat.widget.AppCompatRadioButton advanceFilteRadioPositive;
    public final android.widget.RadioGroup advanceFilterRadioGroupStatus;
    public final androidx.constraintlayout.widget.ConstraintLayout advanceFilterRoot;
    public final androidx.appcompat.widget.AppCompatImageView formStatusArrowIv;
    public final androidx.appcompat.widget.AppCompatRadioButton advanceSearchStatusAllBtn;
    public final androidx.appcompat.widget.AppCompatRadioButton advanceSearchStatusResolvedBtn;
    public final androidx.appcompat.widget.AppCompatRadioButton advanceStatusUnresolvedBtn;
    public final androidx.appcompat.widget.AppCompatButton advancesearchBtnApply;
    public final androidx.appcompat.widget.AppCompatImageView formChatArrowIv;
    public final androidx.constraintlayout.widget.ConstraintLayout formChatContainer;
    public final androidx.appcompat.widget.AppCompatCheckBox fromActivityCheckBox;
    public final androidx.appcompat.widget.AppCompatImageView commonHeaderCancelIv;
    public final androidx.appcompat.widget.AppCompatButton commonHeaderResetBtn;
    public final androidx.constraintlayout.widget.ConstraintLayout filterEstablishmentConstraintLayout;
    public final androidx.appcompat.widget.AppCompatTextView establishmentNameTv;
    public final androidx.constraintlayout.widget.ConstraintLayout filterEstablishmentUserConstraintLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout filterEstablishmentUserConstraintLayoutStatus;
    public final androidx.appcompat.widget.AppCompatTextView establishmentUserNameTv;
    public final androidx.appcompat.widget.AppCompatTextView establishmentUserStatusTv;
    public final androidx.appcompat.widget.AppCompatTextView filterEstablishmentUserTitle;
    public final androidx.appcompat.widget.AppCompatSpinner compareSpinner;
    public final androidx.appcompat.widget.AppCompatEditText compareValue1Et;
    public final androidx.appcompat.widget.AppCompatEditText compareValue2Et;
    public final androidx.constraintlayout.widget.ConstraintLayout formChatHeaderView;
    public final androidx.appcompat.widget.AppCompatTextView formChatSelection;
    public final androidx.constraintlayout.widget.ConstraintLayout formStatusContainer;
    public final androidx.appcompat.widget.AppCompatTextView selectedQuestionsTv;
    public final androidx.constraintlayout.widget.ConstraintLayout formStatusHeaderView;
    public final android.widget.RadioGroup formStatusSelection;
    public final androidx.constraintlayout.widget.ConstraintLayout fromChatView;
    public final androidx.constraintlayout.widget.ConstraintLayout fromQuestionView;
    public final androidx.appcompat.widget.AppCompatCheckBox transferCheckBox;
    public final androidx.appcompat.widget.AppCompatCheckBox flagCheckBox;
    public final androidx.appcompat.widget.AppCompatCheckBox pendingCheckBox;
    public final androidx.appcompat.widget.AppCompatCheckBox recursionCheckBox;
    public final androidx.appcompat.widget.AppCompatCheckBox resendCheckBox;
    public final androidx.appcompat.widget.AppCompatRadioButton readUnreadAllBtn;
    public final androidx.appcompat.widget.AppCompatRadioButton readUnreadReadBtn;
    public final androidx.appcompat.widget.AppCompatRadioButton readUnreadUnreadBtn;
    public final androidx.appcompat.widget.SwitchCompat formTypeSwitch;
    public final androidx.appcompat.widget.AppCompatEditText tvEndDateValue;
    public final androidx.appcompat.widget.AppCompatEditText tvFromDateValue;
    /**
     * filter is public and not final. It stays null until something assigns it.
     */
    public com.talvatec.data.Model_AdvanceFilter filter;

    /**
     * Parameters match the field order exactly. Many neighbours share a type: the three radio
     * groups, the check boxes transferCheckBox to resendCheckBox, readUnreadAllBtn, readUnreadReadBtn and readUnreadUnreadBtn, compareValue1Et and compareValue2Et, and
     * the several ConstraintLayouts. A swapped argument compiles without error and wires the wrong
     * view.
     */
    public AdvanceFilterBinding(Object bindingComponent, View root
            , android.widget.RadioGroup advanceFilteRadioGroupReadUnread
            , androidx.appcompat.widget.AppCompatRadioButton advanceFilteRadioNegative
            , androidx.appcompat.widget.AppCompatRadioButton advanceFilteRadioNeutral
            , androidx.appcompat.widget.AppCompatRadioButton advanceFilteRadioPositive
            , android.widget.RadioGroup advanceFilterRadioGroupStatus
            , androidx.constraintlayout.widget.ConstraintLayout advanceFilterRoot
            , androidx.appcompat.widget.AppCompatImageView formStatusArrowIv
            , androidx.appcompat.widget.AppCompatRadioButton advanceSearchStatusAllBtn
            , androidx.appcompat.widget.AppCompatRadioButton advanceSearchStatusResolvedBtn
            , androidx.appcompat.widget.AppCompatRadioButton advanceStatusUnresolvedBtn
            , androidx.appcompat.widget.AppCompatButton advancesearchBtnApply
            , androidx.appcompat.widget.AppCompatImageView formChatArrowIv
            , androidx.constraintlayout.widget.ConstraintLayout formChatContainer
            , androidx.appcompat.widget.AppCompatCheckBox fromActivityCheckBox
            , androidx.appcompat.widget.AppCompatImageView commonHeaderCancelIv
            , androidx.appcompat.widget.AppCompatButton commonHeaderResetBtn
            , androidx.constraintlayout.widget.ConstraintLayout filterEstablishmentConstraintLayout
            , androidx.appcompat.widget.AppCompatTextView establishmentNameTv
            , androidx.constraintlayout.widget.ConstraintLayout filterEstablishmentUserConstraintLayout
            , androidx.constraintlayout.widget.ConstraintLayout filterEstablishmentUserConstraintLayoutStatus
            , androidx.appcompat.widget.AppCompatTextView establishmentUserNameTv
            , androidx.appcompat.widget.AppCompatTextView establishmentUserStatusTv
            , androidx.appcompat.widget.AppCompatTextView filterEstablishmentUserTitle
            , androidx.appcompat.widget.AppCompatSpinner compareSpinner
            , androidx.appcompat.widget.AppCompatEditText compareValue1Et
            , androidx.appcompat.widget.AppCompatEditText compareValue2Et
            , androidx.constraintlayout.widget.ConstraintLayout formChatHeaderView
            , androidx.appcompat.widget.AppCompatTextView formChatSelection
            , androidx.constraintlayout.widget.ConstraintLayout formStatusContainer
            , androidx.appcompat.widget.AppCompatTextView selectedQuestionsTv
            , androidx.constraintlayout.widget.ConstraintLayout formStatusHeaderView
            , android.widget.RadioGroup formStatusSelection
            , androidx.constraintlayout.widget.ConstraintLayout fromChatView
            , androidx.constraintlayout.widget.ConstraintLayout fromQuestionView
            , androidx.appcompat.widget.AppCompatCheckBox transferCheckBox
            , androidx.appcompat.widget.AppCompatCheckBox flagCheckBox
            , androidx.appcompat.widget.AppCompatCheckBox pendingCheckBox
            , androidx.appcompat.widget.AppCompatCheckBox recursionCheckBox
            , androidx.appcompat.widget.AppCompatCheckBox resendCheckBox
            , androidx.appcompat.widget.AppCompatRadioButton readUnreadAllBtn
            , androidx.appcompat.widget.AppCompatRadioButton readUnreadReadBtn
            , androidx.appcompat.widget.AppCompatRadioButton readUnreadUnreadBtn
            , androidx.appcompat.widget.SwitchCompat formTypeSwitch
            , androidx.appcompat.widget.AppCompatEditText tvEndDateValue
            , androidx.appcompat.widget.AppCompatEditText tvFromDateValue
            ) {
        // Views are stored only after the superclass constructor returns.
        super(bindingComponent, root, 0);
        this.advanceFilteRadioGroupReadUnread = advanceFilteRadioGroupReadUnread;
        this.advanceFilteRadioNegative = advanceFilteRadioNegative;
        this.advanceFilteRadioNeutral = advanceFilteRadioNeutral;
        this.advanceFilteRadioPositive = advanceFilteRadioPositive;
        this.advanceFilterRadioGroupStatus = advanceFilterRadioGroupStatus;
        this.advanceFilterRoot = advanceFilterRoot;
        this.formStatusArrowIv = formStatusArrowIv;
        this.advanceSearchStatusAllBtn = advanceSearchStatusAllBtn;
        this.advanceSearchStatusResolvedBtn = advanceSearchStatusResolvedBtn;
        this.advanceStatusUnresolvedBtn = advanceStatusUnresolvedBtn;
        this.advancesearchBtnApply = advancesearchBtnApply;
        this.formChatArrowIv = formChatArrowIv;
        this.formChatContainer = formChatContainer;
        this.fromActivityCheckBox = fromActivityCheckBox;
        this.commonHeaderCancelIv = commonHeaderCancelIv;
        this.commonHeaderResetBtn = commonHeaderResetBtn;
        this.filterEstablishmentConstraintLayout = filterEstablishmentConstraintLayout;
        this.establishmentNameTv = establishmentNameTv;
        this.filterEstablishmentUserConstraintLayout = filterEstablishmentUserConstraintLayout;
        this.filterEstablishmentUserConstraintLayoutStatus = filterEstablishmentUserConstraintLayoutStatus;
        this.establishmentUserNameTv = establishmentUserNameTv;
        this.establishmentUserStatusTv = establishmentUserStatusTv;
        this.filterEstablishmentUserTitle = filterEstablishmentUserTitle;
        this.compareSpinner = compareSpinner;
        this.compareValue1Et = compareValue1Et;
        this.compareValue2Et = compareValue2Et;
        this.formChatHeaderView = formChatHeaderView;
        this.formChatSelection = formChatSelection;
        this.formStatusContainer = formStatusContainer;
        this.selectedQuestionsTv = selectedQuestionsTv;
        this.formStatusHeaderView = formStatusHeaderView;
        this.formStatusSelection = formStatusSelection;
        this.fromChatView = fromChatView;
        this.fromQuestionView = fromQuestionView;
        this.transferCheckBox = transferCheckBox;
        this.flagCheckBox = flagCheckBox;
        this.pendingCheckBox = pendingCheckBox;
        this.recursionCheckBox = recursionCheckBox;
        this.resendCheckBox = resendCheckBox;
        this.readUnreadAllBtn = readUnreadAllBtn;
        this.readUnreadReadBtn = readUnreadReadBtn;
        this.readUnreadUnreadBtn = readUnreadUnreadBtn;
        this.formTypeSwitch = formTypeSwitch;
        this.tvEndDateValue = tvEndDateValue;
        this.tvFromDateValue = tvFromDateValue;
    }
    /**
     * Left to the concrete binding, which decides what a new filter triggers.
     */
    public abstract void setFilter(com.talvatec.data.Model_AdvanceFilter filter);

}
