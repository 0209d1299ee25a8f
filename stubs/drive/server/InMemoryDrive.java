/*
 * execute reads the request body, unzips it if gzip, lets an X-HTTP-Method-Override header replace
 * the method and calls answer under the transport's lock. That lock guards the stored files, the
 * upload sessions with their received bytes, and the id counters. A resumable upload maps a
 * session to a file, and chunks sent to that session's URL fill its buffer until the stated total
 * is reached.
 */
package drive.server;

import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.LowLevelHttpRequest;
import com.google.api.client.http.LowLevelHttpResponse;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Stands in for Google Drive's server (Drive API v3), which can't be reached here. It is an
 * HttpTransport for the Drive client (DriveServiceHelper.transport): the client's requests are
 * answered from files kept in memory. It serves files.create (metadata) and uploads of a file's
 * content by files.update (direct, or resumable: a session, then the bytes), each with a bearer
 * token as Drive asks.
 */
public final class InMemoryDrive extends HttpTransport {
    public static final class StoredFile {
        public final String id;
        public String name;
        public String mimeType;
        public byte[] content = new byte[0];

        StoredFile(String id) {
            this.id = id;
        }
    }

    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final Map<String, String> uploadSessions = new HashMap<>();
    private final Map<String, ByteArrayOutputStream> uploads = new HashMap<>();
    private int lastId;
    private int lastSession;

    public synchronized List<StoredFile> files() {
        return new ArrayList<>(files.values());
    }

    @Override
    public boolean supportsMethod(String method) {
        return true;
    }

    @Override
    protected LowLevelHttpRequest buildRequest(String method, String url) {
        return new LowLevelHttpRequest() {
            private final Map<String, String> headers = new HashMap<>();

            @Override
            public void addHeader(String name, String value) {
                headers.put(name.toLowerCase(Locale.ROOT), value);
            }

            @Override
            public LowLevelHttpResponse execute() throws IOException {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                if (getStreamingContent() != null) {
                    getStreamingContent().writeTo(body);
                }
                byte[] bytes = body.toByteArray();
                if ("gzip".equals(getContentEncoding())) {
                    bytes = new GZIPInputStream(new ByteArrayInputStream(bytes)).readAllBytes();
                }
                String override = headers.get("x-http-method-override");
                synchronized (InMemoryDrive.this) {
                    return answer(override != null ? override : method, URI.create(url), headers, bytes);
                }
            }
        };
    }

    private Response answer(String method, URI url, Map<String, String> headers, byte[] body) {
        String auth = headers.get("authorization");
        // Any non-empty bearer token is accepted, whereas real Drive checks the token.
        if (auth == null || !auth.startsWith("Bearer ") || auth.length() == 7) {
            return Response.error(401, "Login Required");
        }
        Map<String, String> query = query(url);
        String path = url.getPath();
        if (query.containsKey("upload_id")) {
            // the bytes come in order, in one or more chunks: "Content-Range: bytes a-b/total"
            String session = query.get("upload_id");
            StoredFile file = files.get(uploadSessions.get(session));
            if (file == null) {
                return Response.error(404, "Upload session not found");
            }
            ByteArrayOutputStream received = uploads.computeIfAbsent(session, s -> new ByteArrayOutputStream());
            received.write(body, 0, body.length);
            String range = headers.get("content-range");
            String total = range == null ? "*" : range.substring(range.indexOf('/') + 1);
            // A stated total of "*" ends the upload at once, whereas Drive answers 308 and waits
            // for a chunk that names the total.
            if (!total.equals("*") && received.size() < Long.parseLong(total)) {
                Response response = new Response(308, new byte[0]);
                response.headers.put("Range", "bytes=0-" + (received.size() - 1));
                return response;
            }
            uploadSessions.remove(session);
            file.content = uploads.remove(session).toByteArray();
            return Response.json(200, metadata(file));
        }
        if (method.equals("POST") && path.endsWith("/drive/v3/files")) {
            StoredFile file = new StoredFile("file" + (++lastId));
            if (body.length > 0) {
                JsonObject meta = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                file.name = meta.has("name") ? meta.get("name").getAsString() : "Untitled";
                file.mimeType = meta.has("mimeType") ? meta.get("mimeType").getAsString() : "application/octet-stream";
            }
            files.put(file.id, file);
            return Response.json(200, metadata(file));
        }
        if (method.equals("PATCH") && path.contains("/upload/drive/v3/files/")) {
            StoredFile file = files.get(path.substring(path.lastIndexOf('/') + 1));
            if (file == null) {
                return Response.error(404, "File not found");
            }
            if ("resumable".equals(query.get("uploadType"))) {
                String session = "session" + (++lastSession);
                uploadSessions.put(session, file.id);
                Response response = Response.json(200, new JsonObject());
                response.headers.put("Location", url + "&upload_id=" + session);
                return response;
            }
            if ("media".equals(query.get("uploadType"))) {
                file.content = body;
                return Response.json(200, metadata(file));
            }
        }
        // Every other request, including files.get, files.list, delete and multipart uploads, gets
        // 404 here, though Drive serves them.
        return Response.error(404, "Not Found");
    }

    private static JsonObject metadata(StoredFile file) {
        JsonObject json = new JsonObject();
        json.addProperty("kind", "drive#file");
        json.addProperty("id", file.id);
        json.addProperty("name", file.name);
        json.addProperty("mimeType", file.mimeType);
        return json;
    }

    private static Map<String, String> query(URI url) {
        Map<String, String> query = new HashMap<>();
        if (url.getRawQuery() != null) {
            for (String pair : url.getRawQuery().split("&")) {
                int eq = pair.indexOf('=');
                query.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
        return query;
    }

    private static final class Response extends LowLevelHttpResponse {
        private final int status;
        private final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Response(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }

        static Response json(int status, JsonObject json) {
            return new Response(status, json.toString().getBytes(StandardCharsets.UTF_8));
        }

        /**
         * Drive's error body also carries an errors list, while this one has only code and
         * message.
         */
        static Response error(int code, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("code", code);
            error.addProperty("message", message);
            JsonObject json = new JsonObject();
            json.add("error", error);
            return json(code, json);
        }

        @Override public InputStream getContent() { return new ByteArrayInputStream(body); }
        @Override public String getContentEncoding() { return null; }
        @Override public long getContentLength() { return body.length; }
        @Override public String getContentType() { return "application/json; charset=UTF-8"; }
        @Override public String getStatusLine() { return "HTTP/1.1 " + status + " " + getReasonPhrase(); }
        @Override public int getStatusCode() { return status; }
        @Override public String getReasonPhrase() { return status == 200 ? "OK" : "Error"; }
        @Override public int getHeaderCount() { return headers.size(); }
        @Override public String getHeaderName(int index) { return new ArrayList<>(headers.keySet()).get(index); }
        @Override public String getHeaderValue(int index) { return new ArrayList<>(headers.values()).get(index); }
    }
}
