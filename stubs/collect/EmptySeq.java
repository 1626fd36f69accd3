// Stand-in for the Play Billing library's shaded empty immutable list (no registry serves it).
package collect;

public final class EmptySeq extends ImmutableSeq<Object> {
    public static final EmptySeq INSTANCE = new EmptySeq();

    private EmptySeq() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
    }

    @Override
    public int size() {
        return 0;
    }
}
