package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKChannelMember;

/** Receives one channel member once its info is known. */
public interface IChannelMemberInfoListener {
    void onResult(WKChannelMember member);
}
