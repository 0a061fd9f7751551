/*
 * Computes the space a rounded card's shadow needs: vertical gets 1.5 times the shadow size,
 * horizontal the shadow size alone, and each can add the corner share.
 */
package cardview;

/** Padding a card needs for its shadow (same formulas as CardView). */
public final class RoundRectShadow {
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    private RoundRectShadow() {}

    public static float calculateVerticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        // Example: shadow 4, radius 10, corners on gives 6 + 0.293 × 10 ≈ 8.93.
        return addPaddingForCorners ? (float) (maxShadowSize * 1.5f + (1 - COS_45) * cornerRadius) : maxShadowSize * 1.5f;
    }

    public static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (maxShadowSize + (1 - COS_45) * cornerRadius) : maxShadowSize;
    }
}
