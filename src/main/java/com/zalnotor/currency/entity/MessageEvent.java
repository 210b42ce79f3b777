/*
 * Carries one boolean, fixed at construction and read through getMessage.
 */
package com.zalnotor.currency.entity;

public class MessageEvent {
    private final boolean message;

    public MessageEvent(boolean message) {
        this.message = message;
    }

    public boolean getMessage() {
        return message;
    }
}
