/*
 * LoginManager.setWebToken posts it on every token change; it carries no data.
 */
package com.Renrivo.android.slitte.events;

public class OnChaynsIDAreaUpdateEvent {
}
