/*
 * Immutable message made of an action string, an optional payload object and an integer argument.
 * Equality and hashing cover all three fields, so two messages built from the same parts compare
 * and hash alike. The shorter constructors fill the payload with null and the argument with -1.
 */
package com.renleto.smartlightpro.event;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EventMessage {

    private final String action;

    private final Object obj;
    private final int arg;

    public EventMessage(String action, Object obj, int arg) {
        this.action = action;
        this.obj = obj;
        this.arg = arg;
    }

    public EventMessage(String action) {
        this(action, null, -1);
    }

    public EventMessage(String action, Object obj) {
        this(action, obj, -1);
    }

    /**
     * Mask bit 2 swaps the payload for null and bit 4 swaps the argument for -1. No bit resets
     * action, so it is always kept as passed; for example, mask 6 gives (action, null, -1).
     */
    public EventMessage(String action, Object obj, int arg, int mask, DefaultConstructorMarker marker) {
        this(action, (mask & 2) != 0 ? null : obj, (mask & 4) != 0 ? -1 : arg);
    }

    public final String getAction() {
        return this.action;
    }

    public final Object getObj() {
        return this.obj;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EventMessage) {
                EventMessage eventMessage = (EventMessage) other;
                if (Intrinsics.areEqual(this.action, eventMessage.action) && Intrinsics.areEqual(this.obj, eventMessage.obj)) {
                    if (this.arg == eventMessage.arg) {
                        return true;
                    }
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String action = this.action;
        int objHash = 0;
        // Follows the 31-multiplier pattern with null counted as 0; for example, action hash h, a
        // null payload and arg -1 give (h * 31 + 0) * 31 - 1.
        int hashCode = (action != null ? action.hashCode() : 0) * 31;
        Object obj = this.obj;
        if (obj != null) {
            objHash = obj.hashCode();
        }
        return ((hashCode + objHash) * 31) + this.arg;
    }

    public String toString() {
        return "EventMessage(action=" + this.action + ", obj=" + this.obj + ", arg=" + this.arg + ")";
    }
}
