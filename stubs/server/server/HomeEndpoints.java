/*
 * The backend replacement's home-screen endpoints (part of the stand-in described in BackendServer): the
 * account's activities with their modules and headers, an activity's establishments, templates and forms, and
 * the settings the home screen sends (activity order, auto-save, push token, notify flags).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.Endpoints.list;
import static server.Endpoints.string;
import static server.Endpoints.user;

final class HomeEndpoints {
    /** Members of an activity record that the server keeps for its own endpoints, not sent with the list. */
    private static final String[] SERVER_ONLY = {"GroupId", "Establishments", "EstablishmentUsers", "ActivitySlides",
            "StatusIcons", "ActionTemplate", "TemplateUpdatedOn", "CaptureQuestions", "TellUsQuestions"};

    private HomeEndpoints() {
    }

    static void register(BackendServer server) {
        // The account's activities (those of the user's group), in the user's own order, with the user's record,
        // the unread counts and the update and notify settings. ResetBadge clears the user's unread counts.
        server.route("GET", "/api/Activity/GetActivitiesUpdate_V3", request -> {
            JsonObject user = user(server, u -> string(u, "UserId").equals(request.param("AppUserId")));
            if (user == null) {
                return BackendServer.mainModel("Fail", "No user " + request.param("AppUserId") + ".", Map.of());
            }
            synchronized (server.data) {
                if (Boolean.parseBoolean(request.param("ResetBadge"))) {
                    user.add("ActivityBadges", new JsonObject());
                    for (JsonElement notification : list(server, "notifications")) {
                        if (string(notification.getAsJsonObject(), "AppUserId").equals(string(user, "UserId"))) {
                            notification.getAsJsonObject().addProperty("IsRead", true);
                        }
                    }
                }
                JsonArray activities = new JsonArray();
                for (JsonObject activity : activities(server, user)) {
                    JsonObject copy = activity.deepCopy();
                    for (String name : SERVER_ONLY) {
                        copy.remove(name);
                    }
                    copy.addProperty("Sequence", sequence(user, activity));
                    SettingsEndpoints.applyUserSettings(user, copy);
                    JsonObject badges = user.getAsJsonObject("ActivityBadges");
                    JsonElement badge = badges == null ? null : badges.get(string(activity, "ActivityId"));
                    copy.addProperty("BadgeCount", badge == null ? 0 : badge.getAsInt());
                    activities.add(copy);
                }
                JsonObject settings = server.data.getAsJsonObject("settings");
                JsonObject userInfo = user.deepCopy();
                userInfo.remove("Password");
                userInfo.addProperty("AppUserId", string(user, "UserId"));
                int unread = 0;
                for (JsonElement notification : list(server, "notifications")) {
                    JsonObject n = notification.getAsJsonObject();
                    if (string(n, "AppUserId").equals(string(user, "UserId")) && !n.get("IsRead").getAsBoolean()) {
                        unread++;
                    }
                }
                Map<String, JsonElement> results = new LinkedHashMap<>();
                results.put("UserInfo", userInfo);
                results.put("UserActivity", activities);
                results.put("ServerDate", new JsonPrimitive(format("yyyy-MM-dd HH:mm:ss")));
                results.put("NotificationBadge", new JsonPrimitive(unread));
                results.put("Badge", new JsonPrimitive(unread));
                for (String name : new String[]{"MaxFileSize", "AndroidVersion", "AndroidForceUpdate", "ApplicationUrl"}) {
                    results.put(name, settings.get(name));
                }
                results.put("NotifyMessage", new JsonPrimitive(string(user, "NotifyMessage")));
                results.put("IsPasswordExpired", new JsonPrimitive(user.has("IsPasswordExpired") && user.get("IsPasswordExpired").getAsBoolean()));
                return BackendServer.mainModel("Success", "", results);
            }
        });

        // An activity's establishments, their users, the start slides for the screen's resolution and the
        // status icons; IsTemplateUpdated when the templates changed after the app's LastUpdateDate.
        server.route("GET", "/api/Activity/GetEstablishmentByActivity_V2", request -> {
            JsonObject activity = activity(server, request.param("ActivityId"));
            if (activity == null) {
                return BackendServer.mainModel("Fail", "No activity " + request.param("ActivityId") + ".", Map.of());
            }
            JsonArray slides = new JsonArray();
            for (JsonElement slide : array(activity, "ActivitySlides")) {
                if (string(slide.getAsJsonObject(), "Resolution").equals(request.param("Resolution"))) {
                    slides.add(slide);
                }
            }
            String since = request.param("LastUpdateDate") == null ? "" : request.param("LastUpdateDate");
            boolean templateUpdated = array(activity, "ActionTemplate").size() > 0
                    && string(activity, "TemplateUpdatedOn").compareTo(since) > 0;
            return BackendServer.mainModel("Success", "", Map.of(
                    "ActivityEstablishment", array(activity, "Establishments"),
                    "ActivityEstablishmentUser", array(activity, "EstablishmentUsers"),
                    "ActivitySlides", slides,
                    "GetAllEstablishmentStatusIcon", array(activity, "StatusIcons"),
                    "IsTemplateUpdated", new JsonPrimitive(templateUpdated)));
        });

        // The activity's action templates; the ServerDate comes back as the next LastUpdateDate.
        server.route("GET", "/api/Activity/GetActionTemplateByActivity", request -> {
            JsonObject activity = activity(server, request.param("ActivityId"));
            return BackendServer.mainModel("Success", "", Map.of(
                    "ActionTemplate", activity == null ? new JsonArray() : array(activity, "ActionTemplate"),
                    "ServerDate", new JsonPrimitive(format("yyyy-MM-dd HH:mm:ss"))));
        });

        // The activity's capture form and the questions of the user's contact form.
        server.route("GET", "/api/Activity/GetCaptureContactQuestions_V1", request -> {
            JsonObject activity = activity(server, request.param("ActivityId"));
            if (activity == null) {
                return BackendServer.mainModel("Fail", "No activity " + request.param("ActivityId") + ".", Map.of());
            }
            JsonArray contactQuestions = new JsonArray();
            for (JsonElement form : list(server, "contactForms")) {
                if (string(form.getAsJsonObject(), "ContactFormId").equals(request.param("ContactFormId"))) {
                    contactQuestions = array(form.getAsJsonObject(), "Questions");
                }
            }
            return BackendServer.mainModel("Success", "", Map.of(
                    "CaptureQuestions", array(activity, "CaptureQuestions"),
                    "ContactQuestions", contactQuestions,
                    "ServerDate", new JsonPrimitive(format("dd/MMM/yyyy hh:mm:ss"))));
        });

        // CaptureContactTellUsFormRequestModel -> the questionnaire the activity asks before its first capture.
        server.route("POST", "/api/Mobi/GetTellUsFormQuestions", request -> {
            JsonObject activity = activity(server, string(request.body, "ActivityId"));
            if (activity == null) {
                return BackendServer.mainModel("Fail", "No activity " + string(request.body, "ActivityId") + ".", Map.of());
            }
            return BackendServer.mainModel("Success", "", Map.of(
                    "TellUsQuestions", array(activity, "TellUsQuestions"),
                    "CaptureChartType", new JsonPrimitive(string(activity, "CaptureChartType")),
                    "FeedbackChartType", new JsonPrimitive(string(activity, "FeedbackChartType")),
                    "ServerDate", new JsonPrimitive(format("dd/MMM/yyyy hh:mm:ss"))));
        });

        // SetActivitySequenceRequestModel -> the user's order of activities (ActivityId -> SequenceId).
        server.route("POST", "/api/Settings/SetActivitySequence", request -> {
            JsonObject user = user(server, u -> string(u, "UserId").equals(string(request.body, "AppUserId")));
            if (user == null) {
                return BackendServer.mainModel("Fail", "No user " + string(request.body, "AppUserId") + ".", Map.of());
            }
            JsonObject order = new JsonObject();
            for (JsonElement entry : request.body.getAsJsonArray("ActivitySequence")) {
                order.add(string(entry.getAsJsonObject(), "ActivityId"), entry.getAsJsonObject().get("SequenceId"));
            }
            synchronized (server.data) {
                user.add("ActivitySequence", order);
            }
            return BackendServer.mainModel("Success", "", Map.of());
        });

        server.route("GET", "/api/Settings/SetAutoSaveStatus", request -> {
            JsonObject user = user(server, u -> string(u, "UserId").equals(request.param("AppUserId")));
            if (user == null) {
                return BackendServer.mainModel("Fail", "No user " + request.param("AppUserId") + ".", Map.of());
            }
            synchronized (server.data) {
                user.addProperty("IsAutoSave", Boolean.parseBoolean(request.param("AutoSave")));
            }
            return BackendServer.mainModel("Success", "", Map.of());
        });

        // UserTokenDetailRequestModel -> the device's push token, one per user and device.
        server.route("POST", "/api/AppUser/SetUserTokenDetails", request -> {
            synchronized (server.data) {
                JsonArray tokens = list(server, "userTokens");
                for (int i = tokens.size() - 1; i >= 0; i--) {
                    JsonObject token = tokens.get(i).getAsJsonObject();
                    if (string(token, "AppUserId").equals(string(request.body, "AppUserId"))
                            && string(token, "IMEID").equals(string(request.body, "IMEID"))) {
                        tokens.remove(i);
                    }
                }
                tokens.add(request.body);
            }
            return BackendServer.mainModel("Success", "", Map.of());
        });

        // The user has read the notify message: it is not sent again.
        server.route("GET", "/api/Notification/UpdateIsNotifiedAppUser", request -> clearFlag(server,
                request.param("AppUserId"), "NotifyMessage", new JsonPrimitive("")));

        // The user has seen the "important updates" document.
        server.route("GET", "/api/Activity/UpdateNotifyFlagByAppUserId", request -> clearFlag(server,
                request.param("AppUserId"), "IsNewUpdateNotify", new JsonPrimitive(false)));
    }

    private static Object clearFlag(BackendServer server, String appUserId, String name, JsonElement value) {
        JsonObject user = user(server, u -> string(u, "UserId").equals(appUserId));
        if (user == null) {
            return BackendServer.mainModel("Fail", "No user " + appUserId + ".", Map.of());
        }
        synchronized (server.data) {
            user.add(name, value);
        }
        return BackendServer.mainModel("Success", "", Map.of());
    }

    /** The activities of the user's group, in the user's order (the data file's Sequence until the user sets one). */
    static List<JsonObject> activities(BackendServer server, JsonObject user) {
        List<JsonObject> activities = new ArrayList<>();
        for (JsonElement activity : list(server, "activities")) {
            if (string(activity.getAsJsonObject(), "GroupId").equals(string(user, "GroupId"))) {
                activities.add(activity.getAsJsonObject());
            }
        }
        activities.sort(Comparator.comparingInt(activity -> sequence(user, activity)));
        return activities;
    }

    private static int sequence(JsonObject user, JsonObject activity) {
        JsonObject order = user.getAsJsonObject("ActivitySequence");
        JsonElement own = order == null ? null : order.get(string(activity, "ActivityId"));
        return own != null ? own.getAsInt() : activity.get("Sequence").getAsInt();
    }

    static JsonObject activity(BackendServer server, String activityId) {
        for (JsonElement activity : list(server, "activities")) {
            if (string(activity.getAsJsonObject(), "ActivityId").equals(activityId)) {
                return activity.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonArray array(JsonObject object, String name) {
        return object.has(name) ? object.getAsJsonArray(name) : new JsonArray();
    }

    static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }
}
