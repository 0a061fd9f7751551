/*
 * Maps a sign-in status response through fastjson, reading tomorrowReward into the tomorrow field.
 * JvmField exposes the three ints to Java as plain fields with no getters.
 */
package com.chat.sign.model

import androidx.annotation.Keep

import com.alibaba.fastjson.annotation.JSONField

import kotlin.jvm.JvmField

@Keep
class SignInfo {
    @JSONField(name = "isSign")
    @JvmField
    var isSign: Int = 0
    @JSONField(name = "reward")
    @JvmField
    var reward: Int = 0
    @JSONField(name = "tomorrowReward")
    @JvmField
    var tomorrow: Int = 0
    override fun toString(): String {
        return "SignInfo{isSign=$isSign, reward=$reward, tomorrow=$tomorrow}"
    }
}
