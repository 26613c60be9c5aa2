package stubserver;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's server settings (src/main/res/values/settings.xml), read by the stand-in servers so that
 * they listen where the app looks.
 */
final class Settings {
    private Settings() {
    }

    static int port(String name) throws IOException {
        String settings = new String(Files.readAllBytes(Paths.get("src/main/res/values/settings.xml")), StandardCharsets.UTF_8);
        Matcher matcher = Pattern.compile("name=\"" + name + "\"[^>]*>([^<]+)<").matcher(settings);
        if (!matcher.find()) {
            throw new IOException("settings.xml has no " + name);
        }
        return URI.create(matcher.group(1).trim()).getPort();
    }
}
