/*
 * Converts between GLFW key and mouse-button codes, canonical strings such as KEY_65 or MOUSE_0,
 * key names typed by users, and display labels. Canonical strings are built directly from codes.
 * displayName reads them back with parseIntSafe, and parseUserKeyName turns free text into them.
 * Both lookup directions share the NAME_TO_KEY table, which the static block fills once. Letters,
 * digits, function keys and keypad digits are computed from GLFW constant ranges instead of being
 * stored in the table.
 */
package com.example.keybinder.input;

import org.lwjgl.glfw.GLFW;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Canonical key names independent of MC version.
 * Canonical examples:
 * - "KEY_65" (GLFW key code for 'A')
 * - "MOUSE_0" (GLFW mouse 0 = left)
 */
public class KeyCodec {

    /**
     * Only glfwKey goes into the name, so key 65 gives KEY_65 whatever the scan code or modifiers.
     */
    public static String keyCanonicalFromKeyboard(int glfwKey, int scanCode, int modifiers) {
        return "KEY_" + glfwKey;
    }

    public static String keyCanonicalFromMouse(int button) {
        return "MOUSE_" + button;
    }

    /**
     * An unparsable code becomes -1, so "KEY_x" displays as "KEY_-1 (KEY_x)". Strings with neither
     * prefix come back unchanged. canonical must be non-null.
     */
    public static String displayName(String canonical) {
        if (canonical.startsWith("KEY_")) {
            int code = parseIntSafe(canonical.substring("KEY_".length()));
            return nameForKey(code) + " (" + canonical + ")";
        } else if (canonical.startsWith("MOUSE_")) {
            int button = parseIntSafe(canonical.substring("MOUSE_".length()));
            return "Mouse " + button + " (" + canonical + ")";
        }
        return canonical;
    }

    public static String parseUserKeyName(String user) {
        // Normalises the text so that " left shift", "Left-Shift" and "LEFT_SHIFT" all match the
        // same table key. user must be non-null.
        String s = user.trim().toUpperCase(Locale.ROOT).replace('-', '_').replace(' ', '_');
        if (s.startsWith("MOUSE")) {
            // accept MOUSE, MOUSE4, MOUSE_5
            String tail = s.replace("MOUSE", "");
            if (tail.startsWith("_")) tail = tail.substring(1);
            if (tail.isEmpty()) return "MOUSE_0";
            try {
                return "MOUSE_" + Integer.parseInt(tail);
            } catch (Exception ignored) {}
        }
        // direct names
        Integer glfw = NAME_TO_KEY.get(s);
        if (glfw != null) return "KEY_" + glfw;

        // single letters
        if (s.length() == 1) {
            int key = charToGlfw(s.charAt(0));
            if (key != -1) return "KEY_" + key;
        }

        // numpad digits
        if (s.startsWith("KP_")) {
            try {
                int d = Integer.parseInt(s.substring(3));
                // KP_3 gives GLFW_KEY_KP_0 + 3. KP_10 or a non-numeric tail is rejected and leads
                // to the null return.
                if (d >= 0 && d <= 9) return "KEY_" + (GLFW.GLFW_KEY_KP_0 + d);
            } catch (Exception ignored) {}
        }

        return null;
    }

    private static int charToGlfw(char c) {
        // Depends on GLFW giving A to Z and 0 to 9 consecutive codes, so 'C' maps to GLFW_KEY_A +
        // 2.
        if (c >= 'A' && c <= 'Z') return GLFW.GLFW_KEY_A + (c - 'A');
        if (c >= '0' && c <= '9') return GLFW.GLFW_KEY_0 + (c - '0');
        return -1;
    }

    private static int parseIntSafe(String s) {
        try { return Integer.parseInt(s); } catch (Exception e) { return -1; }
    }

    /**
     * Scans the table for a matching value. Every value in the table is distinct, so at most one
     * entry matches. F1 to F12 are named here, and F13 to F25 come from the range check below.
     */
    private static String nameForKey(int key) {
        // Reverse-ish mapping for display
        for (Map.Entry<String, Integer> e : NAME_TO_KEY.entrySet()) {
            if (e.getValue() == key) return e.getKey();
        }
        // letters A-Z
        if (key >= GLFW.GLFW_KEY_A && key <= GLFW.GLFW_KEY_Z) return String.valueOf((char)('A' + (key - GLFW.GLFW_KEY_A)));
        if (key >= GLFW.GLFW_KEY_0 && key <= GLFW.GLFW_KEY_9) return String.valueOf((char)('0' + (key - GLFW.GLFW_KEY_0)));
        if (key >= GLFW.GLFW_KEY_F1 && key <= GLFW.GLFW_KEY_F25) return "F" + (key - GLFW.GLFW_KEY_F1 + 1);
        if (key >= GLFW.GLFW_KEY_KP_0 && key <= GLFW.GLFW_KEY_KP_9) return "KP_" + (key - GLFW.GLFW_KEY_KP_0);
        // Any other code, including -1 from a failed parse, falls back to its canonical form.
        return "KEY_" + key;
    }

    /**
     * The keys are the upper-case, underscore-separated form that parseUserKeyName produces.
     */
    private static final Map<String, Integer> NAME_TO_KEY = new HashMap<>();
    static {
        NAME_TO_KEY.put("LEFT_SHIFT", GLFW.GLFW_KEY_LEFT_SHIFT);
        NAME_TO_KEY.put("RIGHT_SHIFT", GLFW.GLFW_KEY_RIGHT_SHIFT);
        NAME_TO_KEY.put("LEFT_CONTROL", GLFW.GLFW_KEY_LEFT_CONTROL);
        NAME_TO_KEY.put("RIGHT_CONTROL", GLFW.GLFW_KEY_RIGHT_CONTROL);
        NAME_TO_KEY.put("LEFT_ALT", GLFW.GLFW_KEY_LEFT_ALT);
        NAME_TO_KEY.put("RIGHT_ALT", GLFW.GLFW_KEY_RIGHT_ALT);
        NAME_TO_KEY.put("LEFT_SUPER", GLFW.GLFW_KEY_LEFT_SUPER);
        NAME_TO_KEY.put("RIGHT_SUPER", GLFW.GLFW_KEY_RIGHT_SUPER);
        NAME_TO_KEY.put("TAB", GLFW.GLFW_KEY_TAB);
        NAME_TO_KEY.put("CAPS_LOCK", GLFW.GLFW_KEY_CAPS_LOCK);
        NAME_TO_KEY.put("SPACE", GLFW.GLFW_KEY_SPACE);
        NAME_TO_KEY.put("ENTER", GLFW.GLFW_KEY_ENTER);
        NAME_TO_KEY.put("BACKSPACE", GLFW.GLFW_KEY_BACKSPACE);
        NAME_TO_KEY.put("DELETE", GLFW.GLFW_KEY_DELETE);
        NAME_TO_KEY.put("INSERT", GLFW.GLFW_KEY_INSERT);
        NAME_TO_KEY.put("HOME", GLFW.GLFW_KEY_HOME);
        NAME_TO_KEY.put("END", GLFW.GLFW_KEY_END);
        NAME_TO_KEY.put("PAGE_UP", GLFW.GLFW_KEY_PAGE_UP);
        NAME_TO_KEY.put("PAGE_DOWN", GLFW.GLFW_KEY_PAGE_DOWN);
        NAME_TO_KEY.put("UP", GLFW.GLFW_KEY_UP);
        NAME_TO_KEY.put("DOWN", GLFW.GLFW_KEY_DOWN);
        NAME_TO_KEY.put("LEFT", GLFW.GLFW_KEY_LEFT);
        NAME_TO_KEY.put("RIGHT", GLFW.GLFW_KEY_RIGHT);
        // F1 to F12 have consecutive GLFW codes, so i = 5 stores F5 as GLFW_KEY_F1 + 4.
        for (int i = 1; i <= 12; i++) NAME_TO_KEY.put("F" + i, GLFW.GLFW_KEY_F1 + (i - 1));
    }
}
