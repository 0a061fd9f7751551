/*
 * Adds no members to h_2, so implementing it means implementing h_2 only.
 */
package app.navigation;

import com.google.android.material.navigation.h_2;

public interface NavigationListener extends h_2 {}
