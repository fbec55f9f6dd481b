package app.iter;

import F3.H_2;

public final class n_2 extends m_2 {

    public final int E0;

    public n_2(int kind) {
        super();
        // Set once, so each instance yields only one element kind for its whole run.
        this.E0 = kind;
    }

    // E0 selects the element: 0 an entry, 1 the key, otherwise the value; x holds keys and values in alternating slots.
    @Override
    public final Object next() {
        switch (E0) {
            case 0: {
                Object[] buffer = this.x;
                int index = Z;
                // Each call consumes two slots, one key and its value, whichever element is
                // returned.
                Z = index + 2;
                return new H_2(1, buffer[index], buffer[index + 1]);
            }
            case 1: {
                Object[] buffer = this.x;
                int index = Z;
                Z = index + 2;
                return buffer[index];
            }
            default: {
                Object[] buffer = this.x;
                int index = Z;
                Z = index + 2;
                return buffer[index + 1];
            }
        }
    }
}
