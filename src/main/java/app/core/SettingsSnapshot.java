package app.core;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

// ConfigStore's settings snapshot file in the app's files dir: {primary, secondary, weights}.
public final class SettingsSnapshot {
    public static volatile String dir;
    public final JsonObject primary;
    public final JsonObject secondary;
    public final Map weights;

    public SettingsSnapshot(JsonObject primary, JsonObject secondary, Map weights) {
        this.primary = primary;
        this.secondary = secondary;
        this.weights = weights;
    }

    public static void verifyFile(String path) {
        new File(path).mkdirs();
        dir = path;
    }

    public static File snapshotFile() {
        String path = dir;
        return path == null ? null : new File(path, "settings_snapshot.json");
    }

    // Reads the file that ConfigStore.persist writes, under the same keys.
    public static SettingsSnapshot loadSnapshot() {
        File file = snapshotFile();
        if (file == null || !file.isFile()) {
            return new SettingsSnapshot(null, null, null);
        }
        JsonObject root = new JsonObject(ObjectUtils.readFileText(file, StandardCharsets.UTF_8));
        JsonObject primary = root.optObject(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
        JsonObject secondary = root.optObject(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
        JsonObject weightsJson = root.optObject(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
        LinkedHashMap weights = null;
        if (weightsJson != null) {
            weights = new LinkedHashMap<>();
            Iterator<String> names = weightsJson.keys();
            while (names.hasNext()) {
                String name = names.next();
                weights.put(name, weightsJson.optDouble(name, 0.0));
            }
        }
        return new SettingsSnapshot(primary, secondary, weights);
    }
}
