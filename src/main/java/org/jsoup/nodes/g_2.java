/*
 * Serialization settings whose defaults are base escaping, DataUtil's default charset, pretty
 * printing on, indent 1, max padding 30, and html syntax. The final fields are fixed once
 * constructed.
 */
package org.jsoup.nodes;

import java.nio.charset.Charset;

import helper.DataUtil;

/**
 * Output settings for serializing nodes.
 */
public final class g_2 implements Cloneable {
	public Entities$EscapeMode escapeMode = Entities$EscapeMode.base;
	public Charset charset = DataUtil.DEFAULT_CHARSET;
	/**
	 * A shallow clone copies this reference, so a copy shares the same ThreadLocal.
	 */
	public final ThreadLocal encoderThreadLocal = new ThreadLocal();
	public Entities$CoreCharset coreCharset;
	public final boolean prettyPrint;
	public final int indentAmount;
	public final int maxPaddingWidth;
	public final Document$OutputSettings$Syntax syntax;

	/**
	 * Construct a new settings object, initialized to the default values.
	 */
	public g_2() {
		prettyPrint = true;
		indentAmount = 1;
		maxPaddingWidth = 30;
		syntax = Document$OutputSettings$Syntax.html;
	}

	@Override
	public g_2 clone() {
        g_2 clone;
		try {
			clone = (g_2) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
        // The charset is looked up again by name, and the escape mode is resolved again by name,
        // which yields the same enum constant.
        clone.charset = Charset.forName(charset.name());
		clone.escapeMode = Entities$EscapeMode.valueOf(escapeMode.name());
		return clone;
	}
}
