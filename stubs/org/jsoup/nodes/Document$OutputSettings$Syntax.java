// Stand-in for jsoup (not served here): the output syntax.
package org.jsoup.nodes;

/** HTML or XML output. */
public enum Document$OutputSettings$Syntax { html, xml }
