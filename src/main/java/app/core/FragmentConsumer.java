/*
 * Receives a value and, depending on kind, casts it to a Configuration, an Integer level, a Flag
 * or a BooleanHolder. It then calls one of the fragment's methods with false, but only while
 * fragment.WTxfPlVU() returns true. A value of the wrong type for the kind throws
 * ClassCastException.
 */
package app.core;

import android.content.res.Configuration;

public final class FragmentConsumer implements ValueConsumer {
    public final int kind;
    public final androidx.fragment.app.dkNBpzF fragment;

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        androidx.fragment.app.dkNBpzF fragment = this.fragment;
        switch(kind) {
            // The configuration value is not inspected; only the fragment check decides.
            case 0: {
                Configuration configuration = (Configuration)value;
                if (fragment.WTxfPlVU()) {
                    fragment.DgRdiAm(false);
                }

                return;
            }
            case 1: {
                Integer level = (Integer)value;
                // 80 is the TRIM_MEMORY_COMPLETE level
                if (fragment.WTxfPlVU() && level.intValue() == 80) {
                    fragment.iZKqJx(false);
                }

                return;
            }
            case 2: {
                // flag.enabled is read, but false is passed regardless.
                Flag flag = (Flag)value;
                if (fragment.WTxfPlVU()) {
                    boolean isSet = flag.enabled;
                    fragment.pEeAHcxY(false);
                }

                return;
            }
            // Every kind other than 0 to 2 ends here and expects a BooleanHolder.
            default: {
                BooleanHolder holder = (BooleanHolder)value;
                if (fragment.WTxfPlVU()) {
                    boolean isSet = holder.value;
                    fragment.jErZA(false);
                }

                return;
            }
        }
    }

    public FragmentConsumer(androidx.fragment.app.dkNBpzF fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
