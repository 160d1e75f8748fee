/*
 * Holds a list of quotes, one per trading pair. Each quote is read through getters only, and its
 * numbers default to 0 when never filled.
 */
package com.qh.scrblibrary.entity;

import java.util.List;

/**
 * 行情列表
 */
public class MarketInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一个交易对的行情
     */
    public static class ListBean {

        /**
         * 交易所，如 binance
         */
        private String market;
        /**
         * 交易对，如 BTC/USDT
         */
        private String symbol_pair;
        private String symbol_name;
        /**
         * 最新价
         */
        private double last;
        /**
         * 日涨跌幅（小数，0.0123 即 1.23%）
         */
        private double change_daily;

        public String getMarket() {
            return market;
        }

        public String getSymbol_pair() {
            return symbol_pair;
        }

        public String getSymbol_name() {
            return symbol_name;
        }

        public double getLast() {
            return last;
        }

        /**
         * Returns the raw fraction, not a percentage: a value of -0.05 means a fall of 5%.
         */
        public double getChange_daily() {
            return change_daily;
        }
    }
}
