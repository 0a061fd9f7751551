// Stand-in for Kotlin reflection (not served here): builder for copies of a function declaration.
package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.List;

/** Builder that configures a copy of a function declaration; every setter returns the builder. */
public interface r {
    r b(List<?> parameters);
    r s(CallableMemberDescriptor.Kind kind);
    r c(List<?> parameters);
    r j();
    s_2 a();
    r q(m_2 visibility);
    r r();
    r f(Modality modality);
    r n();
    r k(kotlin.reflect.jvm.internal.impl.types.w_2 type);
    r m();
    r t(e owner);
    r o();
    r u(kotlin.reflect.jvm.internal.impl.name.g_2 name);
    r p(xf.u_2 substitution);
    r v(vf.g_2 additionalAnnotations);
    r w();
}
