/*
 * Holds the state of one storage request, such as target location, timing, retry policy,
 * connection and request options, and leaves opening, sending and parsing to implementations of
 * its abstract hooks. resolveCurrentLocation picks primary or secondary from the requested mode,
 * while applyLocationMode checks that the needed URIs exist, narrows the mode when the operation
 * is pinned to one location and copies the result into requestOptions. signRequest stamps an
 * x-ms-date header and, for SharedKeyCredentials, builds a canonical string from the connection's
 * method, headers and URL, signs it and sets the Authorization header. The canonical string is
 * read back from the connection, so every header must be set before signRequest runs.
 */
package app.storage.auth;

import androidx.activity.p_2;
import androidx.appcompat.widget.b1;
import androidx.lifecycle.q_2;

import client.RequestContext;
import client.ServiceClient;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;

import storage.Credentials;
import storage.LocationMode;
import storage.OperationContext;
import storage.RequestOptions;
import storage.RetryPolicy;
import storage.SharedKeyCredentials;
import storage.StorageException;
import storage.StorageLocation;
import storage.StorageUris;
import storage.StorageClient;

public abstract class StorageOperation<C, P, R> {
    public long bytesTransferred;
    public String continuationToken;
    /**
     * Starts null, so no digest is kept until one is assigned.
     */
    public ChecksumState checksumState = null;
    public StorageClient client;
    public StorageUris storageUris;
    public StorageException lastException;
    public StorageLocation currentLocation;
    public boolean executed;
    public boolean isCancelled;
    /**
     * Location mode the caller asked for; applyLocationMode may narrow it to PRIMARY_ONLY or
     * SECONDARY_ONLY.
     */
    public LocationMode requestLocationMode;
    /**
     * Locations this operation may run against; in applyLocationMode it overrides
     * requestLocationMode.
     */
    public ExecutionLocationMode defaultLocationMode;
    public boolean retryEnabled;
    public String requestId;
    /**
     * Boxed so that null can mean not yet recorded; both stay null after construction.
     */
    public Long startTimeMillis;
    public Long endTimeMillis;
    public RetryPolicy retryPolicy;
    public HttpURLConnection urlConnection;
    public RequestOptions requestOptions;

    /**
     * Starts with no request id, zero bytes, no retry policy and both modes primary only;
     * requestOptions is left null and has to be assigned before applyLocationMode runs.
     */
    public StorageOperation(ServiceClient client, StorageUris storageUris) {
        this.executed = false;
        this.requestId = null;
        this.bytesTransferred = 0L;
        this.isCancelled = false;
        this.startTimeMillis = null;
        this.endTimeMillis = null;
        this.continuationToken = null;
        this.retryPolicy = null;

        this.client = client;
        this.storageUris = storageUris;

        this.requestLocationMode = LocationMode.PRIMARY_ONLY;
        this.defaultLocationMode = ExecutionLocationMode.PRIMARY_ONLY;
    }

    public abstract void finalizeRequest();

    public abstract HttpURLConnection executeRequest(RequestContext context, Object parentObject, OperationContext opContext) throws Exception;

    public abstract Object parseResult(Object parentObject, RequestContext context) throws Exception;

    /**
     * Default is a no-op.
     */
    public void prepareRequest() throws IOException {
    }

    /**
     * Default returns result unchanged and ignores the connection and contexts.
     */
    public Object postProcess(HttpURLConnection urlConnection, Object parentObject, RequestContext rc, OperationContext opContext, Object result) throws Exception {
        return result;
    }

    public abstract void setRequestHeaders(HttpURLConnection urlConnection, RequestContext rc, OperationContext opContext) throws Exception;

    /**
     * Without storageUris the location is PRIMARY whatever the mode; otherwise modes naming
     * primary first choose PRIMARY and those naming secondary first choose SECONDARY. This only
     * sets a starting point and does not check that the matching URI exists.
     */
    public final void resolveCurrentLocation() {
        if (this.storageUris == null) {
            this.currentLocation = StorageLocation.PRIMARY;
        } else {
            switch (this.requestLocationMode) {
                case PRIMARY_THEN_SECONDARY:
                case PRIMARY_ONLY:
                    this.currentLocation = StorageLocation.PRIMARY;
                    break;
                case SECONDARY_THEN_PRIMARY:
                case SECONDARY_ONLY:
                    this.currentLocation = StorageLocation.SECONDARY;
                    break;
                default:
                    throw new IllegalArgumentException(String.format("The argument is out of range. Argument name: %s, Value passed: %s.", "locationMode", this.requestLocationMode));
            }
        }
    }

    /**
     * requestOptions must be non-null, because the chosen location is written into it at the end.
     */
    public final void applyLocationMode() {
        if (this.storageUris != null) {
            StorageUris ssguris = this.storageUris;
            LocationMode mode = this.requestLocationMode;
            boolean validLocation;
            // The check uses the requested mode before any narrowing below, so a
            // PRIMARY_THEN_SECONDARY request needs both URIs even when the operation then pins it
            // to primary.
            switch (mode) {
                case SECONDARY_ONLY:
                    validLocation = ssguris.secondaryUri != null;
                    break;
                case PRIMARY_ONLY:
                    validLocation = ssguris.primaryUri != null;
                    break;
                case PRIMARY_THEN_SECONDARY:
                case SECONDARY_THEN_PRIMARY:
                default:
                    validLocation = ssguris.primaryUri != null && ssguris.secondaryUri != null;
            }
            if (!validLocation) {
                throw new UnsupportedOperationException("The URI for the target storage location is not specified. Please consider changing the request's location mode.");
            }
        }

        // A pinned operation rejects a request for only the other location and otherwise forces
        // both location and mode to its own. Example: default PRIMARY_ONLY with request
        // SECONDARY_THEN_PRIMARY ends as PRIMARY and PRIMARY_ONLY. For any other default,
        // currentLocation keeps whatever an earlier call such as resolveCurrentLocation set.
        switch (this.defaultLocationMode) {
            case PRIMARY_ONLY:
                if (this.requestLocationMode == LocationMode.SECONDARY_ONLY) {
                    throw new IllegalArgumentException("This operation can only be executed against the primary storage location.");
                }
                this.currentLocation = StorageLocation.PRIMARY;
                this.requestLocationMode = LocationMode.PRIMARY_ONLY;
                break;
            case SECONDARY_ONLY:
                if (this.requestLocationMode == LocationMode.PRIMARY_ONLY) {
                    throw new IllegalArgumentException("This operation can only be executed against the secondary storage location.");
                }
                this.currentLocation = StorageLocation.SECONDARY;
                this.requestLocationMode = LocationMode.SECONDARY_ONLY;
                break;
        }
        this.requestOptions.targetLocation = this.currentLocation;
    }

    // Sets x-ms-date and a SharedKey Authorization header when the credentials are shared-key ones
    public static final void signRequest(HttpURLConnection urlConnection, RequestContext rc, OperationContext opContext) throws InvalidKeyException, StorageException {
        Credentials credentials = rc.credentials;
        // Exact class match, so a subclass of SharedKeyCredentials gets neither a signature nor an
        // x-ms-date header.
        if (credentials.getClass().equals(SharedKeyCredentials.class)) {
            TimeZone GMT = FlagSelectAction.GMT_ZONE;
            Date value = new Date();
            // A new SimpleDateFormat is built on every call, so no formatter instance is shared
            // between threads.
            SimpleDateFormat rfc1123Format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", FlagSelectAction.LOCALE);
            rfc1123Format.setTimeZone(FlagSelectAction.GMT_ZONE);
            // The date header must be in place before canonicalizing, since the x-ms- header loop
            // reads it back from the connection.
            urlConnection.setRequestProperty("x-ms-date", rfc1123Format.format(value));
            Canonicalizer canonicalizer = Canonicalizers.current;
            // Length -1 leaves the content-length line empty in the full form; the current
            // canonicalizer's kind selects the full or the short form.
            String canonicalizedString = getCanonicalizedString(urlConnection, credentials.getAccountName(), -1L, canonicalizer.kind);
            // One class-wide lock serializes the HMAC doFinal calls across threads.
            synchronized (BinaryUtils.class) {
                if (credentials.getClass().equals(SharedKeyCredentials.class)) {
                    try {
                        canonicalizedString = androidx.databinding.a.f(((SharedKeyCredentials) credentials).getHmac().doFinal(canonicalizedString.getBytes("UTF-8")));
                    } catch (UnsupportedEncodingException e) {
                        throw new IllegalArgumentException(e);
                    }
                } else {
                    canonicalizedString = null;
                }
            }
            q_2 defaultInstance = OperationContext.defaultInstance;
            // Header value takes the form SharedKey account:signature.
            urlConnection.setRequestProperty("Authorization", String.format("%s %s:%s", "SharedKey", credentials.getAccountName(), canonicalizedString));
        }
    }

    // Kind 0 signs the full header set, any other kind only MD5, type and date
    private static String getCanonicalizedString(HttpURLConnection urlConnection, String accountName, Long length, int canonicalizerKind) throws InvalidKeyException, StorageException {
        // Any length below -1 throws; -1 and 0 both give an empty content-length line.
        if (length < -1) {
            throw new InvalidParameterException("ContentLength must be set to -1 or positive Long value.");
        }
        URL url = urlConnection.getURL();
        String httpVerb = urlConnection.getRequestMethod();
        // Content-Type is read once because both forms use it; a missing header becomes an empty
        // string here and throughout.
        String contentType = urlConnection.getRequestProperty("Content-Type") == null ? "" : urlConnection.getRequestProperty("Content-Type");

        if (canonicalizerKind == 0) {
            StringBuilder canonicalizedString = new StringBuilder(300);
            canonicalizedString.append(urlConnection.getRequestMethod());

            String contentEncoding = urlConnection.getRequestProperty("Content-Encoding") == null ? "" : urlConnection.getRequestProperty("Content-Encoding");
            canonicalizedString.append("\n").append(contentEncoding);

            String contentLanguage = urlConnection.getRequestProperty("Content-Language") == null ? "" : urlConnection.getRequestProperty("Content-Language");
            canonicalizedString.append("\n").append(contentLanguage);

            String contentLength = length <= 0L ? "" : String.valueOf(length);
            canonicalizedString.append("\n").append(contentLength);

            String contentMD5 = urlConnection.getRequestProperty("Content-MD5") == null ? "" : urlConnection.getRequestProperty("Content-MD5");
            canonicalizedString.append("\n").append(contentMD5);
            canonicalizedString.append("\n").append(contentType);

            // On the signRequest path x-ms-date is already set, so this line is empty there.
            String date = urlConnection.getRequestProperty("x-ms-date") == null ? "" : urlConnection.getRequestProperty("x-ms-date");
            // the x-ms-date value is signed with the x-ms- headers below, so this line stays empty when it is set
            if (date.equals("")) {
                date = null;
            } else {
                date = "";
            }

            canonicalizedString.append("\n").append(date);

            String ifModifiedSince = urlConnection.getRequestProperty("If-Modified-Since") == null ? "" : urlConnection.getRequestProperty("If-Modified-Since");
            canonicalizedString.append("\n").append(ifModifiedSince);

            String ifMatch = urlConnection.getRequestProperty("If-Match") == null ? "" : urlConnection.getRequestProperty("If-Match");
            canonicalizedString.append("\n").append(ifMatch);

            String ifNoneMatch = urlConnection.getRequestProperty("If-None-Match") == null ? "" : urlConnection.getRequestProperty("If-None-Match");
            canonicalizedString.append("\n").append(ifNoneMatch);

            String ifUnModifiedSince = urlConnection.getRequestProperty("If-Unmodified-Since") == null ? "" : urlConnection.getRequestProperty("If-Unmodified-Since");
            canonicalizedString.append("\n").append(ifUnModifiedSince);

            String range = urlConnection.getRequestProperty("Range") == null ? "" : urlConnection.getRequestProperty("Range");
            canonicalizedString.append("\n").append(range);

            // getRequestProperties throws IllegalStateException once the connection is open, so
            // signing has to happen before connecting.
            Map<String, List<String>> headers = urlConnection.getRequestProperties();
            ArrayList<String> xmsHeaderNames = new ArrayList();
            // Names are lowercased and sorted, giving a case-insensitive alphabetical order; each
            // name is then matched back to the first map entry whose lowercased key equals it.
            for (String headerName : headers.keySet()) {
                if (headerName.toLowerCase(FlagSelectAction.LOCALE).startsWith("x-ms-")) {
                    xmsHeaderNames.add(headerName.toLowerCase(FlagSelectAction.LOCALE));
                }
            }
            Collections.sort(xmsHeaderNames);
            for (String key : xmsHeaderNames) {
                StringBuilder canonicalizedElement = new StringBuilder(key);
                ArrayList<String> headerValues = new ArrayList<>();
                List<String> list = null;
                Iterator<Map.Entry<String, List<String>>> it = headers.entrySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }

                    Map.Entry<String, List<String>> entry = it.next();
                    if (entry.getKey().toLowerCase(FlagSelectAction.LOCALE).equals(key)) {
                        list = entry.getValue();
                        break;
                    }
                }

                if (list != null) {
                    for (String value : list) {
                        // drop leading spaces
                        StringBuilder trimmedValue = new StringBuilder();
                        boolean trimStart = true;
                        for (int i = 0; i < value.length(); i++) {
                            char ch = value.charAt(i);
                            // Only leading spaces go; trailing and inner spaces stay here, and
                            // anything HeaderFilter.pattern matches is removed afterwards.
                            // Example: "  a b" becomes "a b".
                            if (!trimStart || ch != ' ') {
                                trimStart = false;
                                trimmedValue.append(ch);
                            }
                        }
                        headerValues.add(trimmedValue.toString());
                    }
                }

                // A header with an empty value list sets no value and is left out; values join as
                // name:v1,v2. Example: x-ms-meta-a with values " 1" and "2" adds a line
                // x-ms-meta-a:1,2 when the pattern matches nothing.
                boolean gotvalue = false;
                String separator = ":";
                for (String val : headerValues) {
                    if (val != null) {
                        gotvalue = true;
                    }
                    String replaced = HeaderFilter.pattern.matcher(val).replaceAll(Matcher.quoteReplacement(""));
                    canonicalizedElement.append(separator).append(replaced);
                    separator = ",";
                }

                if (gotvalue) {
                    canonicalizedString.append("\n").append(canonicalizedElement.toString());
                }
            }
            String uriPath = url.getPath();
            // Resource starts as /account/path, e.g. account acct with path /c/b gives /acct/c/b.
            StringBuilder canonicalizedResource = new StringBuilder("/").append(accountName).append(uriPath);
            // Query parameters are added only when the query holds an '='; each key is lowercased,
            // its values sorted and comma-joined, and the keys are then emitted in sorted order,
            // one per line. Example: restype=container&comp=list adds a comp line before a restype
            // line.
            if (url.getQuery() != null && url.getQuery().contains("=")) {
                HashMap<String, String[]> queryVariables = QueryStrings.parse(url.getQuery());
                HashMap<String, String> lowercasedKeyNameValue = new HashMap<>();
                for (Map.Entry<String, String[]> entry : queryVariables.entrySet()) {
                    List<String> queryValues = Arrays.asList(entry.getValue());
                    Collections.sort(queryValues);

                    StringBuilder viStr = new StringBuilder();
                    for (String value : queryValues) {
                        if (viStr.length() > 0) {
                            viStr.append(",");
                        }
                        viStr.append(value);
                    }
                    // Keys differing only in case collapse to one lowercased key, so only one of
                    // their joined values survives.
                    lowercasedKeyNameValue.put((entry.getKey() == null) ? null
                            : entry.getKey().toLowerCase(FlagSelectAction.LOCALE), viStr.toString());
                }

                ArrayList<String> sortDates = new ArrayList<>(lowercasedKeyNameValue.keySet());
                Collections.sort(sortDates);

                for (String key : sortDates) {
                    String nameValue = p_2.g(key, ":").append(lowercasedKeyNameValue.get(key)).toString();
                    canonicalizedResource.append("\n").append(nameValue);
                }

                // Both branches join the header part and the resource in the same way; the branch
                // only decides whether query lines were added first.
                return b1.e(canonicalizedString, "\n", canonicalizedResource.toString());
            } else {
                return b1.e(canonicalizedString, "\n", canonicalizedResource.toString());
            }
        } else {
            // Short form: verb, Content-MD5, Content-Type, date and resource, one per line; every
            // other header is ignored.
            StringBuilder canonicalizedString = new StringBuilder(200).append(urlConnection.getRequestMethod());

            String contentMD5 = urlConnection.getRequestProperty("Content-MD5") == null ? "" : urlConnection.getRequestProperty("Content-MD5");
            canonicalizedString.append("\n").append(contentMD5).append("\n").append(contentType);

            // On the signRequest path x-ms-date is set, so unlike the full form this line carries
            // its value.
            String date = urlConnection.getRequestProperty("x-ms-date") == null ? "" : urlConnection.getRequestProperty("x-ms-date");
            if (date.equals("")) {
                date = null;
            }

            canonicalizedString.append("\n").append(date);

            String uriPath = url.getPath();
            StringBuilder canonicalizedResource = new StringBuilder("/").append(accountName).append(uriPath);
            // Only the comp parameter reaches the short form's resource, with its sorted values
            // comma-joined: comp values list and metadata on path /c give
            // /acct/c?comp=list,metadata.
            HashMap<String, String[]> queryVariables = QueryStrings.parse(url.getQuery());
            String[] comps = queryVariables.get("comp");
            if (comps != null) {
                List<String> queryValues = Arrays.asList(comps);
                Collections.sort(queryValues);
                canonicalizedResource.append("?comp=");
                StringBuilder viStr = new StringBuilder();
                for (String value : queryValues) {
                    if (viStr.length() > 0) {
                        viStr.append(",");
                    }
                    viStr.append(value);
                }
                canonicalizedResource.append(viStr);
            }
            canonicalizedString.append("\n").append(canonicalizedResource.toString());
            return canonicalizedString.toString();
        }
    }
}
