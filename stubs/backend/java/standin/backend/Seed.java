/*
 * Loads the stand-in backend's seed data (backend-seed.json: courses, lectors, banners, music,
 * small videos...) from the class path, or from stubs/backend/resources when run from the
 * project folder. "{base}" in the file becomes the server's own base URL, so pictures and pages
 * the data names are served by the stand-in itself.
 */
package standin.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

final class Seed {

    static final String FILE = "backend-seed.json";

    private Seed() {
    }

    static JsonObject load(String baseUrl) throws IOException {
        String text;
        try (InputStream in = Seed.class.getClassLoader().getResourceAsStream(FILE)) {
            if (in != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                text = new String(out.toByteArray(), StandardCharsets.UTF_8);
            } else {
                Path path = Paths.get(System.getProperty("backend.seed", "stubs/backend/resources/" + FILE));
                text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
            }
        }
        return JsonParser.parseString(text.replace("{base}", baseUrl)).getAsJsonObject();
    }
}
