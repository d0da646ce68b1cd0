/*
 * A bus event telling whether a web dialog is now shown.
 */
package com.Renrivo.android.slitte.events;

public record OnShowWebDialogEvent(boolean shown) {
}
