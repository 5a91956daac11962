// Stand-in for the game's client entry.
package net.minecraft.client.main;

import net.minecraft.client.KeyboardHandler;
import net.minecraft.client.gui.font.FontSet;

public class Main {

    /**
     * Unlike the game's entry, which starts the client, this only echoes args through stubs.
     */
    public static void main(String[] args) {
        var keyboard = new KeyboardHandler();
        var font = new FontSet();
        var info = new StringBuilder();
        var glyphs = new StringBuilder();
        args[0].codePoints().forEach(c -> {
            keyboard.charTyped(0L, c, 0);
            info.appendCodePoint(font.getGlyphInfo(c));
            glyphs.appendCodePoint(font.getGlyph(c));
        });
        keyboard.setClipboard(args[1]);
        System.out.printf("typed: %s%npasted: %s%nglyph info: %s%nglyphs: %s%n", keyboard.typed, keyboard.getClipboard(), info, glyphs);
    }

}
