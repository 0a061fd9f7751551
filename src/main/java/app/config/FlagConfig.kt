/*
 * Holds a set of flags and an insertion-ordered copy of a string-keyed map of sets, and offers an
 * empty shared default.
 */
package app.config

class FlagConfig {
    @JvmField
    val flags: Set<*>
    @JvmField
    val values: LinkedHashMap<String, Set<*>>

    constructor(flags: Set<*>, values: Map<String, Set<*>>) {
        this.flags = flags
        this.values = LinkedHashMap()
        for ((key, value) in values) {
            this.values.put(key, value)
        }
    }

    companion object {
        @JvmField
        val DEFAULT: FlagConfig = FlagConfig(emptySet<Any?>(), emptyMap())
    }
}
