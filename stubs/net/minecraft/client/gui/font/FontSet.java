// Stand-in for the game's FontSet: a codepoint's glyph is the codepoint itself.
package net.minecraft.client.gui.font;

public class FontSet {

    public int getGlyphInfo(int codepoint) {
        return codepoint;
    }

    public int getGlyph(int codepoint) {
        return codepoint;
    }

}
