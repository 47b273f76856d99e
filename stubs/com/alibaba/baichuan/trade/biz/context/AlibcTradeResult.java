// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan): a trade result; the
// stand-in never reports a trade as paid, so none is made.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
