// Stand-in for the app's upload server (not to be had): stores the multipart part "tempFile" and
// answers {"ret":0,"data":{"fileid":..,"filepath":..,"original":..}}; ret 1 when no such part came.
// Run: java stubs/server/UploadServer.java [port, default 8080] [folder, default uploads]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UploadServer {
    static final AtomicInteger ids = new AtomicInteger();

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dir = new File(args.length > 1 ? args[1] : "uploads");
        dir.mkdirs();
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", ex -> answer(ex, upload(ex, dir)));
        server.start();
        System.out.println("Upload server on http://localhost:" + port + "/ storing in " + dir.getAbsolutePath());
    }

    static String upload(HttpExchange ex, File dir) throws java.io.IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        byte[] body = ex.getRequestBody().readAllBytes();
        if (!b.find()) return fail("not multipart/form-data");
        // ISO-8859-1 keeps one char per byte, so indexes in the text are indexes in the body.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String sep = "--" + b.group(1);
        for (int at = text.indexOf(sep); at >= 0; ) {
            int next = text.indexOf("\r\n" + sep, at + sep.length());
            if (next < 0) break;
            int headEnd = text.indexOf("\r\n\r\n", at);
            if (headEnd > 0 && headEnd < next) {
                String head = text.substring(at, headEnd);
                Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (head.contains("name=\"tempFile\"") && fn.find()) {
                    String original = new String(fn.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    int id = ids.incrementAndGet();
                    String ext = original.lastIndexOf('.') >= 0 ? original.substring(original.lastIndexOf('.')) : "";
                    File out = new File(dir, id + "_" + System.currentTimeMillis() + ext.replaceAll("[^.A-Za-z0-9]", ""));
                    Files.write(out.toPath(), java.util.Arrays.copyOfRange(body, headEnd + 4, next));
                    System.out.println("stored " + original + " as " + out);
                    return "{\"ret\":0,\"msg\":\"ok\",\"data\":{\"fileid\":" + id + ",\"filepath\":" + quote(out.getPath())
                            + ",\"original\":" + quote(original) + "}}";
                }
            }
            at = next + 2;
        }
        return fail("no tempFile part");
    }

    static String fail(String msg) {
        return "{\"ret\":1,\"msg\":" + quote(msg) + "}";
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void answer(HttpExchange ex, String json) throws java.io.IOException {
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }
}
