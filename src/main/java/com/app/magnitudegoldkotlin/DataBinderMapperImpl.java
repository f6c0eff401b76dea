/*
 * Turns Android layout resource ids into data-binding objects for the layouts this module
 * declares, and answers the reverse and naming lookups that androidx DataBinderMapper asks for. A
 * request starts in the static layoutIds table, which maps an R.layout id to a small local number.
 * getDataBinder switches on that number, checks the root view's tag string and constructs the
 * binding, handing numbers above 100 to two static helpers. getLayoutId maps a tag string back to
 * its R.layout id through a lazily built map, and convertBrIdToString names a BR value by
 * reflection. Layouts not in the tables give null or 0.
 */
package com.app.magnitudegoldkotlin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.BR;
import com.talvatec.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ActionDetailBinding;
import app.databinding.ContactListBinding;
import app.databinding.ToolbarListBinding2;
import app.databinding.AdvancedSearchBinding;
import app.databinding.AnalyticsBinding;
import app.databinding.ExpandableNavBinding;
import app.databinding.ChangePasswordBinding;
import app.databinding.ToolbarIncludeBinding;
import app.databinding.ContactListBindingImpl;
import app.databinding.ContactUsBinding;
import app.databinding.ContactItemBinding4;
import app.databinding.SectionListBindingImpl;
import app.databinding.DefaultContactBinding;
import app.databinding.ActivityEditHistoryBinding;
import app.databinding.StatusHistoryBinding;
import app.databinding.SelectEstablishUserBinding;
import app.databinding.FeedbackDetailBinding3;
import app.databinding.MainActivityBinding;
import app.databinding.FormFilterBinding;
import app.databinding.FormFilterBinding2;
import app.databinding.WebViewActivityBinding;
import app.databinding.HowItWorkBinding;
import app.databinding.LastDaysBinding;
import app.databinding.LoginBinding;
import app.databinding.MainActivityBinding3;
import app.databinding.MapDetailActivityBinding;
import app.databinding.MobileListBinding;
import app.databinding.MultiSelectBinding;
import app.databinding.SelectAllBinding;
import app.databinding.AdvanceFilterBinding2;
import app.databinding.SelectEstablishBinding;
import app.databinding.NotificationBinding;
import app.databinding.StatusHistoryBinding3;
import app.databinding.FeedbackHistoryBinding;
import app.databinding.TaskFilterBinding;
import app.databinding.BarcodeScannerBinding;
import app.databinding.PelreLinBinding2;
import app.databinding.NotificationFragmentBinding;
import app.databinding.SettingsContainerBinding;
import app.databinding.ActivityStatsBinding;
import app.databinding.SignaturePadBinding2;
import app.databinding.SingleLayoutBinding2;
import app.databinding.PagerNavigationBinding;
import app.databinding.SelectEstablishUserBinding2;
import app.databinding.StatusHistoryBinding2;
import app.databinding.StatusFormatBinding;
import app.databinding.RecordListBinding2;
import app.databinding.SubmitRecyclerBinding;
import app.databinding.NotificationListBinding;
import app.databinding.CameraBinding2;
import app.databinding.WelcomeFragmentBinding;
import app.databinding.QuestionOptionRowBinding;
import app.databinding.RadioOptionBinding;
import app.databinding.ImageOnlyBinding;
import app.databinding.BottomSheetHistoryBinding;
import app.databinding.BottomSheetBinding;
import app.databinding.BottomSheetActionsBinding;
import app.databinding.DialogMessageBinding;
import app.databinding.MenuHistoryBinding;
import app.databinding.UserHistoryBinding2;
import app.databinding.AttachmentListBinding;
import app.databinding.DialogHeaderBinding;
import app.databinding.HeaderToolbarBinding;
import app.databinding.QuestionItemBinding3;
import app.databinding.QuestionTextBinding2;
import app.databinding.QuestionRowBinding3;
import app.databinding.QuestionEditBinding;
import app.databinding.QuestionEditBindingImpl;
import app.databinding.Ct14Binding;
import app.databinding.QuestionFieldBinding;
import app.databinding.QuestionTitleBinding;
import app.databinding.QuestionCardBinding2;
import app.databinding.CtRowRemoveBinding;
import app.databinding.AdvancedQuestionBinding;
import app.databinding.QuestionBinding4;
import app.databinding.QuestionFlowBinding;
import app.databinding.AdvanceCtEditBinding;
import app.databinding.QuestionQrRowBinding;
import app.databinding.QuestionSpinnerBinding2;
import app.databinding.QuestionDateBinding;
import app.databinding.QuestionTitleBindingImpl;
import app.databinding.QuestionEditBinding2;
import app.databinding.ReloadableValueBinding;
import app.databinding.QuestionRowBinding;
import app.databinding.QuestionCtBinding;
import app.databinding.QuestionBinding3;
import app.databinding.QuestionItemBindingImpl;
import app.databinding.QuestionRadioBinding;
import app.databinding.DatePickerBinding;
import app.databinding.QuestionTimeBindingImpl;
import app.databinding.AttachRowBinding;
import app.databinding.CheckOptionBinding;
import app.databinding.OptionItemBindingImpl;
import app.databinding.QuestionOptionBinding2;
import app.databinding.MapInfoWindowBinding;
import app.databinding.DownloadProgressBinding;
import app.databinding.DialogMenuFeedbackBinding;
import app.databinding.AddDbValueDialogBinding;
import app.databinding.CommonMsgDialogBinding;
import app.databinding.DialogCommonMsgBinding;
import app.databinding.DownloadDialogBinding;
import app.databinding.StatusListBinding2;
import app.databinding.ForgotDialogBinding;
import app.databinding.AttachmentDialogBindingImpl;
import app.databinding.MobilePopupDialogBinding;
import app.databinding.DialogRruleBinding;
import app.databinding.DialogAttachmentBindingImpl;
import app.databinding.SortByBinding;
import app.databinding.TermsDialogBinding;
import app.databinding.GroupDialogBinding;
import app.databinding.RepetitiveRowBinding;
import app.databinding.ActivityHomeBinding;
import app.databinding.RecordListBinding;
import app.databinding.AnalyticsBinding2;
import app.databinding.CaptureScreenBindingImpl;
import app.databinding.ContactListBinding2;
import app.databinding.DraftListBinding;
import app.databinding.SelectEstablishBindingImpl;
import app.databinding.FeedbackActivityBinding;
import app.databinding.FeedbackDetailBinding2;
import app.databinding.CusModuleBinding;
import app.databinding.FragmentRecentContactBinding;
import app.databinding.PelreLinBinding;
import app.databinding.SettingsBinding;
import app.databinding.FragmentListBinding;
import app.databinding.InOutFormRowBinding;
import app.databinding.ActionDetailBinding2;
import app.databinding.ActionListBottomBarBinding;
import app.databinding.ActivityModuleBinding;
import app.databinding.ActivityRowBindingImpl;
import app.databinding.MultiSelectContactRowBinding;
import app.databinding.RowAdvanceSearchFormQuestionListBinding;
import app.databinding.AdvanceCtRowBinding;
import app.databinding.AttachmentRowBinding;
import app.databinding.RowChatRepetativeBinding;
import app.databinding.SingleTextBinding;
import app.databinding.ContactRowBinding;
import app.databinding.RowDialogBinding;
import app.databinding.ContactItemBinding2;
import app.databinding.ContactItemBinding3;
import app.databinding.RadioButtonBinding;
import app.databinding.ContactRowBinding3;
import app.databinding.RowEditHistoryBinding;
import app.databinding.RowEditHistoryHeaderBinding;
import app.databinding.EmailHistoryBinding2;
import app.databinding.RowFeedbackDetailBinding;
import app.databinding.OutFormSectionBinding;
import app.databinding.RowFeedbackBinding;
import app.databinding.FeedbackAttachmentRowBinding;
import app.databinding.FeedbackChatBinding;
import app.databinding.ContactInfoBinding;
import app.databinding.InOutFormRowBinding2;
import app.databinding.RowInOutFormBinding;
import app.databinding.RowFeedbackdetailRepetativeBinding;
import app.databinding.FeedbackSectionHeaderBinding;
import app.databinding.RowFeedbackdetailSectionGroupBinding;
import app.databinding.StatusListItemBinding;
import app.databinding.SortFilterBinding;
import app.databinding.SortFilterCompactBinding;
import app.databinding.RowActivityBinding;
import app.databinding.InFormSectionBinding;
import app.databinding.RowActivityDaysBinding;
import app.databinding.GroupQuestionRowBinding;
import app.databinding.MobiListItemBinding2;
import app.databinding.ContactInfoCardBinding;
import app.databinding.RowMultiBinding;
import app.databinding.RowMultiSelectItemBinding;
import app.databinding.UserItemBinding;
import app.databinding.NotificationItemBindingImpl;
import app.databinding.ReadHistoryItemBinding2;
import app.databinding.DialogProgressBinding;
import app.databinding.GroupQuestionBindingImpl;
import app.databinding.RowBinding;
import app.databinding.SectionQuestionBinding2;
import app.databinding.SectionGroupBinding;
import app.databinding.SectionQuestionBinding4;
import app.databinding.QuestionSentBinding;
import app.databinding.SelectEstablishRowBinding;
import app.databinding.ActivitySwitchBindingImpl;
import app.databinding.SingleTextBinding4;
import app.databinding.QuestionNameBinding;
import app.databinding.StatusHistoryItemBinding2;
import app.databinding.OutDataRowBinding;
import app.databinding.RowSystemSettingBinding;
import app.databinding.ActionTemplateBinding2;
import app.databinding.RowTopViewBinding;
import app.databinding.RowUserResultBinding;
import app.databinding.ReadUserHistoryItemBinding;

/**
 * Has no instance fields: every table is static, so all instances share the same lookups, and the
 * layoutIds block runs once, when the class is first loaded. The two nested lookup classes are
 * kept apart so that their maps are built only the first time getLayoutId or convertBrIdToString
 * reaches them. Adding a layout takes three matching edits: a layoutIds entry, a switch case in
 * getDataBinder or a helper, and a tag entry in InnerLayoutIdLookup. The first two must agree on
 * the local number, and the first and third on the R.layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The capacity of 190 equals the number of entries put in the static block below. It is only an
   * initial size: adding layouts still works, but the two numbers then no longer agree.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(190);

  static {
    // Local ids run from 1 to 191 and follow the string order of the layout names; 106 (dialog_pi,
    // a plain layout that only Dialog.setContentView inflates) is left out.
    // That is why ct_10 follows ct_1 and ct_2 comes after ct_19. The value 0 is never stored,
    // because SparseIntArray.get returns 0 for an absent key and getDataBinder reads 0 as "not
    // registered here". Each value must be unique and must match the case of the same number in
    // getDataBinder or in one of its helpers. A layout put here without a matching case gets past
    // the tag check and still comes back null.
    layoutIds.put(R.layout.activity_action_chat_list, 1);
    // Keys are R.layout resource ids, which are large and scattered, so a SparseIntArray keeps
    // them sorted and get finds one by binary search. With 190 keys that takes at most 8 probes,
    // since 2^7 = 128 < 190 <= 256 = 2^8. The values stay small and dense so that the switches in
    // getDataBinder can dispatch on them directly. If two puts used the same key, the later value
    // would replace the earlier one, and the first layout would then resolve to the second
    // layout's case.
    layoutIds.put(R.layout.activity_add_contact, 2);
    layoutIds.put(R.layout.activity_add_group, 3);
    layoutIds.put(R.layout.activity_advane_filter_notification, 4);
    layoutIds.put(R.layout.activity_analytics_details, 5);
    layoutIds.put(R.layout.activity_capture_main, 6);
    layoutIds.put(R.layout.activity_change_password, 7);
    layoutIds.put(R.layout.activity_common, 8);
    layoutIds.put(R.layout.activity_contactlistview, 9);
    layoutIds.put(R.layout.activity_contactus, 10);
    layoutIds.put(R.layout.activity_default_contact_group, 11);
    layoutIds.put(R.layout.activity_default_contact_main, 12);
    layoutIds.put(R.layout.activity_default_contact_select, 13);
    layoutIds.put(R.layout.activity_edit_history, 14);
    layoutIds.put(R.layout.activity_email_history, 15);
    layoutIds.put(R.layout.activity_establishment_user, 16);
    layoutIds.put(R.layout.activity_feedback_detail, 17);
    layoutIds.put(R.layout.activity_feedback_detail_new, 18);
    layoutIds.put(R.layout.activity_form_filter_advance_search, 19);
    layoutIds.put(R.layout.activity_form_filter_questionlist, 20);
    layoutIds.put(R.layout.activity_how_it_work_web_view, 21);
    layoutIds.put(R.layout.activity_how_it_works, 22);
    layoutIds.put(R.layout.activity_last_day, 23);
    layoutIds.put(R.layout.activity_login, 24);
    layoutIds.put(R.layout.activity_main, 25);
    layoutIds.put(R.layout.activity_map_detail, 26);
    layoutIds.put(R.layout.activity_mobie_list, 27);
    layoutIds.put(R.layout.activity_multi_selection, 28);
    layoutIds.put(R.layout.activity_multi_selection_list, 29);
    layoutIds.put(R.layout.activity_new_advance_filter, 30);
    layoutIds.put(R.layout.activity_new_status_filter, 31);
    layoutIds.put(R.layout.activity_notification_list, 32);
    layoutIds.put(R.layout.activity_qr_scan_feed_back, 33);
    layoutIds.put(R.layout.activity_read_history, 34);
    layoutIds.put(R.layout.activity_read_history_filter, 35);
    layoutIds.put(R.layout.activity_scan_qr_code, 36);
    layoutIds.put(R.layout.activity_seen_client, 37);
    layoutIds.put(R.layout.activity_setting_notification, 38);
    layoutIds.put(R.layout.activity_settings, 39);
    layoutIds.put(R.layout.activity_sheet_detail, 40);
    layoutIds.put(R.layout.activity_signature, 41);
    layoutIds.put(R.layout.activity_splash_screen, 42);
    layoutIds.put(R.layout.activity_start_tellus, 43);
    layoutIds.put(R.layout.activity_status, 44);
    layoutIds.put(R.layout.activity_status_history, 45);
    layoutIds.put(R.layout.activity_status_time_setting, 46);
    layoutIds.put(R.layout.activity_sync, 47);
    layoutIds.put(R.layout.activity_tellus_question, 48);
    layoutIds.put(R.layout.activity_template, 49);
    layoutIds.put(R.layout.activity_video_record, 50);
    layoutIds.put(R.layout.activity_welcome_new, 51);
    // Values 52 to 54 follow straight on from the activity_ run that ends at 51. Like everything
    // up to 100, their cases sit in the inline switch of getDataBinder, so these rows are resolved
    // without the block arithmetic that the helpers need.
    layoutIds.put(R.layout.advance_ct_row_chkbox, 52);
    layoutIds.put(R.layout.advance_ct_row_radio, 53);
    layoutIds.put(R.layout.advance_ct_row_remove, 54);
    layoutIds.put(R.layout.bottom_sheet_actionlist_more, 55);
    layoutIds.put(R.layout.bottom_sheet_feedbacklist_more, 56);
    layoutIds.put(R.layout.bottom_sheet_feedbacklist_more_new, 57);
    layoutIds.put(R.layout.bottom_sheet_heavy_form_dialog, 58);
    layoutIds.put(R.layout.bottom_sheet_read_history_sort_by, 59);
    layoutIds.put(R.layout.bottom_sheet_read_history_user_data, 60);
    layoutIds.put(R.layout.bottombar_attachment_list, 61);
    layoutIds.put(R.layout.common_dialog_header, 62);
    layoutIds.put(R.layout.common_toolbar, 63);
    // The ct_ layouts take the 27 consecutive values 64 to 90. All of them fall at or below 100,
    // so every ct_ binding is built by the first switch in getDataBinder and none by the helper
    // methods.
    layoutIds.put(R.layout.ct_1, 64);
    layoutIds.put(R.layout.ct_10, 65);
    layoutIds.put(R.layout.ct_11, 66);
    layoutIds.put(R.layout.ct_12, 67);
    layoutIds.put(R.layout.ct_13, 68);
    layoutIds.put(R.layout.ct_14, 69);
    layoutIds.put(R.layout.ct_15, 70);
    layoutIds.put(R.layout.ct_16, 71);
    layoutIds.put(R.layout.ct_17, 72);
    layoutIds.put(R.layout.ct_18, 73);
    layoutIds.put(R.layout.ct_18_advance, 74);
    layoutIds.put(R.layout.ct_19, 75);
    layoutIds.put(R.layout.ct_2, 76);
    layoutIds.put(R.layout.ct_20, 77);
    layoutIds.put(R.layout.ct_21, 78);
    layoutIds.put(R.layout.ct_21_advance, 79);
    layoutIds.put(R.layout.ct_22, 80);
    layoutIds.put(R.layout.ct_23, 81);
    layoutIds.put(R.layout.ct_24, 82);
    layoutIds.put(R.layout.ct_26, 83);
    layoutIds.put(R.layout.ct_3, 84);
    layoutIds.put(R.layout.ct_4, 85);
    layoutIds.put(R.layout.ct_5, 86);
    layoutIds.put(R.layout.ct_6, 87);
    layoutIds.put(R.layout.ct_7, 88);
    layoutIds.put(R.layout.ct_8, 89);
    layoutIds.put(R.layout.ct_9, 90);
    // The ct_row_ layouts take 91 to 94. Each of them is still handled inline: the helpers start
    // at 101, so no ct_ or ct_row_ layout depends on createDialogAndRowBinding or
    // createRowBinding.
    layoutIds.put(R.layout.ct_row_attachment, 91);
    layoutIds.put(R.layout.ct_row_chkbox, 92);
    layoutIds.put(R.layout.ct_row_radio, 93);
    layoutIds.put(R.layout.ct_row_rating, 94);
    // custom_info_window is 95. The value depends only on where the name falls among the others,
    // so inserting a new name before it would shift this value and every later one. Each shifted
    // value would then need its case moved to match.
    layoutIds.put(R.layout.custom_info_window, 95);
    layoutIds.put(R.layout.dialog_activity_download_contacts, 96);
    layoutIds.put(R.layout.dialog_activity_menu_feedback_list, 97);
    layoutIds.put(R.layout.dialog_add_new_option, 98);
    layoutIds.put(R.layout.dialog_change, 99);
    // 100 is the last number the inline switch in getDataBinder handles. The block formula would
    // give (100 - 1) / 50 = 1 for it, but that result is never used, because case 100 returns or
    // throws first. A layout whose number lands at or below 100 must get its case in getDataBinder
    // itself, not in a helper.
    layoutIds.put(R.layout.dialog_commonmsg, 100);
    // 101 is the first number resolved by createDialogAndRowBinding, since (101 - 1) / 50 = 2. If
    // this layout were renumbered to 100 or below without moving its case, getDataBinder would
    // fall through its switch and return null even for a correctly tagged view.
    layoutIds.put(R.layout.dialog_downloadfile, 101);
    layoutIds.put(R.layout.dialog_feedbackstatus, 102);
    layoutIds.put(R.layout.dialog_forgotpassword, 103);
    layoutIds.put(R.layout.dialog_media_selection, 104);
    layoutIds.put(R.layout.dialog_mobilepopup, 105);
    // From here on every value is one higher than the entry's position in this block. dialog_rrule
    // is the 106th put and carries 107, and row_user_history, the 190th, carries 191. The helper
    // cases use these shifted numbers, not positions.
    layoutIds.put(R.layout.dialog_rrule, 107);
    layoutIds.put(R.layout.dialog_selectattachment, 108);
    layoutIds.put(R.layout.dialog_sort_by_feedback_list, 109);
    layoutIds.put(R.layout.dialog_termsandcondition, 110);
    layoutIds.put(R.layout.dialog_transparent_add_group, 111);
    layoutIds.put(R.layout.feedback_detaiil_repetativelist_layout, 112);
    // fragment_ layouts take 113 to 126. They sit wholly inside block 2, so
    // createDialogAndRowBinding builds them.
    layoutIds.put(R.layout.fragment_activity, 113);
    layoutIds.put(R.layout.fragment_all_contact, 114);
    layoutIds.put(R.layout.fragment_analytics, 115);
    layoutIds.put(R.layout.fragment_capture, 116);
    layoutIds.put(R.layout.fragment_contact_list, 117);
    layoutIds.put(R.layout.fragment_draft, 118);
    layoutIds.put(R.layout.fragment_establishment, 119);
    layoutIds.put(R.layout.fragment_feedback, 120);
    layoutIds.put(R.layout.fragment_feedback_detail, 121);
    layoutIds.put(R.layout.fragment_home, 122);
    layoutIds.put(R.layout.fragment_recent_contact, 123);
    layoutIds.put(R.layout.fragment_seen_client, 124);
    layoutIds.put(R.layout.fragment_settings, 125);
    layoutIds.put(R.layout.fragment_statushistory_list_view, 126);
    // row_ layouts start at 127 and run to the end, so they span both helpers. Numbers 127 to 150
    // fall in block 2 next to the dialog_ and fragment_ entries, and 151 to 191 fill block 3. This
    // split is why one helper serves dialog_, fragment_ and row_ layouts while the other serves
    // only row_ ones.
    layoutIds.put(R.layout.row_actionchat_outform, 127);
    layoutIds.put(R.layout.row_actiondetail_list, 128);
    layoutIds.put(R.layout.row_actionlist_bottombar, 129);
    layoutIds.put(R.layout.row_activity_bottomview, 130);
    layoutIds.put(R.layout.row_activity_customer_bottomview, 131);
    layoutIds.put(R.layout.row_activity_list, 132);
    layoutIds.put(R.layout.row_add_group_contact, 133);
    layoutIds.put(R.layout.row_advance_search_form_question_list, 134);
    layoutIds.put(R.layout.row_advancefilter_form_comparequestion, 135);
    layoutIds.put(R.layout.row_attachment_image, 136);
    layoutIds.put(R.layout.row_attachment_img, 137);
    layoutIds.put(R.layout.row_chat_repetative, 138);
    layoutIds.put(R.layout.row_color_chooser, 139);
    layoutIds.put(R.layout.row_contactlist, 140);
    layoutIds.put(R.layout.row_date_toastlay, 141);
    layoutIds.put(R.layout.row_default_contact_activity, 142);
    layoutIds.put(R.layout.row_default_contact_list, 143);
    // This row layout is registered, unlike dialog_pi. Its number 144 gives (144 - 1) / 50 = 2, so
    // its case is in createDialogAndRowBinding and accepts only the tag layout/row_dialog_pi_0.
    layoutIds.put(R.layout.row_dialog_pi, 144);
    layoutIds.put(R.layout.row_draft, 145);
    layoutIds.put(R.layout.row_edit_history, 146);
    layoutIds.put(R.layout.row_edit_history_header, 147);
    layoutIds.put(R.layout.row_email_history, 148);
    layoutIds.put(R.layout.row_feedback_bottom_view, 149);
    layoutIds.put(R.layout.row_feedback_detail_attchment, 150);
    // This is the seam between the two helpers. 150, the entry above, gives (150 - 1) / 50 = 2,
    // while this entry's 151 gives (151 - 1) / 50 = 3, so its case lives in createRowBinding.
    layoutIds.put(R.layout.row_feedback_list, 151);
    layoutIds.put(R.layout.row_feedback_section, 152);
    layoutIds.put(R.layout.row_feedbackdetail_attachment_image, 153);
    layoutIds.put(R.layout.row_feedbackdetail_bottom_chat, 154);
    layoutIds.put(R.layout.row_feedbackdetail_contactinfo, 155);
    layoutIds.put(R.layout.row_feedbackdetail_inform, 156);
    layoutIds.put(R.layout.row_feedbackdetail_outform, 157);
    layoutIds.put(R.layout.row_feedbackdetail_repetative, 158);
    layoutIds.put(R.layout.row_feedbackdetail_section, 159);
    layoutIds.put(R.layout.row_feedbackdetail_section_group, 160);
    layoutIds.put(R.layout.row_feedbackstatus_list, 161);
    layoutIds.put(R.layout.row_history_bottom_view, 162);
    layoutIds.put(R.layout.row_how_it_works, 163);
    layoutIds.put(R.layout.row_in_form_feedback, 164);
    layoutIds.put(R.layout.row_last_days, 165);
    layoutIds.put(R.layout.row_mobi_section, 166);
    layoutIds.put(R.layout.row_mobie_list, 167);
    layoutIds.put(R.layout.row_mobiform_header, 168);
    layoutIds.put(R.layout.row_mullti_selection_list, 169);
    layoutIds.put(R.layout.row_multi_select_item, 170);
    layoutIds.put(R.layout.row_multi_selection_user, 171);
    layoutIds.put(R.layout.row_notification_list, 172);
    layoutIds.put(R.layout.row_read_history, 173);
    layoutIds.put(R.layout.row_recyclerview_footer, 174);
    layoutIds.put(R.layout.row_repetative, 175);
    layoutIds.put(R.layout.row_repetative_main, 176);
    layoutIds.put(R.layout.row_section_mobi_question, 177);
    layoutIds.put(R.layout.row_sections, 178);
    layoutIds.put(R.layout.row_sections_normal_questions, 179);
    layoutIds.put(R.layout.row_pelrelin_contactinfo, 180);
    layoutIds.put(R.layout.row_select_establishment, 181);
    layoutIds.put(R.layout.row_setting_notification, 182);
    layoutIds.put(R.layout.row_singleselectdropdown_item, 183);
    layoutIds.put(R.layout.row_sort_by_list, 184);
    layoutIds.put(R.layout.row_status_history_detail, 185);
    layoutIds.put(R.layout.row_sync, 186);
    layoutIds.put(R.layout.row_system_setting, 187);
    layoutIds.put(R.layout.row_template_list, 188);
    layoutIds.put(R.layout.row_topview_capturescreen, 189);
    layoutIds.put(R.layout.row_user_filter_history, 190);
    // The highest value, 191, still gives (191 - 1) / 50 = 3. Values up to 200 would reach
    // createRowBinding too. A value of 201 or more gives block 4, which getDataBinder does not
    // dispatch, so a layout with such a number would come back null.
    layoutIds.put(R.layout.row_user_history, 191);
  }

  /**
   * Lists further mappers that androidx data binding combines with this one, so layouts owned by
   * those libraries can be answered by their own mapper when this one returns null or 0.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list and new mapper instances; nothing is cached. The initial
    // capacity of 2 matches the two adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Both dependency classes share the simple name DataBinderMapperImpl with this class, so they
    // are written with their full package names instead of being imported.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. The result is settled in
   * three steps: the R id must be in layoutIds, the view must carry a tag, and the tag must equal
   * the literal that the matching case expects. For example, R.layout.ct_2 maps to 76, and case 76
   * accepts the tag layout/ct_2_0 and returns a new QuestionFlowBinding. The same view tagged
   * layout/ct_20_0 instead throws IllegalArgumentException naming ct_2 and the received tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout owned by one of the mappers from collectDependencies, or any id never put into
    // layoutIds, ends up with 0 here. It then skips the whole body and reaches the final return
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    // No value in layoutIds is negative, so testing > 0 behaves the same as testing != 0 on the
    // current table.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused for every comparison below and for the helper calls, so
      // the helpers never call getTag themselves.
      final Object tag = view.getTag();
      // A registered layout whose root has no tag fails here, before any case runs. As a result a
      // missing tag raises RuntimeException, while a wrong tag raises IllegalArgumentException
      // from the matching case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases 1 to 100 are all present in this switch, and each one either returns or throws.
      // Control therefore passes the closing brace only when the number is above 100.
      switch(localizedLayoutId) {
        // Every case has the same shape: compare the tag with the literal for its layout, build
        // the binding from the component and the root view, or throw. The case number alone picks
        // the binding class, so a number that disagreed with layoutIds would build the wrong class
        // for a view whose tag happened to match.
        case  1: {
          // equals is called on the literal rather than on tag, so a tag of any type can be
          // compared without a cast. A non-String tag simply fails the match and reaches the
          // throw.
          if("layout/activity_action_chat_list_0".equals(tag)) {
            return new ActionDetailBinding(component, view);
          }
          // The message appends tag through string concatenation, which calls its toString. tag
          // cannot be null here because of the earlier check, so the message always shows a real
          // value.
          throw new IllegalArgumentException("The tag for activity_action_chat_list is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_add_contact_0".equals(tag)) {
            return new ContactListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_contact is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_add_group_0".equals(tag)) {
            return new ToolbarListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_group is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_advane_filter_notification_0".equals(tag)) {
            return new AdvancedSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advane_filter_notification is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_analytics_details_0".equals(tag)) {
            return new AnalyticsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_analytics_details is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_capture_main_0".equals(tag)) {
            return new ExpandableNavBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_capture_main is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_change_password_0".equals(tag)) {
            return new ChangePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/activity_common_0".equals(tag)) {
            return new ToolbarIncludeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/activity_contactlistview_0".equals(tag)) {
            return new ContactListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contactlistview is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/activity_contactus_0".equals(tag)) {
            return new ContactUsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contactus is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/activity_default_contact_group_0".equals(tag)) {
            return new ContactItemBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_default_contact_group is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/activity_default_contact_main_0".equals(tag)) {
            return new SectionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_default_contact_main is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/activity_default_contact_select_0".equals(tag)) {
            return new DefaultContactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_default_contact_select is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/activity_edit_history_0".equals(tag)) {
            return new ActivityEditHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_history is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/activity_email_history_0".equals(tag)) {
            return new StatusHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_history is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/activity_establishment_user_0".equals(tag)) {
            return new SelectEstablishUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_establishment_user is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/activity_feedback_detail_0".equals(tag)) {
            return new FeedbackDetailBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_detail is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/activity_feedback_detail_new_0".equals(tag)) {
            return new MainActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_detail_new is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/activity_form_filter_advance_search_0".equals(tag)) {
            return new FormFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_form_filter_advance_search is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/activity_form_filter_questionlist_0".equals(tag)) {
            return new FormFilterBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_form_filter_questionlist is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/activity_how_it_work_web_view_0".equals(tag)) {
            return new WebViewActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_how_it_work_web_view is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/activity_how_it_works_0".equals(tag)) {
            return new HowItWorkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_how_it_works is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/activity_last_day_0".equals(tag)) {
            return new LastDaysBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_last_day is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/activity_login_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/activity_main_0".equals(tag)) {
            return new MainActivityBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/activity_map_detail_0".equals(tag)) {
            return new MapDetailActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map_detail is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/activity_mobie_list_0".equals(tag)) {
            return new MobileListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobie_list is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/activity_multi_selection_0".equals(tag)) {
            return new MultiSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_selection is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/activity_multi_selection_list_0".equals(tag)) {
            return new SelectAllBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_selection_list is invalid. Received: " + tag);
        }
        case  30: {
          if("layout/activity_new_advance_filter_0".equals(tag)) {
            return new AdvanceFilterBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_advance_filter is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/activity_new_status_filter_0".equals(tag)) {
            return new SelectEstablishBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_status_filter is invalid. Received: " + tag);
        }
        case  32: {
          if("layout/activity_notification_list_0".equals(tag)) {
            return new NotificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_list is invalid. Received: " + tag);
        }
        case  33: {
          if("layout/activity_qr_scan_feed_back_0".equals(tag)) {
            return new StatusHistoryBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_scan_feed_back is invalid. Received: " + tag);
        }
        case  34: {
          if("layout/activity_read_history_0".equals(tag)) {
            return new FeedbackHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_history is invalid. Received: " + tag);
        }
        case  35: {
          if("layout/activity_read_history_filter_0".equals(tag)) {
            return new TaskFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_history_filter is invalid. Received: " + tag);
        }
        case  36: {
          if("layout/activity_scan_qr_code_0".equals(tag)) {
            return new BarcodeScannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_qr_code is invalid. Received: " + tag);
        }
        case  37: {
          if("layout/activity_seen_client_0".equals(tag)) {
            return new PelreLinBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seen_client is invalid. Received: " + tag);
        }
        case  38: {
          if("layout/activity_setting_notification_0".equals(tag)) {
            return new NotificationFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_notification is invalid. Received: " + tag);
        }
        case  39: {
          if("layout/activity_settings_0".equals(tag)) {
            return new SettingsContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  40: {
          if("layout/activity_sheet_detail_0".equals(tag)) {
            return new ActivityStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sheet_detail is invalid. Received: " + tag);
        }
        case  41: {
          if("layout/activity_signature_0".equals(tag)) {
            return new SignaturePadBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signature is invalid. Received: " + tag);
        }
        case  42: {
          if("layout/activity_splash_screen_0".equals(tag)) {
            return new SingleLayoutBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case  43: {
          if("layout/activity_start_tellus_0".equals(tag)) {
            return new PagerNavigationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_tellus is invalid. Received: " + tag);
        }
        case  44: {
          if("layout/activity_status_0".equals(tag)) {
            return new SelectEstablishUserBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_status is invalid. Received: " + tag);
        }
        case  45: {
          if("layout/activity_status_history_0".equals(tag)) {
            return new StatusHistoryBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_status_history is invalid. Received: " + tag);
        }
        case  46: {
          if("layout/activity_status_time_setting_0".equals(tag)) {
            return new StatusFormatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_status_time_setting is invalid. Received: " + tag);
        }
        case  47: {
          if("layout/activity_sync_0".equals(tag)) {
            return new RecordListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sync is invalid. Received: " + tag);
        }
        case  48: {
          if("layout/activity_tellus_question_0".equals(tag)) {
            return new SubmitRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tellus_question is invalid. Received: " + tag);
        }
        case  49: {
          if("layout/activity_template_0".equals(tag)) {
            return new NotificationListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_template is invalid. Received: " + tag);
        }
        case  50: {
          if("layout/activity_video_record_0".equals(tag)) {
            return new CameraBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_record is invalid. Received: " + tag);
        }
        case  51: {
          if("layout/activity_welcome_new_0".equals(tag)) {
            return new WelcomeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome_new is invalid. Received: " + tag);
        }
        case  52: {
          if("layout/advance_ct_row_chkbox_0".equals(tag)) {
            return new QuestionOptionRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for advance_ct_row_chkbox is invalid. Received: " + tag);
        }
        case  53: {
          if("layout/advance_ct_row_radio_0".equals(tag)) {
            return new RadioOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for advance_ct_row_radio is invalid. Received: " + tag);
        }
        case  54: {
          if("layout/advance_ct_row_remove_0".equals(tag)) {
            return new ImageOnlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for advance_ct_row_remove is invalid. Received: " + tag);
        }
        case  55: {
          if("layout/bottom_sheet_actionlist_more_0".equals(tag)) {
            return new BottomSheetHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_actionlist_more is invalid. Received: " + tag);
        }
        case  56: {
          if("layout/bottom_sheet_feedbacklist_more_0".equals(tag)) {
            return new BottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_feedbacklist_more is invalid. Received: " + tag);
        }
        case  57: {
          if("layout/bottom_sheet_feedbacklist_more_new_0".equals(tag)) {
            return new BottomSheetActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_feedbacklist_more_new is invalid. Received: " + tag);
        }
        case  58: {
          if("layout/bottom_sheet_heavy_form_dialog_0".equals(tag)) {
            return new DialogMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_heavy_form_dialog is invalid. Received: " + tag);
        }
        case  59: {
          if("layout/bottom_sheet_read_history_sort_by_0".equals(tag)) {
            return new MenuHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_read_history_sort_by is invalid. Received: " + tag);
        }
        case  60: {
          if("layout/bottom_sheet_read_history_user_data_0".equals(tag)) {
            return new UserHistoryBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_read_history_user_data is invalid. Received: " + tag);
        }
        case  61: {
          if("layout/bottombar_attachment_list_0".equals(tag)) {
            return new AttachmentListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottombar_attachment_list is invalid. Received: " + tag);
        }
        case  62: {
          if("layout/common_dialog_header_0".equals(tag)) {
            return new DialogHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_header is invalid. Received: " + tag);
        }
        case  63: {
          if("layout/common_toolbar_0".equals(tag)) {
            return new HeaderToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for common_toolbar is invalid. Received: " + tag);
        }
        case  64: {
          if("layout/ct_1_0".equals(tag)) {
            return new QuestionItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_1 is invalid. Received: " + tag);
        }
        case  65: {
          if("layout/ct_10_0".equals(tag)) {
            return new QuestionTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_10 is invalid. Received: " + tag);
        }
        case  66: {
          if("layout/ct_11_0".equals(tag)) {
            return new QuestionRowBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_11 is invalid. Received: " + tag);
        }
        case  67: {
          if("layout/ct_12_0".equals(tag)) {
            return new QuestionEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_12 is invalid. Received: " + tag);
        }
        case  68: {
          if("layout/ct_13_0".equals(tag)) {
            return new QuestionEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_13 is invalid. Received: " + tag);
        }
        case  69: {
          if("layout/ct_14_0".equals(tag)) {
            return new Ct14Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_14 is invalid. Received: " + tag);
        }
        case  70: {
          if("layout/ct_15_0".equals(tag)) {
            return new QuestionFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_15 is invalid. Received: " + tag);
        }
        case  71: {
          if("layout/ct_16_0".equals(tag)) {
            return new QuestionTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_16 is invalid. Received: " + tag);
        }
        case  72: {
          if("layout/ct_17_0".equals(tag)) {
            return new QuestionCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_17 is invalid. Received: " + tag);
        }
        case  73: {
          if("layout/ct_18_0".equals(tag)) {
            return new CtRowRemoveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_18 is invalid. Received: " + tag);
        }
        // _advance is part of the layout name, so this case expects layout/ct_18_advance_0. A view
        // tagged layout/ct_18_0 is rejected here, because that tag belongs to case 73.
        case  74: {
          if("layout/ct_18_advance_0".equals(tag)) {
            return new AdvancedQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_18_advance is invalid. Received: " + tag);
        }
        case  75: {
          if("layout/ct_19_0".equals(tag)) {
            return new QuestionBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_19 is invalid. Received: " + tag);
        }
        // ct_2 carries 76, not 65, because of where its name sorts. Its tag still uses the plain
        // name, layout/ct_2_0, with no number from that order in it.
        case  76: {
          if("layout/ct_2_0".equals(tag)) {
            return new QuestionFlowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_2 is invalid. Received: " + tag);
        }
        case  77: {
          if("layout/ct_20_0".equals(tag)) {
            return new AdvanceCtEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_20 is invalid. Received: " + tag);
        }
        case  78: {
          if("layout/ct_21_0".equals(tag)) {
            return new QuestionQrRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_21 is invalid. Received: " + tag);
        }
        case  79: {
          if("layout/ct_21_advance_0".equals(tag)) {
            return new QuestionSpinnerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_21_advance is invalid. Received: " + tag);
        }
        case  80: {
          if("layout/ct_22_0".equals(tag)) {
            return new QuestionDateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_22 is invalid. Received: " + tag);
        }
        case  81: {
          if("layout/ct_23_0".equals(tag)) {
            return new QuestionTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_23 is invalid. Received: " + tag);
        }
        case  82: {
          if("layout/ct_24_0".equals(tag)) {
            return new QuestionEditBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_24 is invalid. Received: " + tag);
        }
        case  83: {
          if("layout/ct_26_0".equals(tag)) {
            return new ReloadableValueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_26 is invalid. Received: " + tag);
        }
        case  84: {
          if("layout/ct_3_0".equals(tag)) {
            return new QuestionRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_3 is invalid. Received: " + tag);
        }
        case  85: {
          if("layout/ct_4_0".equals(tag)) {
            return new QuestionCtBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_4 is invalid. Received: " + tag);
        }
        case  86: {
          if("layout/ct_5_0".equals(tag)) {
            return new QuestionBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_5 is invalid. Received: " + tag);
        }
        case  87: {
          if("layout/ct_6_0".equals(tag)) {
            return new QuestionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_6 is invalid. Received: " + tag);
        }
        case  88: {
          if("layout/ct_7_0".equals(tag)) {
            return new QuestionRadioBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_7 is invalid. Received: " + tag);
        }
        case  89: {
          if("layout/ct_8_0".equals(tag)) {
            return new DatePickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_8 is invalid. Received: " + tag);
        }
        case  90: {
          if("layout/ct_9_0".equals(tag)) {
            return new QuestionTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_9 is invalid. Received: " + tag);
        }
        case  91: {
          if("layout/ct_row_attachment_0".equals(tag)) {
            return new AttachRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_row_attachment is invalid. Received: " + tag);
        }
        case  92: {
          if("layout/ct_row_chkbox_0".equals(tag)) {
            return new CheckOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_row_chkbox is invalid. Received: " + tag);
        }
        case  93: {
          if("layout/ct_row_radio_0".equals(tag)) {
            return new OptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_row_radio is invalid. Received: " + tag);
        }
        case  94: {
          if("layout/ct_row_rating_0".equals(tag)) {
            return new QuestionOptionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for ct_row_rating is invalid. Received: " + tag);
        }
        case  95: {
          if("layout/custom_info_window_0".equals(tag)) {
            return new MapInfoWindowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_info_window is invalid. Received: " + tag);
        }
        case  96: {
          if("layout/dialog_activity_download_contacts_0".equals(tag)) {
            return new DownloadProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_activity_download_contacts is invalid. Received: " + tag);
        }
        case  97: {
          if("layout/dialog_activity_menu_feedback_list_0".equals(tag)) {
            return new DialogMenuFeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_activity_menu_feedback_list is invalid. Received: " + tag);
        }
        case  98: {
          if("layout/dialog_add_new_option_0".equals(tag)) {
            return new AddDbValueDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_new_option is invalid. Received: " + tag);
        }
        case  99: {
          if("layout/dialog_change_0".equals(tag)) {
            return new CommonMsgDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change is invalid. Received: " + tag);
        }
        case  100: {
          if("layout/dialog_commonmsg_0".equals(tag)) {
            return new DialogCommonMsgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_commonmsg is invalid. Received: " + tag);
        }
      }
      // Ids 101-150 and 151-200 are resolved by the helpers below, one block of 50 each.
      int block = (localizedLayoutId - 1) / 50;
      // Numbers 1 to 100 never reach this line, because the switch above returned or threw for
      // each of them, so blocks 0 and 1 need no branch. The helper's result is passed through as
      // is, so a null from it becomes getDataBinder's own null.
      if(block == 2) {
        return createDialogAndRowBinding(component, view, localizedLayoutId, tag);
      }
      // Block 3 covers numbers up to 200, but the highest stored number is 191. Numbers 192 to 200
      // would therefore enter createRowBinding and come back null.
      if(block == 3) {
        return createRowBinding(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unregistered layouts and for numbers above 100 that match no helper case. In
    // both situations the caller gets null, not an exception.
    return null;
  }

  /**
   * Resolves numbers 101 to 150 for getDataBinder, which has already rejected a null tag. Because
   * the method is public and static, it can be called with any number and tag. Numbers outside its
   * cases return null. A null tag fails every equals and throws the matching case's
   * IllegalArgumentException, with Received: null in the message.
   */
  public static ViewDataBinding createDialogAndRowBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // This switch makes up the whole method body. A match returns or throws, and anything else
    // falls to the final return null: 106, a number from another block, or a negative value.
    switch(localizedLayoutId) {
      case  101: {
        if("layout/dialog_downloadfile_0".equals(tag)) {
          return new DownloadDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_downloadfile is invalid. Received: " + tag);
      }
      case  102: {
        if("layout/dialog_feedbackstatus_0".equals(tag)) {
          return new StatusListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_feedbackstatus is invalid. Received: " + tag);
      }
      case  103: {
        if("layout/dialog_forgotpassword_0".equals(tag)) {
          return new ForgotDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_forgotpassword is invalid. Received: " + tag);
      }
      case  104: {
        if("layout/dialog_media_selection_0".equals(tag)) {
          return new AttachmentDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_media_selection is invalid. Received: " + tag);
      }
      case  105: {
        if("layout/dialog_mobilepopup_0".equals(tag)) {
          return new MobilePopupDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mobilepopup is invalid. Received: " + tag);
      }
      case  107: {
        if("layout/dialog_rrule_0".equals(tag)) {
          return new DialogRruleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rrule is invalid. Received: " + tag);
      }
      case  108: {
        if("layout/dialog_selectattachment_0".equals(tag)) {
          return new DialogAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_selectattachment is invalid. Received: " + tag);
      }
      case  109: {
        if("layout/dialog_sort_by_feedback_list_0".equals(tag)) {
          return new SortByBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sort_by_feedback_list is invalid. Received: " + tag);
      }
      case  110: {
        if("layout/dialog_termsandcondition_0".equals(tag)) {
          return new TermsDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_termsandcondition is invalid. Received: " + tag);
      }
      case  111: {
        if("layout/dialog_transparent_add_group_0".equals(tag)) {
          return new GroupDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_transparent_add_group is invalid. Received: " + tag);
      }
      // The literal must copy the layout name letter for letter, including feedback_detaiil and
      // repetativelist. A tag spelled any other way fails this check and throws.
      case  112: {
        if("layout/feedback_detaiil_repetativelist_layout_0".equals(tag)) {
          return new RepetitiveRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for feedback_detaiil_repetativelist_layout is invalid. Received: " + tag);
      }
      case  113: {
        if("layout/fragment_activity_0".equals(tag)) {
          return new ActivityHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
      }
      case  114: {
        if("layout/fragment_all_contact_0".equals(tag)) {
          return new RecordListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_contact is invalid. Received: " + tag);
      }
      case  115: {
        if("layout/fragment_analytics_0".equals(tag)) {
          return new AnalyticsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_analytics is invalid. Received: " + tag);
      }
      case  116: {
        if("layout/fragment_capture_0".equals(tag)) {
          return new CaptureScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_capture is invalid. Received: " + tag);
      }
      case  117: {
        if("layout/fragment_contact_list_0".equals(tag)) {
          return new ContactListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_list is invalid. Received: " + tag);
      }
      case  118: {
        if("layout/fragment_draft_0".equals(tag)) {
          return new DraftListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_draft is invalid. Received: " + tag);
      }
      case  119: {
        if("layout/fragment_establishment_0".equals(tag)) {
          return new SelectEstablishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_establishment is invalid. Received: " + tag);
      }
      case  120: {
        if("layout/fragment_feedback_0".equals(tag)) {
          return new FeedbackActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  121: {
        if("layout/fragment_feedback_detail_0".equals(tag)) {
          return new FeedbackDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback_detail is invalid. Received: " + tag);
      }
      case  122: {
        if("layout/fragment_home_0".equals(tag)) {
          return new CusModuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  123: {
        if("layout/fragment_recent_contact_0".equals(tag)) {
          return new FragmentRecentContactBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recent_contact is invalid. Received: " + tag);
      }
      case  124: {
        if("layout/fragment_seen_client_0".equals(tag)) {
          return new PelreLinBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_seen_client is invalid. Received: " + tag);
      }
      case  125: {
        if("layout/fragment_settings_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  126: {
        if("layout/fragment_statushistory_list_view_0".equals(tag)) {
          return new FragmentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statushistory_list_view is invalid. Received: " + tag);
      }
      case  127: {
        if("layout/row_actionchat_outform_0".equals(tag)) {
          return new InOutFormRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_actionchat_outform is invalid. Received: " + tag);
      }
      case  128: {
        if("layout/row_actiondetail_list_0".equals(tag)) {
          return new ActionDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_actiondetail_list is invalid. Received: " + tag);
      }
      case  129: {
        if("layout/row_actionlist_bottombar_0".equals(tag)) {
          return new ActionListBottomBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_actionlist_bottombar is invalid. Received: " + tag);
      }
      case  130: {
        if("layout/row_activity_bottomview_0".equals(tag)) {
          return new ActivityModuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_bottomview is invalid. Received: " + tag);
      }
      case  131: {
        if("layout/row_activity_customer_bottomview_0".equals(tag)) {
          return new CusModuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_customer_bottomview is invalid. Received: " + tag);
      }
      case  132: {
        if("layout/row_activity_list_0".equals(tag)) {
          return new ActivityRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_list is invalid. Received: " + tag);
      }
      case  133: {
        if("layout/row_add_group_contact_0".equals(tag)) {
          return new MultiSelectContactRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_add_group_contact is invalid. Received: " + tag);
      }
      case  134: {
        if("layout/row_advance_search_form_question_list_0".equals(tag)) {
          return new RowAdvanceSearchFormQuestionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_advance_search_form_question_list is invalid. Received: " + tag);
      }
      case  135: {
        if("layout/row_advancefilter_form_comparequestion_0".equals(tag)) {
          return new AdvanceCtRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_advancefilter_form_comparequestion is invalid. Received: " + tag);
      }
      case  136: {
        if("layout/row_attachment_image_0".equals(tag)) {
          return new AttachmentRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_attachment_image is invalid. Received: " + tag);
      }
      case  137: {
        if("layout/row_attachment_img_0".equals(tag)) {
          return new RowDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_attachment_img is invalid. Received: " + tag);
      }
      case  138: {
        if("layout/row_chat_repetative_0".equals(tag)) {
          return new RowChatRepetativeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chat_repetative is invalid. Received: " + tag);
      }
      case  139: {
        if("layout/row_color_chooser_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_color_chooser is invalid. Received: " + tag);
      }
      case  140: {
        if("layout/row_contactlist_0".equals(tag)) {
          return new ContactRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_contactlist is invalid. Received: " + tag);
      }
      case  141: {
        if("layout/row_date_toastlay_0".equals(tag)) {
          return new RowDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_date_toastlay is invalid. Received: " + tag);
      }
      case  142: {
        if("layout/row_default_contact_activity_0".equals(tag)) {
          return new ContactItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_default_contact_activity is invalid. Received: " + tag);
      }
      case  143: {
        if("layout/row_default_contact_list_0".equals(tag)) {
          return new ContactItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for row_default_contact_list is invalid. Received: " + tag);
      }
      case  144: {
        if("layout/row_dialog_pi_0".equals(tag)) {
          return new RadioButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_dialog_pi is invalid. Received: " + tag);
      }
      case  145: {
        if("layout/row_draft_0".equals(tag)) {
          return new ContactRowBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for row_draft is invalid. Received: " + tag);
      }
      case  146: {
        if("layout/row_edit_history_0".equals(tag)) {
          return new RowEditHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_edit_history is invalid. Received: " + tag);
      }
      case  147: {
        if("layout/row_edit_history_header_0".equals(tag)) {
          return new RowEditHistoryHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_edit_history_header is invalid. Received: " + tag);
      }
      case  148: {
        if("layout/row_email_history_0".equals(tag)) {
          return new EmailHistoryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_email_history is invalid. Received: " + tag);
      }
      case  149: {
        if("layout/row_feedback_bottom_view_0".equals(tag)) {
          return new SortFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_feedback_bottom_view is invalid. Received: " + tag);
      }
      case  150: {
        if("layout/row_feedback_detail_attchment_0".equals(tag)) {
          return new RowFeedbackDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_feedback_detail_attchment is invalid. Received: " + tag);
      }
    }
    // Reached for a number with no case in this block, such as 106, or for any number outside 101
    // to 150 passed by a direct caller.
    return null;
  }

  /**
   * Resolves numbers 151 to 191 in the same shape as createDialogAndRowBinding: a matching case
   * returns a new binding or throws on a tag mismatch, and every other number returns null.
   * getDataBinder calls it only when (localizedLayoutId - 1) / 50 is 3, and only after it has
   * rejected a null tag.
   */
  public static ViewDataBinding createRowBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // For example, R.layout.row_sync maps to 186 in layoutIds, and (186 - 1) / 50 = 3 brings it
    // here. Case 186 then returns an OutDataRowBinding when the root's tag is layout/row_sync_0.
    switch(localizedLayoutId) {
      case  151: {
        if("layout/row_feedback_list_0".equals(tag)) {
          return new OutFormSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_feedback_list is invalid. Received: " + tag);
      }
      case  152: {
        if("layout/row_feedback_section_0".equals(tag)) {
          return new RowFeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_feedback_section is invalid. Received: " + tag);
      }
      case  153: {
        if("layout/row_feedbackdetail_attachment_image_0".equals(tag)) {
          return new FeedbackAttachmentRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_feedbackdetail_attachment_image is invalid. Received: " + tag);
      }
      case  154: {
        if("layout/row_feedbackdetail_bottom_chat_0".equals(tag)) {
          return new FeedbackChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_feedbackdetail_bottom_chat is invalid. Received: " + tag);
      }
      case  155: {
        if("layout/row_feedbackdetail_contactinfo_0".equals(tag)) {
          return new ContactInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_feedbackdetail_contactinfo is invalid. Received: " + tag);
      }
      case  156: {
        if("layout/row_feedbackdetail_inform_0".equals(tag)) {
          return new InOutFormRowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_feedbackdetail_inform is invalid. Received: " + tag);
      }
      case  157: {
        if("layout/row_feedbackdetail_outform_0".equals(tag)) {
          return new RowInOutFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_feedbackdetail_outform is invalid. Received: " + tag);
      }
      case  158: {
        if("layout/row_feedbackdetail_repetative_0".equals(tag)) {
          return new RowFeedbackdetailRepetativeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_feedbackdetail_repetative is invalid. Received: " + tag);
      }
      case  159: {
        if("layout/row_feedbackdetail_section_0".equals(tag)) {
          return new FeedbackSectionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_feedbackdetail_section is invalid. Received: " + tag);
      }
      case  160: {
        if("layout/row_feedbackdetail_section_group_0".equals(tag)) {
          return new RowFeedbackdetailSectionGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_feedbackdetail_section_group is invalid. Received: " + tag);
      }
      case  161: {
        if("layout/row_feedbackstatus_list_0".equals(tag)) {
          return new StatusListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_feedbackstatus_list is invalid. Received: " + tag);
      }
      case  162: {
        if("layout/row_history_bottom_view_0".equals(tag)) {
          return new SortFilterCompactBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_history_bottom_view is invalid. Received: " + tag);
      }
      case  163: {
        if("layout/row_how_it_works_0".equals(tag)) {
          return new RowActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_how_it_works is invalid. Received: " + tag);
      }
      case  164: {
        if("layout/row_in_form_feedback_0".equals(tag)) {
          return new InFormSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_in_form_feedback is invalid. Received: " + tag);
      }
      case  165: {
        if("layout/row_last_days_0".equals(tag)) {
          return new RowActivityDaysBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_last_days is invalid. Received: " + tag);
      }
      case  166: {
        if("layout/row_mobi_section_0".equals(tag)) {
          return new GroupQuestionRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_mobi_section is invalid. Received: " + tag);
      }
      case  167: {
        if("layout/row_mobie_list_0".equals(tag)) {
          return new MobiListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_mobie_list is invalid. Received: " + tag);
      }
      case  168: {
        if("layout/row_mobiform_header_0".equals(tag)) {
          return new ContactInfoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_mobiform_header is invalid. Received: " + tag);
      }
      case  169: {
        if("layout/row_mullti_selection_list_0".equals(tag)) {
          return new RowMultiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_mullti_selection_list is invalid. Received: " + tag);
      }
      case  170: {
        if("layout/row_multi_select_item_0".equals(tag)) {
          return new RowMultiSelectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_multi_select_item is invalid. Received: " + tag);
      }
      case  171: {
        if("layout/row_multi_selection_user_0".equals(tag)) {
          return new UserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_multi_selection_user is invalid. Received: " + tag);
      }
      case  172: {
        if("layout/row_notification_list_0".equals(tag)) {
          return new NotificationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_notification_list is invalid. Received: " + tag);
      }
      case  173: {
        if("layout/row_read_history_0".equals(tag)) {
          return new ReadHistoryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_read_history is invalid. Received: " + tag);
      }
      case  174: {
        if("layout/row_recyclerview_footer_0".equals(tag)) {
          return new DialogProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_recyclerview_footer is invalid. Received: " + tag);
      }
      case  175: {
        if("layout/row_repetative_0".equals(tag)) {
          return new GroupQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_repetative is invalid. Received: " + tag);
      }
      case  176: {
        if("layout/row_repetative_main_0".equals(tag)) {
          return new RowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_repetative_main is invalid. Received: " + tag);
      }
      case  177: {
        if("layout/row_section_mobi_question_0".equals(tag)) {
          return new SectionQuestionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_section_mobi_question is invalid. Received: " + tag);
      }
      case  178: {
        if("layout/row_sections_0".equals(tag)) {
          return new SectionGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sections is invalid. Received: " + tag);
      }
      case  179: {
        if("layout/row_sections_normal_questions_0".equals(tag)) {
          return new SectionQuestionBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sections_normal_questions is invalid. Received: " + tag);
      }
      case  180: {
        if("layout/row_pelrelin_contactinfo_0".equals(tag)) {
          return new QuestionSentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_pelrelin_contactinfo is invalid. Received: " + tag);
      }
      case  181: {
        if("layout/row_select_establishment_0".equals(tag)) {
          return new SelectEstablishRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_select_establishment is invalid. Received: " + tag);
      }
      case  182: {
        if("layout/row_setting_notification_0".equals(tag)) {
          return new ActivitySwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_setting_notification is invalid. Received: " + tag);
      }
      case  183: {
        if("layout/row_singleselectdropdown_item_0".equals(tag)) {
          return new SingleTextBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for row_singleselectdropdown_item is invalid. Received: " + tag);
      }
      case  184: {
        if("layout/row_sort_by_list_0".equals(tag)) {
          return new QuestionNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sort_by_list is invalid. Received: " + tag);
      }
      case  185: {
        if("layout/row_status_history_detail_0".equals(tag)) {
          return new StatusHistoryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_status_history_detail is invalid. Received: " + tag);
      }
      case  186: {
        if("layout/row_sync_0".equals(tag)) {
          return new OutDataRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sync is invalid. Received: " + tag);
      }
      case  187: {
        if("layout/row_system_setting_0".equals(tag)) {
          return new RowSystemSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_system_setting is invalid. Received: " + tag);
      }
      case  188: {
        if("layout/row_template_list_0".equals(tag)) {
          return new ActionTemplateBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_template_list is invalid. Received: " + tag);
      }
      case  189: {
        if("layout/row_topview_capturescreen_0".equals(tag)) {
          return new RowTopViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_topview_capturescreen is invalid. Received: " + tag);
      }
      case  190: {
        if("layout/row_user_filter_history_0".equals(tag)) {
          return new RowUserResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_user_filter_history is invalid. Received: " + tag);
      }
      // 191 is the highest case in the class and matches the last layoutIds entry, so the round
      // trip for row_user_history ends here.
      case  191: {
        if("layout/row_user_history_0".equals(tag)) {
          return new ReadUserHistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_user_history is invalid. Received: " + tag);
      }
    }
    // Reached by numbers 192 to 200 when called from getDataBinder, and by any out-of-block number
    // when called directly.
    return null;
  }

  /**
   * Overload for a layout whose root is several views, passed as an array. It looks up layoutId
   * and reads only the tag of views[0]. A registered layout with an untagged first view throws
   * RuntimeException. Every other path returns null, including an unregistered id and a registered
   * layout whose first view has a tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the table is touched, so views[0] below is never read out
    // of range. A null array fails on views.length with a NullPointerException.
    if(views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: any id not in layoutIds gives 0 and skips the tag
    // check.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on views[1] and later are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag back to its R.layout id, the inverse of the tag check in getDataBinder. For
   * example, layout/ct_2_0 gives R.layout.ct_2, which layoutIds then turns into 76. A tag that is
   * not an exact key, such as layout/ct_2_1 or a name without the layout/ prefix, gives 0. The
   * first call loads InnerLayoutIdLookup and fills its map; later calls only read it.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept a null key and return null anyway. Testing first means a null tag
    // never triggers the loading of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integer values, so a miss comes back as null rather than 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so an unknown tag yields 0 instead of a
    // NullPointerException. Android never assigns 0 as a resource id, so 0 cannot be confused with
    // a real layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of the BR field whose int value is localId. SparseArray.get returns null for
   * a value that no field holds, so an unknown id yields null, not an exception. The first call
   * runs the reflection in InnerBrLookup. If a field cannot be read there, this call fails with
   * ExceptionInInitializerError.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class: the JVM initializes it on the first access to sKeys, so the reflection over BR
   * runs once and only when needed. The guarantees of class initialization make the filled array
   * visible to every thread that reads it afterwards.
   */
  private static class InnerBrLookup {
    /**
     * Maps a BR int value to the field name. It is written only inside the static block below, and
     * getDataBinder and the other methods only read it through convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>();

    static {
      // getFields returns only public fields, inherited ones included, and in no set order. If two
      // fields held the same int, the name visited later would overwrite the earlier one.
      for (Field field : BR.class.getFields()) {
        try {
          // getInt(null) reads a static field; for statics the receiver argument is ignored.
          sKeys.put(field.getInt(null), field.getName());
        } catch (IllegalAccessException e) {
          // IllegalAccessException is checked and cannot leave a static initializer, so it is
          // rethrown unchecked. The JVM then wraps it in ExceptionInInitializerError, and any
          // later use of this class fails with NoClassDefFoundError.
          throw new IllegalStateException(e);
        }
      }
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId, built on first use like InnerBrLookup.
   * Its keys are the same literals the switch cases compare against, and its values are the
   * R.layout ids used as keys in layoutIds. A tag found here therefore leads to a number that
   * getDataBinder can dispatch.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 190 up to a table of 256 slots with a resize threshold of 256 *
     * 0.75 = 192. The 190 puts below therefore fit without rehashing; a 193rd entry would grow the
     * table to 512 slots.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(190);

    static {
      // Every key has the form layout/<name>_0, so only views tagged in that exact form are found.
      // A repeated key would replace the earlier value instead of adding an entry.
      sKeys.put("layout/activity_action_chat_list_0", R.layout.activity_action_chat_list);
      sKeys.put("layout/activity_add_contact_0", R.layout.activity_add_contact);
      sKeys.put("layout/activity_add_group_0", R.layout.activity_add_group);
      sKeys.put("layout/activity_advane_filter_notification_0", R.layout.activity_advane_filter_notification);
      sKeys.put("layout/activity_analytics_details_0", R.layout.activity_analytics_details);
      sKeys.put("layout/activity_capture_main_0", R.layout.activity_capture_main);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_common_0", R.layout.activity_common);
      sKeys.put("layout/activity_contactlistview_0", R.layout.activity_contactlistview);
      sKeys.put("layout/activity_contactus_0", R.layout.activity_contactus);
      sKeys.put("layout/activity_default_contact_group_0", R.layout.activity_default_contact_group);
      sKeys.put("layout/activity_default_contact_main_0", R.layout.activity_default_contact_main);
      sKeys.put("layout/activity_default_contact_select_0", R.layout.activity_default_contact_select);
      sKeys.put("layout/activity_edit_history_0", R.layout.activity_edit_history);
      sKeys.put("layout/activity_email_history_0", R.layout.activity_email_history);
      sKeys.put("layout/activity_establishment_user_0", R.layout.activity_establishment_user);
      sKeys.put("layout/activity_feedback_detail_0", R.layout.activity_feedback_detail);
      sKeys.put("layout/activity_feedback_detail_new_0", R.layout.activity_feedback_detail_new);
      sKeys.put("layout/activity_form_filter_advance_search_0", R.layout.activity_form_filter_advance_search);
      sKeys.put("layout/activity_form_filter_questionlist_0", R.layout.activity_form_filter_questionlist);
      sKeys.put("layout/activity_how_it_work_web_view_0", R.layout.activity_how_it_work_web_view);
      sKeys.put("layout/activity_how_it_works_0", R.layout.activity_how_it_works);
      sKeys.put("layout/activity_last_day_0", R.layout.activity_last_day);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_map_detail_0", R.layout.activity_map_detail);
      sKeys.put("layout/activity_mobie_list_0", R.layout.activity_mobie_list);
      sKeys.put("layout/activity_multi_selection_0", R.layout.activity_multi_selection);
      sKeys.put("layout/activity_multi_selection_list_0", R.layout.activity_multi_selection_list);
      sKeys.put("layout/activity_new_advance_filter_0", R.layout.activity_new_advance_filter);
      sKeys.put("layout/activity_new_status_filter_0", R.layout.activity_new_status_filter);
      sKeys.put("layout/activity_notification_list_0", R.layout.activity_notification_list);
      sKeys.put("layout/activity_qr_scan_feed_back_0", R.layout.activity_qr_scan_feed_back);
      sKeys.put("layout/activity_read_history_0", R.layout.activity_read_history);
      sKeys.put("layout/activity_read_history_filter_0", R.layout.activity_read_history_filter);
      sKeys.put("layout/activity_scan_qr_code_0", R.layout.activity_scan_qr_code);
      sKeys.put("layout/activity_seen_client_0", R.layout.activity_seen_client);
      sKeys.put("layout/activity_setting_notification_0", R.layout.activity_setting_notification);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_sheet_detail_0", R.layout.activity_sheet_detail);
      sKeys.put("layout/activity_signature_0", R.layout.activity_signature);
      sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
      sKeys.put("layout/activity_start_tellus_0", R.layout.activity_start_tellus);
      sKeys.put("layout/activity_status_0", R.layout.activity_status);
      sKeys.put("layout/activity_status_history_0", R.layout.activity_status_history);
      sKeys.put("layout/activity_status_time_setting_0", R.layout.activity_status_time_setting);
      sKeys.put("layout/activity_sync_0", R.layout.activity_sync);
      sKeys.put("layout/activity_tellus_question_0", R.layout.activity_tellus_question);
      sKeys.put("layout/activity_template_0", R.layout.activity_template);
      sKeys.put("layout/activity_video_record_0", R.layout.activity_video_record);
      sKeys.put("layout/activity_welcome_new_0", R.layout.activity_welcome_new);
      sKeys.put("layout/advance_ct_row_chkbox_0", R.layout.advance_ct_row_chkbox);
      sKeys.put("layout/advance_ct_row_radio_0", R.layout.advance_ct_row_radio);
      sKeys.put("layout/advance_ct_row_remove_0", R.layout.advance_ct_row_remove);
      sKeys.put("layout/bottom_sheet_actionlist_more_0", R.layout.bottom_sheet_actionlist_more);
      sKeys.put("layout/bottom_sheet_feedbacklist_more_0", R.layout.bottom_sheet_feedbacklist_more);
      sKeys.put("layout/bottom_sheet_feedbacklist_more_new_0", R.layout.bottom_sheet_feedbacklist_more_new);
      sKeys.put("layout/bottom_sheet_heavy_form_dialog_0", R.layout.bottom_sheet_heavy_form_dialog);
      sKeys.put("layout/bottom_sheet_read_history_sort_by_0", R.layout.bottom_sheet_read_history_sort_by);
      sKeys.put("layout/bottom_sheet_read_history_user_data_0", R.layout.bottom_sheet_read_history_user_data);
      sKeys.put("layout/bottombar_attachment_list_0", R.layout.bottombar_attachment_list);
      sKeys.put("layout/common_dialog_header_0", R.layout.common_dialog_header);
      sKeys.put("layout/common_toolbar_0", R.layout.common_toolbar);
      // Insertion order does not affect a HashMap, so these ct_ entries can follow the layoutIds
      // order, for line-by-line comparison, without changing any lookup.
      sKeys.put("layout/ct_1_0", R.layout.ct_1);
      sKeys.put("layout/ct_10_0", R.layout.ct_10);
      sKeys.put("layout/ct_11_0", R.layout.ct_11);
      sKeys.put("layout/ct_12_0", R.layout.ct_12);
      sKeys.put("layout/ct_13_0", R.layout.ct_13);
      sKeys.put("layout/ct_14_0", R.layout.ct_14);
      sKeys.put("layout/ct_15_0", R.layout.ct_15);
      sKeys.put("layout/ct_16_0", R.layout.ct_16);
      sKeys.put("layout/ct_17_0", R.layout.ct_17);
      sKeys.put("layout/ct_18_0", R.layout.ct_18);
      sKeys.put("layout/ct_18_advance_0", R.layout.ct_18_advance);
      sKeys.put("layout/ct_19_0", R.layout.ct_19);
      sKeys.put("layout/ct_2_0", R.layout.ct_2);
      sKeys.put("layout/ct_20_0", R.layout.ct_20);
      sKeys.put("layout/ct_21_0", R.layout.ct_21);
      sKeys.put("layout/ct_21_advance_0", R.layout.ct_21_advance);
      sKeys.put("layout/ct_22_0", R.layout.ct_22);
      sKeys.put("layout/ct_23_0", R.layout.ct_23);
      sKeys.put("layout/ct_24_0", R.layout.ct_24);
      sKeys.put("layout/ct_26_0", R.layout.ct_26);
      sKeys.put("layout/ct_3_0", R.layout.ct_3);
      sKeys.put("layout/ct_4_0", R.layout.ct_4);
      sKeys.put("layout/ct_5_0", R.layout.ct_5);
      sKeys.put("layout/ct_6_0", R.layout.ct_6);
      sKeys.put("layout/ct_7_0", R.layout.ct_7);
      sKeys.put("layout/ct_8_0", R.layout.ct_8);
      sKeys.put("layout/ct_9_0", R.layout.ct_9);
      sKeys.put("layout/ct_row_attachment_0", R.layout.ct_row_attachment);
      sKeys.put("layout/ct_row_chkbox_0", R.layout.ct_row_chkbox);
      sKeys.put("layout/ct_row_radio_0", R.layout.ct_row_radio);
      sKeys.put("layout/ct_row_rating_0", R.layout.ct_row_rating);
      sKeys.put("layout/custom_info_window_0", R.layout.custom_info_window);
      sKeys.put("layout/dialog_activity_download_contacts_0", R.layout.dialog_activity_download_contacts);
      sKeys.put("layout/dialog_activity_menu_feedback_list_0", R.layout.dialog_activity_menu_feedback_list);
      sKeys.put("layout/dialog_add_new_option_0", R.layout.dialog_add_new_option);
      sKeys.put("layout/dialog_change_0", R.layout.dialog_change);
      sKeys.put("layout/dialog_commonmsg_0", R.layout.dialog_commonmsg);
      sKeys.put("layout/dialog_downloadfile_0", R.layout.dialog_downloadfile);
      sKeys.put("layout/dialog_feedbackstatus_0", R.layout.dialog_feedbackstatus);
      sKeys.put("layout/dialog_forgotpassword_0", R.layout.dialog_forgotpassword);
      sKeys.put("layout/dialog_media_selection_0", R.layout.dialog_media_selection);
      sKeys.put("layout/dialog_mobilepopup_0", R.layout.dialog_mobilepopup);
      sKeys.put("layout/dialog_rrule_0", R.layout.dialog_rrule);
      sKeys.put("layout/dialog_selectattachment_0", R.layout.dialog_selectattachment);
      sKeys.put("layout/dialog_sort_by_feedback_list_0", R.layout.dialog_sort_by_feedback_list);
      sKeys.put("layout/dialog_termsandcondition_0", R.layout.dialog_termsandcondition);
      sKeys.put("layout/dialog_transparent_add_group_0", R.layout.dialog_transparent_add_group);
      sKeys.put("layout/feedback_detaiil_repetativelist_layout_0", R.layout.feedback_detaiil_repetativelist_layout);
      sKeys.put("layout/fragment_activity_0", R.layout.fragment_activity);
      sKeys.put("layout/fragment_all_contact_0", R.layout.fragment_all_contact);
      sKeys.put("layout/fragment_analytics_0", R.layout.fragment_analytics);
      sKeys.put("layout/fragment_capture_0", R.layout.fragment_capture);
      sKeys.put("layout/fragment_contact_list_0", R.layout.fragment_contact_list);
      sKeys.put("layout/fragment_draft_0", R.layout.fragment_draft);
      sKeys.put("layout/fragment_establishment_0", R.layout.fragment_establishment);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_feedback_detail_0", R.layout.fragment_feedback_detail);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_recent_contact_0", R.layout.fragment_recent_contact);
      sKeys.put("layout/fragment_seen_client_0", R.layout.fragment_seen_client);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_statushistory_list_view_0", R.layout.fragment_statushistory_list_view);
      sKeys.put("layout/row_actionchat_outform_0", R.layout.row_actionchat_outform);
      sKeys.put("layout/row_actiondetail_list_0", R.layout.row_actiondetail_list);
      sKeys.put("layout/row_actionlist_bottombar_0", R.layout.row_actionlist_bottombar);
      sKeys.put("layout/row_activity_bottomview_0", R.layout.row_activity_bottomview);
      sKeys.put("layout/row_activity_customer_bottomview_0", R.layout.row_activity_customer_bottomview);
      sKeys.put("layout/row_activity_list_0", R.layout.row_activity_list);
      sKeys.put("layout/row_add_group_contact_0", R.layout.row_add_group_contact);
      sKeys.put("layout/row_advance_search_form_question_list_0", R.layout.row_advance_search_form_question_list);
      sKeys.put("layout/row_advancefilter_form_comparequestion_0", R.layout.row_advancefilter_form_comparequestion);
      sKeys.put("layout/row_attachment_image_0", R.layout.row_attachment_image);
      sKeys.put("layout/row_attachment_img_0", R.layout.row_attachment_img);
      sKeys.put("layout/row_chat_repetative_0", R.layout.row_chat_repetative);
      sKeys.put("layout/row_color_chooser_0", R.layout.row_color_chooser);
      sKeys.put("layout/row_contactlist_0", R.layout.row_contactlist);
      sKeys.put("layout/row_date_toastlay_0", R.layout.row_date_toastlay);
      sKeys.put("layout/row_default_contact_activity_0", R.layout.row_default_contact_activity);
      sKeys.put("layout/row_default_contact_list_0", R.layout.row_default_contact_list);
      sKeys.put("layout/row_dialog_pi_0", R.layout.row_dialog_pi);
      sKeys.put("layout/row_draft_0", R.layout.row_draft);
      sKeys.put("layout/row_edit_history_0", R.layout.row_edit_history);
      sKeys.put("layout/row_edit_history_header_0", R.layout.row_edit_history_header);
      sKeys.put("layout/row_email_history_0", R.layout.row_email_history);
      sKeys.put("layout/row_feedback_bottom_view_0", R.layout.row_feedback_bottom_view);
      sKeys.put("layout/row_feedback_detail_attchment_0", R.layout.row_feedback_detail_attchment);
      sKeys.put("layout/row_feedback_list_0", R.layout.row_feedback_list);
      sKeys.put("layout/row_feedback_section_0", R.layout.row_feedback_section);
      sKeys.put("layout/row_feedbackdetail_attachment_image_0", R.layout.row_feedbackdetail_attachment_image);
      sKeys.put("layout/row_feedbackdetail_bottom_chat_0", R.layout.row_feedbackdetail_bottom_chat);
      sKeys.put("layout/row_feedbackdetail_contactinfo_0", R.layout.row_feedbackdetail_contactinfo);
      sKeys.put("layout/row_feedbackdetail_inform_0", R.layout.row_feedbackdetail_inform);
      sKeys.put("layout/row_feedbackdetail_outform_0", R.layout.row_feedbackdetail_outform);
      sKeys.put("layout/row_feedbackdetail_repetative_0", R.layout.row_feedbackdetail_repetative);
      sKeys.put("layout/row_feedbackdetail_section_0", R.layout.row_feedbackdetail_section);
      sKeys.put("layout/row_feedbackdetail_section_group_0", R.layout.row_feedbackdetail_section_group);
      sKeys.put("layout/row_feedbackstatus_list_0", R.layout.row_feedbackstatus_list);
      sKeys.put("layout/row_history_bottom_view_0", R.layout.row_history_bottom_view);
      sKeys.put("layout/row_how_it_works_0", R.layout.row_how_it_works);
      sKeys.put("layout/row_in_form_feedback_0", R.layout.row_in_form_feedback);
      sKeys.put("layout/row_last_days_0", R.layout.row_last_days);
      sKeys.put("layout/row_mobi_section_0", R.layout.row_mobi_section);
      sKeys.put("layout/row_mobie_list_0", R.layout.row_mobie_list);
      sKeys.put("layout/row_mobiform_header_0", R.layout.row_mobiform_header);
      sKeys.put("layout/row_mullti_selection_list_0", R.layout.row_mullti_selection_list);
      sKeys.put("layout/row_multi_select_item_0", R.layout.row_multi_select_item);
      sKeys.put("layout/row_multi_selection_user_0", R.layout.row_multi_selection_user);
      sKeys.put("layout/row_notification_list_0", R.layout.row_notification_list);
      sKeys.put("layout/row_read_history_0", R.layout.row_read_history);
      sKeys.put("layout/row_recyclerview_footer_0", R.layout.row_recyclerview_footer);
      sKeys.put("layout/row_repetative_0", R.layout.row_repetative);
      sKeys.put("layout/row_repetative_main_0", R.layout.row_repetative_main);
      sKeys.put("layout/row_section_mobi_question_0", R.layout.row_section_mobi_question);
      sKeys.put("layout/row_sections_0", R.layout.row_sections);
      sKeys.put("layout/row_sections_normal_questions_0", R.layout.row_sections_normal_questions);
      sKeys.put("layout/row_pelrelin_contactinfo_0", R.layout.row_pelrelin_contactinfo);
      sKeys.put("layout/row_select_establishment_0", R.layout.row_select_establishment);
      sKeys.put("layout/row_setting_notification_0", R.layout.row_setting_notification);
      sKeys.put("layout/row_singleselectdropdown_item_0", R.layout.row_singleselectdropdown_item);
      sKeys.put("layout/row_sort_by_list_0", R.layout.row_sort_by_list);
      sKeys.put("layout/row_status_history_detail_0", R.layout.row_status_history_detail);
      sKeys.put("layout/row_sync_0", R.layout.row_sync);
      sKeys.put("layout/row_system_setting_0", R.layout.row_system_setting);
      sKeys.put("layout/row_template_list_0", R.layout.row_template_list);
      sKeys.put("layout/row_topview_capturescreen_0", R.layout.row_topview_capturescreen);
      sKeys.put("layout/row_user_filter_history_0", R.layout.row_user_filter_history);
      // row_user_history is the last of the 190 keys. Its value is stored in layoutIds as 191, so
      // the path through getLayoutId and getDataBinder ends in case 191 of createRowBinding.
      sKeys.put("layout/row_user_history_0", R.layout.row_user_history);
    }
  }
}
