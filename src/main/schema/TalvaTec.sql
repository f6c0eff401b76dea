-- Schema of assets/TalvaTec.sqlite, the database TalvaTecApp copies on first start.
-- Columns and tables that TalvaTecApp.onCreate adds (ALTER TABLE / CREATE TABLE) are left out here,
-- so that its migrations run on this file as they run on an older installed database.

CREATE TABLE UserInfo (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    UserId INTEGER,
    Name TEXT,
    Email TEXT,
    Mobile TEXT,
    IsAreaManager INTEGER,
    SupplierId INTEGER,
    UserName TEXT,
    ThemeId INTEGER,
    ThemeUrl TEXT,
    Password TEXT,
    CreatedOn TEXT,
    UpdatedOn TEXT,
    GroupId INTEGER,
    ContactFormId INTEGER,
    contactFormJson TEXT,
    ContactGroupJson TEXT,
    GroupName TEXT,
    ContactId INTEGER,
    IsGroup INTEGER,
    IsDefaultContact INTEGER,
    ResolveAllRights INTEGER,
    IsNewOptionAllow INTEGER,
    IsAllowRemoveStatistics INTEGER,
    IsAllowDeleteFeedback INTEGER,
    AllowChangeContact INTEGER,
    ImageUrl TEXT
);

CREATE TABLE Theme (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    FileName TEXT,
    ThemeUrl TEXT
);

CREATE TABLE Activity (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    ActivityId INTEGER,
    ActivityName TEXT,
    ActivityType TEXT,
    PelreLinId INTEGER,
    QuestionnaireId INTEGER,
    IsAllowToChangeDelayTime INTEGER,
    IsAllowedRecurring INTEGER,
    IsTellUsSubmitted INTEGER,
    IsNotificationOn INTEGER,
    DelayTime TEXT,
    HowItWorks TEXT,
    ContactQuestionID TEXT,
    IsDisplayForCapture INTEGER,
    IsPaging INTEGER,
    MasterQuestionnaireId INTEGER,
    CaptureChartType TEXT,
    FeedbackChartType TEXT,
    ContactId INTEGER,
    IsGroup INTEGER,
    UnreadChatCount INTEGER,
    MaxAttachment INTEGER,
    AutoSaveLimit INTEGER,
    Unresolved INTEGER,
    LastDay INTEGER,
    Sequence INTEGER,
    ActivityImagePath TEXT,
    InFormRefNumber INTEGER,
    InCount INTEGER,
    OutCount INTEGER,
    ResponseCount INTEGER,
    IsStartVisited INTEGER,
    StatusSettings INTEGER,
    QuestionsLastUpdatedDate TEXT,
    ActionLastUpdateDate TEXT
);

CREATE TABLE Header (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    HeaderId INTEGER,
    HeaderName TEXT,
    HeaderDisplayName TEXT,
    ActivityId INTEGER
);

CREATE TABLE Module (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    ActivityId INTEGER,
    ModuleId INTEGER,
    ModuleName TEXT,
    ModuleDisplayName TEXT,
    CreatedOn TEXT,
    UpdatedOn TEXT,
    IsDeleted INTEGER
);

CREATE TABLE Establishment (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    ActivityId INTEGER,
    EstablishmentId INTEGER,
    EstablishmentName TEXT,
    EstablishmentType TEXT,
    IsAllowToSendEmail INTEGER,
    IsAllowToSendSMS INTEGER,
    ContactId INTEGER,
    IsGroup INTEGER,
    StatusIconEstablishment INTEGER,
    FeedbackOnce INTEGER,
    DynamicSaveButtonText TEXT,
    TimeOffSet INTEGER
);

CREATE TABLE EstablishmentUser (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    EstablishmentId INTEGER,
    UserId INTEGER,
    UserName TEXT,
    Name TEXT,
    EstablishmentType TEXT,
    SupplierId INTEGER,
    SupplierName TEXT,
    IsAreaManager INTEGER
);

CREATE TABLE ActivitySlides (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    ActivityId INTEGER,
    Resolution TEXT,
    FileName TEXT,
    ThemeUrl TEXT
);

CREATE TABLE StatusList (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    ActivityId INTEGER,
    StatusId INTEGER,
    EstablishmentId INTEGER,
    StatusName TEXT,
    StatusImage TEXT,
    DefaultStartStatus INTEGER,
    DefaultEndStatus INTEGER,
    IsActive INTEGER
);

CREATE TABLE StatusHistory (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    ActivityId INTEGER,
    ReportId INTEGER,
    StatusId INTEGER,
    StatusName TEXT,
    StatusImage TEXT,
    StatusTime TEXT,
    UserName TEXT,
    IsOut INTEGER,
    Latitude TEXT,
    Longitude TEXT,
    EstablishmentGroupName TEXT
);

CREATE TABLE OfflineStatusSync (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    ActivityId INTEGER,
    ReportId INTEGER,
    AppUserId INTEGER,
    StatusId INTEGER,
    StatusDateTime TEXT,
    Latitude TEXT,
    Longitude TEXT
);

CREATE TABLE FeedbackBgUpdate (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    ReportId INTEGER,
    IsOutStanding INTEGER,
    IsActioned INTEGER,
    IsTransferred INTEGER,
    AnswerStatus TEXT,
    UnreadAction INTEGER
);

CREATE TABLE ActionTemplate (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    TemplateID INTEGER,
    ActivityId INTEGER,
    TemplateText TEXT,
    CreatedOn TEXT,
    UpdatedOn TEXT
);

CREATE TABLE ActionChatList (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    lgReportId INTEGER,
    blIsOut INTEGER,
    strConversation TEXT,
    strReminderDate TEXT,
    AlertUserlist TEXT,
    fileCount TEXT,
    AlertCustomer TEXT,
    ReminderSet TEXT,
    chatId INTEGER,
    isOffline INTEGER,
    CaptureDate TEXT,
    IsRead INTEGER,
    IsNote INTEGER,
    IsFlag INTEGER,
    UserName TEXT
);

CREATE TABLE ActionChatAttachment (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    chatId INTEGER,
    attachmentPath TEXT,
    filePath TEXT
);

CREATE TABLE AlertEstablishmentUser (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    EstablishmentId INTEGER,
    UserId INTEGER,
    UserName TEXT,
    Name TEXT,
    EstablishmentType TEXT,
    SupplierId INTEGER,
    SupplierName TEXT,
    ActivityId INTEGER,
    ReportId INTEGER,
    blIsOut INTEGER
);

CREATE TABLE FormQuestion (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    PelrelinId INTEGER,
    FormTypeId INTEGER,
    MasterQuestionnaireId INTEGER,
    QuestionId INTEGER,
    QuestionTitle TEXT,
    QuestionTypeId INTEGER,
    ShortName TEXT,
    Hint TEXT,
    Required INTEGER,
    Position INTEGER,
    ChildPosition INTEGER,
    ContactQuestionId INTEGER,
    AllowMultipleSelection INTEGER,
    OptionsDisplayType TEXT,
    IsDisplayInDetail INTEGER,
    IsDisplayInList INTEGER,
    IsDefaultDisplay INTEGER,
    IsGroupField INTEGER,
    IsTitleBold INTEGER,
    IsTitleItalic INTEGER,
    IsTitleUnderline INTEGER,
    TitleTextColor TEXT,
    MaxLength INTEGER,
    IsNumeric INTEGER,
    IsEmail INTEGER,
    IsDecimal INTEGER,
    IsSignature INTEGER,
    isOnlyCamera INTEGER,
    isQRType INTEGER,
    IsCommentCompulsory INTEGER,
    IsRepetitive INTEGER,
    GroupId INTEGER,
    GroupName TEXT,
    ImagePath TEXT,
    ImageHeight TEXT,
    ImageWidth TEXT,
    ImageAlign TEXT,
    FontSize INTEGER,
    Margin INTEGER,
    ControlStyleName TEXT,
    IsHasOptions INTEGER
);

CREATE TABLE OptionOfQuestion (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    FormOptionId INTEGER,
    IsDefaultvalue INTEGER,
    OptionId INTEGER,
    OptionName TEXT,
    OptionValue TEXT,
    QueueQuestionId INTEGER,
    OptionImagePath TEXT
);

CREATE TABLE Condition (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    AND1 TEXT,
    OR1 TEXT,
    QuestionId INTEGER,
    PelrelinId INTEGER,
    GroupId INTEGER,
    FormTypeId INTEGER
);

CREATE TABLE OfflineCapture (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    IsofflineContact INTEGER,
    ContactMasterId INTEGER,
    ActivityId INTEGER,
    PelreLinId INTEGER,
    EstablishmentId INTEGER,
    IsGroup INTEGER,
    Latitude TEXT,
    Longitude TEXT,
    isSubmitNotify INTEGER,
    strRRules TEXT,
    strStartDate TEXT,
    strEndDate TEXT,
    RemovedOnlineId TEXT,
    RemovedOfflineId TEXT,
    strMobileDate TEXT,
    isDraft INTEGER,
    lgReportId INTEGER,
    UserId INTEGER,
    isAfterAddMore INTEGER,
    groupFieldJson TEXT,
    isFromIn INTEGER,
    PelreLinAnswerMasterId INTEGER,
    PelreLinAnswerChildId TEXT,
    EstablishmentINId INTEGER,
    strMobCaptureDate TEXT
);

CREATE TABLE OfflineCaptureDetails (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    CaptureId INTEGER,
    Question TEXT,
    Answer TEXT,
    IsOption INTEGER,
    IsDisplayInList INTEGER,
    IsDisplayInDetail INTEGER,
    repeatGroupCount INTEGER,
    GroupId INTEGER,
    BoxId INTEGER,
    GroupName TEXT,
    isFromIn INTEGER,
    ImageHeight TEXT,
    ImageWidth TEXT,
    ImageAlign TEXT,
    QuestionTitle TEXT,
    QuestionTypeId INTEGER,
    FileName TEXT,
    IsAttachment INTEGER,
    IsDraftEdited INTEGER
);

CREATE TABLE OfflineContact (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    ContactFromId INTEGER,
    GroupId INTEGER,
    isOffline INTEGER,
    IsGroup INTEGER,
    ExistingOffline TEXT,
    ExistingOnLine TEXT,
    IsSubContact INTEGER,
    lgActivityId INTEGER
);

CREATE TABLE OfflineContactDetail (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    ContactMasterId INTEGER,
    Question TEXT,
    Answer TEXT,
    SubContactId INTEGER,
    IsOption INTEGER
);

CREATE TABLE GroupsContact (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    GroupMasterId INTEGER,
    ContactMasterId INTEGER,
    IsDefault INTEGER,
    IsOffline INTEGER
);

CREATE TABLE ContactDetails (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    ContactMasterId INTEGER,
    IsGroup INTEGER,
    IsOffline INTEGER,
    SubContactId INTEGER,
    Detail TEXT,
    IsDisplayInDetail INTEGER,
    QuestionId INTEGER,
    QuestionTitle TEXT,
    ShortName TEXT,
    QuestionTypeId INTEGER,
    Url TEXT,
    CaptureDate TEXT,
    IsDisplayInList INTEGER,
    IsDefault INTEGER
);

CREATE TABLE FeedbackListOut (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    ActivityId INTEGER,
    AnswerStatus TEXT,
    AppUserId INTEGER,
    CaptureDate TEXT,
    ChildId TEXT,
    ContactDetails TEXT,
    ContactGropName TEXT,
    ContactMasterId INTEGER,
    DisplayText TEXT,
    EstablishmentId INTEGER,
    EstablishmentName TEXT,
    FeedbackSubmitted INTEGER,
    FormType TEXT,
    IsActioned INTEGER,
    isDisable INTEGER,
    IsOut INTEGER,
    IsOutStanding INTEGER,
    IsRecursion INTEGER,
    IsResend INTEGER,
    IsTransferred INTEGER,
    Latitude TEXT,
    Longitude TEXT,
    MobiLink TEXT,
    PI REAL,
    ReportId INTEGER,
    RowNum INTEGER,
    PelreLinAnswerMasterId INTEGER,
    SmileType TEXT,
    UnreadAction INTEGER,
    UserName TEXT,
    UpdatedOn TEXT,
    StatusId INTEGER,
    StatusName TEXT,
    StatusImage TEXT,
    StatusTime TEXT,
    StatusCounter TEXT,
    LastChat TEXT,
    LastChatBy TEXT,
    TimeOffSet INTEGER,
    IsFlag INTEGER,
    TransferTo TEXT,
    TransferFrom TEXT,
    isRowExpanded INTEGER,
    isLastInTypeRow INTEGER,
    isFirstInTypeRow INTEGER,
    isInWithinOut INTEGER
);

CREATE TABLE FeedbackListIn (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    ActivityId INTEGER,
    AnswerStatus TEXT,
    AppUserId INTEGER,
    CaptureDate TEXT,
    ChildId TEXT,
    ContactDetails TEXT,
    ContactGropName TEXT,
    ContactMasterId INTEGER,
    DisplayText TEXT,
    EstablishmentId INTEGER,
    EstablishmentName TEXT,
    FeedbackSubmitted INTEGER,
    FormType TEXT,
    IsActioned INTEGER,
    isDisable INTEGER,
    IsOut INTEGER,
    IsOutStanding INTEGER,
    IsRecursion INTEGER,
    IsResend INTEGER,
    IsTransferred INTEGER,
    Latitude TEXT,
    Longitude TEXT,
    MobiLink TEXT,
    PI REAL,
    ReportId INTEGER,
    RowNum INTEGER,
    PelreLinAnswerMasterId INTEGER,
    SmileType TEXT,
    UnreadAction INTEGER,
    UserName TEXT,
    UpdatedOn TEXT,
    StatusId INTEGER,
    StatusName TEXT,
    StatusImage TEXT,
    StatusTime TEXT,
    StatusCounter TEXT,
    LastChat TEXT,
    LastChatBy TEXT,
    TimeOffSet INTEGER,
    IsFlag INTEGER,
    TransferTo TEXT,
    TransferFrom TEXT,
    isRowExpanded INTEGER,
    isLastInTypeRow INTEGER,
    isFirstInTypeRow INTEGER,
    isInWithinOut INTEGER
);

CREATE TABLE Mobilist (
    Id INTEGER PRIMARY KEY AUTOINCREMENT,
    ActivityId INTEGER,
    AnswerStatus TEXT,
    AppUserId INTEGER,
    CaptureDate TEXT,
    ChildId INTEGER,
    ContactDetails TEXT,
    ContactGropName TEXT,
    ContactMasterId INTEGER,
    CreatedOn TEXT,
    DisplayText TEXT,
    EstablishmentId INTEGER,
    EstablishmentName TEXT,
    FeedbackSubmitted INTEGER,
    FormType TEXT,
    IsActioned INTEGER,
    IsDisable INTEGER,
    IsOut INTEGER,
    IsOutStanding INTEGER,
    IsRecursion INTEGER,
    IsResend INTEGER,
    IsTransferred INTEGER,
    Latitude TEXT,
    Longitude TEXT,
    MobiLink TEXT,
    NegativeCount INTEGER,
    OutstandingCount INTEGER,
    PI REAL,
    PassiveCount INTEGER,
    PositiveCount INTEGER,
    ReportId TEXT,
    RowNum INTEGER,
    PelreLinAnswerMasterId INTEGER,
    SmileType TEXT,
    TotalPage INTEGER,
    TotalRecord INTEGER,
    UnreadAction INTEGER,
    UnresolvedCount INTEGER,
    UserName TEXT,
    UpdatedOn TEXT
);
