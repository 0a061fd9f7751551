// Stand-in for AndroidX RecyclerView (not served here): d1_2 is the obfuscated name of the plain adapter base.
package androidx.recyclerview.widget;

/** An adapter of plain view holders. */
public abstract class d1_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
