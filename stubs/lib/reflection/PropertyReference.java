// Stand-in for the Kotlin property-reference type.
package reflection;

public interface PropertyReference<V> {
}
