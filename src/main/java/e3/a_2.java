package e3;

import java.util.ArrayList;

/**
 * A JSON array: its entries in order, of any type.
 */
public class a_2 extends ArrayList<Object> {
}
