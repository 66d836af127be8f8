/*
 * Declares two integer properties, mask and value, for implementing types to supply.
 */
package kotlin.text

internal interface FlagEnum {
    val mask: Int
    val value: Int
}
