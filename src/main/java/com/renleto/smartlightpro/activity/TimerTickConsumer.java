/*
 * Calls BleCommands.sendCurrentTime on every tick of the 30-second interval MainActivity
 * subscribes it to, and ignores the tick value.
 */
package com.renleto.smartlightpro.activity;

import com.renleto.smartlightpro.util.BleCommands;

import io.reactivex.functions.Consumer;

final class TimerTickConsumer implements Consumer<Long> {
    public static final TimerTickConsumer INSTANCE = new TimerTickConsumer();

    TimerTickConsumer() {
    }

    @Override
    public final void accept(Long tick) {
        BleCommands.INSTANCE.sendCurrentTime();
    }
}
