/*
 * The backend replacement's endpoints (part of the stand-in described in BackendServer): each answers as the
 * app's WebServiceAPI declares, from the data file.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

final class Endpoints {
    private Endpoints() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/Settings/GetSettings", request -> {
            JsonArray settings = new JsonArray();
            settings.add(server.data.getAsJsonObject("settings"));
            return BackendServer.mainModel("Success", "", Map.of("Settings", settings));
        });

        // LoginRequestModel -> the user's record as UserInfo with a new session's tokens. An Azure sign-in
        // (AzureFlag) sends the Microsoft account's principal name, which Microsoft has checked, and no password;
        // its answer carries the record as UserInfoAzure, which the welcome screen reads.
        server.route("POST", "/api/Authentication/login", request -> {
            JsonObject body = request.body;
            String userName = string(body, "UserName");
            boolean azure = body.has("AzureFlag") && body.get("AzureFlag").getAsBoolean();
            JsonObject user = azure
                    ? user(server, u -> userName.equalsIgnoreCase(string(u, "UserName")) || userName.equalsIgnoreCase(string(u, "Email")))
                    : user(server, u -> userName.equalsIgnoreCase(string(u, "UserName")) && string(body, "Password").equals(string(u, "Password")));
            if (userName.isEmpty() || user == null) {
                return BackendServer.mainModel("Fail", azure
                        ? "No user is registered for " + userName + "."
                        : "Invalid user name or password.", Map.of());
            }
            JsonObject userInfo = user.deepCopy();
            userInfo.addProperty("AppUserId", string(user, "UserId"));
            userInfo.addProperty("JWTToken", UUID.randomUUID().toString());
            userInfo.addProperty("RefreshToken", UUID.randomUUID().toString());
            userInfo.addProperty("ApplicationUrl", string(server.data.getAsJsonObject("settings"), "ApplicationUrl"));
            JsonObject session = new JsonObject();
            session.add("UserId", user.get("UserId"));
            session.addProperty("IMEID", string(body, "IMEID"));
            session.addProperty("TokenId", string(body, "TokenId"));
            server.sessions.put(string(userInfo, "JWTToken"), session);
            return BackendServer.mainModel("Success", "", Map.of(
                    azure ? "UserInfoAzure" : "UserInfo", userInfo,
                    "ServerDate", new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())),
                    "UserTheme", new JsonArray()));
        });

        // A reset for the user with this e-mail address (and this user name when IsCommonUser); the mail itself
        // is out of reach here, so the request is kept in the data as "passwordResets".
        server.route("GET", "/api/AppUser/ForgotPassword", request -> {
            String email = request.param("EmailAddress");
            String userName = request.param("UserName");
            boolean byUserName = Boolean.parseBoolean(request.param("IsCommonUser"));
            JsonObject user = user(server, u -> string(u, "Email").equalsIgnoreCase(email)
                    && (!byUserName || string(u, "UserName").equalsIgnoreCase(userName)));
            if (user == null) {
                return BackendServer.mainModel("Fail", byUserName
                        ? "No user <b>" + userName + "</b> is registered with this e-mail address."
                        : "No user is registered with this e-mail address.", Map.of());
            }
            JsonObject reset = new JsonObject();
            reset.add("UserId", user.get("UserId"));
            reset.addProperty("EmailAddress", string(user, "Email"));
            synchronized (server.data) {
                list(server, "passwordResets").add(reset);
            }
            return BackendServer.mainModel("Success", "", Map.of());
        });

        // UserDataModel -> a contact for a user without one (ContactMasterId "0"); the user's record then names it.
        server.route("POST", "/api/Contact/AddDaynamicContactByAppUserId", request -> {
            JsonObject body = request.body;
            String appUserId = string(body, "AppUserId");
            JsonObject user = user(server, u -> string(u, "UserId").equals(appUserId));
            JsonObject answer = new JsonObject();
            if (user == null) {
                answer.addProperty("Status", "Fail");
                answer.addProperty("StatusCode", 404);
                answer.addProperty("Result", "No user " + appUserId + ".");
                return answer;
            }
            synchronized (server.data) {
                JsonArray contacts = list(server, "contacts");
                int id = 0;
                for (JsonElement contact : contacts) {
                    id = Math.max(id, contact.getAsJsonObject().get("ContactMasterId").getAsInt());
                }
                JsonObject contact = body.deepCopy();
                contact.addProperty("ContactMasterId", ++id);
                contacts.add(contact);
                user.addProperty("ContactMasterId", String.valueOf(id));
                answer.addProperty("Status", "Success");
                answer.addProperty("StatusCode", 200);
                answer.addProperty("Result", String.valueOf(id));
            }
            return answer;
        });

        // ModelRequestLogout -> the user's sessions on that device end.
        server.route("POST", "/api/AppUser/Logout", request -> {
            String appUserId = string(request.body, "AppUserId");
            String device = string(request.body, "ImeId");
            server.sessions.values().removeIf(session -> string(session, "UserId").equals(appUserId)
                    && (device.isEmpty() || string(session, "IMEID").equals(device)));
            return BackendServer.mainModel("Success", "", Map.of());
        });

        HomeEndpoints.register(server);
        CaptureEndpoints.register(server);
        FormEndpoints.register(server);
        FeedbackEndpoints.register(server);
        SettingsEndpoints.register(server);
        ContactEndpoints.register(server);
        DraftEndpoints.register(server);
        FilterEndpoints.register(server);
        AttachmentEndpoints.register(server);
        DetailEndpoints.register(server);
        ActionEndpoints.register(server);
        NotificationEndpoints.register(server);
    }

    /** The first user of the data file that [test] accepts, or null. */
    static JsonObject user(BackendServer server, Predicate<JsonObject> test) {
        for (JsonElement user : list(server, "users")) {
            if (test.test(user.getAsJsonObject())) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonArray list(BackendServer server, String name) {
        if (!server.data.has(name)) {
            server.data.add(name, new JsonArray());
        }
        return server.data.getAsJsonArray(name);
    }

    /** A member as text; "" when absent or null. */
    static String string(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
