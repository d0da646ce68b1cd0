package com.Renrivo.android.slitte.events;

public class OnShowKeyboardEvent {
    private final boolean showing;
    private final int value;

    /**
     * @param showing whether the keyboard is shown
     * @param value   the height in pixels that the keyboard covers
     */
    public OnShowKeyboardEvent(boolean showing, int value) {
        this.showing = showing;
        this.value = value;
    }

    public boolean isShowing() {
        return showing;
    }

    public int getValue() {
        return value;
    }
}
