/*
 * Applies the conversion to keyboard input: each typed character goes through the codepoint swap
 * before charTyped handles it. Text returned by getClipboard goes through the string form, so
 * pasted text also has its faces capitalised.
 */
package dev.quarono.uwuify.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import dev.quarono.uwuify.text.Uwuification;

import net.minecraft.client.KeyboardHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(KeyboardHandler.class)
public class KeyboardHandlerMixin {

    /**
     * With argsOnly, ordinal 0 selects the first int parameter of charTyped.
     */
    @ModifyVariable(method = "charTyped", at = @At("HEAD"), ordinal = 0, argsOnly = true)
    private int uwuifyTyped(int codepoint) {
        return Uwuification.uwuify(codepoint);
    }

    @ModifyReturnValue(method = "getClipboard", at = @At("RETURN"))
    private String uwuifyClipboard(String clipboard) {
        return Uwuification.uwuify(clipboard);
    }

}
