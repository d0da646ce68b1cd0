package com.Renrivo.android.slitte.data.model;

/**
 * @param message the push's message
 * @param tappId  the tab that the push is about
 */
public record MyChaynsPushData(String message, int tappId) {
}
