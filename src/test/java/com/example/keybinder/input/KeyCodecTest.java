/*
 * Tests fix how KeyCodec turns raw key and mouse codes and typed key names into canonical "KEY_n"
 * or "MOUSE_n" strings, and how those strings are shown to users. Each test calls static methods
 * with no shared state, so the tests can run in any order.
 */
package com.example.keybinder.input;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class KeyCodecTest {

    /**
     * The scan code and modifier bits are dropped, so one key gives one canonical name whatever
     * modifiers are held.
     */
    @Test
    void keyboardPressKeepsOnlyKeyCode() {
        // scan code 30 with shift + control (0x0003) held
        assertEquals("KEY_65", KeyCodec.keyCanonicalFromKeyboard(65, 30, 0x0003));
    }

    @Test
    void mousePressBecomesCanonicalName() {
        assertEquals("MOUSE_1", KeyCodec.keyCanonicalFromMouse(1));
    }

    @Test
    void typedNameBecomesCanonicalName() {
        assertEquals("KEY_266", KeyCodec.parseUserKeyName("PAGE_UP"));
    }

    @Test
    void canonicalNameIsShownToUser() {
        assertEquals("A (KEY_65)", KeyCodec.displayName("KEY_65"));
    }

    @Test
    void typedNameIsTrimmedUpperCasedAndJoinedWithUnderscores() {
        // Outer spaces are trimmed, and an inner space or hyphen becomes an underscore before
        // lookup, so both inputs reach PAGE_UP.
        assertEquals("KEY_266", KeyCodec.parseUserKeyName("  page up "));
        assertEquals("KEY_266", KeyCodec.parseUserKeyName("Page-Up"));
    }

    @Test
    void typedMouseForms() {
        // A bare MOUSE means button 0, and a trailing number, with or without an underscore, picks
        // the button.
        assertEquals("MOUSE_0", KeyCodec.parseUserKeyName("MOUSE"));
        assertEquals("MOUSE_4", KeyCodec.parseUserKeyName("MOUSE4"));
        assertEquals("MOUSE_5", KeyCodec.parseUserKeyName("mouse_5"));
    }

    @Test
    void typedSingleLetterAndDigit() {
        assertEquals("KEY_67", KeyCodec.parseUserKeyName("c"));
        assertEquals("KEY_55", KeyCodec.parseUserKeyName("7"));
    }

    @Test
    void typedNumpadDigitsOnly() {
        assertEquals("KEY_320", KeyCodec.parseUserKeyName("KP_0"));
        assertEquals("KEY_329", KeyCodec.parseUserKeyName("kp 9"));
        // Only single numpad digits are accepted: KP_0 is 320 and KP_9 is 329, so KP_12 gives
        // null.
        assertNull(KeyCodec.parseUserKeyName("KP_12"));
    }

    @Test
    void unknownOrEmptyTypedNameGivesNull() {
        assertNull(KeyCodec.parseUserKeyName("NOT_A_KEY"));
        // Blank input trims to empty and gets null, the same as an unknown name.
        assertNull(KeyCodec.parseUserKeyName("   "));
    }

    @Test
    void displayOfEachKindOfKey() {
        assertEquals("LEFT_SHIFT (KEY_340)", KeyCodec.displayName("KEY_340"));
        assertEquals("7 (KEY_55)", KeyCodec.displayName("KEY_55"));
        assertEquals("F13 (KEY_302)", KeyCodec.displayName("KEY_302"));
        assertEquals("KP_3 (KEY_323)", KeyCodec.displayName("KEY_323"));
        // A code with no known name shows its canonical form in both places.
        assertEquals("KEY_999 (KEY_999)", KeyCodec.displayName("KEY_999"));
        assertEquals("Mouse 2 (MOUSE_2)", KeyCodec.displayName("MOUSE_2"));
        // A string that is not canonical is returned unchanged, with no bracketed suffix.
        assertEquals("jump", KeyCodec.displayName("jump"));
    }
}
