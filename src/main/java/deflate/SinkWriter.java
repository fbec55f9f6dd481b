package deflate;

import java.io.IOException;

import ji.a_2;
import text.TripUtils;

public final class SinkWriter extends a_2 {

    public final SearchIcons direction;

    public final int mode;


    /**
     * Mode 1: running a() only cancels the sink.
     */
    public SinkWriter(String name, SearchIcons sink) {
        super(name, true);
        this.mode = 1;
        this.direction = sink;
    }

    /**
     * Mode 0 takes its name from the sink's isNumberish text followed by " writer".
     */
    public SinkWriter(SearchIcons sink) {
        super(TripUtils.concat(sink.isNumberish, " writer", new StringBuilder()), true);
        this.mode = 0;
        this.direction = sink;
    }

    /**
     * Mode 0 returns 0 when flushPending reports true and -1 otherwise; an IOException goes to
     * fail before -1 is returned.
     */
    @Override
    public final long a() {
        switch (this.mode) {
            case 0: {
                SearchIcons s = direction;

                try {
                    if (s.flushPending()) return 0L;
                } catch (IOException e) {
                    s.fail(e, null);
                }

                return -1L;
            }
            // Any mode other than 0 cancels the sink and returns -1.
            default: {

                this.direction.cancel();

                return -1L;
            }
        }
    }
}
