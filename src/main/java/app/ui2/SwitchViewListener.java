/*
 * Callback taking a SwitchView and a checked state.
 */
package app.ui2;

import com.chat.base.ui.components.SwitchView;

public interface SwitchViewListener {
   void onSwitchChanged(SwitchView view, boolean checked);
}
