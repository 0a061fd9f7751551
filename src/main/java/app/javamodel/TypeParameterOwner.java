package app.javamodel;

import java.util.List;

/** A Java declaration that declares type parameters (class or method). */
public interface TypeParameterOwner {
    List<?> getTypeParameters();
}
