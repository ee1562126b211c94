/*
 * Selects control-text or information-text lookups in LanguageTranslate and its caches.
 */
package com.sydara.autopaint.language;

public enum LanguageType {
	Control,
	Information;
}
