// Part of the Audience Network SDK stand-in: the load configuration every ad's buildLoadAdConfig()
// builds; it carries the listener that NoFill answers.
package com.facebook.ads;

/**
 * One generic config serves every ad type here, whereas the SDK nests a config per ad class.
 */
public final class LoadConfig<L extends AdListener> {
    final L listener;

    private LoadConfig(L listener) {
        this.listener = listener;
    }

    public static final class Builder<L extends AdListener> {
        private L listener;

        public Builder<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig<L> build() {
            return new LoadConfig<>(listener);
        }
    }
}
