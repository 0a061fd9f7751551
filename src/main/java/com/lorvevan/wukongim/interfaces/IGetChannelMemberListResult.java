package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKChannelMember;

import java.util.List;

/** Receives members from the local store first (isFinished false) and then from the server (true). */
public interface IGetChannelMemberListResult {
    void onResult(List<WKChannelMember> list, boolean isFinished);
}
