/*
 * Declares an empty class with no fields or methods.
 */
package au.com.torsavio.showcase;

public class Tard {
}
