/*
 * The backend replacement's notification endpoints (part of the stand-in described in BackendServer): the
 * notification list made from the events it holds (submitted captures, their status changes, the actions on
 * them and the data file's "notifications"), each user's read and deleted marks, and the users of activities.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.CaptureEndpoints.contains;
import static server.Endpoints.list;
import static server.Endpoints.string;
import static server.Endpoints.user;
import static server.FeedbackEndpoints.flag;
import static server.FeedbackEndpoints.in;
import static server.FeedbackEndpoints.row;
import static server.HomeEndpoints.activities;
import static server.HomeEndpoints.activity;
import static server.HomeEndpoints.array;

final class NotificationEndpoints {
    static final int PAGE_SIZE = 20;

    private NotificationEndpoints() {
    }

    static void register(BackendServer server) {
        // NotificationListRequestModel -> one page of the user's notifications (NotificationRows, newest first) and
        // the count of those matching (NotificationBadge).
        server.route("POST", "/api/Notification/NotificationSearch_V2", request -> {
            JsonObject body = request.body;
            JsonObject user = user(server, u -> string(u, "UserId").equals(string(body, "AppUserId")));
            if (user == null) {
                return BackendServer.mainModel("Fail", "No user " + string(body, "AppUserId") + ".", Map.of());
            }
            List<JsonObject> rows = new ArrayList<>();
            synchronized (server.data) {
                for (JsonObject row : notifications(server, user)) {
                    if (matches(row, body, string(user, "UserId"))) {
                        rows.add(row);
                    }
                }
            }
            rows.sort(Comparator.comparing((JsonObject row) -> string(row, "NotificationDate")).reversed());
            JsonArray page = new JsonArray();
            int from = (Math.max(body.get("Page").getAsInt(), 1) - 1) * PAGE_SIZE;
            for (int i = from; i < Math.min(from + PAGE_SIZE, rows.size()); i++) {
                JsonObject row = rows.get(i);
                row.remove("ForUserIds");
                row.addProperty("RowNum", i + 1);
                row.addProperty("TotalRecord", rows.size());
                page.add(row);
            }
            return BackendServer.mainModel("Success", "", Map.of("NotificationRows", page, "NotificationBadge", new JsonPrimitive(rows.size())));
        });

        // NotificationIds marked read, or unread when ActionType is "UnRead"; answers the user's unread count.
        server.route("POST", "/api/Notification/NotificationReadunread_V1", request -> {
            JsonObject user = user(server, u -> string(u, "UserId").equals(string(request.body, "AppUserId")));
            if (user == null) {
                return BackendServer.mainModel("Fail", "No user " + string(request.body, "AppUserId") + ".", Map.of());
            }
            boolean read = !string(request.body, "ActionType").equalsIgnoreCase("UnRead");
            int unread = 0;
            synchronized (server.data) {
                for (String id : string(request.body, "NotificationIds").split(",")) {
                    mark(server, user, "NotificationsRead", id.trim(), read);
                }
                for (JsonObject row : notifications(server, user)) {
                    unread += flag(row, "IsRead") ? 0 : 1;
                }
            }
            return BackendServer.mainModel("Success", "", Map.of("NotificationBadge", new JsonPrimitive(unread)));
        });

        // The notifications NotificationIds no longer listed (for every user, as the app does not say whose).
        server.route("GET", "/api/Notification/NotificationDelete_V1", request -> {
            synchronized (server.data) {
                JsonArray deleted = list(server, "deletedNotifications");
                for (String id : request.param("NotificationIds").split(",")) {
                    if (!id.trim().isEmpty() && !deleted.contains(new JsonPrimitive(id.trim()))) {
                        deleted.add(id.trim());
                    }
                }
            }
            return BackendServer.mainModel("Success", "", Map.of());
        });

        // The users of the comma-joined ActivityIds ("0": all of the user's activities), as UserModel rows.
        server.route("GET", "/api/AppUser/GetAppuserByActivityId", request -> {
            JsonObject user = user(server, u -> string(u, "UserId").equals(request.param("AppUserId")));
            if (user == null) {
                return BackendServer.mainModel("Fail", "No user " + request.param("AppUserId") + ".", Map.of());
            }
            JsonArray users = new JsonArray();
            List<String> ids = new ArrayList<>();
            for (JsonObject activity : activities(server, user)) {
                if (!in(request.param("ActivityIds"), string(activity, "ActivityId"))) {
                    continue;
                }
                for (JsonElement member : array(activity, "EstablishmentUsers")) {
                    String id = string(member.getAsJsonObject(), "UserId");
                    if (!ids.contains(id)) {
                        ids.add(id);
                        JsonObject row = new JsonObject();
                        row.addProperty("AppUserId", Integer.parseInt(id));
                        row.addProperty("Name", string(member.getAsJsonObject(), "Name"));
                        users.add(row);
                    }
                }
            }
            return BackendServer.mainModel("Success", "", Map.of("AppUserList", users));
        });
    }

    /**
     * The user's notifications (NotificationResponseModel rows) in the activities of the user's group, not deleted:
     * a submitted capture ("Out"), each of its status changes ("Out") and each action on it ("Chat"), and the data
     * file's notifications addressed to the user. ForUserIds names the users a row is "for" (the Me sort).
     */
    private static List<JsonObject> notifications(BackendServer server, JsonObject user) {
        List<String> activityIds = new ArrayList<>();
        for (JsonObject activity : activities(server, user)) {
            activityIds.add(string(activity, "ActivityId"));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : list(server, "captures")) {
            JsonObject capture = element.getAsJsonObject();
            if (flag(capture, "IsDraft") || flag(capture, "IsDeleted") || !activityIds.contains(string(capture, "ActivityId"))) {
                continue;
            }
            JsonObject form = row(server, capture);
            int reportId = capture.get("ReportId").getAsInt();
            String by = string(capture, "AppUserId");
            rows.add(notification(server, reportId * 1000, capture, "Out", "New capture by " + string(form, "CapturedBy"),
                    string(form, "DisplayText"), string(capture, "CaptureDate"), by, by));
            JsonArray history = array(capture, "StatusHistory");
            for (int i = 0; i < history.size(); i++) {
                JsonObject status = history.get(i).getAsJsonObject();
                JsonObject named = FeedbackEndpoints.status(server, capture, string(status, "StatusId"));
                rows.add(notification(server, reportId * 1000 + 1 + i, capture, "Out", "Status changed",
                        "Capture " + reportId + " is now " + (named == null ? string(status, "StatusId") : string(named, "StatusName")),
                        string(status, "StatusDateTime"), string(status, "AppUserId"), by));
            }
            int actions = 0;
            for (JsonElement entry : list(server, "actions")) {
                JsonObject action = entry.getAsJsonObject();
                if (string(action, "ReportId").equals(string(capture, "ReportId"))) {
                    String mentioned = join(array(action, "AlertUsers"));
                    JsonObject row = notification(server, reportId * 1000 + 500 + actions++, capture, "Chat", "New action",
                            string(action, "Conversation"), string(action, "CreatedOn"), string(action, "AppUserId"),
                            by + (mentioned.isEmpty() ? "" : "," + mentioned));
                    row.addProperty("ModuleId", string(action, "ModuleId").matches("\\d+") ? Integer.parseInt(string(action, "ModuleId")) : 0);
                    rows.add(row);
                }
            }
        }
        for (JsonElement element : list(server, "notifications")) {
            JsonObject given = element.getAsJsonObject();
            if (string(given, "AppUserId").equals(string(user, "UserId"))) {
                JsonObject row = new JsonObject();
                row.addProperty("NotificationId", given.get("Id").getAsInt());
                row.addProperty("NotificationHeader", "Notification");
                row.addProperty("NotificationText", string(given, "Message"));
                row.addProperty("NotificationDate", string(given, "CreatedOn"));
                row.addProperty("NotificationType", "Out");
                row.addProperty("ReportId", given.has("ReportId") ? given.get("ReportId").getAsInt() : 0);
                row.addProperty("ActivityId", given.get("ActivityId").getAsInt());
                JsonObject activity = activity(server, string(given, "ActivityId"));
                row.addProperty("ActivityType", activity == null ? "" : string(activity, "ActivityType"));
                row.addProperty("AppUserId", given.get("AppUserId").getAsInt());
                row.addProperty("IsRead", flag(given, "IsRead"));
                row.addProperty("IsFlag", flag(given, "IsFlag"));
                row.addProperty("ForUserIds", string(given, "AppUserId"));
                rows.add(row);
            }
        }
        JsonArray deleted = list(server, "deletedNotifications");
        JsonArray read = array(user, "NotificationsRead");
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonPrimitive id = new JsonPrimitive(string(row, "NotificationId"));
            if (!deleted.contains(id)) {
                if (read.contains(id)) {
                    row.addProperty("IsRead", true);
                }
                kept.add(row);
            }
        }
        return kept;
    }

    private static JsonObject notification(BackendServer server, int id, JsonObject capture, String type, String header,
            String text, String date, String byUserId, String forUserIds) {
        JsonObject row = new JsonObject();
        row.addProperty("NotificationId", id);
        row.addProperty("NotificationHeader", header);
        row.addProperty("NotificationText", text);
        row.addProperty("NotificationDate", date);
        row.addProperty("NotificationType", type);
        row.add("ReportId", capture.get("ReportId"));
        row.add("ActivityId", capture.get("ActivityId"));
        JsonObject activity = activity(server, string(capture, "ActivityId"));
        row.addProperty("ActivityType", activity == null ? "" : string(activity, "ActivityType"));
        row.addProperty("AppUserId", byUserId.isEmpty() ? 0 : Integer.parseInt(byUserId));
        row.addProperty("ModuleId", 0);
        row.addProperty("IsRead", false);
        row.addProperty("IsFlag", flag(capture, "IsFlag"));
        row.addProperty("AnswerStatus", capture.has("AnswerStatus") ? string(capture, "AnswerStatus") : "Unresolved");
        row.addProperty("ForUserIds", forUserIds);
        return row;
    }

    /** Whether the row passes the request's sort (Me: rows for the user), search, type, read, status, flag, ids and dates. */
    private static boolean matches(JsonObject row, JsonObject body, String userId) {
        if (string(body, "Sortby").equalsIgnoreCase("Me") && !in(string(row, "ForUserIds"), userId)) {
            return false;
        }
        String search = string(body, "Search");
        if (!search.isEmpty() && !contains(string(row, "NotificationHeader") + " " + string(row, "NotificationText"), search)) {
            return false;
        }
        String type = string(body, "Type");
        if (!type.isEmpty() && !type.equalsIgnoreCase("All") && !type.equalsIgnoreCase(string(row, "NotificationType"))) {
            return false;
        }
        String read = string(body, "IsRead");
        if (read.equals("1") && !flag(row, "IsRead") || read.equals("0") && flag(row, "IsRead")) {
            return false;
        }
        String status = string(body, "FormStatus");
        if ((status.equals("Resolved") || status.equals("Unresolved")) && !status.equals(string(row, "AnswerStatus"))) {
            return false;
        }
        if (flag(body, "IsFlag") && !flag(row, "IsFlag")) {
            return false;
        }
        if (!in(string(body, "ActivityIds"), string(row, "ActivityId")) || !in(string(body, "UserIds"), string(row, "AppUserId"))) {
            return false;
        }
        String date = string(row, "NotificationDate");
        return (string(body, "FromDate").isEmpty() || date.compareTo(string(body, "FromDate").replace('T', ' ')) >= 0)
                && (string(body, "ToDate").isEmpty() || date.compareTo(string(body, "ToDate").replace('T', ' ')) <= 0);
    }

    /** Marks (or unmarks) the notification [id] in the user's list [name]. */
    private static void mark(BackendServer server, JsonObject user, String name, String id, boolean on) {
        JsonArray marks = user.has(name) ? user.getAsJsonArray(name) : new JsonArray();
        marks.remove(new JsonPrimitive(id));
        if (on) {
            marks.add(id);
        }
        user.add(name, marks);
        for (JsonElement element : list(server, "notifications")) {
            if (string(element.getAsJsonObject(), "Id").equals(id)) {
                element.getAsJsonObject().addProperty("IsRead", on);
            }
        }
    }

    private static String join(JsonArray values) {
        StringBuilder text = new StringBuilder();
        for (JsonElement value : values) {
            text.append(text.length() == 0 ? "" : ",").append(value.getAsString());
        }
        return text.toString();
    }
}
