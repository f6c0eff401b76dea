/*
 * The backend replacement's capture-form endpoints (part of the stand-in described in BackendServer): an
 * activity's form with the chosen contact's details, and the captures the app submits, kept in the data as
 * "captures" with their answers, which the feedback list and detail read later; the answer names the capture's
 * contact, which the app stores again.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import static server.CaptureEndpoints.find;
import static server.Endpoints.list;
import static server.Endpoints.string;
import static server.HomeEndpoints.activity;
import static server.HomeEndpoints.array;
import static server.HomeEndpoints.format;

final class FormEndpoints {
    private FormEndpoints() {
    }

    static void register(BackendServer server) {
        // The activity's capture form (with the answers of ReportId when it is an edit) and the contact's or
        // group's details.
        server.route("GET", "/api/Capture/GetPelrelinQuestionsByPelrelinId_V5", request -> {
            JsonObject activity = activity(server, request.param("ActivityId"));
            JsonObject form = new JsonObject();
            JsonArray questions = activity == null ? new JsonArray() : array(activity, "CaptureQuestions").deepCopy();
            JsonObject capture = find(list(server, "captures"), "ReportId", request.param("ReportId"));
            if (capture != null) {
                JsonObject answers = JsonParser.parseString(string(capture, "FormData")).getAsJsonObject();
                for (JsonElement question : questions) {
                    JsonObject q = question.getAsJsonObject();
                    JsonElement answer = answers.get(string(q, "QuestionId"));
                    if (answer != null && !answer.isJsonNull()) {
                        // The app sends a choice question's answer as a list and reads it back as "a,b".
                        q.addProperty("Answer", answer.isJsonArray() ? join(answer.getAsJsonArray()) : answer.getAsString());
                    }
                }
            }
            form.add("Questions", questions);
            String contactId = request.param("ContactMasterId");
            if (Boolean.parseBoolean(request.param("IsContactGroup"))) {
                JsonObject group = find(list(server, "contactGroups"), "ContactGroupId", contactId);
                if (group != null) {
                    JsonObject model = CaptureEndpoints.contactModel(server, group, true);
                    form.add("ContactGroupInfo", model.get("ContactGroupInfo"));
                    form.add("GroupContactDetails", model.get("GroupContactDetails"));
                }
            } else {
                JsonObject contact = find(list(server, "contacts"), "ContactMasterId", contactId);
                if (contact != null) {
                    form.add("ContactInfo", CaptureEndpoints.contactModel(server, contact, false).get("ContactInfo"));
                }
            }
            form.addProperty("IntroductoryMessage", activity == null ? "" : string(activity, "IntroductoryMessage"));
            form.addProperty("ControlStyleName", activity == null ? "" : string(activity, "ControlStyleName"));
            form.addProperty("IsHeavyForm", false);
            form.add("OutData", new JsonArray());
            JsonArray answer = new JsonArray();
            answer.add(form);
            return answer;
        });

        // SetFormRequestModel -> a new capture (or, with SaveDraftEntry, a draft), kept with its answers.
        server.route("POST", "/api/Capture/SetPelreLin", request -> save(server, request.body, false));
        // SetFormRequestModel of an edited capture: its answers replace those of ReportId.
        server.route("POST", "/api/Capture/SubmitEditCapture", request -> save(server, request.body, true));

        // ModelRequest_GetMobiQuestions -> the in-form (the activity's "MobiQuestions") a capture is answered on.
        server.route("POST", "/api/Mobi/MobiQuestionForm_V4", request -> {
            JsonObject capture = find(list(server, "captures"), "ReportId", string(request.body, "PelreLinAnswerMasterId"));
            JsonObject activity = capture == null ? null : activity(server, string(capture, "ActivityId"));
            JsonObject form = new JsonObject();
            form.add("Questions", activity == null ? new JsonArray() : array(activity, "MobiQuestions").deepCopy());
            form.addProperty("IntroductoryMessage", "");
            form.addProperty("ControlStyleName", activity == null ? "" : string(activity, "ControlStyleName"));
            form.add("OutData", new JsonArray());
            JsonArray answer = new JsonArray();
            answer.add(form);
            return answer;
        });

        // SetMobiFormRequestModel -> the in-form's answers, kept as a capture copied from PelreLinAnsMasterId,
        // which the detail shows as that capture's in-form.
        server.route("POST", "/api/Mobi/SetMobiForm", request -> {
            synchronized (server.data) {
                JsonObject master = find(list(server, "captures"), "ReportId", string(request.body, "PelreLinAnsMasterId"));
                if (master == null) {
                    return BackendServer.mainModel("Fail", "No capture " + string(request.body, "PelreLinAnsMasterId") + ".", Map.of());
                }
                JsonObject body = request.body.deepCopy();
                body.addProperty("CopyReferenceId", master.get("ReportId").getAsInt());
                for (String name : new String[]{"ActivityId", "ContactMasterId", "IsContactGroup"}) {
                    body.add(name, master.get(name));
                }
                return save(server, body, false);
            }
        });
    }

    static Object save(BackendServer server, JsonObject body, boolean edit) {
        synchronized (server.data) {
            JsonArray captures = list(server, "captures");
            JsonObject capture = find(captures, "ReportId", string(body, "ReportId"));
            if (edit && capture == null) {
                return BackendServer.mainModel("Fail", "No capture " + string(body, "ReportId") + " to edit.", Map.of());
            }
            if (capture == null) {
                int id = 1000;
                for (JsonElement row : captures) {
                    id = Math.max(id, row.getAsJsonObject().get("ReportId").getAsInt());
                }
                capture = new JsonObject();
                capture.addProperty("ReportId", id + 1);
                capture.addProperty("CaptureDate", format("yyyy-MM-dd HH:mm:ss"));
                captures.add(capture);
            }
            if (edit) {
                DetailEndpoints.recordEdit(server, capture, body);
            }
            for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
                if (!entry.getKey().equals("ReportId")) {
                    capture.add(entry.getKey(), entry.getValue());
                }
            }
            capture.addProperty("IsDraft", body.get("SaveDraftEntry").getAsBoolean());
            return BackendServer.mainModel("Success", "", Map.of("ReportId", capture.get("ReportId"),
                    "ContactList", contacts(server, body)));
        }
    }

    private static String join(JsonArray values) {
        java.util.List<String> text = new java.util.ArrayList<>();
        for (JsonElement value : values) {
            text.add(value.getAsString());
        }
        return String.join(",", text);
    }

    /** The capture's contact or contact group as the app stores it (ContactModel), in a list. */
    private static JsonArray contacts(BackendServer server, JsonObject body) {
        boolean group = body.get("IsContactGroup").getAsBoolean();
        JsonObject record = find(list(server, group ? "contactGroups" : "contacts"),
                group ? "ContactGroupId" : "ContactMasterId", string(body, "ContactMasterId"));
        JsonArray contacts = new JsonArray();
        if (record != null) {
            contacts.add(CaptureEndpoints.contactModel(server, record, group));
        }
        return contacts;
    }
}
