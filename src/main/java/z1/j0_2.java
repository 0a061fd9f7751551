package z1;

/** An item handed to a {@link h0_2} by an {@link i0_2}. */
public interface j0_2 {
}
