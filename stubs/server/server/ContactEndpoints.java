/*
 * The backend replacement's contact endpoints (part of the stand-in described in BackendServer): the contact
 * form's questions, saving a contact or a contact group (kept in the data's "contacts" and "contactGroups"),
 * the default contacts of the user's group, activities and establishments, the whole contact list for offline
 * use, and the users of an activity's establishments.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.CaptureEndpoints.answer;
import static server.CaptureEndpoints.contactModel;
import static server.CaptureEndpoints.contains;
import static server.CaptureEndpoints.find;
import static server.CaptureEndpoints.name;
import static server.CaptureEndpoints.page;
import static server.CaptureEndpoints.pages;
import static server.Endpoints.list;
import static server.Endpoints.string;
import static server.Endpoints.user;
import static server.HomeEndpoints.activities;
import static server.HomeEndpoints.activity;
import static server.HomeEndpoints.array;
import static server.HomeEndpoints.format;

final class ContactEndpoints {
    private ContactEndpoints() {
    }

    static void register(BackendServer server) {
        // The contact form's questions; IsGroupForm adds the form's group fields (GroupQuestions). For an
        // existing contact its answers come as ContactDetails; for an existing group its answers and members
        // come under the names the app's MainModel reads them by (mListContactGroupDetails, mListExistingContact).
        server.route("GET", "/api/Contact/GetContactQuestionsByContactFormId", request -> {
            JsonObject form = find(list(server, "contactForms"), "ContactFormId", request.param("ContactFormId"));
            if (form == null) {
                return BackendServer.mainModel("Fail", "No contact form " + request.param("ContactFormId") + ".", Map.of());
            }
            boolean isGroupForm = Boolean.parseBoolean(request.param("IsGroupForm"));
            String id = request.param("ContactMasterId");
            JsonArray questions = array(form, "Questions").deepCopy();
            Map<String, JsonElement> results = new LinkedHashMap<>();
            synchronized (server.data) {
                if (isGroupForm) {
                    for (JsonElement question : array(form, "GroupQuestions")) {
                        JsonObject q = question.getAsJsonObject().deepCopy();
                        q.addProperty("IsGroupField", true);
                        questions.add(q);
                    }
                    JsonObject group = find(list(server, "contactGroups"), "ContactGroupId", id);
                    if (group != null) {
                        results.put("mListContactGroupDetails", details(array(form, "GroupQuestions"), group));
                        JsonArray members = new JsonArray();
                        for (JsonElement member : array(group, "Members")) {
                            JsonObject contact = find(list(server, "contacts"), "ContactMasterId", member.getAsString());
                            if (contact != null) {
                                members.add(contactModel(server, contact, false));
                            }
                        }
                        results.put("mListExistingContact", members);
                    }
                } else {
                    JsonObject contact = find(list(server, "contacts"), "ContactMasterId", id);
                    if (contact != null) {
                        results.put("ContactDetails", details(questions, contact));
                    }
                }
            }
            results.put("Questions", questions);
            return BackendServer.mainModel("Success", "", results);
        });

        // A contact's answers (FormData, {questionId: answer}) for a new contact (ContactMasterId 0) or an
        // existing one. A new contact whose e-mail answer another contact of the group already has is not added:
        // the answer names that contact (MasterIdList) so the app can offer to update it instead.
        server.route("POST", "/api/Contact/SetContact", request -> {
            JsonObject form = find(list(server, "contactForms"), "ContactFormId", request.parts.get("ContactFormId"));
            if (form == null) {
                return BackendServer.mainModel("Fail", "No contact form " + request.parts.get("ContactFormId") + ".", Map.of());
            }
            JsonObject answers = answers(array(form, "Questions"), request.parts.get("FormData"));
            String groupId = request.parts.get("GroupId");
            String id = request.parts.get("ContactMasterId");
            synchronized (server.data) {
                JsonArray contacts = list(server, "contacts");
                JsonObject contact = find(contacts, "ContactMasterId", id);
                if (contact == null) {
                    JsonObject same = sameEmail(server, form, answers, groupId);
                    if (same != null) {
                        return BackendServer.mainModel("Success", "", Map.of(
                                "DuplicateContactMessages", new JsonPrimitive(name(same)
                                        + " already has this e-mail address. Update " + name(same) + " instead?"),
                                "DuplicateContactIds", new JsonPrimitive(string(same, "ContactMasterId")),
                                "MasterIdList", new JsonPrimitive(string(same, "ContactMasterId"))));
                    }
                    contact = new JsonObject();
                    contact.addProperty("ContactMasterId", nextId(contacts, "ContactMasterId"));
                    contact.addProperty("GroupId", Integer.parseInt(groupId));
                    contact.addProperty("ContactFormId", Integer.parseInt(request.parts.get("ContactFormId")));
                    contacts.add(contact);
                }
                contact.add("Answers", answers);
                contact.addProperty("LastUsedOn", format("yyyy-MM-dd HH:mm:ss"));
                JsonArray saved = new JsonArray();
                saved.add(contactModel(server, contact, false));
                return BackendServer.mainModel("Success", "", Map.of(
                        "Id", contact.get("ContactMasterId"),
                        "ContactList", saved));
            }
        });

        // A contact group: its group-field answers (FormData) and their files, its members (ExistingContactId,
        // comma-separated, less those in DeletedData, with the members of the groups in ExistingGroupId) and its id
        // (ContactGroupId, 0 for a new group). A new group named like another group of the same account is not
        // added: the answer names that group so the app can update it.
        server.route("POST", "/api/Contact/SetContactGroup", request -> {
            JsonObject form = find(list(server, "contactForms"), "ContactFormId", request.parts.get("ContactFormId"));
            if (form == null) {
                return BackendServer.mainModel("Fail", "No contact form " + request.parts.get("ContactFormId") + ".", Map.of());
            }
            JsonObject answers = answers(array(form, "GroupQuestions"), request.parts.get("FormData"));
            List<String> removed = ids(request.parts.get("DeletedData"));
            JsonArray members = new JsonArray();
            for (String member : ids(request.parts.get("ExistingContactId"))) {
                if (!removed.contains(member)) {
                    members.add(Integer.parseInt(member));
                }
            }
            for (String joined : ids(request.parts.get("ExistingGroupId"))) {
                JsonObject other = find(list(server, "contactGroups"), "ContactGroupId", joined);
                for (JsonElement member : other == null ? new JsonArray() : array(other, "Members")) {
                    if (!members.contains(member)) {
                        members.add(member);
                    }
                }
            }
            if (members.isEmpty()) {
                return BackendServer.mainModel("Fail", "A group needs at least one contact.", Map.of());
            }
            String groupName = name(wrap(answers));
            String groupId = request.parts.get("GroupId");
            synchronized (server.data) {
                JsonArray groups = list(server, "contactGroups");
                JsonObject group = find(groups, "ContactGroupId", request.parts.get("ContactGroupId"));
                if (group == null) {
                    for (JsonElement other : groups) {
                        JsonObject g = other.getAsJsonObject();
                        if (string(g, "GroupId").equals(groupId) && string(g, "Name").equalsIgnoreCase(groupName)) {
                            return BackendServer.mainModel("Success", "", Map.of(
                                    "DuplicateContactMessages", new JsonPrimitive("A group named " + groupName
                                            + " already exists. Update it instead?"),
                                    "DuplicateContactIds", new JsonPrimitive(string(g, "ContactGroupId")),
                                    "MasterIdList", new JsonPrimitive(string(g, "ContactGroupId"))));
                        }
                    }
                    group = new JsonObject();
                    group.addProperty("ContactGroupId", nextId(groups, "ContactGroupId"));
                    group.addProperty("GroupId", Integer.parseInt(groupId));
                    groups.add(group);
                }
                group.addProperty("Name", groupName);
                group.add("Answers", answers);
                group.add("Members", members);
                group.addProperty("LastUsedOn", format("yyyy-MM-dd HH:mm:ss"));
                JsonArray files = new JsonArray();
                for (BackendServer.FilePart file : request.files) {
                    files.add(AttachmentEndpoints.store(server, file, "group").get("Url"));
                }
                group.add("Files", files);
                JsonArray saved = new JsonArray();
                saved.add(contactModel(server, group, true));
                return BackendServer.mainModel("Success", "", Map.of(
                        "ContactGroupId", new JsonPrimitive(string(group, "ContactGroupId")),
                        "ContactList", saved));
            }
        });

        // DefaultContactReqModel -> the default contact (DefaultContactId 0 clears it) of the user's group (kept on
        // the user's record), of activities and of establishments (kept on their records, which the activity list
        // and the establishment list send back). The answer lists the contacts now set as defaults.
        server.route("POST", "/api/Contact/SetDefaultContact", request -> {
            JsonObject user = user(server, u -> string(u, "UserId").equals(string(request.body, "AppUserId")));
            if (user == null) {
                return BackendServer.mainModel("Fail", "No user " + string(request.body, "AppUserId") + ".", Map.of());
            }
            JsonArray set = new JsonArray();
            synchronized (server.data) {
                for (JsonElement entry : array(request.body, "Group")) {
                    setDefault(server, user, entry.getAsJsonObject(), set);
                }
                for (JsonElement entry : array(request.body, "Activity")) {
                    JsonObject activity = activity(server, string(entry.getAsJsonObject(), "ActivityId"));
                    if (activity != null) {
                        setDefault(server, activity, entry.getAsJsonObject(), set);
                    }
                }
                for (JsonElement entry : array(request.body, "Establishment")) {
                    String establishmentId = string(entry.getAsJsonObject(), "EstablishmentId");
                    for (JsonObject activity : activities(server, user)) {
                        JsonObject establishment = find(array(activity, "Establishments"), "EstablishmentId", establishmentId);
                        if (establishment != null) {
                            setDefault(server, establishment, entry.getAsJsonObject(), set);
                        }
                    }
                }
            }
            return BackendServer.mainModel("Success", "", Map.of("ContactList", set));
        });

        // Every contact and contact group of the account, with their details, one page at a time, for the app's
        // offline store; TotalCount counts both, ServerDate is the date the app sends next time.
        server.route("GET", "/api/Contact/GetAllOfflineContactList", request -> {
            List<JsonElement> all = new ArrayList<>();
            synchronized (server.data) {
                for (JsonElement contact : list(server, "contacts")) {
                    if (string(contact.getAsJsonObject(), "GroupId").equals(request.param("GroupId"))) {
                        all.add(contactModel(server, contact.getAsJsonObject(), false));
                    }
                }
                for (JsonElement group : list(server, "contactGroups")) {
                    if (string(group.getAsJsonObject(), "GroupId").equals(request.param("GroupId"))) {
                        all.add(contactModel(server, group.getAsJsonObject(), true));
                    }
                }
            }
            return BackendServer.mainModel("Success", "", Map.of(
                    "ContactList", page(all, Integer.parseInt(request.param("InPage"))),
                    "TotalPages", new JsonPrimitive(pages(all.size())),
                    "TotalCount", new JsonPrimitive(all.size()),
                    "ServerDate", new JsonPrimitive(format("yyyy-MM-dd HH:mm:ss"))));
        });

        // EstablishmentUserRequestModel -> the users of the activity's establishments (EstablishmentIds, "0" or
        // empty for all of them) whose name holds Search, one row per user, one page at a time.
        server.route("POST", "/api/Activity/GetAppuserByEstablishmentSearch", request -> {
            JsonObject activity = activity(server, string(request.body, "ActivityId"));
            if (activity == null) {
                return BackendServer.mainModel("Fail", "No activity " + string(request.body, "ActivityId") + ".", Map.of());
            }
            List<String> establishments = ids(string(request.body, "EstablishmentIds"));
            List<String> seen = new ArrayList<>();
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement user : array(activity, "EstablishmentUsers")) {
                JsonObject u = user.getAsJsonObject();
                boolean inEstablishment = establishments.isEmpty() || establishments.contains("0")
                        || establishments.contains(string(u, "EstablishmentId"));
                if (inEstablishment && contains(string(u, "Name"), string(request.body, "Search"))
                        && !seen.contains(string(u, "UserId"))) {
                    seen.add(string(u, "UserId"));
                    found.add(u);
                }
            }
            return BackendServer.mainModel("Success", "", Map.of(
                    "ActivityEstablishmentUser", page(found, request.body.get("Page").getAsInt()),
                    "TotalPages", new JsonPrimitive(pages(found.size()))));
        });
    }

    /** A record's answers to [questions] as the app's QuestionModel details (QuestionId, Detail). */
    private static JsonArray details(JsonArray questions, JsonObject record) {
        JsonArray details = new JsonArray();
        for (JsonElement question : questions) {
            JsonObject detail = new JsonObject();
            detail.add("QuestionId", question.getAsJsonObject().get("QuestionId"));
            detail.addProperty("Detail", answer(record, question.getAsJsonObject()));
            details.add(detail);
        }
        return details;
    }

    /**
     * The answers of a sent FormData ({questionId: answer}) to [questions], in the questions' order; a list
     * answer is kept as its items joined by ", ", an empty one is left out.
     */
    private static JsonObject answers(JsonArray questions, String formData) {
        JsonObject sent = formData == null || formData.isBlank() ? new JsonObject() : JsonParser.parseString(formData).getAsJsonObject();
        JsonObject answers = new JsonObject();
        for (JsonElement question : questions) {
            String id = string(question.getAsJsonObject(), "QuestionId");
            JsonElement value = sent.get(id);
            String text;
            if (value == null || value.isJsonNull()) {
                text = "";
            } else if (value.isJsonArray()) {
                List<String> items = new ArrayList<>();
                value.getAsJsonArray().forEach(item -> items.add(item.getAsString()));
                text = String.join(", ", items);
            } else {
                text = value.getAsString();
            }
            if (!text.isBlank()) {
                answers.addProperty(id, text.trim());
            }
        }
        return answers;
    }

    /** Another contact of the account with the same answer to an e-mail question of the form, or null. */
    private static JsonObject sameEmail(BackendServer server, JsonObject form, JsonObject answers, String groupId) {
        for (JsonElement question : array(form, "Questions")) {
            JsonObject q = question.getAsJsonObject();
            String email = string(answers, string(q, "QuestionId"));
            if (!q.has("IsEmail") || !q.get("IsEmail").getAsBoolean() || email.isEmpty()) {
                continue;
            }
            for (JsonElement contact : list(server, "contacts")) {
                JsonObject c = contact.getAsJsonObject();
                if (string(c, "GroupId").equals(groupId) && answer(c, q).equalsIgnoreCase(email)) {
                    return c;
                }
            }
        }
        return null;
    }

    /** Sets the default contact of an entry of SetDefaultContact on [record]; a set one joins [set]. */
    private static void setDefault(BackendServer server, JsonObject record, JsonObject entry, JsonArray set) {
        String id = string(entry, "DefaultContactId");
        boolean isGroup = entry.has("IsGroup") && entry.get("IsGroup").getAsBoolean();
        JsonObject contact = id.equals("0") ? null
                : find(list(server, isGroup ? "contactGroups" : "contacts"), isGroup ? "ContactGroupId" : "ContactMasterId", id);
        record.addProperty("DefaultContactId", contact == null ? 0 : Integer.parseInt(id));
        record.addProperty("IsGroup", contact != null && isGroup);
        record.addProperty("DefaultContactName", contact == null ? "" : isGroup ? string(contact, "Name") : name(contact));
        if (contact != null) {
            set.add(contactModel(server, contact, isGroup));
        }
    }

    /** The ids of a comma-separated list ("" gives none). */
    private static List<String> ids(String list) {
        List<String> ids = new ArrayList<>();
        for (String id : Arrays.asList((list == null ? "" : list).split(","))) {
            if (!id.isBlank()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static int nextId(JsonArray rows, String member) {
        int id = 0;
        for (JsonElement row : rows) {
            id = Math.max(id, row.getAsJsonObject().get(member).getAsInt());
        }
        return id + 1;
    }

    /** [answers] as a record's "Answers", for name(). */
    private static JsonObject wrap(JsonObject answers) {
        JsonObject record = new JsonObject();
        record.add("Answers", answers);
        return record;
    }
}
