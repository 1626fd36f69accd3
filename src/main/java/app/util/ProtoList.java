/*
 * Random-access list that can be frozen, checked for mutability, or copied with a capacity.
 */
package app.util;

import java.util.List;
import java.util.RandomAccess;

public interface ProtoList<E> extends List<E>, RandomAccess {

    void makeImmutable();

    boolean isMutable();

    ProtoList<E> mutableCopy(int capacity);
}
