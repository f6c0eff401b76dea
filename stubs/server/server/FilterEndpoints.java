/*
 * The backend replacement's endpoints for the feedback list's advanced filter (part of the stand-in described in
 * BackendServer): the questions of an activity's in-form (the response form its feedback is given on), which the
 * filter's question picker offers for in-forms.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import static server.Endpoints.string;
import static server.HomeEndpoints.activity;
import static server.HomeEndpoints.array;

final class FilterEndpoints {
    private FilterEndpoints() {
    }

    static void register(BackendServer server) {
        // MobiFormRequestModel -> the activity's in-form questions ("MobiQuestions" of the data file, none when it
        // has no in-form) with its chart types; the offline contacts this call can also carry are not kept here.
        server.route("POST", "/api/Mobi/GetMobiFormQuestions_V1", request -> {
            JsonObject activity = activity(server, string(request.body, "ActivityId"));
            if (activity == null) {
                return BackendServer.mainModel("Fail", "No activity " + string(request.body, "ActivityId") + ".", Map.of());
            }
            return BackendServer.mainModel("Success", "", Map.of(
                    "MobiQuestions", array(activity, "MobiQuestions"),
                    "OfflineContactList", new JsonArray(),
                    "CaptureChartType", new JsonPrimitive(string(activity, "CaptureChartType")),
                    "FeedbackChartType", new JsonPrimitive(string(activity, "FeedbackChartType"))));
        });
    }
}
