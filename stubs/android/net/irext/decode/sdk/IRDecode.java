// Stand-in for the irext decode SDK (net.irext.decode.sdk.IRDecode, a native library no registry
// serves here). It opens a remote's binary in the project's text form (key=value lines: carrier,
// pulse timings, address, the command byte of each key, and for air conditioners the supported
// modes, temperatures, speeds and swing, optionally per mode as name.<mode>=...) and computes each
// key's IR pattern (mark/space durations in microseconds) from it.
package net.irext.decode.sdk;

import net.irext.decode.sdk.bean.ACStatus;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class IRDecode {
    private static final int CATEGORY_AC = 1;

    private static IRDecode instance;

    private Map<String, String> bin;
    private int category;

    public static synchronized IRDecode getInstance() {
        if (instance == null) {
            instance = new IRDecode();
        }
        return instance;
    }

    /**
     * Opens the binary at fileName for the given category, replacing the one open before.
     * Returns 0, or -1 when the file cannot be read.
     */
    public int openFile(int category, int subCate, String fileName) {
        closeBinary();
        Map<String, String> map = new HashMap<>();
        try {
            for (String line : Files.readAllLines(Paths.get(fileName), StandardCharsets.UTF_8)) {
                line = line.trim();
                int eq = line.indexOf('=');
                if (line.startsWith("#") || eq < 0) {
                    continue;
                }
                map.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        } catch (IOException e) {
            return -1;
        }
        bin = map;
        this.category = category;
        return 0;
    }

    public void closeBinary() {
        bin = null;
    }

    /** The carrier of the open binary in Hz. */
    public int getFrequency() {
        return ints("frequency")[0];
    }

    /**
     * The pattern of a key; for an air conditioner, of the key sent with the given state. Empty
     * when no binary is open or the remote has no such key.
     */
    public int[] decodeBinary(int keyCode, ACStatus acStatus, int changeWindDir) {
        if (bin == null) {
            return new int[0];
        }
        int address = ints("address")[0];
        if (category == CATEGORY_AC) {
            int state = (acStatus.getAcPower() & 1) | (acStatus.getAcMode() & 7) << 1
                    | (acStatus.getAcWindSpeed() & 3) << 4 | (acStatus.getAcWindDir() & 3) << 6;
            int temp = acStatus.getAcTemp() & 0xFF;
            return frame(address, state, temp, keyCode, (address + state + temp + keyCode) & 0xFF);
        }
        int[] keys = ints("keys");
        if (keyCode < 0 || keyCode >= keys.length || keys[keyCode] < 0) {
            return new int[0];
        }
        return frame(address, ~address & 0xFF, keys[keyCode], ~keys[keyCode] & 0xFF);
    }

    /** The air conditioner's modes. */
    public int[] getACSupportedMode() {
        return ints("modes");
    }

    /** {min, max} temperature offsets from 16 °C in the mode; empty when the mode sets none. */
    public int[] getTemperatureRange(int acMode) {
        return perMode("temp_range", acMode);
    }

    /** The wind speeds of the mode; empty when it has none. */
    public int[] getACSupportedWindSpeed(int acMode) {
        return perMode("speeds", acMode);
    }

    /** The swing states of the mode; empty when it has none. */
    public int[] getACSupportedSwing(int acMode) {
        return perMode("swing", acMode);
    }

    private int[] perMode(String name, int acMode) {
        return ints(bin.containsKey(name + "." + acMode) ? name + "." + acMode : name);
    }

    private int[] ints(String name) {
        String value = bin.get(name);
        if (value == null || value.isEmpty()) {
            return new int[0];
        }
        String[] parts = value.split(",");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = Integer.decode(parts[i].trim());
        }
        return result;
    }

    /** Header, each byte LSB first as mark/space pairs, then the stop mark. */
    private int[] frame(int... bytes) {
        int[] header = ints("header");
        int[] one = ints("one");
        int[] zero = ints("zero");
        int[] pattern = new int[3 + bytes.length * 16];
        pattern[0] = header[0];
        pattern[1] = header[1];
        int n = 2;
        for (int b : bytes) {
            for (int i = 0; i < 8; i++) {
                int[] bit = ((b >> i) & 1) == 1 ? one : zero;
                pattern[n++] = bit[0];
                pattern[n++] = bit[1];
            }
        }
        pattern[n] = ints("stop")[0];
        return pattern;
    }
}
