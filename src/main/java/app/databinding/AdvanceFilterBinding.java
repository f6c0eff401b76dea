/*
 * Abstract binding for a filter layout of radio groups, radio buttons, check boxes, edit texts,
 * text views, image views, buttons, a spinner, a switch and constraint layouts. The constructor
 * takes 45 views in a fixed order and stores each one twice: once in the field named after its
 * parameter, and once in a second field further down. Both fields then refer to the same object,
 * so a change made through one name shows through the other; checking male, for example, checks
 * readUnreadAllBtn. The filter variable is public and is not assigned here, and setFilter is
 * abstract and left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Every view field is final, so after construction neither name of a pair can be pointed at
 * another view; only filter can change.
 */
public abstract class AdvanceFilterBinding extends ViewDataBinding {

    /**
     * The fields up to timeStart are named after the constructor parameters and are filled first,
     * in parameter order.
     */
    public final android.widget.RadioGroup all;
    public final androidx.appcompat.widget.AppCompatRadioButton open;
    public final androidx.appcompat.widget.AppCompatRadioButton btn;
    public final androidx.appcompat.widget.AppCompatRadioButton lastName;
    /**
     * all, allGone and mobileGone are the only RadioGroups and differ only by position; the second
     * becomes advanceFilterRadioGroupStatus and the third formStatusSelection.
     */
    public final android.widget.RadioGroup allGone;
    public final androidx.constraintlayout.widget.ConstraintLayout goneContainer;
    public final androidx.appcompat.widget.AppCompatImageView height;
    public final androidx.appcompat.widget.AppCompatRadioButton mobileOnly;
    public final androidx.appcompat.widget.AppCompatRadioButton withVerifiedEmail;
    public final androidx.appcompat.widget.AppCompatRadioButton withVerifiedIds;
    public final androidx.appcompat.widget.AppCompatButton list;
    public final androidx.appcompat.widget.AppCompatImageView listCombo;
    public final androidx.constraintlayout.widget.ConstraintLayout optionsContainer;
    public final androidx.appcompat.widget.AppCompatCheckBox birthDate;
    public final androidx.appcompat.widget.AppCompatImageView birthDateCombo;
    public final androidx.appcompat.widget.AppCompatButton button;
    public final androidx.constraintlayout.widget.ConstraintLayout dateTimeContainer;
    public final androidx.appcompat.widget.AppCompatTextView dob;
    public final androidx.constraintlayout.widget.ConstraintLayout duration;
    public final androidx.constraintlayout.widget.ConstraintLayout durationContainer;
    public final androidx.appcompat.widget.AppCompatTextView end;
    public final androidx.appcompat.widget.AppCompatTextView enddate;
    public final androidx.appcompat.widget.AppCompatTextView imageView7;
    /**
     * sts1 and sts2 are adjacent edit texts of one type, so swapping them at the call site would
     * silently swap compareValue1Et and compareValue2Et.
     */
    public final androidx.appcompat.widget.AppCompatSpinner spinner;
    public final androidx.appcompat.widget.AppCompatEditText sts1;
    public final androidx.appcompat.widget.AppCompatEditText sts2;
    public final androidx.constraintlayout.widget.ConstraintLayout withImage;
    public final androidx.appcompat.widget.AppCompatTextView locationsProgressBar;
    public final androidx.constraintlayout.widget.ConstraintLayout withLocation;
    public final androidx.appcompat.widget.AppCompatTextView locationsProgressBar2;
    public final androidx.constraintlayout.widget.ConstraintLayout withinDistance;
    public final android.widget.RadioGroup mobileGone;
    public final androidx.constraintlayout.widget.ConstraintLayout sort;
    public final androidx.constraintlayout.widget.ConstraintLayout statusContainer;
    /**
     * isFemale through showCouple are five adjacent check boxes of one type, so only their order
     * keeps each one paired with the right second name below.
     */
    public final androidx.appcompat.widget.AppCompatCheckBox isFemale;
    public final androidx.appcompat.widget.AppCompatCheckBox isMale;
    public final androidx.appcompat.widget.AppCompatCheckBox isTrans;
    public final androidx.appcompat.widget.AppCompatCheckBox showSS;
    public final androidx.appcompat.widget.AppCompatCheckBox showCouple;
    public final androidx.appcompat.widget.AppCompatRadioButton male;
    public final androidx.appcompat.widget.AppCompatRadioButton female;
    public final androidx.appcompat.widget.AppCompatRadioButton both;
    public final androidx.appcompat.widget.SwitchCompat switch1;
    /**
     * timeEnd comes before timeStart in both the field list and the parameter list, so the end
     * value is the earlier of these two arguments.
     */
    public final androidx.appcompat.widget.AppCompatEditText timeEnd;
    public final androidx.appcompat.widget.AppCompatEditText timeStart;
    /**
     * The same views again, under the names the filter dialog and the concrete binding use.
     */
    public final android.widget.RadioGroup advanceFilteRadioGroupReadUnread;
    /**
     * advanceFilteRadioNegative, advanceFilteRadioNeutral and advanceFilteRadioPositive are the
     * open, btn and lastName buttons, in that order.
     */
    public final androidx.appcompat.widget.AppCompatRadioButton advanceFilteRadioNegative;
    public final androidx.appcompat.widget.AppCompatRadioButton advanceFilteRadioNeutral;
    public final androidx.appcompat.widget.AppCompatRadioButton advanceFilteRadioPositive;
    public final android.widget.RadioGroup advanceFilterRadioGroupStatus;
    /**
     * advanceFilterRoot is the goneContainer argument, not the root View handed to the superclass.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout advanceFilterRoot;
    /**
     * formStatusArrowIv is height, and formChatArrowIv is listCombo; both are image views.
     */
    public final androidx.appcompat.widget.AppCompatImageView formStatusArrowIv;
    /**
     * The three status buttons are mobileOnly, withVerifiedEmail and withVerifiedIds, so checking
     * advanceSearchStatusAllBtn checks mobileOnly, which is the same object.
     */
    public final androidx.appcompat.widget.AppCompatRadioButton advanceSearchStatusAllBtn;
    public final androidx.appcompat.widget.AppCompatRadioButton advanceSearchStatusResolvedBtn;
    public final androidx.appcompat.widget.AppCompatRadioButton advanceStatusUnresolvedBtn;
    /**
     * advancesearchBtnApply is list, while commonHeaderResetBtn is button; both are
     * AppCompatButtons, so swapping those two arguments would also compile.
     */
    public final androidx.appcompat.widget.AppCompatButton advancesearchBtnApply;
    public final androidx.appcompat.widget.AppCompatImageView formChatArrowIv;
    public final androidx.constraintlayout.widget.ConstraintLayout formChatContainer;
    /**
     * fromActivityCheckBox is birthDate, and commonHeaderCancelIv, an image view, is
     * birthDateCombo.
     */
    public final androidx.appcompat.widget.AppCompatCheckBox fromActivityCheckBox;
    public final androidx.appcompat.widget.AppCompatImageView commonHeaderCancelIv;
    public final androidx.appcompat.widget.AppCompatButton commonHeaderResetBtn;
    /**
     * The three establishment layouts come from dateTimeContainer, duration and durationContainer,
     * in that order.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout filterEstablishmentConstraintLayout;
    /**
     * establishmentNameTv is dob, establishmentUserNameTv is end, establishmentUserStatusTv is
     * enddate, and filterEstablishmentUserTitle is imageView7, all text views.
     */
    public final androidx.appcompat.widget.AppCompatTextView establishmentNameTv;
    public final androidx.constraintlayout.widget.ConstraintLayout filterEstablishmentUserConstraintLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout filterEstablishmentUserConstraintLayoutStatus;
    public final androidx.appcompat.widget.AppCompatTextView establishmentUserNameTv;
    public final androidx.appcompat.widget.AppCompatTextView establishmentUserStatusTv;
    public final androidx.appcompat.widget.AppCompatTextView filterEstablishmentUserTitle;
    /**
     * The spinner and the two compare fields come from spinner, sts1 and sts2.
     */
    public final androidx.appcompat.widget.AppCompatSpinner compareSpinner;
    public final androidx.appcompat.widget.AppCompatEditText compareValue1Et;
    public final androidx.appcompat.widget.AppCompatEditText compareValue2Et;
    /**
     * formChatHeaderView, formStatusContainer and formStatusHeaderView are withImage, withLocation
     * and withinDistance; formChatSelection and selectedQuestionsTv are the text views
     * locationsProgressBar and locationsProgressBar2.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout formChatHeaderView;
    public final androidx.appcompat.widget.AppCompatTextView formChatSelection;
    public final androidx.constraintlayout.widget.ConstraintLayout formStatusContainer;
    public final androidx.appcompat.widget.AppCompatTextView selectedQuestionsTv;
    public final androidx.constraintlayout.widget.ConstraintLayout formStatusHeaderView;
    /**
     * formStatusSelection is the RadioGroup mobileGone; fromChatView and fromQuestionView are the
     * layouts sort and statusContainer.
     */
    public final android.widget.RadioGroup formStatusSelection;
    public final androidx.constraintlayout.widget.ConstraintLayout fromChatView;
    public final androidx.constraintlayout.widget.ConstraintLayout fromQuestionView;
    /**
     * transferCheckBox, flagCheckBox, pendingCheckBox, recursionCheckBox and resendCheckBox are
     * isFemale, isMale, isTrans, showSS and showCouple, in that order.
     */
    public final androidx.appcompat.widget.AppCompatCheckBox transferCheckBox;
    public final androidx.appcompat.widget.AppCompatCheckBox flagCheckBox;
    public final androidx.appcompat.widget.AppCompatCheckBox pendingCheckBox;
    public final androidx.appcompat.widget.AppCompatCheckBox recursionCheckBox;
    public final androidx.appcompat.widget.AppCompatCheckBox resendCheckBox;
    /**
     * readUnreadAllBtn, readUnreadReadBtn and readUnreadUnreadBtn are male, female and both.
     */
    public final androidx.appcompat.widget.AppCompatRadioButton readUnreadAllBtn;
    public final androidx.appcompat.widget.AppCompatRadioButton readUnreadReadBtn;
    public final androidx.appcompat.widget.AppCompatRadioButton readUnreadUnreadBtn;
    /**
     * formTypeSwitch is switch1, the only switch.
     */
    public final androidx.appcompat.widget.SwitchCompat formTypeSwitch;
    /**
     * tvEndDateValue is timeEnd, and tvFromDateValue is timeStart.
     */
    public final androidx.appcompat.widget.AppCompatEditText tvEndDateValue;
    public final androidx.appcompat.widget.AppCompatEditText tvFromDateValue;
    /**
     * Public and not final. Nothing here assigns it, so it stays null until a subclass's setFilter
     * or other code writes it.
     */
    public com.talvatec.data.Model_AdvanceFilter filter;

    /**
     * The 45 view parameters are bound purely by position, and many neighbours share a type, so a
     * misordered call compiles and wires the wrong view to both of its names.
     */
    public AdvanceFilterBinding(Object bindingComponent, View root
            , android.widget.RadioGroup all
            , androidx.appcompat.widget.AppCompatRadioButton open
            , androidx.appcompat.widget.AppCompatRadioButton btn
            , androidx.appcompat.widget.AppCompatRadioButton lastName
            , android.widget.RadioGroup allGone
            , androidx.constraintlayout.widget.ConstraintLayout goneContainer
            , androidx.appcompat.widget.AppCompatImageView height
            , androidx.appcompat.widget.AppCompatRadioButton mobileOnly
            , androidx.appcompat.widget.AppCompatRadioButton withVerifiedEmail
            , androidx.appcompat.widget.AppCompatRadioButton withVerifiedIds
            , androidx.appcompat.widget.AppCompatButton list
            , androidx.appcompat.widget.AppCompatImageView listCombo
            , androidx.constraintlayout.widget.ConstraintLayout optionsContainer
            , androidx.appcompat.widget.AppCompatCheckBox birthDate
            , androidx.appcompat.widget.AppCompatImageView birthDateCombo
            , androidx.appcompat.widget.AppCompatButton button
            , androidx.constraintlayout.widget.ConstraintLayout dateTimeContainer
            , androidx.appcompat.widget.AppCompatTextView dob
            , androidx.constraintlayout.widget.ConstraintLayout duration
            , androidx.constraintlayout.widget.ConstraintLayout durationContainer
            , androidx.appcompat.widget.AppCompatTextView end
            , androidx.appcompat.widget.AppCompatTextView enddate
            , androidx.appcompat.widget.AppCompatTextView imageView7
            , androidx.appcompat.widget.AppCompatSpinner spinner
            , androidx.appcompat.widget.AppCompatEditText sts1
            , androidx.appcompat.widget.AppCompatEditText sts2
            , androidx.constraintlayout.widget.ConstraintLayout withImage
            , androidx.appcompat.widget.AppCompatTextView locationsProgressBar
            , androidx.constraintlayout.widget.ConstraintLayout withLocation
            , androidx.appcompat.widget.AppCompatTextView locationsProgressBar2
            , androidx.constraintlayout.widget.ConstraintLayout withinDistance
            , android.widget.RadioGroup mobileGone
            , androidx.constraintlayout.widget.ConstraintLayout sort
            , androidx.constraintlayout.widget.ConstraintLayout statusContainer
            , androidx.appcompat.widget.AppCompatCheckBox isFemale
            , androidx.appcompat.widget.AppCompatCheckBox isMale
            , androidx.appcompat.widget.AppCompatCheckBox isTrans
            , androidx.appcompat.widget.AppCompatCheckBox showSS
            , androidx.appcompat.widget.AppCompatCheckBox showCouple
            , androidx.appcompat.widget.AppCompatRadioButton male
            , androidx.appcompat.widget.AppCompatRadioButton female
            , androidx.appcompat.widget.AppCompatRadioButton both
            , androidx.appcompat.widget.SwitchCompat switch1
            , androidx.appcompat.widget.AppCompatEditText timeEnd
            , androidx.appcompat.widget.AppCompatEditText timeStart
            ) {
        // Zero local fields, so this base registers no observable fields of its own.
        super(bindingComponent, root, 0);
        // First pass: each parameter goes into the field of the same name.
        this.all = all;
        this.open = open;
        this.btn = btn;
        this.lastName = lastName;
        this.allGone = allGone;
        this.goneContainer = goneContainer;
        this.height = height;
        this.mobileOnly = mobileOnly;
        this.withVerifiedEmail = withVerifiedEmail;
        this.withVerifiedIds = withVerifiedIds;
        this.list = list;
        this.listCombo = listCombo;
        this.optionsContainer = optionsContainer;
        this.birthDate = birthDate;
        this.birthDateCombo = birthDateCombo;
        this.button = button;
        this.dateTimeContainer = dateTimeContainer;
        this.dob = dob;
        this.duration = duration;
        this.durationContainer = durationContainer;
        this.end = end;
        this.enddate = enddate;
        this.imageView7 = imageView7;
        this.spinner = spinner;
        this.sts1 = sts1;
        this.sts2 = sts2;
        this.withImage = withImage;
        this.locationsProgressBar = locationsProgressBar;
        this.withLocation = withLocation;
        this.locationsProgressBar2 = locationsProgressBar2;
        this.withinDistance = withinDistance;
        this.mobileGone = mobileGone;
        this.sort = sort;
        this.statusContainer = statusContainer;
        this.isFemale = isFemale;
        this.isMale = isMale;
        this.isTrans = isTrans;
        this.showSS = showSS;
        this.showCouple = showCouple;
        this.male = male;
        this.female = female;
        this.both = both;
        this.switch1 = switch1;
        this.timeEnd = timeEnd;
        this.timeStart = timeStart;
        // Second pass: the same 45 arguments again, in the same order, go into the second set of
        // names. No view is created or copied, so both fields hold one reference.
        this.advanceFilteRadioGroupReadUnread = all;
        this.advanceFilteRadioNegative = open;
        this.advanceFilteRadioNeutral = btn;
        this.advanceFilteRadioPositive = lastName;
        this.advanceFilterRadioGroupStatus = allGone;
        this.advanceFilterRoot = goneContainer;
        this.formStatusArrowIv = height;
        this.advanceSearchStatusAllBtn = mobileOnly;
        this.advanceSearchStatusResolvedBtn = withVerifiedEmail;
        this.advanceStatusUnresolvedBtn = withVerifiedIds;
        this.advancesearchBtnApply = list;
        this.formChatArrowIv = listCombo;
        this.formChatContainer = optionsContainer;
        this.fromActivityCheckBox = birthDate;
        this.commonHeaderCancelIv = birthDateCombo;
        this.commonHeaderResetBtn = button;
        this.filterEstablishmentConstraintLayout = dateTimeContainer;
        this.establishmentNameTv = dob;
        this.filterEstablishmentUserConstraintLayout = duration;
        this.filterEstablishmentUserConstraintLayoutStatus = durationContainer;
        this.establishmentUserNameTv = end;
        this.establishmentUserStatusTv = enddate;
        this.filterEstablishmentUserTitle = imageView7;
        this.compareSpinner = spinner;
        this.compareValue1Et = sts1;
        this.compareValue2Et = sts2;
        this.formChatHeaderView = withImage;
        this.formChatSelection = locationsProgressBar;
        this.formStatusContainer = withLocation;
        this.selectedQuestionsTv = locationsProgressBar2;
        this.formStatusHeaderView = withinDistance;
        this.formStatusSelection = mobileGone;
        this.fromChatView = sort;
        this.fromQuestionView = statusContainer;
        this.transferCheckBox = isFemale;
        this.flagCheckBox = isMale;
        this.pendingCheckBox = isTrans;
        this.recursionCheckBox = showSS;
        this.resendCheckBox = showCouple;
        this.readUnreadAllBtn = male;
        this.readUnreadReadBtn = female;
        this.readUnreadUnreadBtn = both;
        this.formTypeSwitch = switch1;
        this.tvEndDateValue = timeEnd;
        this.tvFromDateValue = timeStart;
    }
    /**
     * Abstract, so storing filter and any rebind that follows are left to a subclass.
     */
    public abstract void setFilter(com.talvatec.data.Model_AdvanceFilter filter);

}
