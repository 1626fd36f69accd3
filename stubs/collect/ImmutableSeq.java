// Stand-in for the Play Billing library's shaded immutable list (no registry serves it).
package collect;

import java.util.AbstractList;

public abstract class ImmutableSeq<E> extends AbstractList<E> {
}
