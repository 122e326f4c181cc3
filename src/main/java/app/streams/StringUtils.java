/*
 * Null-safe casing helpers: null becomes an empty string, other values lowercase in the English
 * locale, and normalize also trims.
 */
package app.streams;

import java.util.Locale;

public final class StringUtils {
	public static String toLowerCaseOrEmpty(String value) {
		return (value != null) ? value.toLowerCase(Locale.ENGLISH) : "";
	}

	public static String normalize(String value) {
		return toLowerCaseOrEmpty(value).trim();
	}
}
