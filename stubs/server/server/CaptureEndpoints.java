/*
 * The backend replacement's capture-screen endpoints (part of the stand-in described in BackendServer): the
 * establishment search, the group's contacts and contact groups, and the check that a contact's details are
 * complete enough for a capture.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.Endpoints.list;
import static server.Endpoints.string;
import static server.HomeEndpoints.activity;
import static server.HomeEndpoints.array;

final class CaptureEndpoints {
    /** Rows per page of the establishment search and the contact list. */
    static final int PAGE_SIZE = 20;

    private CaptureEndpoints() {
    }

    static void register(BackendServer server) {
        // EstablishmentByActivitySearchRequestModel -> the activity's establishments whose name holds Search.
        server.route("POST", "/api/Activity/GetEstablishmentByActivitySearch", request -> {
            JsonObject activity = activity(server, string(request.body, "ActivityId"));
            if (activity == null) {
                return BackendServer.mainModel("Fail", "No activity " + string(request.body, "ActivityId") + ".", Map.of());
            }
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement establishment : array(activity, "Establishments")) {
                if (contains(string(establishment.getAsJsonObject(), "EstablishmentName"), string(request.body, "Search"))) {
                    found.add(establishment);
                }
            }
            return BackendServer.mainModel("Success", "", Map.of(
                    "ActivityEstablishment", page(found, request.body.get("Page").getAsInt()),
                    "TotalPages", new JsonPrimitive(pages(found.size()))));
        });

        // The contacts (and, WithGroup, the contact groups) of the user's group whose name holds SearchText, one
        // page at a time: Contact lists them for the screen, ContactList carries each one's details for the
        // app's offline store.
        server.route("GET", "/api/Contact/SearchContactList_V1", request -> {
            List<JsonElement> found = new ArrayList<>();
            String search = request.param("SearchText") == null ? "" : request.param("SearchText");
            for (JsonElement contact : list(server, "contacts")) {
                JsonObject c = contact.getAsJsonObject();
                if (string(c, "GroupId").equals(request.param("GroupId")) && contains(name(c), search)) {
                    found.add(contactModel(server, c, false));
                }
            }
            if (Boolean.parseBoolean(request.param("WithGroup"))) {
                for (JsonElement group : list(server, "contactGroups")) {
                    JsonObject g = group.getAsJsonObject();
                    if (string(g, "GroupId").equals(request.param("GroupId")) && contains(string(g, "Name"), search)) {
                        found.add(contactModel(server, g, true));
                    }
                }
            }
            JsonArray page = page(found, Integer.parseInt(request.param("InPage")));
            JsonArray display = new JsonArray();
            for (JsonElement contact : page) {
                JsonObject row = contact.getAsJsonObject().deepCopy();
                row.remove("ContactInfo");
                row.remove("ContactGroupInfo");
                display.add(row);
            }
            return BackendServer.mainModel("Success", "", Map.of(
                    "Contact", display,
                    "ContactList", page,
                    "TotalPages", new JsonPrimitive(pages(found.size()))));
        });

        // A capture needs the contact's (or each group member's) answers to the contact form's required questions.
        server.route("GET", "/api/Contact/IsContactInformationProper", request -> {
            String id = request.param("ContactMasterId");
            boolean isGroup = Boolean.parseBoolean(request.param("IsContactGroup"));
            List<JsonObject> contacts = new ArrayList<>();
            if (isGroup) {
                JsonObject group = find(list(server, "contactGroups"), "ContactGroupId", id);
                for (JsonElement member : group == null ? new JsonArray() : group.getAsJsonArray("Members")) {
                    contacts.add(find(list(server, "contacts"), "ContactMasterId", member.getAsString()));
                }
            } else {
                contacts.add(find(list(server, "contacts"), "ContactMasterId", id));
            }
            for (JsonObject contact : contacts) {
                if (contact == null) {
                    return BackendServer.mainModel("Fail", "No contact " + id + ".", Map.of());
                }
                for (JsonElement question : questions(server, contact)) {
                    JsonObject q = question.getAsJsonObject();
                    if (q.has("Required") && q.get("Required").getAsBoolean() && answer(contact, q).isEmpty()) {
                        return BackendServer.mainModel("Fail", "Please complete " + name(contact) + "'s "
                                + string(q, "QuestionTitle") + " before capturing.", Map.of());
                    }
                }
            }
            return BackendServer.mainModel("Success", "", Map.of());
        });
    }

    /** A contact or contact group as the app's ContactModel, with its details as answered questions. */
    static JsonObject contactModel(BackendServer server, JsonObject record, boolean isGroup) {
        JsonObject model = new JsonObject();
        String id = string(record, isGroup ? "ContactGroupId" : "ContactMasterId");
        model.addProperty("Id", Integer.parseInt(id));
        model.addProperty("ID", Integer.parseInt(id));
        model.addProperty("ContactMasterId", Integer.parseInt(id));
        model.addProperty("Name", isGroup ? string(record, "Name") : name(record));
        model.addProperty("IsGroup", isGroup);
        model.addProperty("LastUsedOn", string(record, "LastUsedOn"));
        JsonArray info = new JsonArray();
        if (isGroup) {
            JsonObject title = new JsonObject();
            title.addProperty("QuestionId", 0);
            title.addProperty("QuestionTitle", "Group");
            title.addProperty("Detail", string(record, "Name"));
            title.addProperty("IsDisplayInList", true);
            title.addProperty("IsGroup", 1);
            info.add(title);
            JsonArray members = new JsonArray();
            for (JsonElement member : record.getAsJsonArray("Members")) {
                JsonObject contact = find(list(server, "contacts"), "ContactMasterId", member.getAsString());
                if (contact != null) {
                    members.add(contactModel(server, contact, false));
                }
            }
            model.add("GroupContactDetails", members);
            model.addProperty("Detail", members.size() + " contacts");
            model.add("ContactGroupInfo", info);
        } else {
            StringBuilder detail = new StringBuilder();
            for (JsonElement question : questions(server, record)) {
                JsonObject q = question.getAsJsonObject().deepCopy();
                q.addProperty("Detail", answer(record, q));
                if (!info.isEmpty() && !answer(record, q).isEmpty()) {
                    detail.append(detail.length() == 0 ? "" : ", ").append(answer(record, q));
                }
                info.add(q);
            }
            model.addProperty("Detail", detail.toString());
            model.add("ContactInfo", info);
        }
        return model;
    }

    /** The questions of the contact's contact form. */
    static JsonArray questions(BackendServer server, JsonObject contact) {
        JsonObject form = find(list(server, "contactForms"), "ContactFormId", string(contact, "ContactFormId"));
        return form == null ? new JsonArray() : form.getAsJsonArray("Questions");
    }

    /** The contact's answer to a contact-form question ("" when it has none). */
    static String answer(JsonObject contact, JsonObject question) {
        JsonObject answers = contact.getAsJsonObject("Answers");
        return answers == null ? "" : string(answers, string(question, "QuestionId"));
    }

    /** The contact's name: its answer to the contact form's first question, or its e-mail address. */
    static String name(JsonObject contact) {
        JsonObject answers = contact.getAsJsonObject("Answers");
        if (answers != null && !answers.entrySet().isEmpty()) {
            return answers.entrySet().iterator().next().getValue().getAsString();
        }
        return string(contact, "Email");
    }

    static JsonObject find(JsonArray rows, String member, String value) {
        for (JsonElement row : rows) {
            if (string(row.getAsJsonObject(), member).equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean contains(String text, String part) {
        return part == null || text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    /** Page [page] (1-based; 0 counts as the first) of [rows]. */
    static JsonArray page(List<JsonElement> rows, int page) {
        JsonArray out = new JsonArray();
        int from = Math.max(page - 1, 0) * PAGE_SIZE;
        for (int i = from; i < Math.min(from + PAGE_SIZE, rows.size()); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    static int pages(int rows) {
        return (rows + PAGE_SIZE - 1) / PAGE_SIZE;
    }
}
