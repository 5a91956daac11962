// Stand-in for the game's FormattedCharSequence.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

public interface FormattedCharSequence {

    boolean accept(Sink sink);

    /**
     * The game declares this sink separately, as FormattedCharSink.
     */
    interface Sink {

        boolean accept(int index, Style style, int codepoint);

    }

}
