// Stand-in for protobuf-lite's UnknownFieldSetLite (its factory is not public): the fields of a
// message that its schema does not know.
package app.util;

public final class UnknownFieldSet {
    /** The shared empty set that messages start with; parsing replaces it first. */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet();

    public static UnknownFieldSet newInstance() {
        return new UnknownFieldSet();
    }
}
