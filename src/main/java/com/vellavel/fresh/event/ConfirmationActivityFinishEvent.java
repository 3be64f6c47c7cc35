/*
 * Carries no data; the class itself is the EventBus message.
 */
package com.vellavel.fresh.event;

public class ConfirmationActivityFinishEvent {
}
