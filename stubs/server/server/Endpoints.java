/*
 * The backend replacement's endpoints (part of the stand-in described in BackendServer): each answers as the
 * app's WebServiceAPI declares, from the data file.
 */
package server;

import com.google.gson.JsonArray;

import java.util.Map;

final class Endpoints {
    private Endpoints() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/Settings/GetSettings", request -> {
            JsonArray settings = new JsonArray();
            settings.add(server.data.getAsJsonObject("settings"));
            return BackendServer.mainModel("Success", "", Map.of("Settings", settings));
        });
    }
}
