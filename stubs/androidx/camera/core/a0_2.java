// Stand-in for CameraX (not served here): group-member sync result callback.
package androidx.camera.core;

/** Result callback of a paged member sync: keeps the owner, group and paging bounds it was made for. */
public class a0_2 {
    public final Object owner;
    public final String groupNo;
    public final long endTime;
    public final Object end;

    public a0_2(Object owner, String groupNo, long endTime, Object end) { this.owner = owner; this.groupNo = groupNo; this.endTime = endTime; this.end = end; }
}
