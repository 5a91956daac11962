/*
 * Checks the uwuify conversion end to end, by running the stub client through Launcher and
 * matching its printed output, and directly on a String, a styled FormattedText and a
 * FormattedCharSequence; tests that change System.out or the default locale restore it in finally.
 */
package dev.quarono.uwuify;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import dev.quarono.uwuify.text.Uwuification;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;
import net.neoforged.fml.loading.Launcher;

import org.junit.jupiter.api.Test;

class UwuifyTest {

    private final Style bold = new Style();

    @Test
    void startsWithBothMixinsWoven() throws Exception {
        var out = new ByteArrayOutputStream();
        var console = System.out;
        System.setOut(new PrintStream(out));
        try {
            Launcher.main(new String[] {"Rarity ovo", "oro UWU Rarity"});
        } finally {
            System.setOut(console);
        }
        // The stubs echo their input, so conversion here comes from woven code: "oro UWU Rarity"
        // becomes "OwO UwU Wawity".
        assertEquals("typed: Wawity ovo\npasted: OwO UwU Wawity\nglyph info: Wawity ovo\nglyphs: Wawity ovo\n", out.toString());
    }

    @Test
    void swapsLettersThenRecasesFacesWithoutOverlap() {
        var locale = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("tr"));
        try {
            assertEquals("OwO UwU IwI Wawity OwOwo", Uwuification.uwuify("oro UWU IRI Rarity owowo"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    void convertsEachStyleRunOnItsOwn() {
        var text = FormattedText.composite(List.of(FormattedText.of("oro ow", Style.EMPTY), FormattedText.of("o", bold)));
        var runs = new StringBuilder();
        Uwuification.uwuify(text).visit((style, value) -> {
            runs.append(style == bold ? "*" : "|").append(value);
            return Optional.empty();
        }, Style.EMPTY);
        // Runs convert alone: "ow" and the bold "o" never join into a face.
        assertEquals("|OwO ow*o", runs.toString());
    }

    @Test
    void convertsCodepointsKeepingStylesFromIndexZero() {
        FormattedCharSequence chars = sink -> sink.accept(7, Style.EMPTY, 'o') && sink.accept(8, bold, 'r')
                && sink.accept(9, Style.EMPTY, 'o');
        var seen = new StringBuilder();
        assertFalse(Uwuification.uwuify(chars).accept((index, style, codepoint) -> {
            seen.append(index).append(style == bold ? "*" : "").appendCodePoint(codepoint);
            return index == 0;
        }));
        // Indices restart at 0 and w keeps bold; the sink's false at index 1 ends the walk, so the
        // last o is unseen.
        assertEquals("0O1*w", seen.toString());
    }

}
