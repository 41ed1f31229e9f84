package com.ralmelor.sjstudy.modules.ppx.event

/**
 * 购买商品成功事件
 */
class BuyShopSuccess{

}
