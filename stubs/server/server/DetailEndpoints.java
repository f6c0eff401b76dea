/*
 * The backend replacement's feedback-detail endpoints (part of the stand-in described in BackendServer): a
 * capture's detail with its answers, its PDF, its transfer to another user, and its histories, answered from
 * what the replacement keeps with each capture: the reads (ReadLog, on each detail asked for; ReadBy, once the
 * app marks it read), the edits (EditLog, recorded by FormEndpoints' SubmitEditCapture), the status changes
 * (StatusHistory, kept by FeedbackEndpoints' SaveStatusHistory) and the e-mails (EmailLog; nothing here sends
 * e-mail, so only what the data file holds).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.CaptureEndpoints.contains;
import static server.CaptureEndpoints.find;
import static server.CaptureEndpoints.name;
import static server.Endpoints.list;
import static server.Endpoints.string;
import static server.Endpoints.user;
import static server.FeedbackEndpoints.row;
import static server.FeedbackEndpoints.status;
import static server.HomeEndpoints.activity;
import static server.HomeEndpoints.array;
import static server.HomeEndpoints.format;

final class DetailEndpoints {
    private static final String DATE = "yyyy-MM-dd HH:mm:ss";

    private DetailEndpoints() {
    }

    static void register(BackendServer server) {
        // The capture as the detail's out-form with its answers, the captures copied from it as its in-forms, its
        // contact, and whether the user has yet to read it (IsOutStanding); the user's read is logged.
        server.route("GET", "/api/Forms/GetReportDetails_V2", request -> {
            synchronized (server.data) {
                JsonObject capture = capture(server, request.param("ReportId"));
                if (capture == null) {
                    return BackendServer.mainModel("Fail", "No capture " + request.param("ReportId") + ".", Map.of());
                }
                String userId = request.param("AppUserId");
                JsonArray outData = new JsonArray();
                JsonObject out = form(server, capture, true);
                out.addProperty("IsOutStanding", !ids(capture, "ReadBy").contains(userId));
                outData.add(out);
                JsonArray inData = new JsonArray();
                for (JsonElement element : list(server, "captures")) {
                    JsonObject copy = element.getAsJsonObject();
                    if (string(copy, "CopyReferenceId").equals(string(capture, "ReportId")) && !copy.get("IsDraft").getAsBoolean()
                            && !FeedbackEndpoints.flag(copy, "IsDeleted")) {
                        JsonObject in = form(server, copy, false);
                        in.addProperty("IsOutStanding", !ids(copy, "ReadBy").contains(userId));
                        inData.add(in);
                    }
                }
                JsonObject read = new JsonObject();
                read.addProperty("AppUserId", Integer.parseInt(userId));
                read.addProperty("ReadOn", format(DATE));
                log(capture, "ReadLog").add(read);

                JsonArray people = new JsonArray();
                JsonObject contact = find(list(server, "contacts"), "ContactMasterId", string(capture, "ContactMasterId"));
                JsonArray contactInfo = new JsonArray();
                if (contact != null) {
                    JsonObject person = new JsonObject();
                    person.add("Id", contact.get("ContactMasterId"));
                    person.addProperty("Name", name(contact));
                    person.addProperty("Email", string(contact, "Email"));
                    person.addProperty("Mobile", string(contact, "Mobile"));
                    person.addProperty("ImageUrl", "");
                    people.add(person);
                    contactInfo = CaptureEndpoints.contactModel(server, contact, false).getAsJsonArray("ContactInfo");
                }
                return BackendServer.mainModel("Success", "", Map.of(
                        "OutData", outData,
                        "InData", inData,
                        "ActionPageUser", people,
                        "LstContactGroupInfo", contactInfo,
                        "User", new JsonPrimitive(""),
                        "Message", new JsonPrimitive("No Action."),
                        "Date", new JsonPrimitive("")));
            }
        });

        // The user has read the capture: it is no longer outstanding for them.
        server.route("GET", "/api/Feedback/ReadFormData", request -> {
            synchronized (server.data) {
                JsonObject capture = capture(server, request.param("ReportId"));
                if (capture == null) {
                    return BackendServer.mainModel("Fail", "No capture " + request.param("ReportId") + ".", Map.of());
                }
                if (!ids(capture, "ReadBy").contains(request.param("AppUserId"))) {
                    log(capture, "ReadBy").add(Integer.parseInt(request.param("AppUserId")));
                }
            }
            return BackendServer.mainModel("Success", "", Map.of());
        });

        // A PDF of the capture's answers, served at the address the answer gives (ResponseModelPDF.Result).
        server.route("GET", "/api/FileUpload/FormExportToPdf", request -> {
            byte[] pdf;
            synchronized (server.data) {
                JsonObject capture = capture(server, request.param("ReportId"));
                if (capture == null) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("Status", "Fail");
                    answer.addProperty("StatusCode", 404);
                    answer.addProperty("Result", "");
                    return answer;
                }
                List<String> lines = new ArrayList<>();
                JsonObject row = row(server, capture);
                lines.add(string(activity(server, string(capture, "ActivityId")), "ActivityName") + " - Report #" + string(capture, "ReportId"));
                lines.add(string(row, "EstablishmentName") + ", " + string(row, "CaptureDate") + ", " + string(row, "UserName"));
                lines.add("");
                for (JsonElement question : answers(server, capture)) {
                    lines.add(string(question.getAsJsonObject(), "QuestionTitle") + ": " + string(question.getAsJsonObject(), "Detail"));
                }
                pdf = pdf(lines);
            }
            String path = "/files/Report_" + request.param("ReportId") + ".pdf";
            server.route("GET", path, file -> pdf);
            JsonObject answer = new JsonObject();
            answer.addProperty("Status", "Success");
            answer.addProperty("StatusCode", 200);
            answer.addProperty("Result", server.baseUrl() + path.substring(1));
            return answer;
        });

        // The capture's status changes, oldest first, with the user who made each and where.
        server.route("GET", "/api/Status/GetStatusHistoryById", request -> {
            JsonArray rows = new JsonArray();
            synchronized (server.data) {
                JsonObject capture = capture(server, request.param("ReportId"));
                if (capture == null) {
                    return BackendServer.mainModel("Fail", "No capture " + request.param("ReportId") + ".", Map.of());
                }
                int id = 0;
                for (JsonElement element : array(capture, "StatusHistory")) {
                    JsonObject change = element.getAsJsonObject();
                    JsonObject status = status(server, capture, string(change, "StatusId"));
                    JsonObject user = user(server, u -> string(u, "UserId").equals(string(change, "AppUserId")));
                    JsonObject entry = new JsonObject();
                    entry.addProperty("Id", ++id);
                    entry.add("ReferenceNo", capture.get("ReportId"));
                    entry.addProperty("EstablishmentStatusId", change.get("StatusId").getAsInt());
                    entry.addProperty("StatusName", status == null ? "" : string(status, "StatusName"));
                    entry.addProperty("StatusImage", status == null ? "" : string(status, "StatusImage"));
                    entry.addProperty("StatusDateTime", string(change, "StatusDateTime"));
                    entry.addProperty("UserId", user == null ? 0 : user.get("UserId").getAsInt());
                    entry.addProperty("Name", user == null ? "" : string(user, "Name"));
                    entry.addProperty("Mobile", user == null ? "" : string(user, "Mobile"));
                    entry.addProperty("Latitude", string(change, "Latitude"));
                    entry.addProperty("Longitude", string(change, "Longitude"));
                    entry.addProperty("IsOut", true);
                    rows.add(entry);
                }
            }
            return BackendServer.mainModel("Success", "", Map.of("GetStatusHistoryList", rows));
        });

        // EditHistoryRequestModel -> the capture's answer changes, newest first, those matching SearchText, one page.
        server.route("POST", "/api/Capture/GetEditCaptureLogHistoryByReportId", request -> {
            List<JsonElement> rows = new ArrayList<>();
            synchronized (server.data) {
                JsonObject capture = capture(server, string(request.body, "ReportId"));
                for (JsonElement element : capture == null ? new JsonArray() : array(capture, "EditLog")) {
                    JsonObject edit = element.getAsJsonObject();
                    if (contains(string(edit, "EditedBy") + " " + string(edit, "QuestionTitle") + " " + string(edit, "PerviousDetail")
                            + " " + string(edit, "EditedDetail"), string(request.body, "SearchText"))) {
                        rows.add(0, edit.deepCopy());
                    }
                }
            }
            return result(page(rows, request.body));
        });

        // ReadHistoryRequestModel -> per reader of the capture: their last read and how many reads, within the
        // dates and users asked for and matching SearchText, sorted by name, last read or count.
        server.route("POST", "/api/FormReadLog/GetReportAuditLogByReportId", request -> {
            Map<String, JsonObject> readers = new LinkedHashMap<>();
            synchronized (server.data) {
                for (JsonObject read : reads(server, request.body)) {
                    JsonObject user = user(server, u -> string(u, "UserId").equals(string(read, "AppUserId")));
                    String name = user == null ? "" : string(user, "Name");
                    if (!contains(name, string(request.body, "SearchText"))) {
                        continue;
                    }
                    JsonObject reader = readers.computeIfAbsent(string(read, "AppUserId"), id -> {
                        JsonObject entry = new JsonObject();
                        entry.addProperty("Id", Integer.parseInt(id));
                        entry.addProperty("Name", name);
                        entry.addProperty("TotalCount", 0);
                        return entry;
                    });
                    reader.addProperty("TotalCount", reader.get("TotalCount").getAsInt() + 1);
                    reader.addProperty("ReadOn", string(read, "ReadOn"));
                }
            }
            List<JsonObject> rows = new ArrayList<>(readers.values());
            String sort = string(request.body, "SortExpression");
            Comparator<JsonObject> order = sort.equals("AecDate") || sort.equals("ReadOn") ? Comparator.comparing(r -> string(r, "ReadOn"))
                    : sort.equals("AecCount") || sort.equals("TotalCount") ? Comparator.comparing(r -> r.get("TotalCount").getAsInt())
                    : Comparator.comparing(r -> string(r, "Name").toLowerCase(Locale.ROOT));
            rows.sort(string(request.body, "SortOrder").equals("DESC") ? order.reversed() : order);
            JsonArray result = new JsonArray();
            rows.forEach(result::add);
            return result(result);
        });

        // ReadHistoryRequestModel -> each read of the capture by the users asked for, within the dates, newest first.
        server.route("POST", "/api/FormReadLog/GetReportAuditLogHistoryByReportId", request -> {
            JsonArray result = new JsonArray();
            synchronized (server.data) {
                for (JsonObject read : reads(server, request.body)) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("ReadOn", string(read, "ReadOn"));
                    result.add(entry);
                }
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = result.size() - 1; i >= 0; i--) {
                newestFirst.add(result.get(i));
            }
            return result(newestFirst);
        });

        // The users who have read the capture, for the read history's filter.
        server.route("GET", "/api/FormReadLog/GetAppuserByReportId", request -> {
            JsonArray result = new JsonArray();
            synchronized (server.data) {
                JsonObject capture = capture(server, request.param("ReportId"));
                List<String> seen = new ArrayList<>();
                for (JsonElement element : capture == null ? new JsonArray() : array(capture, "ReadLog")) {
                    String id = string(element.getAsJsonObject(), "AppUserId");
                    JsonObject user = user(server, u -> string(u, "UserId").equals(id));
                    if (!seen.contains(id) && user != null) {
                        seen.add(id);
                        JsonObject entry = new JsonObject();
                        entry.addProperty("AppUserId", Integer.parseInt(id));
                        entry.addProperty("IsDefaultValue", 0);
                        entry.addProperty("Name", string(user, "Name"));
                        result.add(entry);
                    }
                }
            }
            return result(result);
        });

        // EmailHistoryRequestModel -> the e-mails kept with the capture, newest first, matching SearchText, one page.
        server.route("POST", "/api/FormReadLog/GetReportEmailAuditLogByReportId", request -> {
            List<JsonElement> rows = new ArrayList<>();
            synchronized (server.data) {
                JsonObject capture = capture(server, string(request.body, "ReportId"));
                for (JsonElement element : capture == null ? new JsonArray() : array(capture, "EmailLog")) {
                    JsonObject mail = element.getAsJsonObject();
                    if (contains(string(mail, "Name") + " " + string(mail, "Email") + " " + string(mail, "Event"), string(request.body, "SearchText"))) {
                        JsonObject entry = mail.deepCopy();
                        entry.add("RefID", capture.get("ReportId"));
                        entry.addProperty("dDate", string(mail, "TimeStampDate"));
                        entry.addProperty("rDate", string(mail, "ReadOn"));
                        rows.add(0, entry);
                    }
                }
            }
            JsonArray page = page(rows, request.body);
            int from = (Math.max(request.body.get("Page").getAsInt(), 1) - 1) * request.body.get("Rows").getAsInt();
            for (int i = 0; i < page.size(); i++) {
                page.get(i).getAsJsonObject().addProperty("RowNum", from + i + 1);
                page.get(i).getAsJsonObject().addProperty("IsLoading", false);
            }
            return result(page);
        });

        // The capture handed to another user of the establishment.
        server.route("GET", "/api/Feedback/TransferForm", request -> {
            synchronized (server.data) {
                JsonObject capture = capture(server, request.param("ReportId"));
                JsonObject to = user(server, u -> string(u, "UserId").equals(request.param("NewAppUserId")));
                if (capture == null || to == null) {
                    return BackendServer.mainModel("Fail", capture == null ? "No capture " + request.param("ReportId") + "."
                            : "No user " + request.param("NewAppUserId") + ".", Map.of());
                }
                JsonObject from = user(server, u -> string(u, "UserId").equals(request.param("AppUserId")));
                capture.addProperty("AppUserId", to.get("UserId").getAsInt());
                capture.addProperty("EstablishmentId", Integer.parseInt(request.param("EstablishmentId")));
                capture.addProperty("IsTransferred", true);
                capture.addProperty("TransferFrom", from == null ? "" : string(from, "Name"));
                capture.addProperty("TransferTo", string(to, "Name"));
                capture.addProperty("UpdatedOn", format(DATE));
            }
            return BackendServer.mainModel("Success", "", Map.of());
        });
    }

    /**
     * Records, for an edit of [capture] to the answers of [body] (SetFormRequestModel), each question whose answer
     * changes, with the old and the new answer.
     */
    static void recordEdit(BackendServer server, JsonObject capture, JsonObject body) {
        JsonObject before = answers(capture);
        JsonObject after = JsonParser.parseString(string(body, "FormData")).getAsJsonObject();
        JsonObject user = user(server, u -> string(u, "UserId").equals(string(body, "AppUserId")));
        JsonObject activity = activity(server, string(capture, "ActivityId"));
        for (JsonElement question : activity == null ? new JsonArray() : array(activity, "CaptureQuestions")) {
            String id = string(question.getAsJsonObject(), "QuestionId");
            String old = text(before.get(id));
            String now = text(after.get(id));
            if (!old.equals(now)) {
                JsonObject edit = new JsonObject();
                edit.addProperty("EditedBy", user == null ? "" : string(user, "Name"));
                edit.addProperty("QuestionTitle", string(question.getAsJsonObject(), "QuestionTitle"));
                edit.addProperty("PerviousDetail", old);
                edit.addProperty("EditedDetail", now);
                edit.addProperty("CreatedOn", format(DATE));
                log(capture, "EditLog").add(edit);
            }
        }
    }

    /** A submitted capture's detail row (OutDataModel) with its answered questions as FormDetailsv1. */
    private static JsonObject form(BackendServer server, JsonObject capture, boolean out) {
        JsonObject form = row(server, capture);
        form.remove("Answers");
        form.addProperty("IsOut", out);
        for (String name : new String[]{"TransferFrom", "TransferTo", "CopyReferenceId"}) {
            if (capture.has(name)) {
                form.add(name, capture.get(name));
            }
        }
        form.add("FormDetailsv1", answers(server, capture));
        return form;
    }

    /** The activity's questions the capture answered, each with its answer as Detail (QuestionModel). */
    private static JsonArray answers(BackendServer server, JsonObject capture) {
        JsonObject answers = answers(capture);
        JsonObject activity = activity(server, string(capture, "ActivityId"));
        JsonArray questions = new JsonArray();
        JsonArray asked = new JsonArray();
        if (activity != null) {
            // An in-form answered on the activity's in-form questions (SetMobiForm) shows those answers.
            asked.addAll(array(activity, "CaptureQuestions"));
            asked.addAll(array(activity, "MobiQuestions"));
        }
        for (JsonElement element : asked) {
            JsonObject question = element.getAsJsonObject();
            String detail = text(answers.get(string(question, "QuestionId")));
            if (!detail.isEmpty()) {
                JsonObject q = new JsonObject();
                for (String name : new String[]{"QuestionId", "QuestionTypeId", "QuestionTitle", "Position"}) {
                    if (question.has(name)) {
                        q.add(name, question.get(name));
                    }
                }
                q.addProperty("Detail", detail);
                q.addProperty("Answer", detail);
                questions.add(q);
            }
        }
        return questions;
    }

    private static JsonObject answers(JsonObject capture) {
        return capture.has("FormData") && !string(capture, "FormData").isEmpty()
                ? JsonParser.parseString(string(capture, "FormData")).getAsJsonObject() : new JsonObject();
    }

    /** An answer as text: a list's values joined by ", "; "" when there is none. */
    private static String text(JsonElement answer) {
        if (answer == null || answer.isJsonNull()) {
            return "";
        }
        if (!answer.isJsonArray()) {
            return answer.getAsString();
        }
        StringBuilder text = new StringBuilder();
        for (JsonElement value : answer.getAsJsonArray()) {
            if (!value.getAsString().isEmpty()) {
                text.append(text.length() == 0 ? "" : ", ").append(value.getAsString());
            }
        }
        return text.toString();
    }

    /** The reads of the capture ReportId by AppUserIds ("" for everyone) between FromDate and ToDate ("dd/MMM/yy HH:mm"). */
    private static List<JsonObject> reads(BackendServer server, JsonObject body) {
        List<JsonObject> reads = new ArrayList<>();
        JsonObject capture = capture(server, string(body, "ReportId"));
        List<String> users = new ArrayList<>();
        for (String id : string(body, "AppUserIds").split(",")) {
            if (!id.trim().isEmpty()) {
                users.add(id.trim());
            }
        }
        String fromDate = day(string(body, "FromDate"));
        String toDate = day(string(body, "ToDate"));
        for (JsonElement element : capture == null ? new JsonArray() : array(capture, "ReadLog")) {
            JsonObject read = element.getAsJsonObject();
            String date = string(read, "ReadOn").substring(0, 10);
            if ((users.isEmpty() || users.contains(string(read, "AppUserId")))
                    && (fromDate.isEmpty() || date.compareTo(fromDate) >= 0) && (toDate.isEmpty() || date.compareTo(toDate) <= 0)) {
                reads.add(read);
            }
        }
        return reads;
    }

    /** The "yyyy-MM-dd" day of a "dd/MMM/yy HH:mm" date; "" for any other text, which limits nothing. */
    private static String day(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new SimpleDateFormat("dd/MMM/yy HH:mm", Locale.US).parse(date));
        } catch (ParseException e) {
            return "";
        }
    }

    private static JsonObject capture(BackendServer server, String reportId) {
        return find(list(server, "captures"), "ReportId", reportId);
    }

    /** The capture's list [name], added when absent. */
    private static JsonArray log(JsonObject capture, String name) {
        if (!capture.has(name)) {
            capture.add(name, new JsonArray());
        }
        return capture.getAsJsonArray(name);
    }

    private static List<String> ids(JsonObject capture, String name) {
        List<String> ids = new ArrayList<>();
        for (JsonElement id : array(capture, name)) {
            ids.add(id.getAsString());
        }
        return ids;
    }

    /** Page "Page" (1-based) of "Rows" rows of [rows], as the body asks. */
    private static JsonArray page(List<JsonElement> rows, JsonObject body) {
        int size = Math.max(body.get("Rows").getAsInt(), 1);
        int from = (Math.max(body.get("Page").getAsInt(), 1) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + size, rows.size()); i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    /** The answer the history calls read (ResponseModelCapture with a Result list). */
    private static JsonObject result(JsonArray rows) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", "Success");
        answer.addProperty("StatusCode", 200);
        answer.addProperty("ErrorCode", 0);
        answer.add("Result", rows);
        return answer;
    }

    /** A one-page PDF (Helvetica, A4) with [lines] of text, written by hand: objects, cross-reference table, trailer. */
    static byte[] pdf(List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 11 Tf 14 TL 50 790 Td\n");
        for (String line : lines) {
            StringBuilder text = new StringBuilder();
            for (char c : line.toCharArray()) {
                text.append(c == '(' || c == ')' || c == '\\' ? "\\" + c : c < 32 || c > 126 ? "?" : String.valueOf(c));
            }
            content.append('(').append(text).append(") Tj T*\n");
        }
        content.append("ET\n");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "endstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
