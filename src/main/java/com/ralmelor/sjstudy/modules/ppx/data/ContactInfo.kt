/*
 * Holds one contact's display data and a nested red-packet record, built in one call since most
 * fields lack defaults.
 */
package com.ralmelor.sjstudy.modules.ppx.data

/**
 * isVIP and isSpecial are Int flags, while isEnableDel and isCharge are Boolean; remark and
 * groupName default to empty text and isTop, hasTrack and isNpc default to false, all nullable.
 */
data class ContactInfo(
        /**
         * 用户ID
         */
        val fUserId: Int ,
        /**
         * 头像地址
         */
        val avatar :String,
        /**
         * 名字
         */
        val nickname : String ,
        /**
         * 是否VIP
         */
        val isVIP : Int  ,
        /**
         * 特殊标识
         */
        val isSpecial :Int ,
        /**
         * 备注
         */
        var remark : String? = "" ,
        /**
         * 经度
         */
        val longitude: Double ,
        /**
         * 纬度
         */
        val latitude: Double ,
        /**
         * 分组名称
         */
        var groupName : String? = "",
        /**
         * 时间显示
         */
        val timeDesc :String,
        /**
         * 是否可以删除。
         */
        val isEnableDel: Boolean,
        /**
         * 是否收费
         */
        val isCharge: Boolean,
        /**
         * 优先级
         */
        val power:Int,
        /**
         * 是否置顶
         */
        val isTop:Boolean? = false,
        /**
         * 是否拥有运动轨迹
         */
        val hasTrack:Boolean? = false,
        /**
         * 是否是NPC
         */
        var isNpc:Boolean? = false,
        /**
         * 红包信息
         */
        val redPacket: RedBagInfo
){
    /**
     * isFull is fixed at construction, while count, cycle and countdown can change later; equality
     * compares all four values.
     */
    data class RedBagInfo(
            /**
             * 红包是否已满
             */
           val isFull: Boolean,
            /**
             * 红包数量
             */
           var count: Int,
            /**
             * 出现周期
             */
           var cycle: Int,
            /**
             * 倒计时
             */
           var countdown: Int
    )
}
