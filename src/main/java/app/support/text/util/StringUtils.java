/*
 * Static helpers for building strings and filling a plugin map. The builder overloads append to
 * the caller's StringBuilder, which keeps the added text afterwards.
 */
package app.support.text.util;

import java.util.Map;

import app.perf.monitor.runtime.plugin.config.PluginConfig;

/**
 * Small string-building helpers.
 */
public class StringUtils {

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Returns the builder's whole contents, not just the two parts. A builder already holding "a",
     * given "b" and "c", returns "abc".
     */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String appendAndToString(StringBuilder builder, int number, String tail) {
        return builder.append(number).append(tail).toString();
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Puts a new PluginConfig(name, enabled) under key.
     */
    public static void putPlugin(String name, boolean enabled, Map<String, PluginConfig> plugins, String key) {
        // An existing entry under key is replaced.
        plugins.put(key, new PluginConfig(name, enabled));
    }
}
