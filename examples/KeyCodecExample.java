import com.example.keybinder.input.KeyCodec;

/**
 * Does the caller's part for each argument: "key:N" is a press of GLFW key code N, "button:N" a press of
 * mouse button N, and anything else a key name as a user types it. Prints the display name of each.
 * Run after building: java -cp target/classes examples/KeyCodecExample.java "page up" key:65 button:1 "kp 12"
 */
public class KeyCodecExample {
    public static void main(String[] args) {
        for (String arg : args) {
            String canonical;
            if (arg.startsWith("key:")) {
                canonical = KeyCodec.keyCanonicalFromKeyboard(Integer.parseInt(arg.substring(4)), 0, 0);
            } else if (arg.startsWith("button:")) {
                canonical = KeyCodec.keyCanonicalFromMouse(Integer.parseInt(arg.substring(7)));
            } else {
                canonical = KeyCodec.parseUserKeyName(arg);
            }
            System.out.println(arg + " -> " + (canonical == null ? "not a recognised key name" : KeyCodec.displayName(canonical)));
        }
    }
}
