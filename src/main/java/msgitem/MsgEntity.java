package msgitem;

import com.lorvevan.wukongim.entity.WKMsg;

/** A message row of the chat list. */
public class MsgEntity {
    public WKMsg msg;

    public MsgEntity(WKMsg msg) {
        this.msg = msg;
    }
}
