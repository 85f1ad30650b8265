// Part of the stand-in for the Hallo app's servers: reads multipart/form-data bodies (uploads).
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Text fields and file parts of one multipart/form-data body. */
final class Multipart {
    static final class FilePart {
        String field, fileName, contentType;
        byte[] bytes;
    }

    final Map<String, String> fields = new HashMap<>();
    final Map<String, FilePart> files = new HashMap<>();

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

    static Multipart parse(String contentType, byte[] body) {
        Multipart m = new Multipart();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) return m;
        byte[] delimiter = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;   // closing delimiter
            start += 2;                                                                         // CRLF
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4, contentEnd = next - 2;                            // CRLF before the delimiter
            byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
            System.arraycopy(body, contentStart, content, 0, content.length);
            Matcher n = NAME.matcher(headers), f = FILE.matcher(headers);
            if (n.find()) {
                if (f.find()) {
                    FilePart p = new FilePart();
                    p.field = n.group(1);
                    p.fileName = f.group(1);
                    p.bytes = content;
                    p.contentType = "application/octet-stream";
                    for (String line : headers.split("\r\n"))
                        if (line.toLowerCase().startsWith("content-type:")) p.contentType = line.substring(13).trim();
                    m.files.put(p.field, p);
                } else {
                    m.fields.put(n.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
        return m;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
