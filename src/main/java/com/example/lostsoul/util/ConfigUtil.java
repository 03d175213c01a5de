package com.example.lostsoul.util;

import com.example.lostsoul.config.ModConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the mod's common config
 */
public class ConfigUtil {

    /**
     * The folders listed under customUndertalePaths
     */
    public static List<String> getCustomUndertalePaths() {
        // Returns a copy, so callers may change the list without touching the config value.
        return new ArrayList<>(ModConfig.COMMON.customUndertalePaths.get());
    }
}
