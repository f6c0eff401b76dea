/*
 * The backend replacement's action-chat endpoints (part of the stand-in described in BackendServer): a capture's
 * thread of actions with the capture as its out row, the users an action may mention, and a new action with its
 * files, kept as "actions" (the files are served back under the FilePath the thread names). Resolve, flag and
 * status changes of the capture go through FeedbackEndpoints.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

import static server.CaptureEndpoints.find;
import static server.Endpoints.list;
import static server.Endpoints.string;
import static server.Endpoints.user;
import static server.HomeEndpoints.activity;
import static server.HomeEndpoints.array;
import static server.HomeEndpoints.format;

final class ActionEndpoints {
    /** Where the actions' files are served, below the server's base URL. */
    static final String FILES = "Uploads/Actions/";

    private ActionEndpoints() {
    }

    static void register(BackendServer server) {
        // ModelRequestActionList -> the capture's actions of that direction, oldest first (read from now on by the
        // asking user), with the capture as the out row.
        server.route("POST", "/api/Forms/GetActionListByReportId_V2", request -> {
            String reportId = string(request.body, "ReportId");
            String appUserId = string(request.body, "AppUserId");
            JsonArray thread = new JsonArray();
            JsonArray out = new JsonArray();
            synchronized (server.data) {
                JsonObject capture = find(list(server, "captures"), "ReportId", reportId);
                if (capture == null) {
                    return BackendServer.mainModel("Fail", "No capture " + reportId + ".", Map.of());
                }
                for (JsonElement element : list(server, "actions")) {
                    JsonObject action = element.getAsJsonObject();
                    if (string(action, "ReportId").equals(reportId) && string(action, "IsOut").equals(string(request.body, "IsOut"))) {
                        thread.add(entry(server, action, appUserId));
                    }
                }
                JsonObject row = FeedbackEndpoints.row(server, capture);
                row.remove("Answers");
                for (String name : new String[]{"MobiLink", "IsReleased", "IsMobiExpired", "ChildId"}) {
                    if (capture.has(name)) {
                        row.add(name, capture.get(name));
                    }
                }
                out.add(row);
            }
            return BackendServer.mainModel("Success", "", Map.of("ActionList", thread, "OutData", out, "InData", new JsonArray()));
        });

        // The users of the capture's establishment the asking user may mention (ModelAlertAppUser).
        server.route("GET", "/api/Activity/GetActionUserByReportId", request -> {
            JsonObject capture = find(list(server, "captures"), "ReportId", request.param("ReportId"));
            JsonObject activity = activity(server, request.param("ActivityId"));
            if (capture == null || activity == null) {
                return BackendServer.mainModel("Fail", "No capture " + request.param("ReportId") + ".", Map.of());
            }
            JsonArray users = new JsonArray();
            for (JsonElement element : array(activity, "EstablishmentUsers")) {
                JsonObject user = element.getAsJsonObject();
                if (string(user, "EstablishmentId").equals(string(capture, "EstablishmentId"))
                        && !string(user, "UserId").equals(request.param("AppUserId"))) {
                    JsonObject alert = new JsonObject();
                    for (String name : new String[]{"UserId", "UserName", "Name", "EstablishmentId", "EstablishmentType"}) {
                        alert.add(name, user.get(name));
                    }
                    alert.addProperty("ActivityID", activity.get("ActivityId").getAsInt());
                    alert.addProperty("ReportId", capture.get("ReportId").getAsInt());
                    alert.addProperty("UserFlag", 1);
                    users.add(alert);
                }
            }
            return BackendServer.mainModel("Success", "", Map.of("AlertEstablishmentUser", users));
        });

        // The action's text parts and its files (Action_1, Action_2 ...), kept with the users it mentions.
        server.route("POST", "/api/Status/SetAction", request -> {
            Map<String, String> parts = request.parts;
            JsonObject capture = find(list(server, "captures"), "ReportId", parts.get("ReportId"));
            if (capture == null) {
                return BackendServer.mainModel("Fail", "No capture " + parts.get("ReportId") + ".", Map.of());
            }
            synchronized (server.data) {
                JsonArray actions = list(server, "actions");
                JsonObject action = new JsonObject();
                action.addProperty("Id", actions.size() + 1);
                action.addProperty("ReportId", capture.get("ReportId").getAsInt());
                action.addProperty("ActivityId", capture.get("ActivityId").getAsInt());
                action.addProperty("AppUserId", Integer.parseInt(parts.get("AppUserId")));
                action.addProperty("IsOut", Boolean.parseBoolean(parts.get("IsOut")));
                action.addProperty("ModuleId", parts.get("ModuleId"));
                action.addProperty("Conversation", parts.get("Conversation"));
                action.addProperty("ReminderDate", parts.get("ReminderDate"));
                action.add("AlertUsers", ids(parts.get("AlertUser")));
                action.add("AlertCustomers", ids(parts.get("AlertCustomer")));
                JsonArray files = new JsonArray();
                for (BackendServer.FilePart file : request.files) {
                    String name = action.get("Id").getAsInt() + "_" + file.filename;
                    server.route("GET", "/" + FILES + name, get -> file.bytes);
                    files.add(name);
                }
                action.add("Attachments", files);
                action.addProperty("SetActionDate", parts.get("SetActionDate"));
                action.addProperty("CreatedOn", format("yyyy-MM-dd HH:mm:ss"));
                JsonArray readBy = new JsonArray();
                readBy.add(action.get("AppUserId"));
                action.add("ReadBy", readBy);
                actions.add(action);
            }
            return BackendServer.mainModel("Success", "", Map.of());
        });
    }

    /** An action as a thread entry (ModelActionDetailList) for [appUserId], who has read it from now on. */
    private static JsonObject entry(BackendServer server, JsonObject action, String appUserId) {
        JsonObject entry = new JsonObject();
        entry.add("Id", action.get("Id"));
        entry.add("Conversation", action.get("Conversation"));
        entry.addProperty("ReminderSet", string(action, "ReminderDate"));
        try {
            entry.addProperty("CaptureDate", new SimpleDateFormat("dd/MMM/yyyy hh:mm a", Locale.US)
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(string(action, "CreatedOn"))));
        } catch (java.text.ParseException e) {
            entry.addProperty("CaptureDate", string(action, "CreatedOn"));
        }
        JsonObject author = user(server, u -> string(u, "UserId").equals(string(action, "AppUserId")));
        entry.addProperty("UserName", author == null ? "" : string(author, "UserName"));
        JsonArray readBy = action.getAsJsonArray("ReadBy");
        boolean read = false;
        for (JsonElement reader : readBy) {
            read |= reader.getAsString().equals(appUserId);
        }
        if (!read && !appUserId.isEmpty()) {
            readBy.add(Integer.parseInt(appUserId));
        }
        entry.addProperty("IsRead", read);
        StringBuilder names = new StringBuilder();
        for (JsonElement name : action.getAsJsonArray("Attachments")) {
            names.append(names.length() == 0 ? "" : ",").append(name.getAsString());
        }
        entry.addProperty("Attachment", names.toString());
        entry.addProperty("FilePath", names.length() == 0 ? "" : server.baseUrl() + FILES);
        return entry;
    }

    /** A comma list of ids ("101,102"; "" for none) as a JSON array of numbers. */
    private static JsonArray ids(String text) {
        JsonArray ids = new JsonArray();
        if (text != null) {
            for (String id : text.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(Integer.parseInt(id.trim()));
                }
            }
        }
        return ids;
    }
}
