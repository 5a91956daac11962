/*
 * Registers the mod with NeoForge under the identifier held in MODID.
 */
package dev.quarono.uwuify;

import net.neoforged.fml.common.Mod;

@Mod(Uwuify.MODID)
public class Uwuify {

    public static final String MODID = "uwuify";

}
