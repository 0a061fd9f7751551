/*
 * Immutable value pairing a work spec id and generation with an integer system id.
 */
package app.work

data class SystemIdInfo(
    val workSpecId: String,
    val generation: Int,
    val systemId: Int,
)
