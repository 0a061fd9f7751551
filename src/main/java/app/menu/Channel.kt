/*
 * Data class of channel settings; equality compares vibrate by array reference, and sound has no
 * default.
 */
package app.menu

import android.net.Uri

data class Channel(val channelId: String,val name: String,val importance: Int,val description: String? = null,
                           val lockScreenVisibility: Int = -1,val vibrate: LongArray? = null,val sound: Uri?)
