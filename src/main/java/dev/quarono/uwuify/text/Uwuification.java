/*
 * Turns text into uwu-speak: every r becomes w and every R becomes W. Three-letter faces such as
 * uwu or qwq are matched case-insensitively and rewritten as UwU or QwQ. The codepoint overload
 * only swaps letters, while the string overload also finds faces. The FormattedText and
 * FormattedCharSequence overloads pull their text out, run it through the string overload and
 * reattach the styles. Every replacement keeps the length of the text, so positions stay aligned.
 */
package dev.quarono.uwuify.text;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

public final class Uwuification {

    /**
     * Keys are lowercase faces and values are the same letters with the outer ones capitalised.
     * Each pair has equal length, so a replacement never shifts later text.
     */
    private static final Map<String, String> FACES = Map.ofEntries(
            Map.entry("owo", "OwO"),
            Map.entry("uwu", "UwU"),
            Map.entry("ovo", "OvO"),
            Map.entry("uvu", "UvU"),
            Map.entry("qwq", "QwQ"),
            Map.entry("twt", "TwT"),
            Map.entry("tvt", "TvT"),
            Map.entry("umu", "UmU"),
            Map.entry("unu", "UnU"),
            Map.entry("nwn", "NwN"),
            Map.entry("awa", "AwA"),
            Map.entry("ewe", "EwE"),
            Map.entry("iwi", "IwI"),
            Map.entry("xwx", "XwX"),
            Map.entry("ywy", "YwY"));
    private static final int FACE_LENGTH = 3;
    /**
     * Holds the middle letters of the faces (w, v, m, n), used as a quick test before a window is
     * cut out and lowercased.
     */
    private static final Set<Character> FACE_MIDDLES = FACES.keySet().stream()
            .map(f -> f.charAt(1))
            .collect(Collectors.toUnmodifiableSet());

    private Uwuification() {}

    /**
     * Converts a single codepoint.
     */
    public static int uwuify(int codePoint) {
        // Faces are not handled here, since a single codepoint cannot form one.
        return switch (codePoint) {
            case 'r' -> 'w';
            case 'R' -> 'W';
            default -> codePoint;
        };
    }

    public static String uwuify(String text) {
        // Swapping r first lets faces form from it, e.g. "oro" becomes "owo" and then "OwO".
        var builder = new StringBuilder(text.replace('r', 'w').replace('R', 'W'));

        int i = 0;
        // Only full three-char windows are tried, so text shorter than three chars gets just the
        // letter swap.
        while (i + FACE_LENGTH <= builder.length()) {
            if (FACE_MIDDLES.contains(Character.toLowerCase(builder.charAt(i + 1)))) {
                String window = builder.substring(i, i + FACE_LENGTH).toLowerCase(Locale.ROOT);
                String replacement = FACES.get(window);
                if (replacement != null) {
                    builder.replace(i, i + FACE_LENGTH, replacement);
                    // Together with the i++ below, this jumps past the face so that faces never
                    // overlap: "uwuwu" gives "UwUwu", not a second face sharing the middle u.
                    i += FACE_LENGTH - 1;
                }
            }
            i++;
        }

        return builder.toString();
    }

    public static FormattedText uwuify(FormattedText text) {
        var list = new ArrayList<FormattedText>();
        // Each styled segment is converted on its own, so a face split across two styles is not
        // found; returning empty keeps the visit going.
        text.visit((style, value) -> {
            list.add(FormattedText.of(Uwuification.uwuify(value), style));
            return Optional.empty();
        }, Style.EMPTY);
        return FormattedText.composite(list);
    }

    public static FormattedCharSequence uwuify(FormattedCharSequence chars) {
        var styles = new ArrayList<Style>();
        var builder = new StringBuilder();

        // Records one style per code point, in order, so the styles and the rebuilt code points
        // share indices.
        chars.accept((index, style, ch) -> {
            styles.add(style);
            builder.appendCodePoint(ch);
            return true;
        });

        // The joined text is converted as a whole, so faces can span style changes. The code point
        // count still matches the styles because every replacement keeps its length.
        final int[] uwued = uwuify(builder.toString()).codePoints().toArray();

        // The returned sequence replays from the array, passes i as the index and stops as soon as
        // the sink returns false.
        return sink -> {
            for (int i = 0; i < uwued.length; i++) {
                if (!sink.accept(i, styles.get(i), uwued[i])) {
                    return false;
                }
            }
            return true;
        };
    }

}
