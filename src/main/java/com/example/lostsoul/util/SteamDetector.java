/*
 * Probes the local machine in two ways. isSteamRunning scans the output of the tasklist command
 * for a Steam process name. hasUndertale looks for UNDERTALE.exe or undertale.exe, first in
 * folders from ConfigUtil and then in a fixed list of Windows Steam library paths. Both return
 * false when nothing is found, and the process scan also returns false if the command cannot be
 * run.
 */
package com.example.lostsoul.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Detects if Steam is running and if Undertale is installed
 */
public class SteamDetector {
    
    /**
     * Check if Steam process is currently running
     */
    public static boolean isSteamRunning() {
        // Any failure to start tasklist, such as on a system without that command, is caught below
        // and reported as not running.
        try {
            ProcessBuilder pb = new ProcessBuilder("tasklist");
            Process process = pb.start();
            
            try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(process.getInputStream())
            )) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Only these two casings are matched, so a line containing STEAM.EXE would not
                    // count.
                    if (line.contains("steam.exe") || line.contains("Steam.exe")) {
                        return true;
                    }
                }
            } finally {
                // Runs on every exit from the try block, including the early return true, so the
                // child process is destroyed either way.
                process.destroy();
            }
            
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    
    /**
     * Check if the Undertale executable exists in a known folder
     */
    public static boolean hasUndertale() {
        // Check custom paths from config first
        List<String> customPaths = ConfigUtil.getCustomUndertalePaths();
        for (String path : customPaths) {
            File dir = new File(path);
            if (dir.exists() && dir.isDirectory()) {
                File exe = new File(dir, "UNDERTALE.exe");
                if (exe.exists()) return true;
                exe = new File(dir, "undertale.exe");
                if (exe.exists()) return true;
            }
        }

        // Common Undertale installation paths
        String[] defaultPaths = {
            "C:\\Program Files (x86)\\Steam\\steamapps\\common\\Undertale",
            "C:\\Program Files\\Steam\\steamapps\\common\\Undertale",
            System.getenv("ProgramFiles") + "\\Steam\\steamapps\\common\\Undertale",
            System.getenv("ProgramFiles(x86)") + "\\Steam\\steamapps\\common\\Undertale",
            System.getProperty("user.home") + "\\Steam\\steamapps\\common\\Undertale",
            "D:\\Steam\\steamapps\\common\\Undertale",
            "E:\\Steam\\steamapps\\common\\Undertale"
        };

        // Reached only when no configured folder held the executable. An entry built from an unset
        // environment variable starts with the text null and simply fails the exists check.
        for (String path : defaultPaths) {
            File dir = new File(path);
            if (dir.exists() && dir.isDirectory()) {
                File exe = new File(dir, "UNDERTALE.exe");
                if (exe.exists()) return true;

                exe = new File(dir, "undertale.exe");
                if (exe.exists()) return true;
            }
        }

        return false;
    }
}
