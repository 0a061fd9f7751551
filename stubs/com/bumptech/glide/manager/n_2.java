// Stand-in for Glide (not served here): obfuscated RequestManagerTreeNode.
package com.bumptech.glide.manager;

/** Request manager tree node (obfuscated name). */
public interface n_2 extends RequestManagerTreeNode {
}
