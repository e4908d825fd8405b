/*
 * Receives each error from a stream it is subscribed to and does nothing with it.
 */
package com.renleto.smartlightpro.activity;

import io.reactivex.functions.Consumer;

final class ErrorConsumer implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    ErrorConsumer() {
    }

    @Override
    public final void accept(Throwable error) {
    }
}
