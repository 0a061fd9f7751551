package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKChannelMember;

import java.util.List;

/** Receives a page of channel members from the app's server. */
public interface IChannelMemberListResult {
    void onResult(List<WKChannelMember> members);
}
