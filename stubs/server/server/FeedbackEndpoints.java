/*
 * The backend replacement's feedback-list endpoints (part of the stand-in described in BackendServer): the
 * captures it holds as the app's list rows (OutDataModel), filtered, sorted and paged as asked, and the changes
 * the list sends (resolve, status, flag, delete, recursion, resend, statistics, the sort question), which change
 * what it answers next.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.CaptureEndpoints.contains;
import static server.CaptureEndpoints.find;
import static server.CaptureEndpoints.name;
import static server.Endpoints.list;
import static server.Endpoints.string;
import static server.Endpoints.user;
import static server.HomeEndpoints.activity;
import static server.HomeEndpoints.array;
import static server.HomeEndpoints.format;

final class FeedbackEndpoints {
    static final int PAGE_SIZE = 10;

    private FeedbackEndpoints() {
    }

    static void register(BackendServer server) {
        // Captures of the data file given as "DaysAgo" were submitted that many days before the server started.
        for (JsonElement element : list(server, "captures")) {
            JsonObject capture = element.getAsJsonObject();
            if (capture.has("DaysAgo")) {
                long when = System.currentTimeMillis() - capture.get("DaysAgo").getAsLong() * 24 * 3600 * 1000;
                capture.addProperty("CaptureDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                        .format(new java.util.Date(when)));
            }
        }
        // FeedbackListReqModel -> the activity's submitted captures as rows, newest first (or by the answer to
        // OrderBy's question), narrowed by Search, FormStatus, EstablishmentIds, StatusIds, IsFlag, IsResponse, InReportId,
        // FromDate/ToDate, EstablishmentUserIds, IsResend, IsRecursion, IsTransfer and FormQuestions, one page of InPage.
        server.route("POST", "/api/Feedback/AdvanceSearchFormData_V6", request -> {
            JsonObject body = request.body;
            JsonObject activity = activity(server, string(body, "ActivityId"));
            List<JsonObject> rows = new ArrayList<>();
            synchronized (server.data) {
                for (JsonElement element : list(server, "captures")) {
                    JsonObject capture = element.getAsJsonObject();
                    if (!string(capture, "ActivityId").equals(string(body, "ActivityId"))
                            || capture.get("IsDraft").getAsBoolean() || flag(capture, "IsDeleted")) {
                        continue;
                    }
                    JsonObject row = row(server, capture);
                    if (matches(row, body)) {
                        rows.add(row);
                    }
                }
            }
            String orderBy = string(body, "OrderBy");
            if (orderBy.matches("\\d+") && !orderBy.equals("0")) {
                rows.sort(Comparator.comparing(row -> answers(row).has(orderBy) ? answers(row).get(orderBy).toString() : ""));
            } else {
                rows.sort(Comparator.comparing((JsonObject row) -> string(row, "CaptureDate")).reversed());
            }
            JsonArray page = new JsonArray();
            int from = (Math.max(body.get("InPage").getAsInt(), 1) - 1) * PAGE_SIZE;
            for (int i = from; i < Math.min(from + PAGE_SIZE, rows.size()); i++) {
                JsonObject row = rows.get(i).deepCopy();
                row.remove("Answers");
                row.addProperty("RowNum", i + 1);
                page.add(row);
            }
            return BackendServer.mainModel("Success", "", Map.of(
                    "AdvanceRows", page,
                    "TotalRecords", new JsonPrimitive(rows.size()),
                    "TotalPages", new JsonPrimitive((rows.size() + PAGE_SIZE - 1) / PAGE_SIZE),
                    "LastFormDays", new JsonPrimitive(activity == null || !activity.has("LastDays") ? 30 : activity.get("LastDays").getAsInt())));
        });

        // The questions of the activity's form the list can be sorted by.
        server.route("GET", "/api/Feedback/GetSortByQuestions_V1", request -> {
            JsonObject activity = activity(server, request.param("ActivityId"));
            JsonArray questions = new JsonArray();
            for (JsonElement question : activity == null ? new JsonArray() : array(activity, "CaptureQuestions")) {
                JsonObject q = question.getAsJsonObject();
                if (q.get("QuestionTypeId").getAsInt() != 16 && q.get("QuestionTypeId").getAsInt() != 25) {
                    JsonObject sort = new JsonObject();
                    sort.add("QuestionId", q.get("QuestionId"));
                    sort.add("QuestionName", q.get("QuestionTitle"));
                    questions.add(sort);
                }
            }
            return BackendServer.mainModel("Success", "", Map.of("SortByQuestions", questions));
        });

        // The user's sort question for the activity.
        server.route("GET", "/api/Feedback/SetSortByQuestionForSortList", request -> {
            JsonObject user = user(server, u -> string(u, "UserId").equals(request.param("AppUserId")));
            if (user == null) {
                return BackendServer.mainModel("Fail", "No user " + request.param("AppUserId") + ".", Map.of());
            }
            synchronized (server.data) {
                JsonObject sort = user.has("SortBy") ? user.getAsJsonObject("SortBy") : new JsonObject();
                JsonObject choice = new JsonObject();
                choice.addProperty("SortById", request.param("SortById"));
                choice.addProperty("SortByName", request.param("SortQuestionName"));
                sort.add(request.param("ActivityId"), choice);
                user.add("SortBy", sort);
            }
            return BackendServer.mainModel("Success", "", Map.of());
        });

        // ResolveUnresolvedRequestModel -> the capture's answer status ("ResolvedAll" is kept as "Resolved").
        server.route("POST", "/api/Feedback/ResolveUnResolveForm_v1", request -> change(server, string(request.body, "ReportId"),
                capture -> capture.addProperty("AnswerStatus", string(request.body, "AnswerStatus").replace("All", ""))));

        // ModelReqStatus -> the capture's current status (one of its establishment's statuses).
        server.route("POST", "/api/Status/SaveStatusHistory", request -> change(server, string(request.body, "ReportId"), capture -> {
            JsonObject status = status(server, capture, string(request.body, "StatusId"));
            capture.addProperty("StatusId", request.body.get("StatusId").getAsInt());
            capture.addProperty("StatusName", status == null ? "" : string(status, "StatusName"));
            capture.addProperty("StatusImage", status == null ? "" : string(status, "StatusImage"));
            capture.addProperty("StatusTime", string(request.body, "StatusDateTime"));
            JsonArray history = capture.has("StatusHistory") ? capture.getAsJsonArray("StatusHistory") : new JsonArray();
            history.add(request.body);
            capture.add("StatusHistory", history);
        }));

        // ModelReqResolveStatus -> the answer statuses the app changed offline, one per capture.
        server.route("POST", "/api/Status/UpdateFormStatus", request -> {
            for (JsonElement entry : request.body.getAsJsonArray("objUpdateFormStatus")) {
                JsonObject e = entry.getAsJsonObject();
                change(server, string(e, "ReportId"), capture -> capture.addProperty("AnswerStatus", string(e, "Status").replace("All", "")));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("Status", "Success");
            answer.addProperty("ReportCount", request.body.getAsJsonArray("objUpdateFormStatus").size());
            return answer;
        });

        // ModelRequestFlagSelect -> each named capture flagged or not, as IsFlag asks.
        server.route("POST", "/api/Notification/NotificationFlagUpdate_v1", request -> {
            for (JsonElement entry : request.body.getAsJsonArray("Type")) {
                change(server, string(entry.getAsJsonObject(), "Id"), capture -> capture.addProperty("IsFlag", request.body.get("IsFlag").getAsBoolean()));
            }
            return BackendServer.mainModel("Success", "", Map.of());
        });

        server.route("GET", "/api/Feedback/DeleteFeedbackForm", request -> change(server, request.param("ReportId"),
                capture -> capture.addProperty("IsDeleted", true)));
        server.route("GET", "/api/Feedback/RemoveRecursion", request -> change(server, request.param("ReportId"),
                capture -> capture.addProperty("IsRecursion", false)));
        server.route("GET", "/api/Feedback/CaptureResend", request -> change(server, request.param("ReportId"),
                capture -> capture.addProperty("ResendCount", capture.has("ResendCount") ? capture.get("ResendCount").getAsInt() + 1 : 1)));
        // ModelReqRemoveFromStatistics -> the capture left out of (or back in) the statistics.
        server.route("POST", "/api/Feedback/RemoveFromStatistic", request -> change(server, string(request.body, "ReportId"),
                capture -> capture.addProperty("IsDisable", request.body.get("IsDisable").getAsBoolean())));

        // The activities' counts of submitted captures: unresolved (In), all (Out) and those waiting for a response.
        server.route("GET", "/api/Activity/GetINOutRespondCountActivityScreen", request -> {
            int in = 0;
            int out = 0;
            int response = 0;
            for (JsonElement element : list(server, "captures")) {
                JsonObject capture = element.getAsJsonObject();
                if (string(capture, "ActivityId").equals(request.param("ActivityId")) && !capture.get("IsDraft").getAsBoolean()
                        && !flag(capture, "IsDeleted")) {
                    out++;
                    if (!"Resolved".equals(string(capture, "AnswerStatus"))) {
                        in++;
                    }
                    if (flag(capture, "IsResponse")) {
                        response++;
                    }
                }
            }
            JsonObject count = new JsonObject();
            count.addProperty("ActivityId", Integer.parseInt(request.param("ActivityId")));
            count.addProperty("InCount", in);
            count.addProperty("OutCount", out);
            count.addProperty("ResponseCount", response);
            JsonArray counts = new JsonArray();
            counts.add(count);
            JsonObject answer = new JsonObject();
            answer.addProperty("Status", "Success");
            answer.add("InOutRespondCountList", counts);
            JsonArray array = new JsonArray();
            array.add(answer);
            return array;
        });

        // The messages shown for a capture's mobile link (its release and expiry notes, kept with the capture).
        server.route("GET", "/api/Notification/GetDynamicMessages", request -> {
            JsonObject capture = find(list(server, "captures"), "ReportId", request.param("ReportId"));
            JsonObject message = new JsonObject();
            message.addProperty("ReleaseDateValidationMessage", capture == null ? "" : string(capture, "ReleaseDateValidationMessage"));
            message.addProperty("MobiExpiredValidationMessage", capture == null ? "" : string(capture, "MobiExpiredValidationMessage"));
            JsonArray result = new JsonArray();
            result.add(message);
            JsonObject answer = new JsonObject();
            answer.add("Result", result);
            return answer;
        });
    }

    /** Applies [change] to the capture ReportId and answers Success with its current status, or Fail when it is unknown. */
    private static Object change(BackendServer server, String reportId, java.util.function.Consumer<JsonObject> change) {
        JsonArray current = new JsonArray();
        synchronized (server.data) {
            JsonObject capture = find(list(server, "captures"), "ReportId", reportId);
            if (capture == null) {
                return BackendServer.mainModel("Fail", "No capture " + reportId + ".", Map.of());
            }
            change.accept(capture);
            capture.addProperty("UpdatedOn", format("yyyy-MM-dd HH:mm:ss"));
            if (capture.has("StatusId")) {
                JsonObject status = new JsonObject();
                for (String name : new String[]{"StatusId", "StatusName", "StatusImage", "StatusTime"}) {
                    if (capture.has(name)) {
                        status.add(name, capture.get(name));
                    }
                }
                current.add(status);
            }
        }
        return BackendServer.mainModel("Success", "", Map.of("GetCurrentStatusList", current));
    }

    /** A capture as the app's list row (OutDataModel), with its answers kept aside for filtering and sorting. */
    static JsonObject row(BackendServer server, JsonObject capture) {
        JsonObject row = new JsonObject();
        for (String name : new String[]{"ReportId", "ActivityId", "AppUserId", "EstablishmentId", "ContactMasterId", "CaptureDate",
                "Latitude", "Longitude", "PelreLinId", "StatusId", "StatusName", "StatusImage", "StatusTime", "UpdatedOn",
                "ReleaseDateValidationMessage", "MobiExpiredValidationMessage", "MobiLink", "IsReleased", "IsMobiExpired"}) {
            if (capture.has(name)) {
                row.add(name, capture.get(name));
            }
        }
        row.add("Id", capture.get("ReportId"));
        row.addProperty("AnswerStatus", capture.has("AnswerStatus") ? string(capture, "AnswerStatus") : "Unresolved");
        for (String name : new String[]{"IsFlag", "IsResend", "IsRecursion", "IsDisable", "IsTransferred", "IsActioned", "IsResponse"}) {
            row.addProperty(name, flag(capture, name));
        }
        row.addProperty("IsOut", true);
        row.addProperty("AllowCaptureEdit", true);
        row.addProperty("AllowViewCaptureEditHistory", true);
        row.addProperty("FormType", capture.has("FormType") ? string(capture, "FormType") : "Capture");
        JsonObject activity = activity(server, string(capture, "ActivityId"));
        JsonObject establishment = activity == null ? null
                : find(array(activity, "Establishments"), "EstablishmentId", string(capture, "EstablishmentId"));
        row.addProperty("EstablishmentName", establishment == null ? "" : string(establishment, "EstablishmentName"));
        JsonObject user = user(server, u -> string(u, "UserId").equals(string(capture, "AppUserId")));
        row.addProperty("UserName", user == null ? "" : string(user, "Name"));
        row.addProperty("CapturedBy", user == null ? "" : string(user, "Name"));
        JsonObject contact = find(list(server, "contacts"), "ContactMasterId", string(capture, "ContactMasterId"));
        row.addProperty("ContactDetails", contact == null ? "" : name(contact));
        JsonObject answers = capture.has("FormData") ? JsonParser.parseString(string(capture, "FormData")).getAsJsonObject() : new JsonObject();
        row.add("Answers", answers);
        StringBuilder text = new StringBuilder();
        for (JsonElement question : activity == null ? new JsonArray() : array(activity, "CaptureQuestions")) {
            JsonElement answer = answers.get(string(question.getAsJsonObject(), "QuestionId"));
            String value = answer == null ? "" : answer.isJsonArray() ? join(answer.getAsJsonArray()) : answer.getAsString();
            if (!value.isEmpty() && text.length() < 120) {
                text.append(text.length() == 0 ? "" : ", ").append(string(question.getAsJsonObject(), "QuestionTitle")).append(": ").append(value);
            }
        }
        row.addProperty("DisplayText", text.toString());
        return row;
    }

    private static boolean matches(JsonObject row, JsonObject body) {
        String search = string(body, "Search");
        if (!search.isEmpty() && !contains(string(row, "DisplayText") + " " + string(row, "EstablishmentName") + " "
                + string(row, "ContactDetails") + " " + string(row, "ReportId"), search)) {
            return false;
        }
        String status = string(body, "FormStatus");
        if ((status.equals("Unresolved") || status.equals("Resolved")) && !status.equals(string(row, "AnswerStatus"))) {
            return false;
        }
        if (!in(string(body, "EstablishmentIds"), string(row, "EstablishmentId"))
                || !in(string(body, "StatusIds"), string(row, "StatusId"))) {
            return false;
        }
        if (body.has("IsFlag") && body.get("IsFlag").getAsBoolean() && !flag(row, "IsFlag")
                || flag(body, "IsResponse") && !flag(row, "IsResponse")) {
            return false;
        }
        // The advanced filter's users, forms resent, recurring or transferred, and answers to its form questions.
        if (!in(string(body, "EstablishmentUserIds"), string(row, "AppUserId"))
                || flag(body, "IsResend") && !flag(row, "IsResend") || flag(body, "IsRecursion") && !flag(row, "IsRecursion")
                || flag(body, "IsTransfer") && !flag(row, "IsTransferred") || !answered(answers(row), string(body, "FormQuestions"))) {
            return false;
        }
        if (body.get("InReportId").getAsInt() > 0 && !string(row, "ReportId").equals(string(body, "InReportId"))) {
            return false;
        }
        String date = day(string(row, "CaptureDate"));
        String fromDate = day(string(body, "FromDate"));
        String toDate = day(string(body, "ToDate"));
        return (fromDate.isEmpty() || date.compareTo(fromDate) >= 0) && (toDate.isEmpty() || date.compareTo(toDate) <= 0);
    }

    /** The day of a "yyyy-MM-dd ..." date ("" for any other text, which filters nothing). */
    private static String day(String date) {
        return date.matches("\\d{4}-\\d{2}-\\d{2}.*") ? date.substring(0, 10) : "";
    }

    /** Whether [value] is one of the comma list [ids] ("0" or "" meaning any). */
    private static boolean in(String ids, String value) {
        if (ids.isEmpty() || ids.equals("0")) {
            return true;
        }
        for (String id : ids.split(",")) {
            if (id.trim().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the answers hold each of the filter's {questionId: answer} (an answer as text, the same ignoring case; a
     * list of values, each among the answer's values); "" asks for nothing.
     */
    private static boolean answered(JsonObject answers, String questions) {
        if (questions.isEmpty()) {
            return true;
        }
        for (Map.Entry<String, JsonElement> wanted : JsonParser.parseString(questions).getAsJsonObject().entrySet()) {
            JsonElement answer = answers.get(wanted.getKey());
            String given = answer == null ? "" : answer.isJsonArray() ? join(answer.getAsJsonArray()) : answer.getAsString();
            if (wanted.getValue().isJsonArray()) {
                List<String> values = new ArrayList<>();
                for (String value : given.split(",")) {
                    values.add(value.trim().toLowerCase());
                }
                for (JsonElement value : wanted.getValue().getAsJsonArray()) {
                    if (!value.getAsString().isEmpty() && !values.contains(value.getAsString().trim().toLowerCase())) {
                        return false;
                    }
                }
            } else if (wanted.getValue().isJsonPrimitive() && !given.equalsIgnoreCase(wanted.getValue().getAsString())) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject answers(JsonObject row) {
        return row.getAsJsonObject("Answers");
    }

    private static String join(JsonArray values) {
        StringBuilder text = new StringBuilder();
        for (JsonElement value : values) {
            if (!value.getAsString().isEmpty()) {
                text.append(text.length() == 0 ? "" : ", ").append(value.getAsString());
            }
        }
        return text.toString();
    }

    static boolean flag(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() && object.get(name).getAsBoolean();
    }

    /** The status [statusId] of the capture's establishment, or null. */
    static JsonObject status(BackendServer server, JsonObject capture, String statusId) {
        JsonObject activity = activity(server, string(capture, "ActivityId"));
        for (JsonElement status : activity == null ? new JsonArray() : array(activity, "StatusIcons")) {
            if (string(status.getAsJsonObject(), "StatusId").equals(statusId)) {
                return status.getAsJsonObject();
            }
        }
        return null;
    }
}
