/*
 * A one-field holder whose element a closure can read and reassign.
 */
package kotlin.jvm.internal;

/**
 * R8 name of kotlin.jvm.internal.Ref.ObjectRef (a captured mutable local): a final library class,
 * so Java stands in for it with its one field; Kotlin can't declare in kotlin.*.
 */
public final class a0_2 {
    public Object element;
}
