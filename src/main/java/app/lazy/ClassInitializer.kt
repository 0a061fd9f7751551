/*
 * Pairs a Class with a function from a nullable value to a nullable value.
 */
package app.lazy

class ClassInitializer(val type: Class<*>, val initializer: (Any?) -> Any?)
