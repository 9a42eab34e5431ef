/*
 * Escapes text so it can be placed inside a single- or double-quoted JavaScript string literal.
 */
package com.telvimex.iih.web;

/**
 * 字符串工具类
 */
public final class JavascriptStringUtils {

    /**
     * Null comes back unchanged. Each character is handled once, so nothing is escaped twice:
     * a"b\c becomes a\"b\\c. U+2028 and U+2029 are escaped because they end a line in JavaScript
     * source.
     */
    public static String getEscapedString(String string) {
        if (string == null) {
            return string;
        }
        // The 16 extra characters are headroom for escapes; the builder grows if more are needed.
        StringBuilder builder = new StringBuilder(string.length() + 16);
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            switch (c) {
                case '\\':
                    builder.append("\\\\");
                    break;
                case '"':
                    builder.append("\\\"");
                    break;
                case '\'':
                    builder.append("\\'");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\u2028':
                    builder.append("\\u2028");
                    break;
                case '\u2029':
                    builder.append("\\u2029");
                    break;
                default:
                    builder.append(c);
                    break;
            }
        }
        return builder.toString();
    }
}
