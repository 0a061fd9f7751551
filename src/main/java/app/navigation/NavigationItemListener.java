/*
 * Adds no members to i_2, so implementing it means implementing i_2 only.
 */
package app.navigation;

import com.google.android.material.navigation.i_2;

public interface NavigationItemListener extends i_2 {}
