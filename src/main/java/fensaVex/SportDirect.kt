/*
 * Holds a sport's file-name code and folder name for headshot image paths.
 */
package fensaVex

class SportDirect(Sport: String, Direct: String)  {

    val Sport = Sport
    val Direct = Direct
}
