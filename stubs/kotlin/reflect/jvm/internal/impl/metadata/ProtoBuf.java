// Stand-in for Kotlin reflection (not served here): the Kotlin metadata protobuf messages.
package kotlin.reflect.jvm.internal.impl.metadata;

import java.util.ArrayList;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.protobuf.r;

/** Kotlin metadata messages: package fragments, classes, types and their tables. */
public final class ProtoBuf {
    private ProtoBuf() {}

    /** A package fragment: the classes it holds. */
    public static class PackageFragment {
        public final List<Class> classes = new ArrayList<>();

        public List<Class> getClass_List() { return classes; }
    }

    /** A class message, identified by the name-table index of its name. */
    public static class Class {
        public int fqName;

        public int getFqName() { return fqName; }
    }

    /** A type message: flags and nullability. */
    public static class Type {
        public int flags;
        public boolean nullable;

        /** A builder starting from this type's values. */
        public Builder toBuilder() {
            Builder b = new Builder();
            b.f = flags;
            b.p = nullable;
            return b;
        }

        /** Types have no required fields, so they are always complete. */
        public boolean isInitialized() { return true; }

        /** Builder of a type: f holds the flags, p the nullability. */
        public static class Builder {
            public int f;
            public boolean p;

            /** Builds the type. */
            public Type d() {
                Type t = new Type();
                t.flags = f;
                t.nullable = p;
                return t;
            }
        }
    }

    /** Table of types; those from firstNullable on are nullable. */
    public static class TypeTable {
        public final List<Type> types = new ArrayList<>();
        public int firstNullable = -1;

        public List<Type> getTypeList() { return types; }
        public boolean hasFirstNullable() { return firstNullable >= 0; }
        public int getFirstNullable() { return firstNullable; }
    }

    /** Modality of a declaration as stored in metadata. */
    public enum Modality implements r {
        FINAL, OPEN, ABSTRACT, SEALED;

        public int getNumber() { return ordinal(); }

        /** The modality with this number, or null. */
        public static Modality valueOf(int number) { return number >= 0 && number < values().length ? values()[number] : null; }
    }

    /** How a member came to be, as stored in metadata. */
    public enum MemberKind implements r {
        DECLARATION, FAKE_OVERRIDE, DELEGATION, SYNTHESIZED;

        public int getNumber() { return ordinal(); }

        /** The kind with this number, or null. */
        public static MemberKind valueOf(int number) { return number >= 0 && number < values().length ? values()[number] : null; }
    }
}
