/*
 * The backend replacement's endpoints for the capture form's attachments and pickers (part of the stand-in
 * described in BackendServer): the file uploads (kept in the data as "uploads" with their bytes, answered with
 * the URL the capture then carries), the database-reference options of a question (paged), a contact group
 * made from the capture's selection (with the group form's questions), and the warranty look-up.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static server.CaptureEndpoints.contains;
import static server.CaptureEndpoints.find;
import static server.Endpoints.list;
import static server.Endpoints.string;

public final class AttachmentEndpoints {
    private AttachmentEndpoints() {
    }

    static void register(BackendServer server) {
        server.context("/" + STORAGE_ACCOUNT + "/", exchange -> blobs(server, exchange));

        // A capture's attachment, one file part a call (named "<questionId>_<n>" by the app): the file is kept
        // and its URL answered; the capture's AttachmentFormData then names that URL.
        server.route("POST", "/api/FileUpload/UploadFileMethod", request -> upload(server, request, false));
        // The same for an attachment of a repeatable group's question ("<questionId>_<group>_<box>_<n>").
        server.route("POST", "/api/FileUpload/UploadFileRepetitiveMethod", request -> upload(server, request, true));
        // A stored upload's bytes, at the URL the upload answered.
        server.route("GET", "/uploads", request -> {
            JsonObject upload = find(list(server, "uploads"), "StoredName", request.param("name"));
            return upload == null ? new byte[0] : Base64.getDecoder().decode(string(upload, "Content"));
        });

        // DatabaseRequestModel -> one page (Rows a page, Page 1-based) of the question's reference options whose
        // name holds Search: the data's "referenceOptions" of that question, else the question's own options.
        server.route("POST", "/api/Question/GetDataBaseReferenceOptionList", request -> {
            String questionId = string(request.body, "QuestionsId");
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement option : referenceOptions(server, questionId)) {
                if (contains(string(option.getAsJsonObject(), "OptionName"), string(request.body, "Search"))) {
                    found.add(option);
                }
            }
            int rows = Math.max(request.body.get("Rows").getAsInt(), 1);
            int from = Math.max(request.body.get("Page").getAsInt() - 1, 0) * rows;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(from + rows, found.size()); i++) {
                page.add(found.get(i));
            }
            JsonObject model = new JsonObject();
            model.addProperty("Status", "Success");
            model.addProperty("ErrorCode", 0);
            model.addProperty("ErrorText", "");
            model.add("QuestionOptions", page);
            return model;
        });

        // The warranty of a device by its serial number, from the data's "devices": Result "1" in warranty,
        // "0" out of it; a serial not there is answered "2" (the app then says the device isn't found).
        server.route("GET", "/api/AppUser/GetWarrantyInfo", request -> {
            String serial = request.param("serialNumber") == null ? "" : request.param("serialNumber").trim();
            JsonObject device = find(list(server, "devices"), "SerialNumber", serial);
            JsonObject answer = new JsonObject();
            answer.addProperty("Status", "Success");
            answer.addProperty("StatusCode", 200);
            answer.addProperty("Message", device == null ? "No device " + serial + "." : "");
            answer.addProperty("Result", device == null ? "2" : device.get("InWarranty").getAsBoolean() ? "1" : "0");
            return answer;
        });
    }

    /** The blob storage account's name in the replacement's blob endpoint. */
    static final String STORAGE_ACCOUNT = "devstoreaccount1";

    /**
     * The connection string of the replacement's blob storage (the data's "blobs", by container then blob name),
     * for the app's AppConstants.storageConnectionString setting.
     */
    public static String storageConnectionString(BackendServer server) {
        return "DefaultEndpointsProtocol=http;AccountName=" + STORAGE_ACCOUNT
                + ";AccountKey=" + Base64.getEncoder().encodeToString("replacement-key".getBytes(java.nio.charset.StandardCharsets.UTF_8))
                + ";BlobEndpoint=" + server.baseUrl() + STORAGE_ACCOUNT;
    }

    /**
     * Azure blob storage as the type-26 option download reads it (CloudBlockBlob exists() and download()):
     * HEAD and GET of /devstoreaccount1/CONTAINER/BLOB answer the data's "blobs"[CONTAINER][BLOB] text with a
     * block blob's headers; a blob not there is 404.
     */
    private static void blobs(BackendServer server, com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
        // The Authorization header is never read, so a request with any account key or with none
        // gets the blob; Azure answers a request whose Shared Key signature does not match with
        // 403.
        String[] parts = exchange.getRequestURI().getPath().split("/", 4);
        JsonObject containers = server.data.getAsJsonObject("blobs");
        JsonObject container = parts.length == 4 && containers != null ? containers.getAsJsonObject(parts[2]) : null;
        String text = container == null || !container.has(parts[3]) ? null : container.get(parts[3]).getAsString();
        // The request body is read and dropped, and every method other than HEAD is answered as a
        // GET, so a PUT here stores nothing; in Azure, Put Blob creates or replaces the blob.
        exchange.getRequestBody().readAllBytes();
        var headers = exchange.getResponseHeaders();
        headers.set("x-ms-request-id", java.util.UUID.randomUUID().toString());
        headers.set("x-ms-version", "2017-04-17");
        if (text == null) {
            // A missing container or blob gets a bare 404 with no body and no x-ms-error-code
            // header; Azure sends an XML error body and that header naming the error, such as
            // BlobNotFound.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        // The content type is always text/csv, whereas Azure answers with the content type stored
        // with the blob.
        headers.set("Content-Type", "text/csv");
        headers.set("ETag", "\"0x8D00000000" + Integer.toHexString(text.hashCode() & 0xfffff) + "\"");
        headers.set("Last-Modified", "Mon, 14 Dec 2026 10:00:00 GMT");
        headers.set("x-ms-blob-type", "BlockBlob");
        headers.set("x-ms-lease-status", "unlocked");
        headers.set("x-ms-lease-state", "available");
        headers.set("Accept-Ranges", "bytes");
        if ("HEAD".equals(exchange.getRequestMethod())) {
            headers.set("Content-Length", String.valueOf(bytes.length));
            exchange.sendResponseHeaders(200, -1);
        } else {
            // Although Accept-Ranges is sent, any Range or x-ms-range header is ignored and the
            // whole blob always comes back with 200; Azure answers a ranged Get Blob with 206 and
            // only the asked bytes.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }

    private static Object upload(BackendServer server, BackendServer.Request request, boolean repetitive) {
        JsonObject answer = new JsonObject();
        if (request.files.isEmpty()) {
            answer.addProperty("Status", "Fail");
            answer.add("Result", new JsonArray());
            return answer;
        }
        JsonArray result = new JsonArray();
        synchronized (server.data) {
            for (BackendServer.FilePart file : request.files) {
                JsonObject stored = store(server, file, repetitive ? "repetitive" : "single");
                stored.addProperty("FeedbackFlg", request.parts.getOrDefault("FeedbackFlg", ""));
                JsonObject name = new JsonObject();
                name.addProperty("FileName", string(stored, "Url"));
                result.add(name);
            }
        }
        answer.addProperty("Status", "Success");
        answer.add("Result", result);
        return answer;
    }

    /** Keeps a sent file in the data's "uploads" (its bytes as Base64) under a name of its own, with its URL. */
    static JsonObject store(BackendServer server, BackendServer.FilePart file, String kind) {
        JsonArray uploads = list(server, "uploads");
        String storedName = (uploads.size() + 1) + "_" + file.filename;
        JsonObject upload = new JsonObject();
        upload.addProperty("PartName", file.name);
        upload.addProperty("FileName", file.filename);
        upload.addProperty("StoredName", storedName);
        upload.addProperty("Kind", kind);
        upload.addProperty("Size", file.bytes.length);
        upload.addProperty("Url", server.baseUrl() + "uploads?name=" + storedName);
        upload.addProperty("Content", Base64.getEncoder().encodeToString(file.bytes));
        uploads.add(upload);
        return upload;
    }

    /** The question's reference options: the data's "referenceOptions" for it, else its own options. */
    private static JsonArray referenceOptions(BackendServer server, String questionId) {
        JsonObject reference = server.data.getAsJsonObject("referenceOptions");
        if (reference != null && reference.has(questionId)) {
            return reference.getAsJsonArray(questionId);
        }
        for (JsonElement activity : list(server, "activities")) {
            JsonArray questions = activity.getAsJsonObject().getAsJsonArray("CaptureQuestions");
            JsonObject question = questions == null ? null : find(questions, "QuestionId", questionId);
            if (question != null && question.has("QuestionOptions")) {
                return question.getAsJsonArray("QuestionOptions");
            }
        }
        return new JsonArray();
    }

    private static int number(String text) {
        try {
            return text == null ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
