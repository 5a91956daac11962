// Stand-in for the game's FormattedText.
package net.minecraft.network.chat;

import java.util.List;
import java.util.Optional;

public interface FormattedText {

    <T> Optional<T> visit(StyledContentConsumer<T> consumer, Style style);

    static FormattedText of(String text, Style style) {
        return new FormattedText() {
            @Override
            public <T> Optional<T> visit(StyledContentConsumer<T> consumer, Style parent) {
                // The parent style is dropped here; the game's version applies this style onto it
                // first.
                return consumer.accept(style, text);
            }
        };
    }

    static FormattedText composite(List<FormattedText> parts) {
        return new FormattedText() {
            @Override
            public <T> Optional<T> visit(StyledContentConsumer<T> consumer, Style style) {
                return parts.stream().flatMap(part -> part.visit(consumer, style).stream()).findFirst();
            }
        };
    }

    interface StyledContentConsumer<T> {

        Optional<T> accept(Style style, String text);

    }

}
