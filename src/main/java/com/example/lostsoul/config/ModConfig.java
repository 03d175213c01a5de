/*
 * Declares the mod's common Forge config: two string lists of extra folders, one for UNDERTALE.exe
 * and one for Steam.exe, both under a "common" section and empty by default.
 */
package com.example.lostsoul.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class ModConfig {

    public static class Common {
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> customUndertalePaths;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> customSteamPaths;

        public Common(ForgeConfigSpec.Builder builder) {
            builder.comment("Common configuration").push("common");

            customUndertalePaths = builder
                    .comment("Custom paths to search for UNDERTALE.exe (one per line)", "Example: C:/MyGames/Undertale")
                    .defineList("customUndertalePaths", new ArrayList<>(), obj -> obj instanceof String && !((String)obj).isEmpty());

            customSteamPaths = builder
                    .comment("Custom paths to search for Steam.exe (optional)", "Example: D:/Steam")
                    .defineList("customSteamPaths", new ArrayList<>(), obj -> obj instanceof String && !((String)obj).isEmpty());

            // pop closes the section opened by push, so later definitions are not nested inside
            // "common".
            builder.pop();
        }
    }

    /**
     * configure runs Common::new on the builder and returns that Common together with the built
     * spec. This field must stay above COMMON and COMMON_SPEC, which read it during static
     * initialization.
     */
    private static final Pair<Common, ForgeConfigSpec> COMMON_PAIR = new ForgeConfigSpec.Builder().configure(Common::new);
    public static final Common COMMON = COMMON_PAIR.getLeft();
    public static final ForgeConfigSpec COMMON_SPEC = COMMON_PAIR.getRight();
}
