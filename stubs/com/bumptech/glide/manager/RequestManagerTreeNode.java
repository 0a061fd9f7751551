// Stand-in for Glide (not served here): node giving access to descendant request managers.
package com.bumptech.glide.manager;

/** Request manager tree node. */
public interface RequestManagerTreeNode {
}
