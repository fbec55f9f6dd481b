package app.chat4;

public final class ChatStateFactory implements nf.c_2 {
    public static final ChatStateFactory INSTANCE = new ChatStateFactory();

    @Override
    public final Object get() {
        // Every get call returns a new ChatState and never shares one.
        return new ChatState();
    }
}
