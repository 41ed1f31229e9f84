/*
 * Defines string constants used as event names. There are two groups. Each snake_case key,
 * prefixed by screen area (home_, route_, set_, guide_, membership_ and so on), holds its own
 * identifier as its value. Each camelCase …Index page constant holds a Chinese page title instead.
 * Being const val, each value is inlined into callers at compile time, so a change reaches a
 * caller only when that caller is recompiled.
 */
package me.dradalin.framework.consts

/**
 * No two constants share a value, so two events cannot collide. Declaration order carries no
 * meaning: guide_8 sits between guide_4 and guide_5.
 */
object DataEventConst {
    /**
     * 获取热点 贴吧、微博、抖音、今日头条
     *
     * 新闻定位
     */
    const val news_location = "news_location"

    /**
     * 路线推荐
     */
    const val news_route = "news_route"

    /**
     * 提示唤醒
     */
    const val card_wake = "card_wake"

    /**
     * 路线推荐返回点击
     */
    const val card_route = "card_route"

    /**
     * 我的消息
     */
    const val home_news = "home_news"

    /**
     * 系统推荐返回 猜你可能感兴趣的  找更多
     */
    const val home_findmore = "home_findmore"

    /**
     * 下一页推荐
     */
    const val home_refresh = "home_refresh"

    /**
     * 广告赚钱
     */
    const val home_money = "home_money"

    /**
     * 首页广告转收益点击
     */
    const val home_ad2harvest = "home_ad2harvest"

    /**
     * 领取首页红包
     */
    const val home_redpacket = "home_redpacket"

    /**
     * 真实用户头像,单击
     */
    const val home_truehead = "home_truehead"

    /**
     * NPC用户头像，单击
     */
    const val home_npchead = "home_npchead"

    /**
     * ---------- "推荐路线" 主界面
     *
     * 出发点
     */
    const val route_datechoose = "route_datechoose"

    /**
     * 播放推荐路线
     */
    const val route_playroute = "route_playroute"

    /**
     * 首次成功获取定位(实际保护圈)
     */
    const val set_location4free = "set_location4free"

    /**
     * 设置允许亲友查看他人
     */
    const val set_friendscansee = "set_friendscansee"

    /**
     * Listed among the set_ privacy-setting events. Its value spells its name exactly, like every
     * snake_case key here.
     */
    const val set_inviteescansee = "set_inviteescansee"

    /**
     * 设置亲友可不等待确认直接查看
     */
    const val set_social = "set_social"

    /**
     * 购买辅导
     */
    const val goods_buy = "goods_buy"

    /**
     * 绑定邀请码
     */
    const val invite_bind = "invite_bind"

    /**
     * 我的邀请人数
     */
    const val invite_invite = "invite_invite"

    /**
     * 设置特别关心亲友
     */
    const val friends_setspecial = "friends_setspecial"

    /**
     * 取消特别关心亲友
     */
    const val friends_cancelspecial = "friends_cancelspecial"

    /**
     * Belongs to the friends_ group beside the special-care events. Its value matches the
     * identifier.
     */
    const val friends_remarks = "friends_remarks"

    /**
     * Differs from friendswhobuy_invite, invite_invite, mine_invite and membership_invite only by
     * prefix. The prefix alone tells these invite events apart.
     */
    const val friends_invite = "friends_invite"

    /**
     * 定位回到亲友
     */
    const val friends_location = "friends_location"

    /**
     * 找朋友邀请
     */
    const val friendswhobuy_invite = "friendswhobuy_invite"

    /**
     * 添加亲友
     */
    const val friends_add = "friends_add"

    /**
     * 我的页面:实名认证
     */
    const val mine_realname = "mine_realname"

    /**
     * 我的页面:钱包
     */
    const val mine_wallet = "mine_wallet"

    /**
     * 我的页面:邀请
     */
    const val mine_invite = "mine_invite"

    /**
     * 我的页面:帮助与反馈
     */
    const val mine_help = "mine_help"

    /**
     * 会员:找朋友
     */
    const val membership_friendswhobuy = "membership_friendswhobuy"

    /**
     * 会员:行情
     */
    const val membership_market = "membership_market"

    /**
     * 引导页-设置您的头像
     */
    const val guide_1 = "guide_1"

    /**
     * 引导页-事件选择用户所在地
     */
    const val guide_2 = "guide_2"

    /**
     * 引导页-我的保护圈
     */
    const val guide_3 = "guide_3"

    /**
     * 引导页-设置特别关心的亲友
     */
    const val guide_4 = "guide_4"

    /**
     * 引导页-去设置
     */
    const val guide_8 = "guide_8"

    /**
     * 引导页-允许亲友查看我的位置
     */
    const val guide_5 = "guide_5"

    /**
     * 会员:规则
     */
    const val membership_rules = "membership_rules"

    /**
     * 会员：立即开通点击抽成比例
     */
    const val membership_open = "membership_open"

    /**
     * 会员：每个订单
     */
    const val membership_orders = "membership_orders"

    /**
     * 会员: 邀请
     */
    const val membership_invite = "membership_invite"

    /**
     * 个人中心首页
     */
    const val mineIndex = "个人中心首页"

    /**
     * 通讯录首页;
     */
    const val contactIndex = "通讯录首页"

    /**
     * 商城首页;
     */
    const val shopIndex = "商城首页"

    /**
     * 普通用户
     */
    const val shopNormalUserIndex = "普通用户"

    /**
     * 会员用户
     */
    const val shopVipUserIndex = "会员用户"

    /**
     * 好友奖励明细页;
     */
    const val inviteFriendIndex = "好友奖励明细页"

    /**
     * 升值说明;
     */
    const val moneyIncreaseIndex = "升值说明"

    /**
     * 钱包页;
     */
    const val cashIndex = "钱包页"

    /**
     * 钱包记录页;
     */
    const val cashLogIndex = "钱包记录页"

    /**
     * 提交订单页;
     */
    const val submitOrderIndex = "提交订单页"

    /**
     * 消息中心;
     */
    const val messageCenterIndex = "消息中心"

    /**
     * 商品详情页;
     */
    const val goodsDetailIndex = "商品详情页"

    /**
     * 订单详情页;
     */
    const val orderDetailIndex = "订单详情页"

    /**
     * 订单列表页;
     */
    const val orderListIndex = "订单列表页"

}
