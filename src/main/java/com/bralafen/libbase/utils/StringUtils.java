package com.bralafen.libbase.utils;

public class StringUtils {

    /**
     * "138 0000 0000" → "13800000000"
     */
    public static String clearSpace(String text) {
        // Only plain spaces are removed; tabs stay, and null gives null.
        return text == null ? null : text.replace(" ", "");
    }
}
