package app.resolution;

/** How a camera use case picks its resolution: aspect ratio, bounding size and a size filter. */
public class ResolutionSpec {
    public final AspectRatioSpec aspectRatio;
    public final SizeSpec size;
    public final Object filter;

    public ResolutionSpec(AspectRatioSpec aspectRatio, SizeSpec size, Object filter) {
        this.aspectRatio = aspectRatio;
        this.size = size;
        this.filter = filter;
    }
}
