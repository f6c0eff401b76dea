/*
 * The backend replacement's settings and tell-us endpoints (part of the stand-in described in BackendServer):
 * the password change, the user's own settings per activity (days of forms to show, notifications, status
 * time), the contact-us queries, and the tell-us questionnaire with its submitted answers.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import static server.Endpoints.list;
import static server.Endpoints.string;
import static server.Endpoints.user;
import static server.HomeEndpoints.array;

final class SettingsEndpoints {
    private SettingsEndpoints() {
    }

    static void register(BackendServer server) {
        // The current password must match; the new one then signs the user in and the password no longer
        // counts as expired.
        server.route("GET", "/api/AppUser/ChangePassword", request -> {
            JsonObject user = user(server, u -> string(u, "UserId").equals(request.param("AppUserId")));
            if (user == null) {
                return BackendServer.mainModel("Fail", "No user " + request.param("AppUserId") + ".", Map.of());
            }
            synchronized (server.data) {
                if (!string(user, "Password").equals(request.param("Password"))) {
                    return BackendServer.mainModel("Fail", "<p>The <b>current password</b> is not correct.</p>", Map.of());
                }
                user.addProperty("Password", request.param("NewPassword"));
                user.addProperty("IsPasswordExpired", false);
            }
            return BackendServer.mainModel("Success", "", Map.of());
        });

        // ModelRequestSetLastDays -> the days of forms the user sees, per activity.
        server.route("POST", "/api/Settings/SetActivityLastDays", request ->
                perActivity(server, request.body, "ActivityLastDays", "LastDays"));

        // ModelRequestStatusSettings -> how the user's lists show a status, per activity.
        server.route("POST", "/api/Settings/SetActivityStatusSettings", request ->
                perActivity(server, request.body, "ActivityStatusSettings", "StatusSettings"));

        // The activities (comma-joined ids) the user gets notifications of, and those the user does not.
        server.route("GET", "/api/Settings/SetNotificationStatus", request -> {
            JsonObject user = user(server, u -> string(u, "UserId").equals(request.param("AppUserId")));
            if (user == null) {
                return BackendServer.mainModel("Fail", "No user " + request.param("AppUserId") + ".", Map.of());
            }
            synchronized (server.data) {
                for (String on : new String[]{"ActivityOnList", "ActivityOffList"}) {
                    for (String activityId : request.param(on).split(",")) {
                        if (!activityId.isBlank()) {
                            settings(user, activityId.trim()).addProperty("IsNotificationOn", on.equals("ActivityOnList"));
                        }
                    }
                }
            }
            return BackendServer.mainModel("Success", "", Map.of());
        });

        // ContactUsRequestModel -> kept as "contactUs" (the service desk that reads it is out of reach here).
        server.route("POST", "/api/AppUser/AddContactUs", request -> {
            synchronized (server.data) {
                list(server, "contactUs").add(request.body);
            }
            return BackendServer.mainModel("Success", "", Map.of());
        });

        // The questions of a questionnaire: the tell-us questions of the activity that asks it.
        server.route("GET", "/api/Question/GetQuestionsByQuestionnaireId", request -> {
            for (JsonElement activity : list(server, "activities")) {
                if (string(activity.getAsJsonObject(), "QuestionnaireId").equals(request.param("QuestionnaireId"))) {
                    return BackendServer.mainModel("Success", "",
                            Map.of("Questions", array(activity.getAsJsonObject(), "TellUsQuestions")));
                }
            }
            return BackendServer.mainModel("Fail", "No questionnaire " + request.param("QuestionnaireId") + ".", Map.of());
        });

        // Multipart: the user, activity, questionnaire, location and answers (FormData, JSON by question id),
        // and the attached files ("<questionId>_<n>"); kept as "tellUsAnswers", and the user's activity
        // counts as answered.
        server.route("POST", "/api/Mobi/SetTellUs", request -> {
            Map<String, String> parts = request.parts;
            JsonObject user = user(server, u -> string(u, "UserId").equals(parts.get("AppUserId")));
            if (user == null) {
                return BackendServer.mainModel("Fail", "No user " + parts.get("AppUserId") + ".", Map.of());
            }
            JsonObject answers = new JsonObject();
            for (String name : new String[]{"AppUserId", "ActivityId", "QuestionnaireId", "Latitude", "Longitude"}) {
                answers.addProperty(name, parts.get(name));
            }
            answers.add("FormData", JsonParser.parseString(parts.get("FormData")));
            JsonArray files = new JsonArray();
            for (BackendServer.FilePart file : request.files) {
                JsonObject kept = new JsonObject();
                kept.addProperty("Name", file.name);
                kept.addProperty("FileName", file.filename);
                kept.addProperty("Size", file.bytes.length);
                files.add(kept);
            }
            answers.add("Files", files);
            synchronized (server.data) {
                list(server, "tellUsAnswers").add(answers);
                settings(user, parts.get("ActivityId")).addProperty("IsTellUsSubmitted", true);
            }
            return BackendServer.mainModel("Success", "", Map.of());
        });
    }

    /** The user's own values (see settings) over the activity record the activity list sends. */
    static void applyUserSettings(JsonObject user, JsonObject activity) {
        JsonObject all = user.getAsJsonObject("ActivitySettings");
        JsonObject own = all == null ? null : all.getAsJsonObject(string(activity, "ActivityId"));
        if (own != null) {
            own.entrySet().forEach(entry -> activity.add(entry.getKey(), entry.getValue()));
        }
    }

    /** A request's list of {ActivityId, [name]} kept as the user's own value of [name] per activity. */
    private static Object perActivity(BackendServer server, JsonObject body, String listName, String name) {
        JsonObject user = user(server, u -> string(u, "UserId").equals(string(body, "AppUserId")));
        if (user == null) {
            return BackendServer.mainModel("Fail", "No user " + string(body, "AppUserId") + ".", Map.of());
        }
        synchronized (server.data) {
            for (JsonElement entry : body.getAsJsonArray(listName)) {
                JsonObject setting = entry.getAsJsonObject();
                settings(user, string(setting, "ActivityId")).add(name, setting.get(name));
            }
        }
        return BackendServer.mainModel("Success", "", Map.of());
    }

    /** The user's own settings of an activity, kept in the user's record as ActivitySettings[activityId]. */
    private static JsonObject settings(JsonObject user, String activityId) {
        if (!user.has("ActivitySettings")) {
            user.add("ActivitySettings", new JsonObject());
        }
        JsonObject all = user.getAsJsonObject("ActivitySettings");
        if (!all.has(activityId)) {
            all.add(activityId, new JsonObject());
        }
        return all.getAsJsonObject(activityId);
    }
}
