/*
 * The backend replacement's draft and sync endpoints (part of the stand-in described in BackendServer): the
 * user's server drafts of an activity, which are the "captures" FormEndpoints keeps with IsDraft true, their
 * count, deleting one or several of them, and the captures made offline that the sync screen sends, kept as
 * captures like submitted ones.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static server.CaptureEndpoints.find;
import static server.Endpoints.list;
import static server.Endpoints.string;
import static server.HomeEndpoints.activity;
import static server.HomeEndpoints.array;

final class DraftEndpoints {
    private DraftEndpoints() {
    }

    static void register(BackendServer server) {
        // DraftModel -> the user's drafts of the activity as the draft list shows them (DraftResponseModel).
        server.route("POST", "/api/Drafts/Draft", request -> {
            JsonArray result = new JsonArray();
            synchronized (server.data) {
                for (JsonObject capture : drafts(server, string(request.body, "AppUserId"), string(request.body, "ActivityId"))) {
                    result.add(row(server, capture));
                }
            }
            return answer("", result);
        });

        // The number of the user's drafts of the activity, as a one-element list of DraftCountModel.
        server.route("GET", "/api/Drafts/DraftCount", request -> {
            JsonObject count = new JsonObject();
            synchronized (server.data) {
                count.addProperty("DraftCount", drafts(server, request.param("AppUserId"), request.param("ActivityId")).size());
            }
            JsonArray counts = new JsonArray();
            counts.add(count);
            JsonObject model = new JsonObject();
            model.add("Draftcountlist", counts);
            model.addProperty("ErrorCode", 0);
            model.addProperty("ErrorText", "");
            model.addProperty("Status", "Success");
            JsonArray answer = new JsonArray();
            answer.add(model);
            return answer;
        });

        // DraftModel -> the user's draft ReportId is deleted.
        server.route("POST", "/api/Drafts/DeleteDraftEntry", request ->
                delete(server, request.body, List.of(string(request.body, "ReportId"))));

        // MultipleDeleteDraftModel -> the user's drafts whose ids ReportIds lists ("12,15") are deleted.
        server.route("POST", "/api/Drafts/DeleteMultipleDraftEntry", request ->
                delete(server, request.body, Arrays.asList(string(request.body, "ReportIds").split(","))));

        // SetSyncFormRequestModel: a capture made offline (CaptureForm, a SetFormRequestModel as JSON text) with
        // the contacts added offline (Contact, kept with it) -> kept like a submitted capture.
        server.route("POST", "/api/Forms/SetPelreLin_V5", request -> {
            JsonObject form = JsonParser.parseString(string(request.body, "CaptureForm")).getAsJsonObject();
            String contacts = string(request.body, "Contact");
            form.add("OfflineContacts", JsonParser.parseString(contacts.isEmpty() ? "[]" : contacts));
            return FormEndpoints.save(server, form, false);
        });
    }

    /** The drafts of this user and activity, oldest first. */
    private static List<JsonObject> drafts(BackendServer server, String appUserId, String activityId) {
        List<JsonObject> drafts = new ArrayList<>();
        for (JsonElement row : list(server, "captures")) {
            JsonObject capture = row.getAsJsonObject();
            if (capture.get("IsDraft").getAsBoolean() && string(capture, "AppUserId").equals(appUserId)
                    && string(capture, "ActivityId").equals(activityId)) {
                drafts.add(capture);
            }
        }
        return drafts;
    }

    /** A draft as a row of the list (OutDataModel): its ids, contact, date and list-visible answers as display text. */
    private static JsonObject row(BackendServer server, JsonObject capture) {
        JsonObject row = new JsonObject();
        boolean group = capture.get("IsContactGroup").getAsBoolean();
        for (String name : new String[] {"ReportId", "ActivityId", "PelreLinId", "EstablishmentId", "ContactMasterId"}) {
            row.add(name, capture.get(name));
        }
        row.addProperty("IsGroup", group ? 1 : 0);
        row.addProperty("IsSubmittedForGroup", group);
        row.addProperty("ContactGroupId", group ? capture.get("ContactMasterId").getAsInt() : 0);
        row.addProperty("IsOut", true);
        JsonObject activity = activity(server, string(capture, "ActivityId"));
        JsonObject establishment = find(array(activity, "Establishments"), "EstablishmentId", string(capture, "EstablishmentId"));
        row.addProperty("EstablishmentName", string(establishment, "EstablishmentName"));
        try {
            // The list reads and sorts the date in its own display form.
            row.addProperty("CaptureDate", new SimpleDateFormat("dd/MMM/yy HH:mm", Locale.US).format(
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(string(capture, "CaptureDate"))));
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
        JsonObject answers = JsonParser.parseString(string(capture, "FormData")).getAsJsonObject();
        List<String> lines = new ArrayList<>();
        for (JsonElement element : array(activity, "CaptureQuestions")) {
            JsonObject question = element.getAsJsonObject();
            JsonElement answer = answers.get(string(question, "QuestionId"));
            if (!string(question, "IsDisplayInList").equals("true") || answer == null || answer.isJsonNull()) {
                continue;
            }
            List<String> values = new ArrayList<>();
            for (JsonElement value : answer.isJsonArray() ? answer.getAsJsonArray() : List.of(answer)) {
                values.add(value.getAsString());
            }
            String text = String.join(", ", values);
            if (!text.isEmpty()) {
                lines.add(string(question, "QuestionTitle") + ": " + text);
            }
        }
        row.addProperty("DisplayText", String.join("<br />", lines));
        return row;
    }

    /**
     * Deletes the user's drafts among reportIds; an id that names none (a draft kept only on the device sends 0)
     * is passed over.
     */
    private static JsonObject delete(BackendServer server, JsonObject body, List<String> reportIds) {
        synchronized (server.data) {
            int deleted = 0;
            for (JsonObject draft : drafts(server, string(body, "AppUserId"), string(body, "ActivityId"))) {
                if (reportIds.contains(string(draft, "ReportId"))) {
                    list(server, "captures").remove(draft);
                    deleted++;
                }
            }
            return answer(deleted + " draft(s) deleted.", new JsonArray());
        }
    }

    /** DraftResponseModel: Status, Message and the Result rows. */
    private static JsonObject answer(String message, JsonArray result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", "Success");
        answer.addProperty("StatusCode", 200);
        answer.addProperty("ErrorCode", 0);
        answer.addProperty("Message", message);
        answer.addProperty("ErrorText", "");
        answer.add("Result", result);
        return answer;
    }
}
