// Stand-in for PictureSelector (not served here): listener of a preview page.
package n2;

/** Marker for objects listening to a media preview page. */
public interface t_2 {
}
