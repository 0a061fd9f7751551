package widget;

import com.chat.base.ui.components.SwitchView;

/** Notified when a SwitchView is toggled. */
public interface SwitchChangeListener {
    void onSwitchChanged(SwitchView switchView, boolean isChecked);
}
