package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKMsgExtra;

/** App hook that uploads an edited message extra to the server. */
public interface IUploadMsgExtraListener {
    void onUpload(WKMsgExtra extra);
}
