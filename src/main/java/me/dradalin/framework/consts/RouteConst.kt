package me.dradalin.framework.consts

/**
 * 路由常量
 */
object RouteConst {

    /**
     * 个人中心
     */
    const val tabMine = "me"

    /**
     * 我的 Tab（游客)
     */
    const val tabMineLook = "mineLook"

    /**
     * 定位
     */
    const val tabMap = "track"

    /**
     * 定位 (游客)
     */
    const val tabMapLook = "mapLook"

    /**
     * 观察列表
     */
    const val tabContact = "list"

    /**
     * 特权 Tab
     */
    const val tabShop = "privilege"

    /**
     * 特权 Tab (游客)
     */
    const val tabShopLook = "shopLook"

    /**
     * 左侧tab
     */
    const val floatTab = "floatTab"

    /**
     * 设置
     */
    const val setting = "user/setting"

    /**
     * 关于我们
     * type -- 会员协议 agreement
     * -- 隐私政策 secret
     * -- 常见问题 problem
     * -- 关于我们 about
     */
    const val aboutApp = "app/about"

    /**
     * 绑定邀请码
     */
    const val bindInvite = "bindInvite"


    /**
     * 登录
     */
    const val login = "login"

    /**
     * 从定位点击，新消息跳转
     */
    const val newMessage = "user/message"

    /**
     * 从首页点击新消息跳转
     * 旧版新消息，从首页点击之后使用该消息，如果以后要改动就用 newMessage
     */
    const val oldMessage = "user/oldMessage"

    /**
     * 我的钱包
     */
    const val cash = "user/wallet"

    /**
     * 提现记录
     */
    const val cashLog = "user/money/record"

    /**
     * 提现结果
     * draw
     * bill
     */
    const val cashMoneyResult = "cash/moneyResult"

    /**
     * 地址填写
     */
    const val addressFill = "addressFill"

    /**
     * 商品列表
     */
    const val goodsList = "goodsList"

    /**
     * 手机号登录
     */
    const val loginPhone = "login/phone"

    /**
     * 绑定手机
     */
    const val bindPhone = "bindPhone"

    /**
     * h5的appName
     */
    const val h5AppName = "wayn://"

    /**
     * 在线客服
     */
    const val onlineCustom = "help/customer"

    /**
     * 主Tab
     */
    const val main = "main"

    /**
     * 商品详情
     */
    const val goodsDetail = "goodsDetail"

    /**
     * 历史轨迹
     */
    const val historyTrack = "historyTrack"

    /**
     * 我的收益
     */
    const val myIncome = "myIncome"

    /**
     * 我的邀请码
     */
    const val inviteCode = "user/invitation"

    /**
     * 我的邀请人
     */
    const val inviteFriend = "user/friend"

    /**
     * 推送路由
     */
    const val pushRoute = "pushRoute"

    /**
     * 真实姓名验证
     */
    const val realNameVerify = "user/aLiAuthentication"

    /**
     * 真实姓名验证结果
     */
    const val realNameVerifyResult = "user/aLiAuthentication/verifyResult"

    /**
     * 在线气泡订单支付
     */
    const val submitOrder = "submitOrder"

    /**
     * 分红记录
     */
    const val fenHongLog = "fenHongLog"

    /**
     * 分红首页
     */
    const val fenHongIndex = "fenHongIndex"

    /**
     * 添加朋友
     */
    const val addFriend = "addFriend"

    /**
     * 根据用户id查询用户信息
     */
    const val goodFinger = "goodFinger"

    /**
     * 区域管理界面
     *
     * 区域名称，区域中心
     */
    const val managerLocator = "managerLocator"

    /**
     * 定位人详情
     */
    const val locatorDetail = "locatorDetail"

    /**
     * 定位人定投金额
     */
    const val locatorInvestMoney = "locatorInvestMoney"

    /**
     * 升值说明
     */
    const val moneyIncrease = "moneyIncrease"

    /**
     * 订单详情;
     */
    const val orderDetail = "orderDetail"

    /**
     * 订单列表;
     */
    const val orderList = "shop/order"

    /**
     * 相册图片
     */
    const val gallery = "gallery"

    /**
     * 添加隐私设置
     */
    const val socialPrivate = "social/private"

    /**
     * 向亲友寻求帮助，优化隐私设置
     */
    const val settingSocial = "app/setting/social"

    /**
     * 未实名认证提示邀请亲友加入 wayn
     * 邀请好友弹窗
     */
    const val notRealNameInviteFriend = "notRealName/invite/friend"

    /**
     * 权限引导页(后台定位权限)
     */
    const val locationPermission = "locationPermission"
}
