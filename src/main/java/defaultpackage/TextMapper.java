/*
 * Single-method contract that maps one string to another.
 */
package defaultpackage;

public interface TextMapper {
  String convert(String s);
}
