/*
 * A bus event asking that the tab with this tappId be selected.
 */
package com.Renrivo.android.slitte.events;

public record OnSelectTapEvent(int tappId) {
}
