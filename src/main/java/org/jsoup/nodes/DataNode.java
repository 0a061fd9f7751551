/*
 * A data node that stores its content in the inherited field f. It writes H() in the head with no
 * surrounding markup and nothing in the tail. Its copies come from super.l_3() cast to DataNode.
 */
package org.jsoup.nodes;

import java.io.IOException;

/**
 * A data node.
 */
public final class DataNode extends n_2 {
	public DataNode(String data) {
		super.f = data;
	}

	@Override
	public Object clone() {
		return (DataNode) super.l_3();
	}

  @Override
	public p_2 l_3() {
		return (DataNode) super.l_3();
	}

	@Override
	public String toString() {
		return w();
	}

	@Override
	public String nodeName() {
		return "#data";
	}

	@Override
	public void outerHtmlHead(StringBuilder accum, int depth, g_2 out)
			throws IOException {
		accum.append(H());
	}

	@Override
	public void outerHtmlTail(StringBuilder accum, int depth, g_2 out) {
	}
}
