/*
 * Models a paged points-turnover response that fastjson parses. The top level holds page fields
 * and a total, then a list of month groups, each with its own transaction records. JSONField names
 * map the snake_case keys onto camelCase properties. Keep holds every class and member through
 * shrinking. The toString methods nest, so printing the top object prints every group and record.
 */
package com.chat.sign.model

import androidx.annotation.Keep

import com.alibaba.fastjson.annotation.JSONField

@Keep
class PointsTurnover {

    @JSONField(name = "page_index")
    var pageIndex: Int = 0

    @JSONField(name = "page_size")
    var pageSize: Int = 0

    @JSONField(name = "total")
    var total: Int = 0

    @JSONField(name = "direction")
    var direction: Int = 0

    /**
     * Stays null when the JSON has no groups key, so callers must handle null as well as an empty
     * list.
     */
    @JSONField(name = "groups")
    var groups: List<Groups>? = null




    @Keep
    class Groups {
        @JSONField(name = "month")
        var month: String? = null

        @JSONField(name = "records")
        var records: List<Records>? = null
        override fun toString(): String {
            return "Groups(month=$month,records=$records)"
        }
        @Keep
        class Records {
            //交易编号
            @JSONField(name = "transaction_no")
            var transactionNo: String? = null

            //交易类型
            @JSONField(name = "change_type")
            var changeType: String? = null

            //变动金额
            @JSONField(name = "amount")
            var amount: Long = 0

            //创建时间
            @JSONField(name = "created_at")
            var createdAt: String? = null

            //备注
            @JSONField(name = "remark")
            var remark: String? = null

            //余额
            @JSONField(name = "balance_after")
            var balanceAfter: Long = 0

            /**
             * Null string fields print as the text null, because Kotlin string templates render
             * null that way.
             */
            override fun toString(): String {
                return "Records(transactionNo=$transactionNo" +
                        ",changeType=$changeType" +
                        ",amount=$amount" +
                        ",createAt=$createdAt" +
                        ",remark=$remark" +
                        ",balanceAfter=$balanceAfter" +
                        ")"
            }
        }
    }

    override fun toString(): String {
        return "PointsTurnover(" +
                "pageIndex=$pageIndex" +
                ",pageSize=$pageSize" +
                ",total=$total" +
                ",direction=$direction" +
                ",groups=$groups" +
                ")"
    }

}
