// Stand-in for the game's KeyboardHandler.
package net.minecraft.client;

public class KeyboardHandler {

    public final StringBuilder typed = new StringBuilder();
    private String clipboard = "";

    public void charTyped(long window, int codepoint, int modifiers) {
        typed.appendCodePoint(codepoint);
    }

    public String getClipboard() {
        return clipboard;
    }

    /**
     * Stored in a field here; the game's handler writes the system clipboard.
     */
    public void setClipboard(String text) {
        clipboard = text;
    }

}
