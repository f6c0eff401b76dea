/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so that Retrofit can build the
 * request for each method from its annotations. Each method returns an unexecuted Call that the
 * caller must execute or enqueue. JSON bodies come from request models, query values from plain
 * parameters, and multipart uploads from RequestBody fields plus lists of file parts. Most replies
 * are parsed as a List of MainModel, and a few use their own response types. Relative paths
 * resolve against the Retrofit base URL, while the Microsoft Graph profile call names a full URL
 * of its own.
 */
package com.app.magnitudegoldkotlin.data.network

import com.talvatec.data.CaptureContactTellUsFormRequestModel
import com.talvatec.data.ContactUsRequestModel
import com.talvatec.data.DatabaseRequestModel
import com.talvatec.data.DefaultContactReqModel
import com.talvatec.data.DraftCountModel
import com.talvatec.data.DraftModel
import com.talvatec.data.DraftResponseModel
import com.talvatec.data.EditHistoryRequestModel
import com.talvatec.data.EditHistoryResponseModel
import com.talvatec.data.EmailHistoryRequestModel
import com.talvatec.data.EmailHistoryResponseModel
import com.talvatec.data.EstablishmentByActivitySearchRequestModel
import com.talvatec.data.EstablishmentUserRequestModel
import com.talvatec.data.FeedbackListReqModel
import com.talvatec.data.GetDynamicMessagesResponseModel
import com.talvatec.data.LoginRequestModel
import com.talvatec.data.MainModel
import com.talvatec.data.MicroSoftLogin
import com.talvatec.data.MobiFormRequestModel
import com.talvatec.data.ModelReqRemoveFromStatistics
import com.talvatec.data.ModelReqResolveStatus
import com.talvatec.data.ModelReqStatus
import com.talvatec.data.ModelRequestActionList
import com.talvatec.data.ModelRequestFlagSelect
import com.talvatec.data.ModelRequestLogout
import com.talvatec.data.ModelRequestSetLastDays
import com.talvatec.data.ModelRequestStatusSettings
import com.talvatec.data.ModelRequest_GetMobiQuestions
import com.talvatec.data.ModelResolveStatusResponse
import com.talvatec.data.MultipleDeleteDraftModel
import com.talvatec.data.NotificationListRequestModel
import com.talvatec.data.ReadHistoryRequestModel
import com.talvatec.data.ReadHistoryResponseModel
import com.talvatec.data.ReadLogResponseModel
import com.talvatec.data.ReadUserHistoryResponseModel
import com.talvatec.data.RefreshTokenRequestModel
import com.talvatec.data.ReportIdWiseUserModelResponse
import com.talvatec.data.RequestCountModel
import com.talvatec.data.RequestInOutGraphModel
import com.talvatec.data.ResolveUnresolvedRequestModel
import com.talvatec.data.ResponseModelData
import com.talvatec.data.ResponseModelMissingObject
import com.talvatec.data.ResponseModelPDF
import com.talvatec.data.ResponseModelRONLensAPI
import com.talvatec.data.ResponseRefreshTokenModel
import com.talvatec.data.PelreLinResponseModel
import com.talvatec.data.SetActivitySequenceRequestModel
import com.talvatec.data.SetFormRequestModel
import com.talvatec.data.SetMobiFormRequestModel
import com.talvatec.data.SetSyncFormRequestModel
import com.talvatec.data.UploadFileResponseModel
import com.talvatec.data.UserDataModel
import com.talvatec.data.UserTokenDetailRequestModel
import com.talvatec.data.UtilityApiResponseModel

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

import okhttp3.MultipartBody
import okhttp3.RequestBody

interface WebServiceAPI {

    //    Login AppUser
    @POST("api/Authentication/login")
    fun loginAppUser(@Body loginRequestModel: LoginRequestModel): Call<List<MainModel>>

    //    Login AppUser with base environment
    @POST("api/Authentication/LoginAppUserWithBaseEnvironmentAsyncNew")
    fun loginAppTseboUser(@Body loginRequestModel: LoginRequestModel): Call<List<MainModel>>

    //   get microsoft details
    @GET("https://graph.microsoft.com/v1.0/me")
    fun getMicroSoftAuth(@HeaderMap headers: HashMap<String, String>): Call<MicroSoftLogin>

    //    Activity For User
    @GET("api/Activity/GetActivitiesUpdate_V3")
    fun webCallGetActivitiesUpdate(
        @Query("AppUserId") AppUserId: Int,
        @Query("GroupId") GroupId: Int,
        @Query("LastUpdateDate") LastUpdateDate: String,
        @Query("ContactMasterId") ContactMasterId: Int,
        @Query("ResetBadge") ResetBadge: String,
        @Query("AppVersion") AppVersion: String
    ): Call<List<MainModel>>

    //    Change Password
    @GET("api/AppUser/ChangePassword")
    fun changePassword(
        @Query("AppUserId") AppUserId: Int,
        @Query("Password") Password: String,
        @Query("NewPassword") NewPassword: String
    ): Call<List<MainModel>>


    //    Logout
    @POST("api/AppUser/Logout")
    fun logout(@Body model: ModelRequestLogout): Call<List<MainModel>>

    //    FORGOT PASSWORD
    @GET("api/AppUser/ForgotPassword")
    fun forgotPassword(
        @Query("EmailAddress") EmailAddress: String,
        @Query("IsCommonUser") IsCommonUser: Boolean,
        @Query("UserName") UserName: String
    ): Call<List<MainModel>>

    //    Contact Us
    @POST("api/AppUser/AddContactUs")
    fun addContactUs(@Body contactUsRequestModel: ContactUsRequestModel): Call<List<MainModel>>

    //    Set User Token Details
    @POST("api/AppUser/SetUserTokenDetails")
    fun setUserTokenDetail(@Body tokenDetailRequestModel: UserTokenDetailRequestModel): Call<List<MainModel>>

    //   MOBI FORM QUESTION
    @POST("api/Mobi/GetMobiFormQuestions_V1")
    fun getMobiFormQuestion(@Body formRequestModel: MobiFormRequestModel): Call<List<MainModel>>

    //   MOBI FORM QUESTION
    @POST("api/Mobi/MobiQuestionForm_V4")
    fun getMobiQuestions(@Body formRequestModel: ModelRequest_GetMobiQuestions): Call<List<PelreLinResponseModel>>

    //    SET MOBI SUBMIT FORM DATA
    @POST("api/Mobi/SetMobiForm")
    fun setMobiForm(@Body setMobiFormRequestModel: SetMobiFormRequestModel): Call<List<MainModel>>

    //   TELL US FORM QUESTION
    @POST("api/Mobi/GetTellUsFormQuestions")
    fun getCaptureContactTellUs(@Body captureContactRequestModel: CaptureContactTellUsFormRequestModel): Call<List<MainModel>>


    //    SET TELL US SUBMIT FORM DATA
    @Multipart
    @POST("api/Mobi/SetTellUs")
    fun setTellUS(
        @Part("AppUserId") AppUserId: Int,
        @Part("ActivityId") ActivityId: Int,
        @Part("QuestionnaireId") QuestionnaireId: Int,
        @Part("Latitude") Latitude: RequestBody,
        @Part("Longitude") Longitude: RequestBody,
        @Part("FormData") FormData: RequestBody,
        @Part files: ArrayList<MultipartBody.Part>
    ): Call<List<MainModel>>


    //    Feedback
    @POST("api/Feedback/AdvanceSearchFormData_V6")
    fun advancedSearchFormData(@Body feedbackListReqModel: FeedbackListReqModel): Call<List<MainModel>>

    //    ImageUpload
    @Multipart
    @POST("api/FileUpload/UploadFileMethod")
    fun UploadFileMethod(
        @Part file: ArrayList<MultipartBody.Part>,
        @Part("FeedbackFlg") feedbackFlg: RequestBody
    ): Call<UploadFileResponseModel>

    //    ImageUpload
    @Multipart
    @POST("api/FileUpload/UploadFileRepetitiveMethod")
    fun UploadFileRepetitiveMethod(
        @Part file: ArrayList<MultipartBody.Part>,
        @Part("FeedbackFlg") feedbackFlg: RequestBody
    ): Call<UploadFileResponseModel>

    //    Notification
    @POST("api/Notification/NotificationSearch_V2")
    fun notificationSearch(@Body notificationListRequestModel: NotificationListRequestModel): Call<List<MainModel>>

    //for notification
    @POST("api/Notification/NotificationReadunread_V1")
    fun notificationReadUnread(@Body notificationListRequestModel: NotificationListRequestModel): Call<List<MainModel>>

    //for notification delete
    @GET("api/Notification/NotificationDelete_V1")
    fun notificationDelete_V1(@Query("NotificationIds") NotificationIds: String): Call<List<MainModel>>

    //for notification flag update
    @POST("api/Notification/NotificationFlagUpdate_v1")
    fun selectFlagUnFlag(@Body selectFlagUnFlagRequestModel: ModelRequestFlagSelect): Call<List<MainModel>>

    //    Setting
    @GET("api/Settings/GetSettings")
    fun getSettings(): Call<List<MainModel>>

    //    Set Auto Save
    @GET("api/Settings/SetAutoSaveStatus")
    fun setAutoSaveStatus(
        @Query("AppUserId") AppUserId: Int,
        @Query("AutoSave") AutoSave: Boolean
    ): Call<List<MainModel>>

    //    set notification
    @GET("api/Settings/SetNotificationStatus")
    fun setNotificationStatus(
        @Query("AppUserId") AppUserId: Int,
        @Query("ActivityOnList") ActivityOnList: String,
        @Query("ActivityOffList") ActivityOffList: String
    ): Call<List<MainModel>>

    //    Activity SetActivityStatusSettings
    @POST("api/Settings/SetActivityStatusSettings")
    fun setActivityStatusSettings(@Body setActivityStatusRequestModel: ModelRequestStatusSettings): Call<List<MainModel>>

    //   Activity SetActivityLastDays
    @POST("api/Settings/SetActivityLastDays")
    fun setActivityLastDays(@Body setActivityLastDaysRequestModel: ModelRequestSetLastDays): Call<List<MainModel>>

    //    Activity SetActivitySequence
    @POST("api/Settings/SetActivitySequence")
    fun setActivitySequence(@Body setActivitySequenceRequestModel: SetActivitySequenceRequestModel): Call<List<MainModel>>

    //    Activity UpdateNotifyFlagByAppUserId
    @GET("api/Activity/UpdateNotifyFlagByAppUserId")
    fun updateNotifyFlagByAppUserId(@Query("AppUserId") AppUserId: Int): Call<List<MainModel>>

    //    Activity GetCaptureContactQuestions_V1
    @GET("api/Activity/GetCaptureContactQuestions_V1")
    fun getgetCaptureContactQuestions(
        @Query("AppUserId") AppUserId: Int,
        @Query("ActivityId") ActivityId: Int,
        @Query("GroupId") GroupId: Int,
        @Query("LastUpdateDate") LastUpdateDate: String,
        @Query("ContactFormId") ContactFormId: Int
    ): Call<List<MainModel>>

    //    SetUserTokenDetails
    @POST("api/AppUser/SetUserTokenDetails")
    fun setUserTokenDetails(@Body setUserTokenDetailsRequestModel: UserTokenDetailRequestModel): Call<List<MainModel>>

    //    GetEstablishmentByActivity_V2
    @GET("api/Activity/GetEstablishmentByActivity_V2")
    fun getEstablishmentByActivity(
        @Query("AppUserId") AppUserId: Int,
        @Query("ActivityId") ActivityId: Int,
        @Query("Resolution") Resolution: String,
        @Query("LastUpdateDate") LastUpdateDate: String,
        @Query("IsPaging") IsPaging: Boolean,
        @Query("IsAreaManager") IsAreaManager: Boolean
    ): Call<List<MainModel>>

    //    GetEstablishmentByActivitySearch
    @POST("api/Activity/GetEstablishmentByActivitySearch")
    fun getEstablishmentByActivitySearch(@Body establishmentByActivitySearchRequestModel: EstablishmentByActivitySearchRequestModel): Call<List<MainModel>>

    //    GetAppuserByEstablishmentSearch
    @POST("api/Activity/GetAppuserByEstablishmentSearch")
    fun getAppuserByEstablishmentSearch(@Body establishmentUserRequestModel: EstablishmentUserRequestModel): Call<List<MainModel>>

    //    get AddDaynamicContactByAppUserId
    @POST("api/Contact/AddDaynamicContactByAppUserId")
    fun addDynamicContact(@Body userDataModel: UserDataModel): Call<ResponseModelData>

    //    get SetDefaultContact
    @POST("api/Contact/SetDefaultContact")
    fun setDefaultContact(@Body defaultContactReqModel: DefaultContactReqModel): Call<List<MainModel>>

    //    get SetContact
    @Multipart
    @POST("api/Contact/SetContact")
    fun setContact(
        @Part("AppUserId") AppUserId: RequestBody,
        @Part("ActivityId") ActivityId: RequestBody,
        @Part("ContactFormId") ContactFormId: RequestBody,
        @Part("GroupId") GroupId: RequestBody,
        @Part("ContactMasterId") ContactMasterId: RequestBody,
        @Part("FormData") FormData: RequestBody,
        @Part files: ArrayList<MultipartBody.Part>
    ): Call<List<MainModel>>

    //    get SetContactGroup
    @Multipart
    @POST("api/Contact/SetContactGroup")
    fun setGroup(
        @Part("AppUserId") AppUserId: RequestBody,
        @Part("ActivityId") ActivityId: RequestBody,
        @Part("ContactFormId") ContactFormId: RequestBody,
        @Part("GroupId") GroupId: RequestBody,
        @Part("FormData") FormData: RequestBody,
        @Part("ContactGroupId") ContactGroupId: RequestBody,
        @Part("FormDetailsData") FormDetailsData: RequestBody,
        @Part("ExistingContactId") ExistingContactId: RequestBody,
        @Part("ExistingGroupId") ExistingGroupId: RequestBody,
        @Part("IsCreatedByCapture") IsCreatedByCapture: RequestBody,
        @Part("DeletedData") DeletedData: RequestBody,
        @Part("IsForceUpdate") IsForceUpdate: RequestBody,
        @Part files: ArrayList<MultipartBody.Part>
    ): Call<List<MainModel>>

    //    get SearchContactList_V1
    @GET("api/Contact/SearchContactList_V1")
    fun searchContactList(
        @Query("GroupId") GroupId: Int,
        @Query("WithGroup") WithGroup: Boolean,
        @Query("SearchText") SearchText: String,
        @Query("InPage") InPage: Int,
        @Query("AppUserId") AppUserId: Int,
        @Query("IsDefaultContact") IsDefaultContact: Boolean
    ): Call<List<MainModel>>

    //    Capture ReadFormData
    @GET("api/Feedback/ReadFormData")
    fun readFormData(
        @Query("AppUserId") AppUserId: Int,
        @Query("ReportId") ReportId: Int,
        @Query("IsOut") IsOut: Boolean
    ): Call<List<MainModel>>

    //    Appuser_GetAppuserByActivityId
    @GET("api/AppUser/GetAppuserByActivityId")
    fun getAppUserByActivityId(
        @Query("AppUserId") AppUserId: Int,
        @Query("ActivityIds") ActivityIds: String
    ): Call<List<MainModel>>

    //    statusUpdate
    @POST("api/Status/SaveStatusHistory")
    fun statusUpdate(@Body model: ModelReqStatus): Call<List<MainModel>>

    //    Update form resolve status
    @POST("api/Status/UpdateFormStatus")
    fun updateResolveStatus(@Body model: ModelReqResolveStatus): Call<ModelResolveStatusResponse>

    //    Forms GetActionListByReportId_V2
    @POST("api/Forms/GetActionListByReportId_V2")
    fun getActionListByReportId(@Body model: ModelRequestActionList): Call<List<MainModel>>

    //Capture SetPelreLin
    @POST("api/Capture/SetPelreLin")
    fun setPelreLin1(@Body model: SetFormRequestModel): Call<List<MainModel>>

    //Capture SubmitEditCapture
    @POST("api/Capture/SubmitEditCapture")
    fun submitEditCapture(@Body model: SetFormRequestModel): Call<List<MainModel>>

    //Feedback TransferForm
    @GET("api/Feedback/TransferForm")
    fun transferForm(
        @Query("ReportId") ReportId: Int,
        @Query("AppUserId") AppUserId: Int,
        @Query("NewAppUserId") NewAppUserId: Int,
        @Query("EstablishmentId") EstablishmentId: Int,
        @Query("IsOut") IsOut: Boolean
    ): Call<List<MainModel>>


    //SetPelreLin_V5
    @POST("api/Forms/SetPelreLin_V5")
    fun syncOfflineCapture(@Body model: SetSyncFormRequestModel): Call<List<MainModel>>

    //GetPelrelinQuestionsByPelrelinId_V5
    @GET("api/Capture/GetPelrelinQuestionsByPelrelinId_V5")
    fun getQuestionsByPelreLinId(
        @Query("AppUserId") AppUserId: Int,
        @Query("ActivityId") ActivityId: Int,
        @Query("PelreLinId") PelreLinId: Int,
        @Query("ReportId") ReportId: Int,
        @Query("ContactMasterId") ContactMasterId: Int,
        @Query("IsContactGroup") IsContactGroup: Boolean,
        @Query("EstablishmentId") EstablishmentId: Int
    ): Call<List<PelreLinResponseModel>>

    //     Question Web Api - call GetQuestionsByQuestionnaireId
    @GET("api/Question/GetQuestionsByQuestionnaireId")
    fun getQuestionsByQuestionnaireId(@Query("QuestionnaireId") QuestionnaireId: Int): Call<List<MainModel>>

    //    GetSortByQuestions_V1
    @GET("api/Feedback/GetSortByQuestions_V1")
    fun getSortByQuestion(
        @Query("ActivityId") ActivityId: Int,
        @Query("ActivityType") ActivityType: String
    ): Call<List<MainModel>>

    //    GetINOutRespondCountActivityScreen
    @GET("api/Activity/GetINOutRespondCountActivityScreen")
    fun getInOutRespondCount(
        @Query("AppUserId") AppUserId: Int,
        @Query("ActivityId") ActivityId: Int
    ): Call<List<RequestCountModel>>

    //SET SORT BY Question
    @GET("api/Feedback/SetSortByQuestionForSortList")
    fun setSortByQuestionForSortList(
        @Query("SortById") SortById: String,
        @Query("SortQuestionName") SortQuestionName: String,
        @Query("ActivityId") ActivityId: Int,
        @Query("AppUserId") AppUserId: Int
    ): Call<List<MainModel>>

    //    Forms GetReportDetails_V2
    @GET("api/Forms/GetReportDetails_V2")
    fun getReportDetails(
        @Query("AppUserId") AppUserId: Int,
        @Query("ReportId") ReportId: Int,
        @Query("IsOut") IsOut: Boolean
    ): Call<List<MainModel>>

    //GetContactQuestionsByContactFormId
    @GET("api/Contact/GetContactQuestionsByContactFormId")
    fun getContactQuestionsByContactFormId(
        @Query("ContactFormId") ContactFormId: Int,
        @Query("IsGroupForm") IsGroupForm: Boolean,
        @Query("ActivityId") ActivityId: Int,
        @Query("ContactMasterId") ContactMasterId: Int
    ): Call<List<MainModel>>

    //GetStatusHistoryById
    @GET("api/Status/GetStatusHistoryById")
    fun getStatusHistory(@Query("ReportId") ReportId: Int): Call<List<MainModel>>

    //setActionChatData
    @Multipart
    @POST("api/Status/SetAction")
    fun setActionChatData(
        @Part("FileCount") FileCount: RequestBody,
        @Part("ReportId") ReportId: RequestBody,
        @Part("IsOut") IsOut: RequestBody,
        @Part("AppUserId") AppUserId: RequestBody,
        @Part("ModuleId") ModuleId: RequestBody,
        @Part("Conversation") Conversation: RequestBody,
        @Part("ReminderDate") ReminderDate: RequestBody,
        @Part("SetActionDate") SetActionDate: RequestBody,
        @Part("AlertUser") AlertUser: RequestBody,
        @Part("AlertCustomer") AlertCustomer: RequestBody,
        @Part files: ArrayList<MultipartBody.Part>
    ): Call<List<MainModel>>

    //Notification UpdateIsNotifiedAppUser
    @GET("api/Notification/UpdateIsNotifiedAppUser")
    fun webCallGetUpdateIsNotifiedAppUser(@Query("AppUserId") AppUserId: Int): Call<List<MainModel>>

    //GET REFRESH TOKEN
    @Headers("isAuthorizeNotRequired: true")
    @POST("api/Authentication/refresh")
    fun refreshToken(@Body model: RefreshTokenRequestModel?): Call<List<ResponseRefreshTokenModel>>

    /**
     * Sends the serial number as the query parameter serialNumber, in lower camel case unlike the
     * PascalCase names elsewhere, because the server matches the name exactly. Retrofit
     * URL-encodes the value, so a serial number "AB 12/3" is sent as AB%2012%2F3. An empty string
     * still sends the parameter with an empty value. The reply is parsed as a single
     * UtilityApiResponseModel, not a list, so callers read its fields directly.
     */
    @GET("api/AppUser/GetWarrantyInfo")
    fun getWarrantyInfo(@Query("serialNumber") serialNumber: String): Call<UtilityApiResponseModel>

    //    Get Activity/GetActionTemplateByActivity
    @GET("api/Activity/GetActionTemplateByActivity")
    fun getActionTemplateByActivity(@Query("ActivityId") ActivityId: Int): Call<List<MainModel>>

    //    Get Activity/GetActionUserByReportId
    @GET("api/Activity/GetActionUserByReportId")
    fun getActionUserByReportId(
        @Query("AppUserId") AppUserId: Int, @Query("ActivityId") ActivityId: Int,
        @Query("ReportId") ReportId: Int,
        @Query("IsOut") IsOut: Boolean
    ): Call<List<MainModel>>

    //    Get Question/GetDataBaseReferenceOptionList
    @POST("api/Question/GetDataBaseReferenceOptionList")
    fun getDatabaseReferenceOptionList(@Body model: DatabaseRequestModel): Call<MainModel>

    //    Get GetAllOfflineContactList
    @GET("api/Contact/GetAllOfflineContactList")
    fun getAllOfflineContactList(
        @Query("AppUserId") AppUserId: Int, @Query("GroupId") GroupId: Int,
        @Query("lastServerDate") lastServerDate: String,
        @Query("InPage") InPage: Int
    ): Call<List<MainModel>>

    //    Get Draft/DeleteDraftEntry
    @POST("api/Drafts/DeleteDraftEntry")
    fun deleteDraft(@Body model: DraftModel?): Call<DraftResponseModel>

    //    Get Draft/DeleteMultipleDraftEntry
    @POST("api/Drafts/DeleteMultipleDraftEntry")
    fun deleteMultipleDraft(@Body model: MultipleDeleteDraftModel?): Call<DraftResponseModel>

    //    Get /Drafts/Draft
    @POST("api/Drafts/Draft")
    fun getDraftList(@Body model: DraftModel?): Call<DraftResponseModel>

    //    Get/Drafts/DraftCount
    @GET("api/Drafts/DraftCount")
    fun getDraftCount(
        @Query("AppUserId") AppUserId: Int, @Query("ActivityId") ActivityId: Int
    ): Call<List<DraftCountModel?>>

    //   Get Capture/GetEditCaptureLogHistoryByReportId
    @POST("api/Capture/GetEditCaptureLogHistoryByReportId")
    fun getEditHistory(@Body model: EditHistoryRequestModel): Call<EditHistoryResponseModel>

    //   Get FormReadLog/GetReportAuditLogByReportId
    @POST("api/FormReadLog/GetReportAuditLogByReportId")
    fun getReadHistoryLog(@Body model: ReadHistoryRequestModel): Call<ReadHistoryResponseModel>

    //   Get FormReadLog/GetReportAuditLogHistoryByReportId
    @POST("api/FormReadLog/GetReportAuditLogHistoryByReportId")
    fun getReadUserHistoryLog(@Body model: ReadHistoryRequestModel): Call<ReadUserHistoryResponseModel>

    //   Get FormReadLog/GetAppuserByReportId
    @GET("api/FormReadLog/GetAppuserByReportId")
    fun getUserListLog(
        @Query("ReportId") ReportId: Int, @Query("IsOut") IsOut: Boolean
    ): Call<ReportIdWiseUserModelResponse>

    //   Get FormReadLog/FeedbackFormReadAuditLogMobile
    @GET("api/v1/FormReadLog/FeedbackFormReadAuditLogMobile")
    fun getReadLog(
        @Query("ReportId") ReportId: String, @Query("IsOut") IsOut: String
    ): Call<ReadLogResponseModel>

    //   Get GetInOutGraphData
    @POST("api/Settings/GetInOutGraphData")
    fun getInOutGraphData(@Body requestInOutGraphModel: RequestInOutGraphModel): Call<List<MainModel>>

    //   Get Compare_Image_Grid
    @Multipart
    @POST("/Compare_Image_Grid/")
    fun compareGridImage(
        @Part file1: MultipartBody.Part,
        @Part file2: MultipartBody.Part,
        @Part("grid_width") grid_width: RequestBody,
        @Part("grid_height") grid_height: RequestBody
    ): Call<ResponseModelMissingObject>


    //   Get RONLens_MG
    @Multipart
    @POST("/RONLens_MG/")
    fun ronAPICall(
        @Part original_file: MultipartBody.Part,
        @Part capture_files: ArrayList<MultipartBody.Part>,
        @Part("metadata") metadata: RequestBody,
        @Part("request_type") request_type: RequestBody
    ): Call<ResponseModelRONLensAPI>

    //    Feedback CaptureResend
    @GET("api/Feedback/CaptureResend")
    fun captureResend(@Query("ReportId") ReportId: Int): Call<List<MainModel>>

    //    Feedback DeleteFeedbackForm
    @GET("api/Feedback/DeleteFeedbackForm")
    fun feedbackDelete(
        @Query("ReportId") ReportId: Int,
        @Query("IsOut") IsOut: Boolean,
        @Query("AppUserId") AppUserId: Int
    ): Call<List<MainModel>>

    //    Notification GetDynamicMessages
    @GET("api/Notification/GetDynamicMessages")
    fun getDynamicMessages(@Query("ReportId") ReportId: Int): Call<GetDynamicMessagesResponseModel>

    //    Contact IsContactInformationProper
    @GET("api/Contact/IsContactInformationProper")
    fun isContactInformationProper(
        @Query("PelreLinId") PelreLinId: Int,
        @Query("ContactMasterId") ContactMasterId: Int,
        @Query("IsContactGroup") IsContactGroup: Boolean
    ): Call<List<MainModel>>

    //    Feedback RemoveRecursion
    @GET("api/Feedback/RemoveRecursion")
    fun removeRecursion(@Query("ReportId") ReportId: Int): Call<List<MainModel>>

    //    Feedback RemoveFromStatistic
    @POST("api/Feedback/RemoveFromStatistic")
    fun removeStatistics(@Body model: ModelReqRemoveFromStatistics?): Call<List<MainModel>>

    //   Feedback ResolveUnResolveForm_v1
    @POST("api/Feedback/ResolveUnResolveForm_v1")
    fun resoveUnresolve(@Body model: ResolveUnresolvedRequestModel?): Call<List<MainModel>>

    //    Email /FormReadLog/GetReportEmailAuditLogByReportId
    @POST("api/FormReadLog/GetReportEmailAuditLogByReportId")
    fun getEmailHistory(@Body model: EmailHistoryRequestModel?): Call<EmailHistoryResponseModel>

    //    FileUpload /FormExportToPdf
    @GET("api/FileUpload/FormExportToPdf")
    fun getPDF(
        @Query("ReportId") ReportId: Int,
        @Query("InFormHide") InFormHide: Boolean,
        @Query("IsWeb") IsWeb: Boolean,
        @Query("HasOutForm") HasOutForm: Boolean
    ): Call<ResponseModelPDF>
}
