// Stand-in for the Play Billing library's shaded immutable-list helpers (no registry serves it).
package collect;

public final class Seqs {
    public static final ImmutableSeq<Object> EMPTY = EmptySeq.INSTANCE;

    private Seqs() {
    }
}
