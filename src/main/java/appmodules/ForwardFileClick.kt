/*
 * Popup action that, when clicked, asks the shared dispatch holder from EventBus to invoke the
 * "forward_file" endpoint with EndpointCallback(14).
 */
package appmodules

import app.dispatch2.DispatchHolder
import com.chat.base.entity.PopupMenuItem
import endpoint.EndpointCallback
import events.EventBus

class ForwardFileClick(
        val fileItem: FileItem
    ) : PopupMenuItem.IClick {
        override fun onClick() {
            val dispatchHolder: DispatchHolder = EventBus.dispatchHolder
            dispatchHolder.invokeEndpointBySid(EndpointCallback(14), "forward_file")
        }
    }
