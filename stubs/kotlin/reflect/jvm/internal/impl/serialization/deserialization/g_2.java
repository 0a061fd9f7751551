// Stand-in for Kotlin reflection (not served here): data of one deserialized class.
package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

import kotlin.reflect.jvm.internal.impl.descriptors.m0_2;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

/** Everything needed to build a class: names, its proto, metadata version and source. */
public class g_2 {
    public final Object nameResolver;
    public final ProtoBuf.Class classProto;
    public final Object metadataVersion;
    public final m0_2 source;

    public g_2(Object nameResolver, ProtoBuf.Class classProto, Object metadataVersion, m0_2 source) {
        this.nameResolver = nameResolver;
        this.classProto = classProto;
        this.metadataVersion = metadataVersion;
        this.source = source;
    }
}
