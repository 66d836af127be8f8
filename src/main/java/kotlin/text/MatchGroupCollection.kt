/*
 * A collection of match groups with an indexed lookup that may return null.
 */
package kotlin.text

public interface MatchGroupCollection : Collection<MatchGroup> {
    operator fun get(index: Int): MatchGroup?
}
