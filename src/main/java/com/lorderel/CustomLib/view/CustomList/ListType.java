/*
 * Integer constants that select the list item layout type.
 */
package com.lorderel.CustomLib.view.CustomList;

public class ListType {
    public static int TYPE_NORMAL=1;
    public static int TYPE_SP =2;
}
