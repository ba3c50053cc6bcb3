/*
 * Empty public class with no fields, constructors or methods declared.
 */
package defaultpackage;

public class Placeholder {}
