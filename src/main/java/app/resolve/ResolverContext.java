package app.resolve;

import app.reflect.ResolverComponents;
import app.reflect.TypeParamResolver;

/** Context of lazy Java resolution: shared components and the enclosing type parameter resolver. */
public class ResolverContext {
    public final ResolverComponents components;
    public final TypeParamResolver typeResolver;

    public ResolverContext(ResolverComponents components, TypeParamResolver typeResolver) {
        this.components = components;
        this.typeResolver = typeResolver;
    }
}
