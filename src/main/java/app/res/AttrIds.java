/*
 * Holds one shared, fixed array of four integer attribute identifiers.
 */
package app.res;

public final class AttrIds {
    public static final int[] attrIds = new int[]{0x7F0400F5, 0x7F0400F6, 0x7F0400F7, 0x7F0400F8};
}
