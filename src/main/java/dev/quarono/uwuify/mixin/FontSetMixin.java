/*
 * Rewrites the codepoint at the start of both FontSet glyph lookups, so a request for r gets the w
 * glyph and R gets W. Only the single-letter swap applies here, because faces can only be found in
 * the string form.
 */
package dev.quarono.uwuify.mixin;

import dev.quarono.uwuify.text.Uwuification;

import net.minecraft.client.gui.font.FontSet;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(FontSet.class)
public class FontSetMixin {

    @ModifyVariable(method = "getGlyphInfo", at = @At("HEAD"), argsOnly = true)
    private int uwuifyGlyphInfo(int codepoint) {
        return Uwuification.uwuify(codepoint);
    }

    @ModifyVariable(method = "getGlyph", at = @At("HEAD"), argsOnly = true)
    private int uwuifyGlyph(int codepoint) {
        return Uwuification.uwuify(codepoint);
    }

}
