/*
 * A comment node that writes H() between "<!--" and "-->". Before that, it indents when pretty
 * printing is on, d is 0, and the parent is a j_2 whose f.f is true.
 */
package org.jsoup.nodes;

import java.io.IOException;

/**
 * A comment node.
 */
public final class e extends n_2 {
	@Override
	public Object clone() {
		return (e) super.l_3();
	}

  @Override
	public p_2 l_3() {
		return (e) super.l_3();
	}

	@Override
	public String toString() {
		return w();
	}

	@Override
	public String nodeName() {
		return "#comment";
	}

	@Override
	public void outerHtmlHead(StringBuilder accum, int depth, g_2 out)
			throws IOException {
		// Indentation needs all three conditions; otherwise the comment is written straight after
		// the preceding output.
		if (out.prettyPrint && (d == 0)) {
			p_2 parent = this.c;
			if ((parent instanceof j_2)
					&& ((j_2) parent).f.f) {
				p_2.t(accum, depth, out);
			}
		}
		accum.append("<!--").append(H()).append("-->");
	}

	@Override
	public void outerHtmlTail(StringBuilder accum, int depth, g_2 out) {
	}
}
